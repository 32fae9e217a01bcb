/*
 * Binds SelectChildCompanyActivity's RecyclerView. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given view. unbind clears the field
 * and throws if it is called twice.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectChildCompanyActivity_ViewBinding implements Unbinder {
  private SelectChildCompanyActivity target;

  @UiThread
  public SelectChildCompanyActivity_ViewBinding(SelectChildCompanyActivity target) {
    // The whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChildCompanyActivity_ViewBinding(SelectChildCompanyActivity target, View source) {
    this.target = target;

    target.rv_select_child_company = Utils.findRequiredViewAsType(source, R.id.rv_select_child_company, "field 'rv_select_child_company'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChildCompanyActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select_child_company = null;
  }
}
