/*
 * Wires WorkParameterDetailsActivity's annotated fields and back click to views, under the name
 * ButterKnife.bind looks up: the target class name plus _ViewBinding. The constructor finds each
 * view by id under a root view and attaches the click. unbind reverses this and may run only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class WorkParameterDetailsActivity_ViewBinding implements Unbinder {
  private WorkParameterDetailsActivity target;

  private View flBackView;

  @UiThread
  public WorkParameterDetailsActivity_ViewBinding(WorkParameterDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkParameterDetailsActivity_ViewBinding(final WorkParameterDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sbwt = Utils.findRequiredViewAsType(source, R.id.tv_sbwt, "field 'tv_sbwt'", TextView.class);
    target.tv_zxjjwt = Utils.findRequiredViewAsType(source, R.id.tv_zxjjwt, "field 'tv_zxjjwt'", TextView.class);
    target.tv_yzgwt = Utils.findRequiredViewAsType(source, R.id.tv_yzgwt, "field 'tv_yzgwt'", TextView.class);
    target.tv_maodun = Utils.findRequiredViewAsType(source, R.id.tv_maodun, "field 'tv_maodun'", TextView.class);
    target.tv_jianyi = Utils.findRequiredViewAsType(source, R.id.tv_jianyi, "field 'tv_jianyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick,
    // so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkParameterDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sbwt = null;
    target.tv_zxjjwt = null;
    target.tv_yzgwt = null;
    target.tv_maodun = null;
    target.tv_jianyi = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
