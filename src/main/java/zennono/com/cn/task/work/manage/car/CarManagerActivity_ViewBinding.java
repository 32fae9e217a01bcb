/*
 * Binds CarManagerActivity's views and the tv_yichang click to the activity. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * Fields are written straight onto the target, and unbind clears them and the click listener.
 */
package zennono.com.cn.task.work.manage.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.amap.api.maps.MapView;

public class CarManagerActivity_ViewBinding implements Unbinder {
  private CarManagerActivity target;

  private View view2131232098;

  @UiThread
  public CarManagerActivity_ViewBinding(CarManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManagerActivity_ViewBinding(final CarManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_car_company_name = Utils.findRequiredViewAsType(source, R.id.tv_car_company_name, "field 'tv_car_company_name'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.car_manager_map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_yichang, "method 'onClick'");
    // The clicked view is kept so unbind can detach its listener.
    view2131232098 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagerActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_car_company_name = null;
    target.mMapView = null;

    view2131232098.setOnClickListener(null);
    view2131232098 = null;
  }
}
