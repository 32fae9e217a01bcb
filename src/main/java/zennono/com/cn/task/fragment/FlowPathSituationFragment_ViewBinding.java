/*
 * Finds the flow history ListView in the inflated root and assigns it to the fragment's field.
 * unbind clears that field and throws if called a second time, because the first call nulls
 * target.
 */
package zennono.com.cn.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class FlowPathSituationFragment_ViewBinding implements Unbinder {
  private FlowPathSituationFragment target;

  @UiThread
  public FlowPathSituationFragment_ViewBinding(FlowPathSituationFragment target, View source) {
    this.target = target;

    target.lv_flow_path = Utils.findRequiredViewAsType(source, R.id.lv_flow_path, "field 'lv_flow_path'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPathSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_flow_path = null;
  }
}
