/*
 * Connects SelectPersonnelActivity's two ListView fields and its back method to the layout's
 * views. The constructor finds lv_department and lv_staff by id and gives fl_back a debounced
 * click listener that calls back(). unbind nulls those fields, removes the listener and throws if
 * called a second time.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectPersonnelActivity_ViewBinding implements Unbinder {
  private SelectPersonnelActivity target;

  private View flBackView;

  @UiThread
  public SelectPersonnelActivity_ViewBinding(SelectPersonnelActivity target) {
    // Looks views up from the window's decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPersonnelActivity_ViewBinding(final SelectPersonnelActivity target, View source) {
    this.target = target;

    View view;
    target.lv_department = Utils.findRequiredViewAsType(source, R.id.lv_department, "field 'lv_department'", ListView.class);
    target.lv_staff = Utils.findRequiredViewAsType(source, R.id.lv_staff, "field 'lv_staff'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_department = null;
    target.lv_staff = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
