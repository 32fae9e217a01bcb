/*
 * Connects SelectYuanActivity's et_keyword, lv_yuan and bt_yuan_submit fields to views found under
 * the root. It also sets debouncing click listeners that call yuanSubmit and back. The submit
 * button is looked up once and serves both as a field and as a click target. The two clicked views
 * are kept so unbind can detach their listeners. unbind nulls the three activity fields, removes
 * both listeners and fails if called a second time.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectYuanActivity_ViewBinding implements Unbinder {
  private SelectYuanActivity target;

  private View view2131230786;

  private View view2131230964;

  @UiThread
  public SelectYuanActivity_ViewBinding(SelectYuanActivity target) {
    // Views are searched from the window's decor view, so the content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectYuanActivity_ViewBinding(final SelectYuanActivity target, View source) {
    this.target = target;

    View view;
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lv_yuan = Utils.findRequiredViewAsType(source, R.id.lv_yuan, "field 'lv_yuan'", ListView.class);
    // The description mentions both the field and the method because this one lookup serves both,
    // and it is named in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.bt_yuan_submit, "field 'bt_yuan_submit' and method 'yuanSubmit'");
    // castView checks that the found view is a Button before it is stored in the activity field.
    target.bt_yuan_submit = Utils.castView(view, R.id.bt_yuan_submit, "field 'bt_yuan_submit'", Button.class);
    // The plain View reference is kept apart from the activity field, so the listener can still be
    // removed after the field is nulled in unbind.
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuanSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131230964 = view;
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
    SelectYuanActivity target = this.target;
    // Copying target into a local before nulling the field lets the activity's fields be cleared,
    // while a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_keyword = null;
    target.lv_yuan = null;
    target.bt_yuan_submit = null;

    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
