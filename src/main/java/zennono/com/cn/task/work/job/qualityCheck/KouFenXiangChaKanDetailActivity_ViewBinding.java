/*
 * Binds the fields of KouFenXiangChaKanDetailActivity to views found under a root view, and sends
 * clicks on the callback label and the four question check boxes to the activity's onClick. The
 * constructor looks up each id, checks its type and stores it in the matching target field. For
 * each of the five clickable views it also keeps its own reference, so that unbind can detach
 * their listeners after the target's fields are cleared. unbind clears everything once, and any
 * later call throws.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class KouFenXiangChaKanDetailActivity_ViewBinding implements Unbinder {
  private KouFenXiangChaKanDetailActivity target;

  /**
   * Kept apart from target.tv_question_callback so unbind can still reach the view and remove its
   * listener after the target field is nulled; the four check-box fields below serve the same
   * purpose.
   */
  private View tvQuestionCallbackView;

  private View cbQuestion01View;

  private View cbQuestion02View;

  private View cbQuestion03View;

  private View cbQuestion04View;

  @UiThread
  public KouFenXiangChaKanDetailActivity_ViewBinding(KouFenXiangChaKanDetailActivity target) {
    // Searches the whole window content for the ids, so the activity's layout must already be set;
    // ButterKnife's required lookups throw if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KouFenXiangChaKanDetailActivity_ViewBinding(final KouFenXiangChaKanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an ImageView; the quoted text names the field in
    // that error message.
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.iv_tri_one = Utils.findRequiredViewAsType(source, R.id.iv_tri_one, "field 'iv_tri_one'", ImageView.class);
    target.iv_tri_two = Utils.findRequiredViewAsType(source, R.id.iv_tri_two, "field 'iv_tri_two'", ImageView.class);
    target.iv_tri_three = Utils.findRequiredViewAsType(source, R.id.iv_tri_three, "field 'iv_tri_three'", ImageView.class);
    target.iv_tri_four = Utils.findRequiredViewAsType(source, R.id.iv_tri_four, "field 'iv_tri_four'", ImageView.class);
    // Clickable views are looked up and cast in two steps so one View object can be stored in the
    // target field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_question_callback, "field 'tv_question_callback' and method 'onClick'");
    target.tv_question_callback = Utils.castView(view, R.id.tv_question_callback, "field 'tv_question_callback'", TextView.class);
    tvQuestionCallbackView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding, so a double tap
    // does not reach onClick twice; the four check boxes below share this onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_question_01, "field 'cb_question_01' and method 'onClick'");
    target.cb_question_01 = Utils.castView(view, R.id.cb_question_01, "field 'cb_question_01'", CheckBox.class);
    cbQuestion01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_question_02, "field 'cb_question_02' and method 'onClick'");
    target.cb_question_02 = Utils.castView(view, R.id.cb_question_02, "field 'cb_question_02'", CheckBox.class);
    cbQuestion02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_question_03, "field 'cb_question_03' and method 'onClick'");
    target.cb_question_03 = Utils.castView(view, R.id.cb_question_03, "field 'cb_question_03'", CheckBox.class);
    cbQuestion03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_question_04, "field 'cb_question_04' and method 'onClick'");
    target.cb_question_04 = Utils.castView(view, R.id.cb_question_04, "field 'cb_question_04'", CheckBox.class);
    cbQuestion04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KouFenXiangChaKanDetailActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_four = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.iv_tri_one = null;
    target.iv_tri_two = null;
    target.iv_tri_three = null;
    target.iv_tri_four = null;
    target.tv_question_callback = null;
    target.cb_question_01 = null;
    target.cb_question_02 = null;
    target.cb_question_03 = null;
    target.cb_question_04 = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that capture it.
    tvQuestionCallbackView.setOnClickListener(null);
    tvQuestionCallbackView = null;
    cbQuestion01View.setOnClickListener(null);
    cbQuestion01View = null;
    cbQuestion02View.setOnClickListener(null);
    cbQuestion02View = null;
    cbQuestion03View.setOnClickListener(null);
    cbQuestion03View = null;
    cbQuestion04View.setOnClickListener(null);
    cbQuestion04View = null;
  }
}
