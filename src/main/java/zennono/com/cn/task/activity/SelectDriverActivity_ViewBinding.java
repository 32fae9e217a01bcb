/*
 * Connects SelectDriverActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id and stores it in the activity field. It also sets
 * debounced click listeners that call onSearchInput and onDelClick. unbind reverses this by
 * nulling the fields and removing both listeners.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class SelectDriverActivity_ViewBinding implements Unbinder {
  private SelectDriverActivity target;

  private View etInputView;
  private View ivDelView;

  @UiThread
  public SelectDriverActivity_ViewBinding(SelectDriverActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when
    // ButterKnife.bind(this) runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDriverActivity_ViewBinding(final SelectDriverActivity target, View source) {
    this.target = target;

    View view;
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // et_input is both a field and a click target, so it is found once, cast to EditText and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'et_input' and method 'onSearchInput'");
    target.et_input = Utils.castView(view, R.id.et_input, "field 'et_input'", EditText.class);
    etInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchInput(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onDelClick'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDelClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDriverActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_result = null;
    target.tvTitle = null;
    target.et_input = null;

    etInputView.setOnClickListener(null);
    etInputView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
