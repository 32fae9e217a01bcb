/*
 * Connects QuestionReviewFragment to its inflated layout. The constructor looks up each required
 * view and stores it in the fragment's field. It also attaches click listeners that call onClick
 * for the three photo slots and the submit button, and luyin for btn_luyin. unbind reverses this
 * by clearing the fields and listeners, and may run only once.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class QuestionReviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private QuestionReviewFragment target;

  /**
   * Views kept only so that unbind can remove the listeners set on them.
   */
  private View view2131231077;

  private View view2131231079;

  private View view2131231078;

  private View view2131230784;

  private View view2131230808;

  @UiThread
  public QuestionReviewFragment_ViewBinding(final QuestionReviewFragment target, View source) {
    this.target = target;

    View view;
    target.tv_question_assign_date = Utils.findRequiredViewAsType(source, R.id.tv_question_assign_date, "field 'tv_question_assign_date'", TextView.class);
    target.tv_question_assign_time = Utils.findRequiredViewAsType(source, R.id.tv_question_assign_time, "field 'tv_question_assign_time'", TextView.class);
    target.tv_koufenyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_koufenyuanyin, "field 'tv_koufenyuanyin'", EditText.class);
    // findRequiredView fails if the id is missing from the layout, and castView checks the view's
    // type before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_photo_one, "field 'iv_photo_one' and method 'onClick'");
    target.iv_photo_one = Utils.castView(view, R.id.iv_photo_one, "field 'iv_photo_one'", ImageView.class);
    view2131231077 = view;
    // DebouncingOnClickListener passes clicks to doClick, which forwards the view so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_two, "field 'iv_photo_two' and method 'onClick'");
    target.iv_photo_two = Utils.castView(view, R.id.iv_photo_two, "field 'iv_photo_two'", ImageView.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_three, "field 'iv_photo_three' and method 'onClick'");
    target.iv_photo_three = Utils.castView(view, R.id.iv_photo_three, "field 'iv_photo_three'", ImageView.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_luyin has no field in the fragment. Only its listener is set, and that listener calls
    // luyin.
    view = Utils.findRequiredView(source, R.id.btn_luyin, "method 'luyin'");
    view2131230808 = view;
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
    QuestionReviewFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question_assign_date = null;
    target.tv_question_assign_time = null;
    target.tv_koufenyuanyin = null;
    target.iv_photo_one = null;
    target.iv_photo_two = null;
    target.iv_photo_three = null;
    target.bt_submit = null;

    // Listeners are removed so the views no longer reach the fragment through them.
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
