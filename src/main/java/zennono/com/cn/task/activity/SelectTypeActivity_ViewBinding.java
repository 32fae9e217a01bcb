/*
 * Connects five clickable views of SelectTypeActivity to its back, zdbz, qyzdsg, tqBkkl and qtTfsj
 * methods. Each view is found under the root view and gets a debouncing click listener that calls
 * its method. Each view is also kept in a field, so that unbind can remove its listener later.
 * unbind clears the activity reference and all five listeners, and it can run only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  /**
   * The five view fields exist only so unbind can reach the same views to detach their listeners.
   */
  private View view2131230964;

  private View view2131231256;

  private View view2131231217;

  private View view2131231246;

  private View view2131231214;

  @UiThread
  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing under source. The string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131230964 = view;
    // DebouncingOnClickListener ignores a further click until its pending reset runs, so a fast
    // double tap triggers only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdbz, "method 'zdbz'");
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zdbz();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qy_zdsg, "method 'qyzdsg'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qyzdsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tq_bkkl, "method 'tqBkkl'");
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tqBkkl();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qt_tfsj, "method 'qtTfsj'");
    view2131231214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qtTfsj();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the listeners are, so any second unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its anonymous class's hold on the activity, and then the field
    // is cleared.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
  }
}
