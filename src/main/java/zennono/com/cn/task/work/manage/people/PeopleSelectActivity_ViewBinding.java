/*
 * Fills PeopleSelectActivity's rv_select_people from a view tree and clears it again on unbind.
 */
package zennono.com.cn.task.work.manage.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class PeopleSelectActivity_ViewBinding implements Unbinder {
  private PeopleSelectActivity target;

  @UiThread
  public PeopleSelectActivity_ViewBinding(PeopleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleSelectActivity_ViewBinding(PeopleSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or is not a RecyclerView.
    target.rv_select_people = Utils.findRequiredViewAsType(source, R.id.rv_select_people, "field 'rv_select_people'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select_people = null;
  }
}
