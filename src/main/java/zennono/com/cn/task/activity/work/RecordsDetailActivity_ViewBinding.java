/*
 * Wires a RecordsDetailActivity's ten text views and its back button to views found in a layout,
 * and later undoes that wiring. The one-argument constructor searches the window's decor view and
 * hands off to the two-argument one. That constructor fills the activity's TextView fields and
 * attaches a debounced click listener to the back view, which calls the activity's onClick. unbind
 * reverses both steps and may run only once per binding instance.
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

public class RecordsDetailActivity_ViewBinding implements Unbinder {
  private RecordsDetailActivity target;

  /**
   * Kept so unbind can detach the listener set on the back view.
   */
  private View view2131230964;

  @UiThread
  public RecordsDetailActivity_ViewBinding(RecordsDetailActivity target) {
    // Uses the whole window as the search root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsDetailActivity_ViewBinding(final RecordsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_repair_time1 = Utils.findRequiredViewAsType(source, R.id.tv_repair_time1, "field 'tv_repair_time1'", TextView.class);
    target.tv_repair_time2 = Utils.findRequiredViewAsType(source, R.id.tv_repair_time2, "field 'tv_repair_time2'", TextView.class);
    target.tv_repair_category = Utils.findRequiredViewAsType(source, R.id.tv_repair_category, "field 'tv_repair_category'", TextView.class);
    target.tv_repair_type = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tv_repair_type'", TextView.class);
    target.tv_repair_man_type = Utils.findRequiredViewAsType(source, R.id.tv_repair_man_type, "field 'tv_repair_man_type'", TextView.class);
    target.tv_repair_personnel = Utils.findRequiredViewAsType(source, R.id.tv_repair_personnel, "field 'tv_repair_personnel'", TextView.class);
    target.tv_repair_type2 = Utils.findRequiredViewAsType(source, R.id.tv_repair_type2, "field 'tv_repair_type2'", TextView.class);
    target.tv_submit_personnel = Utils.findRequiredViewAsType(source, R.id.tv_submit_personnel, "field 'tv_submit_personnel'", TextView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    // The "method 'onClick'" text identifies this binding in the error raised when the required
    // view is not found.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131230964 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers onClick once.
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
    RecordsDetailActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.tv_title = null;
    target.tv_repair_time1 = null;
    target.tv_repair_time2 = null;
    target.tv_repair_category = null;
    target.tv_repair_type = null;
    target.tv_repair_man_type = null;
    target.tv_repair_personnel = null;
    target.tv_repair_type2 = null;
    target.tv_submit_personnel = null;
    target.tv_submit_time = null;

    // Removing the listener stops the back view from keeping the anonymous class, and through it
    // the activity, reachable.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
