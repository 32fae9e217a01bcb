/*
 * Binds DisposeFragment's views and click handlers from an inflated root view, and releases them
 * in unbind. The constructor assigns the fragment's fields and wraps clickable views in
 * DebouncingOnClickListener instances forwarding to commit, photo_one, photo_two, photo_three and
 * luyin. The clickable views are held in private fields so unbind can detach their listeners. Each
 * lookup is a required one, so a missing id fails at bind time rather than later as a null field.
 */
package zennono.com.cn.task.relprodetailfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class DisposeFragment_ViewBinding implements Unbinder {
  private DisposeFragment target;

  /**
   * Kept only so unbind can detach listeners; btn_luyin has no fragment field and is reachable
   * only through btnLuyinView.
   */
  private View btnCommitView;
  private View photoOneView;
  private View photoTwoView;
  private View photoThreeView;
  private View btnLuyinView;

  @UiThread
  public DisposeFragment_ViewBinding(final DisposeFragment target, View source) {
    this.target = target;

    View view;
    // The button is both a fragment field and a click target, hence findRequiredView followed by
    // castView.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commit'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // These views are fields only and get no click handler, so they are not stored here.
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The layout id photo_one fills the field named iv_photo_one; id and field names differ for
    // all three photo views.
    view = Utils.findRequiredView(source, R.id.photo_one, "field 'iv_photo_one' and method 'photo_one'");
    target.iv_photo_one = Utils.castView(view, R.id.photo_one, "field 'iv_photo_one'", ImageView.class);
    photoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_two, "field 'iv_photo_two' and method 'photo_two'");
    target.iv_photo_two = Utils.castView(view, R.id.photo_two, "field 'iv_photo_two'", ImageView.class);
    photoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_two();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_three, "field 'iv_photo_three' and method 'photo_three'");
    target.iv_photo_three = Utils.castView(view, R.id.photo_three, "field 'iv_photo_three'", ImageView.class);
    photoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_three();
      }
    });
    // Bound only for its click method, so nothing is written to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_luyin, "method 'luyin'");
    btnLuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.luyin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisposeFragment target = this.target;
    // target is cleared on the next line, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after unbind.
    target.btn_commit = null;
    target.ll_edit = null;
    target.ll_show = null;
    target.et_content = null;
    target.rl_main = null;
    target.lv = null;
    target.iv_photo_one = null;
    target.iv_photo_two = null;
    target.iv_photo_three = null;

    // Listeners are removed before the stored views are dropped, which breaks each view's
    // reference back to the fragment.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    photoOneView.setOnClickListener(null);
    photoOneView = null;
    photoTwoView.setOnClickListener(null);
    photoTwoView = null;
    photoThreeView.setOnClickListener(null);
    photoThreeView = null;
    btnLuyinView.setOnClickListener(null);
    btnLuyinView = null;
  }
}
