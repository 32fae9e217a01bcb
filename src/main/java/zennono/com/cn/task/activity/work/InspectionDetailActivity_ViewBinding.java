/*
 * ButterKnife binding for InspectionDetailActivity. fl_back is both a bound field and the click
 * target that calls onClick, and the other TextViews are looked up by id. unbind clears every
 * field and the back listener.
 */
package zennono.com.cn.task.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class InspectionDetailActivity_ViewBinding implements Unbinder {
  private InspectionDetailActivity target;

  /**
   * Kept so that unbind can remove the back view's click listener.
   */
  private View view2131230964;

  @UiThread
  public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionDetailActivity_ViewBinding(final InspectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: the view is cast to FrameLayout for the field and reused for
    // the listener, and castView throws if it is some other type.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onClick'");
    target.fl_back = Utils.castView(view, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_write_time = Utils.findRequiredViewAsType(source, R.id.tv_write_time, "field 'tv_write_time'", TextView.class);
    target.tv_write_personnel = Utils.findRequiredViewAsType(source, R.id.tv_write_personnel, "field 'tv_write_personnel'", TextView.class);
    target.tv_check_type = Utils.findRequiredViewAsType(source, R.id.tv_check_type, "field 'tv_check_type'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDetailActivity target = this.target;
    // Bindings can be cleared only once; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_back = null;
    target.tv_title = null;
    target.tv_write_time = null;
    target.tv_write_personnel = null;
    target.tv_check_type = null;
    target.tv_project = null;

    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
