/*
 * Binds the six TextView fields of FlowPathSituationAdapter.ViewHolder to views looked up by id in
 * a row view, and clears them again. The constructor does every lookup at once. unbind drops the
 * target reference first and then nulls each field, so the binding can be cleared only once.
 */
package zennono.com.cn.task.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class FlowPathSituationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the binding as already cleared.
   */
  private FlowPathSituationAdapter.ViewHolder target;

  @UiThread
  public FlowPathSituationAdapter$ViewHolder_ViewBinding(FlowPathSituationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails right here if source has no view with this id or the view is not a
    // TextView, and the quoted field name goes into that error.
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
    FlowPathSituationAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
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
