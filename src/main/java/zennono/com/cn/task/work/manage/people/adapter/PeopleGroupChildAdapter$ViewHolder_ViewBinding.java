/*
 * Connects a PeopleGroupChildAdapter.ViewHolder to its group-row views. The constructor finds the
 * arrow image, name text, select checkbox and nested list by id and stores them in the holder.
 * unbind clears those fields. The lookups run when the holder's constructor calls
 * ButterKnife.bind, and unbind may follow only once.
 */
package zennono.com.cn.task.work.manage.people.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;
import zennono.com.cn.task.view.NestedListView;

public class PeopleGroupChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PeopleGroupChildAdapter.ViewHolder target;

  @UiThread
  public PeopleGroupChildAdapter$ViewHolder_ViewBinding(PeopleGroupChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. The quoted
    // field name is used in that message.
    target.iv_item_all_group = Utils.findRequiredViewAsType(source, R.id.iv_item_all_group, "field 'iv_item_all_group'", ImageView.class);
    target.tv_item_all_group = Utils.findRequiredViewAsType(source, R.id.tv_item_all_group, "field 'tv_item_all_group'", TextView.class);
    target.checkbox_item_select = Utils.findRequiredViewAsType(source, R.id.checkbox_item_select, "field 'checkbox_item_select'", CheckBox.class);
    target.lv_item_group = Utils.findRequiredViewAsType(source, R.id.lv_item_group, "field 'lv_item_group'", NestedListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleGroupChildAdapter.ViewHolder target = this.target;
    // Clearing twice is refused with an exception instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_all_group = null;
    target.tv_item_all_group = null;
    target.checkbox_item_select = null;
    target.lv_item_group = null;
  }
}
