/*
 * Wires the back control of HomeGongGaoActivity's layout to its back method and binds no fields.
 * unbind detaches that one listener and throws if it is called a second time, using the nulled
 * target as the once-only marker.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class HomeGongGaoActivity_ViewBinding implements Unbinder {
  private HomeGongGaoActivity target;
  private View ivBackClickView;

  @UiThread
  public HomeGongGaoActivity_ViewBinding(HomeGongGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGongGaoActivity_ViewBinding(HomeGongGaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackClickView = view;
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
    // target is the only once-only guard. It is cleared before the listener so a repeat call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
