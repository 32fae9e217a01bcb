/*
 * Connects ArchitectureActivity's annotated fields and click handlers to the views of a layout, in
 * the form ButterKnife uses. The constructor looks up each required view by id, assigns it into
 * the activity's fields, and attaches debouncing click listeners that forward to change_one,
 * change_two or onClick. unbind reverses this. The binding keeps its own references to the six
 * clickable views so that unbind can detach their listeners, and it can be unbound only once.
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

public class ArchitectureActivity_ViewBinding implements Unbinder {
  private ArchitectureActivity target;

  /**
   * Held only so unbind can clear their listeners; the four views handled by onClick have no field
   * on the activity.
   */
  private View viewRlOne;
  private View viewRlTwo;
  private View viewFlBack;
  private View viewLlMinus;
  private View viewLlDate;
  private View viewLlPlus;

  @UiThread
  public ArchitectureActivity_ViewBinding(ArchitectureActivity target) {
    // Searches the window's decor view, so it finds the views of the content set by setContentView
    // and must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchitectureActivity_ViewBinding(final ArchitectureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method,
    // so a layout missing any of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'change_one'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    viewRlOne = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, across all such listeners, so a fast double tap calls change_one
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'change_two'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    viewRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_two();
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    target.lv_architecture = Utils.findRequiredViewAsType(source, R.id.lv_architecture, "field 'lv_architecture'", ListView.class);
    // The four onClick views pass themselves as p0, and onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_minus, "method 'onClick'");
    viewLlMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plus, "method 'onClick'");
    viewLlPlus = view;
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
    ArchitectureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_one = null;
    target.rl_two = null;
    target.tv_date = null;
    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.lv_architecture = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind, and dropping
    // the view references lets those views be released.
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewLlMinus.setOnClickListener(null);
    viewLlMinus = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlPlus.setOnClickListener(null);
    viewLlPlus = null;
  }
}
