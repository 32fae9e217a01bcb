/*
 * Binds the views of CarExceptionListActivity and wires up its selector click. The constructor
 * looks up each required view in source, which is the window decor view by default, and assigns it
 * to the activity's fields. It also registers a debouncing listener on rl_cr_state_select that
 * calls the activity's onClick. unbind clears the fields and the listener, and it may run only
 * once.
 */
package zennono.com.cn.task.work.manage.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class CarExceptionListActivity_ViewBinding implements Unbinder {
  private CarExceptionListActivity target;

  /**
   * Keeps the clickable view so that unbind can remove its listener.
   */
  private View view2131231417;

  @UiThread
  public CarExceptionListActivity_ViewBinding(CarExceptionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarExceptionListActivity_ViewBinding(final CarExceptionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_car_exception_list = Utils.findRequiredViewAsType(source, R.id.rv_car_exception_list, "field 'rv_car_exception_list'", RecyclerView.class);
    target.tv_select_car = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tv_select_car'", TextView.class);
    // The view is fetched untyped and then cast, because the same view serves both a field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.rl_cr_state_select, "field 'rl_cr_state_select' and method 'onClick'");
    target.rl_cr_state_select = Utils.castView(view, R.id.rl_cr_state_select, "field 'rl_cr_state_select'", RelativeLayout.class);
    view2131231417 = view;
    // The debouncing listener passes the clicked view to onClick, which switches on its id.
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
    CarExceptionListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_car_exception_list = null;
    target.tv_select_car = null;
    target.rl_cr_state_select = null;

    // Removes the listener so the view no longer calls into the released activity.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
  }
}
