/*
 * Binds HolidayManageActivity's views into its fields and wires click handlers for two tab rows
 * and a back control. The lookups go through ButterKnife's Utils, which throw if a required id is
 * missing or has the wrong type. The constructor fills the target's fields and keeps each clicked
 * view. unbind later nulls those fields and detaches the listeners, and it may be called only once
 * per binding.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HolidayManageActivity_ViewBinding implements Unbinder {
  private HolidayManageActivity target;
  private View rlOneClickView;
  private View rlTwoClickView;
  private View flBackClickView;

  @UiThread
  public HolidayManageActivity_ViewBinding(HolidayManageActivity target) {
    // The one-argument form searches the whole window through the decor view, so it only finds
    // views after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayManageActivity_ViewBinding(HolidayManageActivity target, View source) {
    this.target = target;

    target.bt_create = Utils.findRequiredViewAsType(source, R.id.bt_create, "field 'bt_create'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    View view;
    // rl_one is both a field and a click target, so it is looked up once as a plain View and cast
    // separately. The description string only appears in the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'change_one'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener after the target's field has been
    // cleared.
    rlOneClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, so change_one is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'change_two'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    rlTwoClickView = view;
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
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // fl_back gets no field on the target, only a click handler, so only its view reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBackClickView = view;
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
    HolidayManageActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_create = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.rl_one = null;
    target.rl_two = null;
    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.srl = null;
    target.lv = null;

    // Detaching the listeners drops the anonymous classes, which still capture the activity
    // through the constructor's target parameter.
    rlOneClickView.setOnClickListener(null);
    rlOneClickView = null;
    rlTwoClickView.setOnClickListener(null);
    rlTwoClickView = null;
    flBackClickView.setOnClickListener(null);
    flBackClickView = null;
  }
}
