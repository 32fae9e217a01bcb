/*
 * Binds a MyHolidayListActivity's recycler view and create button to its fields and makes iv_back
 * call back() through a debounced listener. Required lookups throw if an id is missing or has the
 * wrong type. unbind clears both fields, detaches the listener and sets the target to null, so a
 * second call throws IllegalStateException.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.jimi_wu.ptlrecyclerview.PullToLoad.PullToLoadRecyclerView;

/**
 * 请假首页
 */

public class MyHolidayListActivity_ViewBinding implements Unbinder {
  private MyHolidayListActivity target;

  /**
   * The only reference to the iv_back view, kept so unbind can remove its listener.
   */
  private View ivBackView;

  @UiThread
  public MyHolidayListActivity_ViewBinding(MyHolidayListActivity target) {
    // Looks up the views starting from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHolidayListActivity_ViewBinding(final MyHolidayListActivity target, View source) {
    this.target = target;

    target.rv_garcleanlist = Utils.findRequiredViewAsType(source, R.id.rv_garcleanlist, "field 'rv_garcleanlist'", PullToLoadRecyclerView.class);
    target.bt_create = Utils.findRequiredViewAsType(source, R.id.bt_create, "field 'bt_create'", Button.class);
    View view;

    // iv_back is bound only for its click, and no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHolidayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_garcleanlist = null;
    target.bt_create = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
