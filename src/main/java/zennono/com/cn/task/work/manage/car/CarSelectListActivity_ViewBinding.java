/*
 * Binds CarSelectListActivity's three views and the tv_car_select_list_show click to the activity.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * a given root. unbind nulls the fields and the click listener, and a second unbind throws.
 */
package zennono.com.cn.task.work.manage.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class CarSelectListActivity_ViewBinding implements Unbinder {
  private CarSelectListActivity target;

  private View view2131231667;

  @UiThread
  public CarSelectListActivity_ViewBinding(CarSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSelectListActivity_ViewBinding(final CarSelectListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type, so binding
    // fails fast.
    target.rl_car_select_list_search_car = Utils.findRequiredViewAsType(source, R.id.rl_car_select_list_search_car, "field 'rl_car_select_list_search_car'", RelativeLayout.class);
    target.et_car_select_list_search = Utils.findRequiredViewAsType(source, R.id.et_car_select_list_search, "field 'et_car_select_list_search'", EditText.class);
    target.rv_car_select_list = Utils.findRequiredViewAsType(source, R.id.rv_car_select_list, "field 'rv_car_select_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_select_list_show, "method 'onClick'");
    // Kept so unbind can remove the click listener it installs here.
    view2131231667 = view;
    // Debouncing drops a click that arrives too soon after another, then forwards to the
    // activity's onClick.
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
    CarSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.rl_car_select_list_search_car = null;
    target.et_car_select_list_search = null;
    target.rv_car_select_list = null;

    view2131231667.setOnClickListener(null);
    view2131231667 = null;
  }
}
