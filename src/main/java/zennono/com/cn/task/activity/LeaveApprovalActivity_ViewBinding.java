/*
 * Links LeaveApprovalActivity's annotated fields and click methods to the views in its layout, and
 * undoes those links on request. The constructor looks up each view by id, assigns it to the
 * activity's field, and sets debounced click listeners that call change_one, change_two and back.
 * The three clickable views are kept so that unbind can remove their listeners after clearing the
 * activity's fields.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaveApprovalActivity_ViewBinding implements Unbinder {
  private LeaveApprovalActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the same holds for the other two
   * view fields.
   */
  private View view2131231451;

  private View view2131231483;

  private View view2131231046;

  @UiThread
  public LeaveApprovalActivity_ViewBinding(LeaveApprovalActivity target) {
    // Looks views up from the window's decor view, so this constructor must run after
    // setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveApprovalActivity_ViewBinding(final LeaveApprovalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, and the quoted text names
    // the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'change_one'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    view2131231451 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on a tab runs change_one only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'change_two'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_two();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131231046 = view;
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
    LeaveApprovalActivity target = this.target;
    // Clearing `target` first makes a second unbind call throw instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_one = null;
    target.rl_two = null;
    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.lv = null;
    target.srl = null;

    // Detaching the listeners drops their references to the activity, since each listener calls a
    // method on it.
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
