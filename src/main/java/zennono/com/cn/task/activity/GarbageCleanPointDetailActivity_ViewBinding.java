/*
 * Binds GarbageCleanPointDetailActivity's annotated fields and its back handler to views in its
 * layout. The constructor looks up each view by id under the source view, stores it on the target
 * and installs the click listener for iv_back. unbind clears the fields, detaches that listener
 * and drops the target, and may run only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.FullPhotoView;

public class GarbageCleanPointDetailActivity_ViewBinding implements Unbinder {
  private GarbageCleanPointDetailActivity target;

  /**
   * Kept only here because the activity has no field for iv_back; unbind needs it to detach the
   * listener.
   */
  private View backView;

  @UiThread
  public GarbageCleanPointDetailActivity_ViewBinding(GarbageCleanPointDetailActivity target) {
    // Searches the whole decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageCleanPointDetailActivity_ViewBinding(final GarbageCleanPointDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.tv_pointname = Utils.findRequiredViewAsType(source, R.id.tv_pointname, "field 'tv_pointname'", TextView.class);
    target.tv_pointweight = Utils.findRequiredViewAsType(source, R.id.tv_pointweight, "field 'tv_pointweight'", TextView.class);
    target.tv_pointtime = Utils.findRequiredViewAsType(source, R.id.tv_pointtime, "field 'tv_pointtime'", TextView.class);
    target.tv_unloadname = Utils.findRequiredViewAsType(source, R.id.tv_unloadname, "field 'tv_unloadname'", TextView.class);
    target.fpv_image1 = Utils.findRequiredViewAsType(source, R.id.fpv_image1, "field 'fpv_image1'", FullPhotoView.class);
    target.fpv_image2 = Utils.findRequiredViewAsType(source, R.id.fpv_image2, "field 'fpv_image2'", FullPhotoView.class);
    target.fpv_image3 = Utils.findRequiredViewAsType(source, R.id.fpv_image3, "field 'fpv_image3'", FullPhotoView.class);
    target.ll_nophoto = Utils.findRequiredViewAsType(source, R.id.ll_nophoto, "field 'll_nophoto'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one burst of taps
    // calls back() once.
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
    GarbageCleanPointDetailActivity target = this.target;
    // Calling unbind twice throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pointname = null;
    target.tv_pointweight = null;
    target.tv_pointtime = null;
    target.tv_unloadname = null;
    target.fpv_image1 = null;
    target.fpv_image2 = null;
    target.fpv_image3 = null;
    target.ll_nophoto = null;
    target.ll_photo = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
