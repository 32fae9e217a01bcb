/*
 * Binds the six text views of EmergencyFlowAdapter.ViewHolder from a row view: node name, arrival
 * time, operation time, operator, remark and result. Each one is looked up by id and assigned to
 * the holder's field of the same name, and unbind sets them all back to null.
 * findRequiredViewAsType fails on a missing or wrongly typed view, so item_emeraency_flow must
 * contain all six ids.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class EmergencyFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EmergencyFlowAdapter.ViewHolder target;

    @UiThread
    public EmergencyFlowAdapter$ViewHolder_ViewBinding(EmergencyFlowAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_node_name = Utils.findRequiredViewAsType(source, R.id.tv_node_name, "field 'tv_node_name'", TextView.class);
        target.tv_arrival_time = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tv_arrival_time'", TextView.class);
        target.tv_operation_time = Utils.findRequiredViewAsType(source, R.id.tv_operation_time, "field 'tv_operation_time'", TextView.class);
        target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyFlowAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call cleared target, which marks the bindings
        // as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_node_name = null;
        target.tv_arrival_time = null;
        target.tv_operation_time = null;
        target.tv_operator = null;
        target.tv_remark = null;
        target.tv_result = null;

    }
}
