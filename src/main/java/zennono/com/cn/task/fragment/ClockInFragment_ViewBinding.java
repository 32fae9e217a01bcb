/*
 * Finds the fragment's four views in the inflated root by id and assigns them to its fields.
 * unbind clears the same fields. ButterKnife.bind in ClockInFragment creates this binding, and the
 * Unbinder it returns is the one called in onDestroyView.
 */
package zennono.com.cn.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.amap.api.maps.TextureMapView;

public class ClockInFragment_ViewBinding implements Unbinder {
  private ClockInFragment target;

  @UiThread
  public ClockInFragment_ViewBinding(ClockInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.ll_signclick = Utils.findRequiredViewAsType(source, R.id.ll_signclick, "field 'll_signclick'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInFragment target = this.target;
    // target is nulled on the first call, so a second unbind is caught here and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureMapView = null;
    target.ll_signclick = null;
    target.tvName = null;
    target.tv_attention = null;
  }
}
