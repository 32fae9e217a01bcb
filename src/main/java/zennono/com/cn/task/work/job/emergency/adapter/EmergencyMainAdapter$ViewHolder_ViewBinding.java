/*
 * Binds the eight views of one emergency list row to the fields of
 * EmergencyMainAdapter.ViewHolder, and clears them again. The constructor looks up each view by id
 * inside the row view and stores it in the holder. unbind nulls the same fields and the held
 * reference, so a binding can be released only once.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class EmergencyMainAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private EmergencyMainAdapter.ViewHolder target;

    @UiThread
    public EmergencyMainAdapter$ViewHolder_ViewBinding(EmergencyMainAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not of the requested class, and the quoted field description goes into that error
        // message; all eight lookups follow this rule.
        target.item_emergency_time_tv = Utils.findRequiredViewAsType(source, R.id.item_emergency_time_tv, "field 'item_emergency_time_tv'", TextView.class);
        target.item_emergency_state = Utils.findRequiredViewAsType(source, R.id.item_emergency_state, "field 'item_emergency_state'", TextView.class);
        target.item_emergency_event = Utils.findRequiredViewAsType(source, R.id.item_emergency_event, "field 'item_emergency_event'", TextView.class);
        target.item_emergency_event_content = Utils.findRequiredViewAsType(source, R.id.item_emergency_event_content, "field 'item_emergency_event_content'", TextView.class);
        target.item_emergency_task_content = Utils.findRequiredViewAsType(source, R.id.item_emergency_task_content, "field 'item_emergency_task_content'", TextView.class);
        target.item_emergency_span_content = Utils.findRequiredViewAsType(source, R.id.item_emergency_span_content, "field 'item_emergency_span_content'", TextView.class);
        target.item_emergency_street_content = Utils.findRequiredViewAsType(source, R.id.item_emergency_street_content, "field 'item_emergency_street_content'", TextView.class);
        target.item_emergency_root = Utils.findRequiredViewAsType(source, R.id.item_emergency_root, "field 'item_emergency_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyMainAdapter.ViewHolder target = this.target;
        // The field is copied to a local and nulled before the holder is cleared, so a repeated
        // unbind fails fast with this exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_emergency_time_tv = null;
        target.item_emergency_state = null;
        target.item_emergency_event = null;
        target.item_emergency_event_content = null;
        target.item_emergency_task_content = null;
        target.item_emergency_span_content = null;
        target.item_emergency_street_content = null;
        target.item_emergency_root = null;
    }
}
