/*
 * Connects a RecordsAdapter.ViewHolder to the views of one row. The constructor looks up each view
 * by its id in the given source view and stores it in the matching holder field, and unbind drops
 * those references. The holder's constructor reaches this class through ButterKnife.bind.
 */
package zennono.com.cn.task.adapter.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordsAdapter.ViewHolder target;

  @UiThread
  public RecordsAdapter$ViewHolder_ViewBinding(RecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.tv_records_project = Utils.findRequiredViewAsType(source, R.id.tv_records_project, "field 'tv_records_project'", TextView.class);
    target.tv_records_type = Utils.findRequiredViewAsType(source, R.id.tv_records_type, "field 'tv_records_type'", TextView.class);
    target.tv_records_personnel = Utils.findRequiredViewAsType(source, R.id.tv_records_personnel, "field 'tv_records_personnel'", TextView.class);
    target.tv_records_time = Utils.findRequiredViewAsType(source, R.id.tv_records_time, "field 'tv_records_time'", TextView.class);
    target.tv_submit_personnel = Utils.findRequiredViewAsType(source, R.id.tv_submit_personnel, "field 'tv_submit_personnel'", TextView.class);
    target.tv_repair_time = Utils.findRequiredViewAsType(source, R.id.tv_repair_time, "field 'tv_repair_time'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsAdapter.ViewHolder target = this.target;
    // A second call fails here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop referring to the row views.
    target.tv_records_project = null;
    target.tv_records_type = null;
    target.tv_records_personnel = null;
    target.tv_records_time = null;
    target.tv_submit_personnel = null;
    target.tv_repair_time = null;
    target.text4 = null;
    target.rl_layout = null;
  }
}
