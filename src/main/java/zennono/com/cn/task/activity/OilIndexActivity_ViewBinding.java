/*
 * Connects OilIndexActivity's list and create button fields to views in a root view and routes
 * iv_back clicks to back(). The iv_back view is kept so unbind() can remove its listener. unbind()
 * also nulls both activity fields and throws if called a second time.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.jimi_wu.ptlrecyclerview.PullToLoad.PullToLoadRecyclerView;

public class OilIndexActivity_ViewBinding implements Unbinder {
  private OilIndexActivity target;

  private View viewIvBack;

  @UiThread
  public OilIndexActivity_ViewBinding(OilIndexActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilIndexActivity_ViewBinding(final OilIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view is
    // not a PullToLoadRecyclerView.
    target.rv_garcleanlist = Utils.findRequiredViewAsType(source, R.id.rv_garcleanlist, "field 'rv_garcleanlist'", PullToLoadRecyclerView.class);
    // Only the field is bound here; the activity sets its click listener in onCreate.
    target.bt_create = Utils.findRequiredViewAsType(source, R.id.bt_create, "field 'bt_create'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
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
    // A local copy lets the fields be cleared after this.target is set to null.
    OilIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_garcleanlist = null;
    target.bt_create = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
