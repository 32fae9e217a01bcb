/*
 * Binds the four row views of a GroupSelectAdapter.ViewHolder by resource id and later clears
 * them. The constructor finds each id under the given source view and casts it to the field's
 * type, and fails with the quoted field name if a view is missing or has the wrong type. Unbind
 * nulls the same fields and can succeed only once per instance.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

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

public class GroupSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupSelectAdapter.ViewHolder target;

  @UiThread
  public GroupSelectAdapter$ViewHolder_ViewBinding(GroupSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_item_all_group = Utils.findRequiredViewAsType(source, R.id.iv_item_all_group, "field 'iv_item_all_group'", ImageView.class);
    target.tv_item_all_group = Utils.findRequiredViewAsType(source, R.id.tv_item_all_group, "field 'tv_item_all_group'", TextView.class);
    target.checkbox_item_select = Utils.findRequiredViewAsType(source, R.id.checkbox_item_select, "field 'checkbox_item_select'", CheckBox.class);
    target.lv_item_group = Utils.findRequiredViewAsType(source, R.id.lv_item_group, "field 'lv_item_group'", NestedListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSelectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_all_group = null;
    target.tv_item_all_group = null;
    target.checkbox_item_select = null;
    target.lv_item_group = null;
  }
}
