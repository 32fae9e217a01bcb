/*
 * Binds the four text views of a QuestionAssignAdapter.ViewHolder (time, reporter name, action
 * type and receiver name) by resource id, and nulls them on unbind. Each lookup fails with the
 * quoted field name if the id is missing under the source view or the view is not a TextView.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class QuestionAssignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAssignAdapter.ViewHolder target;

  @UiThread
  public QuestionAssignAdapter$ViewHolder_ViewBinding(QuestionAssignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_tv_time = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'item_tv_time'", TextView.class);
    target.item_tv_report_name = Utils.findRequiredViewAsType(source, R.id.item_tv_report_name, "field 'item_tv_report_name'", TextView.class);
    target.item_tv_report_type = Utils.findRequiredViewAsType(source, R.id.item_tv_report_type, "field 'item_tv_report_type'", TextView.class);
    target.item_tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.item_tv_receiver_name, "field 'item_tv_receiver_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAssignAdapter.ViewHolder target = this.target;
    // The target field is the only record of a live binding, so a second unbind throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv_time = null;
    target.item_tv_report_name = null;
    target.item_tv_report_type = null;
    target.item_tv_receiver_name = null;
  }
}
