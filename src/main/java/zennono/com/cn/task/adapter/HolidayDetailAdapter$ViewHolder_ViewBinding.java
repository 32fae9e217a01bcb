/*
 * Connects a HolidayDetailAdapter.ViewHolder to the six views of one row and disconnects them
 * again. The constructor finds each view by id under the source view: two as plain View and four
 * as TextView. unbind clears the holder's fields and the kept reference, and it throws if called a
 * second time.
 */
package zennono.com.cn.task.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class HolidayDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HolidayDetailAdapter.ViewHolder target;

  @UiThread
  public HolidayDetailAdapter$ViewHolder_ViewBinding(HolidayDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // updash and downdash are fetched without a type check because the holder declares them as
    // plain View.
    target.updash = Utils.findRequiredView(source, R.id.updash, "field 'updash'");
    target.tvHourMin = Utils.findRequiredViewAsType(source, R.id.tv_hour_min, "field 'tvHourMin'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.downdash = Utils.findRequiredView(source, R.id.downdash, "field 'downdash'");
    target.tvOversc = Utils.findRequiredViewAsType(source, R.id.tv_oversc, "field 'tvOversc'", TextView.class);
    target.tvOverpsc = Utils.findRequiredViewAsType(source, R.id.tv_overpsc, "field 'tvOverpsc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayDetailAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updash = null;
    target.tvHourMin = null;
    target.tvData = null;
    target.downdash = null;
    target.tvOversc = null;
    target.tvOverpsc = null;
  }
}
