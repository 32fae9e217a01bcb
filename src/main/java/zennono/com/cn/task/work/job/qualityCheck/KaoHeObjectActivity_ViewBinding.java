/*
 * Binds the activity's single RecyclerView field by id and clears it in unbind. The one-argument
 * constructor searches from the window's decor view.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class KaoHeObjectActivity_ViewBinding implements Unbinder {
  private KaoHeObjectActivity target;

  @UiThread
  public KaoHeObjectActivity_ViewBinding(KaoHeObjectActivity target) {
    // The decor view is the root of the whole window, so a view anywhere in the content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoHeObjectActivity_ViewBinding(KaoHeObjectActivity target, View source) {
    this.target = target;

    target.rv_kao_he_object = Utils.findRequiredViewAsType(source, R.id.rv_kao_he_object, "field 'rv_kao_he_object'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaoHeObjectActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_kao_he_object = null;
  }
}
