/*
 * Finds the ListView with id lv_pbc_manegement and assigns it to PublicToiletManageActivity's
 * field. unbind clears that field, and it can run only once.
 */
package zennono.com.cn.task.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class PublicToiletManageActivity_ViewBinding implements Unbinder {
  private PublicToiletManageActivity target;

  @UiThread
  public PublicToiletManageActivity_ViewBinding(PublicToiletManageActivity target) {
    // With only an activity given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicToiletManageActivity_ViewBinding(PublicToiletManageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a ListView, so the layout must
    // contain this id.
    target.lv_pbc_manegement = Utils.findRequiredViewAsType(source, R.id.lv_pbc_manegement, "field 'lv_pbc_manegement'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicToiletManageActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_pbc_manegement = null;
  }
}
