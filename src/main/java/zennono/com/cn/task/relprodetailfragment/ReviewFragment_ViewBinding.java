/*
 * Binds a ReviewFragment to its layout the same way. The constructor fills the fragment's view
 * fields and wires clicks on the commit button, the three photo views and btn_luyin to the
 * matching fragment methods. unbind, allowed once, nulls those fields and detaches all five
 * listeners.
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

public class ReviewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private ReviewFragment target;

  /**
   * Only views with listeners are held here, so that unbind can detach them.
   */
  private View btn_commit_view;
  private View photo_one_view;
  private View photo_two_view;
  private View photo_three_view;
  private View btn_luyin_view;

  @UiThread
  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    View view;
    // btn_commit is both a Button field and the trigger for commit, so it is fetched once as a
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commit'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btn_commit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // class.
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.photo_one, "field 'iv_photo_one' and method 'photo_one'");
    target.iv_photo_one = Utils.castView(view, R.id.photo_one, "field 'iv_photo_one'", ImageView.class);
    photo_one_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_two, "field 'iv_photo_two' and method 'photo_two'");
    target.iv_photo_two = Utils.castView(view, R.id.photo_two, "field 'iv_photo_two'", ImageView.class);
    photo_two_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_two();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_three, "field 'iv_photo_three' and method 'photo_three'");
    target.iv_photo_three = Utils.castView(view, R.id.photo_three, "field 'iv_photo_three'", ImageView.class);
    photo_three_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_three();
      }
    });
    // btn_luyin has no fragment field; only its listener connects it to luyin().
    view = Utils.findRequiredView(source, R.id.btn_luyin, "method 'luyin'");
    btn_luyin_view = view;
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
    ReviewFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_commit = null;
    target.ll_edit = null;
    target.ll_show = null;
    target.et_content = null;
    target.rl_main = null;
    target.lv = null;
    target.iv_photo_one = null;
    target.iv_photo_two = null;
    target.iv_photo_three = null;

    // Detaching the listeners releases the target reference that each one captured.
    btn_commit_view.setOnClickListener(null);
    btn_commit_view = null;
    photo_one_view.setOnClickListener(null);
    photo_one_view = null;
    photo_two_view.setOnClickListener(null);
    photo_two_view = null;
    photo_three_view.setOnClickListener(null);
    photo_three_view = null;
    btn_luyin_view.setOnClickListener(null);
    btn_luyin_view = null;
  }
}
