/*
 * Connects the views of RelProDetailActivity's layout to its fields and wires two click handlers,
 * using Butter Knife helpers. The constructor finds each view by id under the source view, casts
 * it to the field's type, and attaches listeners that call showDialog and back on the activity.
 * unbind undoes this by nulling every field set here and detaching both listeners. It works only
 * once per binding, because a second call throws.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class RelProDetailActivity_ViewBinding implements Unbinder {
  private RelProDetailActivity target;

  private View tvReturnView;

  private View ivBackView;

  @UiThread
  public RelProDetailActivity_ViewBinding(RelProDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set. Every
    // lookup here is required and throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelProDetailActivity_ViewBinding(final RelProDetailActivity target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.iv_tri_one = Utils.findRequiredViewAsType(source, R.id.iv_tri_one, "field 'iv_tri_one'", ImageView.class);
    target.iv_tri_two = Utils.findRequiredViewAsType(source, R.id.iv_tri_two, "field 'iv_tri_two'", ImageView.class);
    target.iv_tri_three = Utils.findRequiredViewAsType(source, R.id.iv_tri_three, "field 'iv_tri_three'", ImageView.class);
    target.iv_tri_four = Utils.findRequiredViewAsType(source, R.id.iv_tri_four, "field 'iv_tri_four'", ImageView.class);
    // tv_return is found once as a plain View because it both fills the field and receives the
    // listener. The message names both uses for the error raised when it is absent.
    View view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'showDialog'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    // Keeps this view so unbind can remove its listener after the field is nulled.
    tvReturnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap cannot open showDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_leave_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tv_leave_time'", TextView.class);
    // iv_back has no field on the activity, so ivBackView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RelProDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the guard above.
    this.target = null;

    target.ll_main = null;
    target.vp = null;
    target.iv_tri_one = null;
    target.iv_tri_two = null;
    target.iv_tri_three = null;
    target.iv_tri_four = null;
    target.tv_return = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_four = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_hour = null;
    target.tv_leave_time = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
