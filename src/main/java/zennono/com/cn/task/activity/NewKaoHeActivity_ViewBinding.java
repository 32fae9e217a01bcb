/*
 * Connects a NewKaoHeActivity's back and commit buttons to its back() and commit() methods. The
 * constructor looks up iv_back and btn_commit in the given root view and gives each a debouncing
 * click listener that calls the target. Both views are kept in fields so unbind() can detach their
 * listeners later.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class NewKaoHeActivity_ViewBinding implements Unbinder {
  private NewKaoHeActivity target;

  private View viewIvBack;

  private View viewBtnCommit;

  @UiThread
  public NewKaoHeActivity_ViewBinding(NewKaoHeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewKaoHeActivity_ViewBinding(final NewKaoHeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first unbind() succeeds; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
