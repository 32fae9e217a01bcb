/*
 * Binds the template-selection activity's RecyclerView field to the view with id
 * rv_select_template, and releases it on unbind. Without an explicit root, the lookup searches the
 * window's decor view. A missing or mistyped view fails when the binding is created.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectTemplateActivity_ViewBinding implements Unbinder {
  private SelectTemplateActivity target;

  @UiThread
  public SelectTemplateActivity_ViewBinding(SelectTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTemplateActivity_ViewBinding(SelectTemplateActivity target, View source) {
    this.target = target;

    target.rv_select_template = Utils.findRequiredViewAsType(source, R.id.rv_select_template, "field 'rv_select_template'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTemplateActivity target = this.target;
    // Because target is nulled just below, calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select_template = null;
  }
}
