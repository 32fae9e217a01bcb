/*
 * Wires StaffAttendanceActivity's annotated fields to views found by id and sends clicks on the
 * three tabs and the back button to its onClick, then reverses all of it in unbind. Lookups go
 * through ButterKnife's Utils, whose description strings name the field or method in the error
 * raised when a required view is missing or has the wrong type. The clicked views are also kept in
 * private fields, because unbind clears the activity's fields before it detaches the listeners.
 */
package zennono.com.cn.task.work.manage.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class StaffAttendanceActivity_ViewBinding implements Unbinder {
  private StaffAttendanceActivity target;

  /**
   * Separate references to the clickable views, so unbind can remove their listeners after the
   * target's fields are set to null.
   */
  private View rlOneView;
  private View rlTwoView;
  private View rlThreeView;
  private View flBackView;

  @UiThread
  public StaffAttendanceActivity_ViewBinding(StaffAttendanceActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffAttendanceActivity_ViewBinding(final StaffAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // Found once as a plain View, then cast to RelativeLayout for the field and kept in rlOneView
    // for the listener.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    rlOneView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so rapid double taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onClick'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rl_three' and method 'onClick'");
    target.rl_three = Utils.castView(view, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    target.v_three = Utils.findRequiredView(source, R.id.v_line_three, "field 'v_three'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back button has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffAttendanceActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.ll_main = null;
    target.rl_one = null;
    target.rl_two = null;
    target.rl_three = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.v_one = null;
    target.v_two = null;
    target.v_three = null;
    target.rv = null;

    // Listeners are removed through the saved references because the target's view fields are
    // already null at this point.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
