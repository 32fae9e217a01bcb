/*
 * Connects the three text fields of EmergencyEventDetailActivity to views found under a root view,
 * and unbind sets those fields back to null.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class EmergencyEventDetailActivity_ViewBinding implements Unbinder {
  private EmergencyEventDetailActivity target;

  @UiThread
  public EmergencyEventDetailActivity_ViewBinding(EmergencyEventDetailActivity target) {
    // When no root is given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyEventDetailActivity_ViewBinding(EmergencyEventDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is not found under source or the view found is not a TextView.
    target.tv_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tv_detail_name'", TextView.class);
    target.tv_detail_num = Utils.findRequiredViewAsType(source, R.id.tv_detail_num, "field 'tv_detail_num'", TextView.class);
    target.tv_detail_contnt = Utils.findRequiredViewAsType(source, R.id.tv_detail_contnt, "field 'tv_detail_contnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyEventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the check above and throw.
    this.target = null;

    target.tv_detail_name = null;
    target.tv_detail_num = null;
    target.tv_detail_contnt = null;
  }
}
