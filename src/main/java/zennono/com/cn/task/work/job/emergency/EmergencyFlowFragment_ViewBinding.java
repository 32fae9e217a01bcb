/*
 * Binds the RecyclerView with id rv_emergency_flow under the given source view to
 * EmergencyFlowFragment's field, and unbind clears that field once.
 */
package zennono.com.cn.task.work.job.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class EmergencyFlowFragment_ViewBinding implements Unbinder {
    private EmergencyFlowFragment target;

    @UiThread
    public EmergencyFlowFragment_ViewBinding(EmergencyFlowFragment target, View source) {
        this.target = target;

        target.rv_emergency_flow = Utils.findRequiredViewAsType(source, R.id.rv_emergency_flow, "field 'rv_emergency_flow'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyFlowFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_emergency_flow = null;
    }
}
