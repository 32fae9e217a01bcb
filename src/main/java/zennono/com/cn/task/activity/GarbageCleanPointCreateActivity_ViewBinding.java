/*
 * Binds GarbageCleanPointCreateActivity's annotated view fields to its layout.
 * ButterKnife.bind(this) in onCreate creates this object. The constructor looks up each view by id
 * under the source view and assigns it to the target. unbind clears those fields and the stored
 * target, and may run once only.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class GarbageCleanPointCreateActivity_ViewBinding implements Unbinder {
  private GarbageCleanPointCreateActivity target;

  @UiThread
  public GarbageCleanPointCreateActivity_ViewBinding(GarbageCleanPointCreateActivity target) {
    // With no explicit source, lookups search the activity's whole decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageCleanPointCreateActivity_ViewBinding(GarbageCleanPointCreateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the message names the
    // field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_pointname = Utils.findRequiredViewAsType(source, R.id.tv_pointname, "field 'tv_pointname'", TextView.class);
    target.et_cleanbucket = Utils.findRequiredViewAsType(source, R.id.et_cleanbucket, "field 'et_cleanbucket'", EditText.class);
    target.et_cleanbag = Utils.findRequiredViewAsType(source, R.id.et_cleanbag, "field 'et_cleanbag'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageCleanPointCreateActivity target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder no longer holds the activity.
    this.target = null;

    target.iv_back = null;
    target.tv_pointname = null;
    target.et_cleanbucket = null;
    target.et_cleanbag = null;
    target.tv_time = null;
    target.ll_time = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.bt_submit = null;
  }
}
