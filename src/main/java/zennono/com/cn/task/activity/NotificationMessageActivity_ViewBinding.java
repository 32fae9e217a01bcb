/*
 * Connects NotificationMessageActivity's bound fields to views in a root view and routes clicks to
 * its methods. rl_one and rl_two are stored as fields and also get click listeners. tv_one,
 * tv_two, both indicator lines and the list are stored as fields only, while fl_back and bt_create
 * only get listeners. Each view that has a listener is kept here so unbind() can detach it.
 * unbind() also nulls the activity's fields and throws if it is called twice.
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

public class NotificationMessageActivity_ViewBinding implements Unbinder {
  private NotificationMessageActivity target;

  private View viewRlOne;

  private View viewRlTwo;

  private View viewFlBack;

  private View viewBtCreate;

  @UiThread
  public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target) {
    // Uses the decor view as the root, so setContentView must run before binding; the activity
    // does this in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationMessageActivity_ViewBinding(final NotificationMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'change_one'");
    // castView checks that the found view is a RelativeLayout before assigning it to the field.
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    viewRlOne = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap runs
    // change_one() only once.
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
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    // The indicator lines are assigned as plain Views because the activity only toggles their
    // visibility.
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    target.lv_messagelist = Utils.findRequiredViewAsType(source, R.id.lv_messagelist, "field 'lv_messagelist'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create, "method 'create'");
    viewBtCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the activity's fields can still be cleared after this.target is
    // nulled.
    NotificationMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_one = null;
    target.rl_two = null;
    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.lv_messagelist = null;

    // Removes the listeners so the views no longer hold the activity through them once unbinding
    // is done.
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewBtCreate.setOnClickListener(null);
    viewBtCreate = null;
  }
}
