/*
 * Binds the WebView of CarLookVideoActivity to its mWebView field. The one-argument constructor
 * uses the window decor view as the source, and unbind clears the field and throws if it is called
 * a second time.
 */
package zennono.com.cn.task.work.manage.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class CarLookVideoActivity_ViewBinding implements Unbinder {
  private CarLookVideoActivity target;

  @UiThread
  public CarLookVideoActivity_ViewBinding(CarLookVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLookVideoActivity_ViewBinding(CarLookVideoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no wv_car_video view or if that view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_car_video, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLookVideoActivity target = this.target;
    // Guards against a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
