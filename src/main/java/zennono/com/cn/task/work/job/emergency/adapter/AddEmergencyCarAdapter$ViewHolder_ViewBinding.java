/*
 * Binds AddEmergencyCarAdapter.ViewHolder's two views from a row view. The constructor looks up
 * item_content and item_delete by id and assigns them to the holder, and unbind clears them.
 * findRequiredViewAsType fails on a missing or wrongly typed view, so the row layout must contain
 * both ids.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class AddEmergencyCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddEmergencyCarAdapter.ViewHolder target;

    @UiThread
    public AddEmergencyCarAdapter$ViewHolder_ViewBinding(AddEmergencyCarAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item_content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'item_content'", TextView.class);
        target.item_delete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'item_delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddEmergencyCarAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_content = null;
        target.item_delete = null;

    }
}
