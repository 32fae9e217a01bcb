/*
 * Connects MyDispatchListActivity's two view fields and its back() handler to views found under a
 * root view, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as that root; a view that is missing or of the wrong type makes the lookup throw.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class MyDispatchListActivity_ViewBinding implements Unbinder {
  private MyDispatchListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the iv_back view.
   */
  private View view2131231046;

  @UiThread
  public MyDispatchListActivity_ViewBinding(MyDispatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDispatchListActivity_ViewBinding(final MyDispatchListActivity target, View source) {
    this.target = target;

    View view;
    target.lv_schedule = Utils.findRequiredViewAsType(source, R.id.lv_schedule, "field 'lv_schedule'", ListView.class);
    target.tv_zwsj = Utils.findRequiredViewAsType(source, R.id.tv_zwsj, "field 'tv_zwsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131231046 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it resets
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDispatchListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_schedule = null;
    target.tv_zwsj = null;

    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
