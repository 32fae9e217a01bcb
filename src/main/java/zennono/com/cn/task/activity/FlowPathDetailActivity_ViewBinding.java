/*
 * Binds FlowPathDetailActivity's two flow-node lists from a root view and routes taps on fl_back
 * to the activity's back method, which finishes the activity. unbind releases the fields and the
 * listener, and it may be called only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class FlowPathDetailActivity_ViewBinding implements Unbinder {
  private FlowPathDetailActivity target;

  /**
   * Held only so unbind can remove the back view's click listener.
   */
  private View view2131230964;

  @UiThread
  public FlowPathDetailActivity_ViewBinding(FlowPathDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPathDetailActivity_ViewBinding(final FlowPathDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here and names the field, so the activity
    // never requests data with unbound lists.
    target.lv_flow_path = Utils.findRequiredViewAsType(source, R.id.lv_flow_path, "field 'lv_flow_path'", ListView.class);
    target.lv_flow_path2 = Utils.findRequiredViewAsType(source, R.id.lv_flow_path2, "field 'lv_flow_path2'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131230964 = view;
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
    FlowPathDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_flow_path = null;
    target.lv_flow_path2 = null;

    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
