/*
 * Wires the activity's iv_back button to back() through a debounced click listener and undoes that
 * in unbind. No view fields are set on the target; the button reference is kept only so its
 * listener can be removed later.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class KouFenXiangChaKanDetailActivity_ViewBinding implements Unbinder {
  private KouFenXiangChaKanDetailActivity target;

  private View view2131231046;

  @UiThread
  public KouFenXiangChaKanDetailActivity_ViewBinding(KouFenXiangChaKanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KouFenXiangChaKanDetailActivity_ViewBinding(final KouFenXiangChaKanDetailActivity target,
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
    KouFenXiangChaKanDetailActivity target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
