/*
 * Binds the text view and the three image views of HandleAndCheckAdapter.ViewHolder to views found
 * by id in a row, and clears them on unbind. Binding happens all at once in the constructor, and
 * unbind works only once.
 */
package zennono.com.cn.task.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class HandleAndCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandleAndCheckAdapter.ViewHolder target;

  @UiThread
  public HandleAndCheckAdapter$ViewHolder_ViewBinding(HandleAndCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source, or binding stops here with an
    // error naming the field.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleAndCheckAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
  }
}
