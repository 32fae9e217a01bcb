/*
 * Binds six SignFragment fields, including the TextureMapView under R.id.map, to views of the
 * fragment's layout. No click handlers are wired here, so unbind only nulls the fields. The
 * constructor must run on the main thread after inflation, and a second unbind throws.
 */
package zennono.com.cn.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.amap.api.maps.TextureMapView;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  @UiThread
  public SignFragment_ViewBinding(SignFragment target, View source) {
    this.target = target;

    // The field name differs from the id it is read from; findRequiredViewAsType throws if
    // R.id.map is missing or is not a TextureMapView.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.ll_signclick = Utils.findRequiredViewAsType(source, R.id.ll_signclick, "field 'll_signclick'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.btn_locationBack = Utils.findRequiredViewAsType(source, R.id.btn_locationBack, "field 'btn_locationBack'", Button.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is moved to a local and the field is cleared before the fields are nulled, so only
    // the first call does the work.
    SignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureMapView = null;
    target.ll_signclick = null;
    target.tvName = null;
    target.tv_attention = null;
    target.btn_locationBack = null;
    target.btn_refresh = null;
  }
}
