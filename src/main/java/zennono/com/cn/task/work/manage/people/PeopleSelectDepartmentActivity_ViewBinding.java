/*
 * Fills PeopleSelectDepartmentActivity's rv_people_department from a view tree and clears it again
 * on unbind.
 */
package zennono.com.cn.task.work.manage.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class PeopleSelectDepartmentActivity_ViewBinding implements Unbinder {
  private PeopleSelectDepartmentActivity target;

  @UiThread
  public PeopleSelectDepartmentActivity_ViewBinding(PeopleSelectDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleSelectDepartmentActivity_ViewBinding(PeopleSelectDepartmentActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or is not a RecyclerView.
    target.rv_people_department = Utils.findRequiredViewAsType(source, R.id.rv_people_department, "field 'rv_people_department'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleSelectDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_people_department = null;
  }
}
