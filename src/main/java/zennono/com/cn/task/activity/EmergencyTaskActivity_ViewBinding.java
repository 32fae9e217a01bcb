/*
 * Binds EmergencyTaskActivity's annotated fields to views found in its window and routes clicks on
 * rl_one, rl_two, fl_back and bt_create_task to its onClick. The constructor must run after
 * setContentView, since each required view is looked up in the given source and a missing or
 * wrong-typed view throws. unbind undoes this once: it nulls the fields and detaches the four
 * listeners, and a second call throws IllegalStateException.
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

public class EmergencyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, and that null is how a repeated unbind is detected.
   */
  private EmergencyTaskActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131231451;

  private View view2131231483;

  private View view2131230964;

  private View view2131230779;

  @UiThread
  public EmergencyTaskActivity_ViewBinding(EmergencyTaskActivity target) {
    // Searches from the decor view, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyTaskActivity_ViewBinding(final EmergencyTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    view2131231451 = view;
    // Each debouncing listener forwards the click to the activity's onClick and drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onClick'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    target.lv_tasklist = Utils.findRequiredViewAsType(source, R.id.lv_tasklist, "field 'lv_tasklist'", ListView.class);
    // fl_back and bt_create_task get listeners only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create_task, "method 'onClick'");
    view2131230779 = view;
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
    EmergencyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed; neither step depends on the other.
    target.rl_one = null;
    target.rl_two = null;
    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.lv_tasklist = null;

    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
