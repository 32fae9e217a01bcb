/*
 * Binds the two views of one car selection row, the text view and the clickable container, into a
 * CarSelectListAdapter.ViewHolder by resource id. Binding fails if either view is missing or has
 * another type. unbind nulls both fields and throws if it is called again after the first time.
 */
package zennono.com.cn.task.work.manage.car.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class CarSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarSelectListAdapter.ViewHolder target;

  @UiThread
  public CarSelectListAdapter$ViewHolder_ViewBinding(CarSelectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_car_select_list = Utils.findRequiredViewAsType(source, R.id.tv_item_car_select_list, "field 'tv_item_car_select_list'", TextView.class);
    target.item_car_select = Utils.findRequiredViewAsType(source, R.id.item_car_select, "field 'item_car_select'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSelectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_car_select_list = null;
    target.item_car_select = null;
  }
}
