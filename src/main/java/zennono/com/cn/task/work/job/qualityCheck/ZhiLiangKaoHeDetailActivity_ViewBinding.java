/*
 * Connects ZhiLiangKaoHeDetailActivity's view fields to views found under a root view, and routes
 * clicks on rl_one, rl_two and btn_commit to the activity's onClick. Every lookup uses the
 * required form, so a missing id or a wrong view type fails at bind time with a message naming the
 * field. The three clickable views are also kept here, so unbind can detach their listeners.
 * unbind nulls every field and listener once; a second call throws IllegalStateException.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class ZhiLiangKaoHeDetailActivity_ViewBinding implements Unbinder {
  private ZhiLiangKaoHeDetailActivity target;

  /**
   * Held here so unbind can still remove the listener after the activity's own field has been
   * nulled.
   */
  private View rlOneView;
  private View rlTwoView;
  private View btnCommitView;

  @UiThread
  public ZhiLiangKaoHeDetailActivity_ViewBinding(ZhiLiangKaoHeDetailActivity target) {
    // Searches the window's decor view, so the activity must call setContentView before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiLiangKaoHeDetailActivity_ViewBinding(final ZhiLiangKaoHeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    // The view is found once as a plain View and then cast. That single lookup serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    rlOneView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which picks its branch from the clicked
        // view's id; target is final so these listeners can capture it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onClick'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_zhi_liang_kao_he_detail, "field 'lv'", ListView.class);
    target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_xuncha_typ = Utils.findRequiredViewAsType(source, R.id.tv_xuncha_typ, "field 'tv_xuncha_typ'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_kaohe_total_score = Utils.findRequiredViewAsType(source, R.id.tv_kaohe_total_score, "field 'tv_kaohe_total_score'", TextView.class);
    target.tv_kaohe_score = Utils.findRequiredViewAsType(source, R.id.tv_kaohe_score, "field 'tv_kaohe_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiLiangKaoHeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the check above reject a second unbind.
    this.target = null;

    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.rl_one = null;
    target.rl_two = null;
    target.ll_body = null;
    target.rl_main = null;
    target.lv = null;
    target.ll_question = null;
    target.btn_commit = null;
    target.tv_time = null;
    target.tv_xuncha_typ = null;
    target.tv_street = null;
    target.tv_address = null;
    target.tv_company = null;
    target.tv_people = null;
    target.tv_kaohe_total_score = null;
    target.tv_kaohe_score = null;

    // Detaching the listeners stops the kept views from holding the activity through the target
    // they captured.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
