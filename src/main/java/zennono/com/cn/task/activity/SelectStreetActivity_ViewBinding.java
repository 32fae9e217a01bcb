/*
 * Connects SelectStreetActivity's lv_result field to the ListView with id R.id.lv_result, and
 * clears it again in unbind. The one-argument constructor searches from the window's decor view,
 * and the two-argument form takes any root view.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectStreetActivity_ViewBinding implements Unbinder {
  private SelectStreetActivity target;

  @UiThread
  public SelectStreetActivity_ViewBinding(SelectStreetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStreetActivity_ViewBinding(SelectStreetActivity target, View source) {
    this.target = target;

    // The lookup checks the view's type against ListView. The description string names the field
    // in the error raised if the id is not present under source.
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStreetActivity target = this.target;
    // target is nulled right after this check, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_result = null;
  }
}
