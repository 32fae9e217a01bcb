/*
 * Connects the fields of OvertimeDetailAdapter.ViewHolder to views in one row through ButterKnife.
 * The constructor looks up each id in the source view and assigns it to the matching field. unbind
 * later nulls those same fields and drops the target, and it can be called once.
 */
package zennono.com.cn.task.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class OvertimeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OvertimeDetailAdapter.ViewHolder target;

  @UiThread
  public OvertimeDetailAdapter$ViewHolder_ViewBinding(OvertimeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView and its typed form fail when the id is absent from the source or has the
    // wrong type, and the message names the field.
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
    OvertimeDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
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
