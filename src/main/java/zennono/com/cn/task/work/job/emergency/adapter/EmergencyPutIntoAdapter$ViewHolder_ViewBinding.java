/*
 * Binds one input row to EmergencyPutIntoAdapter.ViewHolder: the date, time, people and vehicle
 * text views, the delete, edit and copy areas, and their container. All lookups happen once in the
 * constructor. unbind nulls every field and the held holder, so it can run only once.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class EmergencyPutIntoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null value here marks the binding as already released.
     */
    private EmergencyPutIntoAdapter.ViewHolder target;

    @UiThread
    public EmergencyPutIntoAdapter$ViewHolder_ViewBinding(EmergencyPutIntoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item_emergency_date = Utils.findRequiredViewAsType(source, R.id.item_emergency_date, "field 'item_emergency_date'", TextView.class);
        target.item_emergency_time = Utils.findRequiredViewAsType(source, R.id.item_emergency_time, "field 'item_emergency_time'", TextView.class);
        target.item_emergency_people = Utils.findRequiredViewAsType(source, R.id.item_emergency_people, "field 'item_emergency_people'", TextView.class);
        target.item_emergency_car = Utils.findRequiredViewAsType(source, R.id.item_emergency_car, "field 'item_emergency_car'", TextView.class);
        // The three action areas are RelativeLayouts, and item_emergency_button_ll is the
        // LinearLayout that the adapter shows or hides as a whole; a type that does not match the
        // layout makes the lookup throw.
        target.item_emergency_delete = Utils.findRequiredViewAsType(source, R.id.item_emergency_delete, "field 'item_emergency_delete'", RelativeLayout.class);
        target.item_emergency_edit = Utils.findRequiredViewAsType(source, R.id.item_emergency_edit, "field 'item_emergency_edit'", RelativeLayout.class);
        target.item_emergency_copy = Utils.findRequiredViewAsType(source, R.id.item_emergency_copy, "field 'item_emergency_copy'", RelativeLayout.class);
        target.item_emergency_button_ll = Utils.findRequiredViewAsType(source, R.id.item_emergency_button_ll, "field 'item_emergency_button_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyPutIntoAdapter.ViewHolder target = this.target;
        // A second unbind throws rather than clearing a holder that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_emergency_date = null;
        target.item_emergency_time = null;
        target.item_emergency_people = null;
        target.item_emergency_car = null;
        target.item_emergency_delete = null;
        target.item_emergency_edit = null;
        target.item_emergency_copy = null;
        target.item_emergency_button_ll = null;
    }
}
