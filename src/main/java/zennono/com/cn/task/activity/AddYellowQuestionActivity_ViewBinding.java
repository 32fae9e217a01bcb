/*
 * Binds only the back control of AddYellowQuestionActivity: a debounced click on iv_back calls
 * back(), and unbind detaches that listener and forgets the view, throwing if run twice.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class AddYellowQuestionActivity_ViewBinding implements Unbinder {
  private AddYellowQuestionActivity target;

  private View view2131231046;

  @UiThread
  public AddYellowQuestionActivity_ViewBinding(AddYellowQuestionActivity target) {
    // Looks up views from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYellowQuestionActivity_ViewBinding(final AddYellowQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131231046 = view;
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
    AddYellowQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
