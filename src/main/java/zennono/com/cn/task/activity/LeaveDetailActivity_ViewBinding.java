/*
 * Connects LeaveDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, pass and reject views to the activity's back, pass and noPass methods. The
 * one-argument constructor uses the window's decor view as that root, so the content view must be
 * set first, as onCreate does. Each lookup is required: a missing id or a view of the wrong class
 * throws, naming the field or method in its message. unbind clears the fields and removes the
 * click listeners, and it can succeed only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private LeaveDetailActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewBack;
  private View viewPass;
  private View viewNoPass;

  @UiThread
  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDetailActivity_ViewBinding(final LeaveDetailActivity target, View source) {
    this.target = target;

    target.sc_garcleandetail = Utils.findRequiredViewAsType(source, R.id.sc_garcleandetail, "field 'sc_garcleandetail'", ScrollView.class);
    target.tv_trashname = Utils.findRequiredViewAsType(source, R.id.tv_trashname, "field 'tv_trashname'", TextView.class);
    target.tv_carname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tv_carname'", TextView.class);
    target.tv_drivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tv_drivername'", TextView.class);
    target.tv_followname = Utils.findRequiredViewAsType(source, R.id.tv_followname, "field 'tv_followname'", TextView.class);
    target.tv_routename = Utils.findRequiredViewAsType(source, R.id.tv_routename, "field 'tv_routename'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.ll_approva_state = Utils.findRequiredViewAsType(source, R.id.ll_approva_state, "field 'll_approva_state'", LinearLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // fast double tap on pass does not post the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass, "method 'pass'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    // The reject view only opens the reason popup through noPass; the request is sent later from
    // the popup's confirm button.
    view = Utils.findRequiredView(source, R.id.rl_no_pass, "method 'noPass'");
    viewNoPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noPass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops referencing its views after unbinding.
    target.sc_garcleandetail = null;
    target.tv_trashname = null;
    target.tv_carname = null;
    target.tv_drivername = null;
    target.tv_followname = null;
    target.tv_routename = null;
    target.tv_status = null;
    target.tv_reason = null;
    target.ll_reason = null;
    target.ll_approva_state = null;
    target.iv_status = null;
    target.ll_bottom = null;
    target.ll_main = null;

    // Removing the listeners drops the views' references to these anonymous listeners and, through
    // them, to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewNoPass.setOnClickListener(null);
    viewNoPass = null;
  }
}
