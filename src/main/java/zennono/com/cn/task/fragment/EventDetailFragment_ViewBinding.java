/*
 * Finds the event detail fragment's text views and submit button in the inflated root and assigns
 * them to its fields. It also routes button clicks to the fragment's onClick. unbind clears the
 * fields and removes the click listener.
 */
package zennono.com.cn.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class EventDetailFragment_ViewBinding implements Unbinder {
  private EventDetailFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own field has been nulled.
   */
  private View btnEmergencySubmitView;

  @UiThread
  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    this.target = target;

    target.tv_event_type = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tv_event_type'", TextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.tv_affect_cycle = Utils.findRequiredViewAsType(source, R.id.tv_affect_cycle, "field 'tv_affect_cycle'", TextView.class);
    target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
    target.tv_note_added = Utils.findRequiredViewAsType(source, R.id.tv_note_added, "field 'tv_note_added'", TextView.class);
    // The button is looked up once as a plain view, so the same instance is cast for the field and
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.btn_emergency_submit, "field 'btn_emergency_submit' and method 'onClick'");
    target.btn_emergency_submit = Utils.castView(view, R.id.btn_emergency_submit, "field 'btn_emergency_submit'", Button.class);
    btnEmergencySubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to onClick.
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
    EventDetailFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_event_type = null;
    target.tv_event_name = null;
    target.tv_affect_cycle = null;
    target.tv_plan_name = null;
    target.tv_note_added = null;
    target.btn_emergency_submit = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous listener.
    btnEmergencySubmitView.setOnClickListener(null);
    btnEmergencySubmitView = null;
  }
}
