/*
 * Wires AddNotificationActivity's view fields and click handlers to its layout. The constructor
 * looks up each required view by id, type-checks and assigns it, and gives six clickable views a
 * debouncing listener that calls the matching activity method. It keeps those six views in its own
 * fields so that unbind can detach their listeners later. unbind clears every field it set, and a
 * second call throws IllegalStateException.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class AddNotificationActivity_ViewBinding implements Unbinder {
  private AddNotificationActivity target;

  private View view2131231077;

  private View view2131231079;

  private View view2131231078;

  private View view2131230775;

  private View view2131230964;

  private View view2131231219;

  @UiThread
  public AddNotificationActivity_ViewBinding(AddNotificationActivity target) {
    // Uses the window's decor view as the lookup root, so the content must already be set;
    // onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNotificationActivity_ViewBinding(final AddNotificationActivity target, View source) {
    this.target = target;

    View view;
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // iv_photo_one is both stored and clickable, so the view is found once, type-checked by
    // castView, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_photo_one, "field 'iv_photo_one' and method 'photo_one'");
    target.iv_photo_one = Utils.castView(view, R.id.iv_photo_one, "field 'iv_photo_one'", ImageView.class);
    view2131231077 = view;
    // The listener ignores repeated rapid clicks and then calls photo_one with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_one(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_two, "field 'iv_photo_two' and method 'photo_two'");
    target.iv_photo_two = Utils.castView(view, R.id.iv_photo_two, "field 'iv_photo_two'", ImageView.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_two();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_three, "field 'iv_photo_three' and method 'photo_three'");
    target.iv_photo_three = Utils.castView(view, R.id.iv_photo_three, "field 'iv_photo_three'", ImageView.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_three();
      }
    });
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.gv_push_imgs = Utils.findRequiredViewAsType(source, R.id.gv_push_imgs, "field 'gv_push_imgs'", GridView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etKind = Utils.findRequiredViewAsType(source, R.id.et_kind, "field 'etKind'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'AddNotification'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddNotification();
      }
    });
    // fl_back and ll_reception_staff only carry click handlers and are not stored on the activity,
    // so only this class keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reception_staff, "method 'receptionStaff'");
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receptionStaff();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNotificationActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;
    target.iv_photo_one = null;
    target.iv_photo_two = null;
    target.iv_photo_three = null;
    target.tvCarnum = null;
    target.gv_push_imgs = null;
    target.etTitle = null;
    target.etKind = null;
    target.etContent = null;
    target.btConfirm = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
  }
}
