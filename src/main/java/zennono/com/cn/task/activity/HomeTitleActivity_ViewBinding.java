/*
 * Binds HomeTitleActivity's views with ButterKnife and wires its clicks. The constructor finds
 * each required view under the given root and assigns it to the activity's fields. It attaches
 * debounced click listeners that call change_one, change_two and back. unbind reverses this: it
 * clears those fields, detaches the listeners and forgets the target, and it can succeed only once
 * per binding.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeTitleActivity_ViewBinding implements Unbinder {
  private HomeTitleActivity target;

  /**
   * Keeps the rl_one view so unbind can remove its click listener; the other two View fields do
   * the same for rl_two and iv_back.
   */
  private View view2131231451;

  private View view2131231483;

  private View view2131231046;

  @UiThread
  public HomeTitleActivity_ViewBinding(HomeTitleActivity target) {
    // Without an explicit root, every lookup searches the activity window's decor view, so this
    // must run after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTitleActivity_ViewBinding(final HomeTitleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    // rl_one is fetched once and serves both as the bound field and as the click source, which is
    // why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'change_one'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    view2131231451 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap leads to a
    // single change_one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'change_two'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_two();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // iv_back is only a click source and has no field on the target, so the reference is kept here
    // solely for cleanup.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131231046 = view;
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
    HomeTitleActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.rl_one = null;
    target.rl_two = null;
    target.listView = null;
    target.srl = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped and the views no longer reach the activity.
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
