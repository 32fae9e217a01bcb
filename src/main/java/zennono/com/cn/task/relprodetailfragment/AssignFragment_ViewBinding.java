/*
 * Binds AssignFragment's views and click handlers from an inflated root view, and releases them in
 * unbind. The constructor finds each id through Utils.findRequired…, which fails at bind time if a
 * view is absent. It assigns the fragment's fields and wraps each clickable view in a
 * DebouncingOnClickListener that forwards to the matching fragment method. The clickable views are
 * held in private fields so unbind can later detach their listeners. unbind clears target first,
 * so calling it twice throws IllegalStateException.
 */
package zennono.com.cn.task.relprodetailfragment;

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

public class AssignFragment_ViewBinding implements Unbinder {
  private AssignFragment target;

  /**
   * Kept only so unbind can detach listeners; btn_one, tv_bottom_back, btn_two and btn_three have
   * no field on the fragment.
   */
  private View btnAssignView;
  private View tvContinueView;
  private View rlAssView;
  private View btnOneView;
  private View tvBottomBackView;
  private View btnTwoView;
  private View btnThreeView;

  @UiThread
  public AssignFragment_ViewBinding(final AssignFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler.
    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ll_two_part = Utils.findRequiredViewAsType(source, R.id.ll_two_part, "field 'll_two_part'", LinearLayout.class);
    target.ll_btn_three = Utils.findRequiredViewAsType(source, R.id.ll_btn_three, "field 'll_btn_three'", LinearLayout.class);
    // findRequiredView then castView is used when the view is both a field and a click target; the
    // description string names both in any failure message.
    view = Utils.findRequiredView(source, R.id.btn_assign, "field 'btn_assign' and method 'assign'");
    target.btn_assign = Utils.castView(view, R.id.btn_assign, "field 'btn_assign'", Button.class);
    btnAssignView = view;
    // The listener calls target through the final constructor parameter, so it keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assign();
      }
    });
    target.ll_ass = Utils.findRequiredViewAsType(source, R.id.ll_ass, "field 'll_ass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'postContine'");
    target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postContine();
      }
    });
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ass, "field 'rl_ass' and method 'getPoepleId'");
    target.rl_ass = Utils.castView(view, R.id.rl_ass, "field 'rl_ass'", RelativeLayout.class);
    rlAssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPoepleId();
      }
    });
    // Bound only for its click method, so nothing is written to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_one, "method 'countiuePost'");
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countiuePost();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_back, "method 'fanhui'");
    tvBottomBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fanhui();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "method 'fenPai'");
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenPai();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "method 'myChuli'");
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myChuli();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding the detached view hierarchy.
    target.lv = null;
    target.ll_two_part = null;
    target.ll_btn_three = null;
    target.btn_assign = null;
    target.ll_ass = null;
    target.tv_continue = null;
    target.tv_people = null;
    target.rl_ass = null;

    // Removing each listener drops the anonymous class's reference to the fragment before the view
    // reference is cleared.
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    rlAssView.setOnClickListener(null);
    rlAssView = null;
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    tvBottomBackView.setOnClickListener(null);
    tvBottomBackView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
  }
}
