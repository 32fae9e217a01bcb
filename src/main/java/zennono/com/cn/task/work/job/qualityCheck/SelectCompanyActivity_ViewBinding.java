/*
 * Binds the company-selection activity's RecyclerView field to the view with id rv_select_company
 * when constructed, and clears it on unbind. The one-argument constructor searches the activity
 * window's decor view. A missing view or a view of the wrong type fails at construction.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectCompanyActivity_ViewBinding implements Unbinder {
  private SelectCompanyActivity target;

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target, View source) {
    this.target = target;

    target.rv_select_company = Utils.findRequiredViewAsType(source, R.id.rv_select_company, "field 'rv_select_company'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCompanyActivity target = this.target;
    // Unbind works once: target is cleared right after this check, so a second call throws instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select_company = null;
  }
}
