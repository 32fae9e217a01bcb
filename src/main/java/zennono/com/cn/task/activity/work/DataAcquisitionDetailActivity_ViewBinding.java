/*
 * ButterKnife binding for DataAcquisitionDetailActivity. The constructor looks up and casts each
 * bound TextView by id and sends clicks on the back control to the activity's onClick. unbind
 * undoes all of this once.
 */
package zennono.com.cn.task.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class DataAcquisitionDetailActivity_ViewBinding implements Unbinder {
  private DataAcquisitionDetailActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view2131230964;

  @UiThread
  public DataAcquisitionDetailActivity_ViewBinding(DataAcquisitionDetailActivity target) {
    // Searches from the window's decor view, so the views are found only after setContentView has
    // run, which the activity does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataAcquisitionDetailActivity_ViewBinding(final DataAcquisitionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_public_toilet = Utils.findRequiredViewAsType(source, R.id.tv_public_toilet, "field 'tv_public_toilet'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_zrll = Utils.findRequiredViewAsType(source, R.id.tv_zrll, "field 'tv_zrll'", TextView.class);
    target.tv_zydl = Utils.findRequiredViewAsType(source, R.id.tv_zydl, "field 'tv_zydl'", TextView.class);
    target.tv_zysl = Utils.findRequiredViewAsType(source, R.id.tv_zysl, "field 'tv_zysl'", TextView.class);
    target.tv_qzcs = Utils.findRequiredViewAsType(source, R.id.tv_qzcs, "field 'tv_qzcs'", TextView.class);
    target.tv_qycs = Utils.findRequiredViewAsType(source, R.id.tv_qycs, "field 'tv_qycs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131230964 = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataAcquisitionDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_public_toilet = null;
    target.tv_area = null;
    target.tv_street = null;
    target.tv_zrll = null;
    target.tv_zydl = null;
    target.tv_zysl = null;
    target.tv_qzcs = null;
    target.tv_qycs = null;

    // Clearing the listener drops its reference to the activity, so the view no longer calls back
    // into it.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
