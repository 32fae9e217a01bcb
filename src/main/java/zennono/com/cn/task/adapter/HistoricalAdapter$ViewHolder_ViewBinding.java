/*
 * Connects a HistoricalAdapter.ViewHolder to the views of one inflated row, and later disconnects
 * them. The constructor fills each of the holder's nine view fields by looking up an id under the
 * source view. unbind clears those fields again and can run only once. The kept target reference
 * is the only state, and it also records whether unbind has already run.
 */
package zennono.com.cn.task.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class HistoricalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private HistoricalAdapter.ViewHolder target;

  @UiThread
  public HistoricalAdapter$ViewHolder_ViewBinding(HistoricalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type, and the quoted text
    // names the field in the error raised when it does not.
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
    target.tv_flow_node = Utils.findRequiredViewAsType(source, R.id.tv_flow_node, "field 'tv_flow_node'", TextView.class);
    target.tv_modified = Utils.findRequiredViewAsType(source, R.id.tv_modified, "field 'tv_modified'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a later call sees the cleared
    // state.
    this.target = null;

    target.rl_name = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_event_name = null;
    target.tv_plan_name = null;
    target.tv_flow_node = null;
    target.tv_modified = null;
    target.tv_message_count = null;
  }
}
