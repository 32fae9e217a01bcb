/*
 * Connects a CarExceptionAdapter.ViewHolder to the views inside one inflated row. The constructor
 * looks up eight views by resource id and stores them into the holder's fields, and unbind later
 * clears those same fields. Utils.findRequiredViewAsType fails when an id is missing from the row
 * or the view has another type, so the row layout must contain every id listed here. unbind works
 * once per binding and throws on any later call.
 */
package zennono.com.cn.task.work.manage.car.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class CarExceptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private CarExceptionAdapter.ViewHolder target;

  @UiThread
  public CarExceptionAdapter$ViewHolder_ViewBinding(CarExceptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_cat_exception_num = Utils.findRequiredViewAsType(source, R.id.tv_item_cat_exception_num, "field 'tv_item_cat_exception_num'", TextView.class);
    target.tv_item_cat_exception_type = Utils.findRequiredViewAsType(source, R.id.tv_item_cat_exception_type, "field 'tv_item_cat_exception_type'", TextView.class);
    // The arrow is looked up as a CheckBox, so the view with this id in the layout must be a
    // CheckBox or a subclass of it.
    target.iv_item_cat_exception_arrows = Utils.findRequiredViewAsType(source, R.id.iv_item_cat_exception_arrows, "field 'iv_item_cat_exception_arrows'", CheckBox.class);
    target.rl_item_cat_exception_detail = Utils.findRequiredViewAsType(source, R.id.rl_item_cat_exception_detail, "field 'rl_item_cat_exception_detail'", RelativeLayout.class);
    target.tv_item_cat_exception_start = Utils.findRequiredViewAsType(source, R.id.tv_item_cat_exception_start, "field 'tv_item_cat_exception_start'", TextView.class);
    target.tv_item_cat_exception_start_content = Utils.findRequiredViewAsType(source, R.id.tv_item_cat_exception_start_content, "field 'tv_item_cat_exception_start_content'", TextView.class);
    target.tv_item_cat_exception_stop_content = Utils.findRequiredViewAsType(source, R.id.tv_item_cat_exception_stop_content, "field 'tv_item_cat_exception_stop_content'", TextView.class);
    target.tv_item_cat_exception_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_item_cat_exception_detail_content, "field 'tv_item_cat_exception_detail_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarExceptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binding as spent, so a repeat call stops
    // at the check above.
    this.target = null;

    target.tv_item_cat_exception_num = null;
    target.tv_item_cat_exception_type = null;
    target.iv_item_cat_exception_arrows = null;
    target.rl_item_cat_exception_detail = null;
    target.tv_item_cat_exception_start = null;
    target.tv_item_cat_exception_start_content = null;
    target.tv_item_cat_exception_stop_content = null;
    target.tv_item_cat_exception_detail_content = null;
  }
}
