/*
 * Fills GarbageCleaanCreateActivity's map, label, container and back-image fields from a root
 * view, and sets them back to null in unbind. No click listener is attached here, so for iv_back
 * this binding supplies only the field reference.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.amap.api.maps.MapView;

public class GarbageCleaanCreateActivity_ViewBinding implements Unbinder {
  private GarbageCleaanCreateActivity target;

  @UiThread
  public GarbageCleaanCreateActivity_ViewBinding(GarbageCleaanCreateActivity target) {
    // Searching from the decor view means the ids may be anywhere in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageCleaanCreateActivity_ViewBinding(GarbageCleaanCreateActivity target, View source) {
    this.target = target;

    // The map view must be a MapView; if the layout uses another type for this id, the lookup
    // throws with the field name in its message.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.ll_tmpclean = Utils.findRequiredViewAsType(source, R.id.ll_tmpclean, "field 'll_tmpclean'", LinearLayout.class);
    target.tv_tmpclean = Utils.findRequiredViewAsType(source, R.id.tv_tmpclean, "field 'tv_tmpclean'", TextView.class);
    target.tv_cleanpointnum = Utils.findRequiredViewAsType(source, R.id.tv_cleanpointnum, "field 'tv_cleanpointnum'", TextView.class);
    target.tv_cleancarnum = Utils.findRequiredViewAsType(source, R.id.tv_cleancarnum, "field 'tv_cleancarnum'", TextView.class);
    target.ll_addcar = Utils.findRequiredViewAsType(source, R.id.ll_addcar, "field 'll_addcar'", LinearLayout.class);
    target.ll_indoor = Utils.findRequiredViewAsType(source, R.id.ll_indoor, "field 'll_indoor'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageCleaanCreateActivity target = this.target;
    // target is cleared before the fields, so repeating unbind throws rather than nulling an
    // activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.ll_tmpclean = null;
    target.tv_tmpclean = null;
    target.tv_cleanpointnum = null;
    target.tv_cleancarnum = null;
    target.ll_addcar = null;
    target.ll_indoor = null;
    target.iv_back = null;
  }
}
