/*
 * Connects GroupChildAdapter.ViewHolder to a row view: the constructor looks up the arrow, name,
 * checkbox and nested list by id and stores them in the holder's fields, and unbind clears them.
 * findRequiredViewAsType throws if an id is missing or holds another view type, naming the field
 * in the message.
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

public class GroupChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupChildAdapter.ViewHolder target;

    @UiThread
    public GroupChildAdapter$ViewHolder_ViewBinding(GroupChildAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_item_all_group = Utils.findRequiredViewAsType(source, R.id.iv_item_all_group, "field 'iv_item_all_group'", ImageView.class);
        target.tv_item_all_group = Utils.findRequiredViewAsType(source, R.id.tv_item_all_group, "field 'tv_item_all_group'", TextView.class);
        target.checkbox_item_select = Utils.findRequiredViewAsType(source, R.id.checkbox_item_select, "field 'checkbox_item_select'", CheckBox.class);
        target.lv_item_group = Utils.findRequiredViewAsType(source, R.id.lv_item_group, "field 'lv_item_group'", NestedListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChildAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind is caught by the null check
        // above and throws IllegalStateException.
        this.target = null;

        target.iv_item_all_group = null;
        target.tv_item_all_group = null;
        target.checkbox_item_select = null;
        target.lv_item_group = null;
    }
}
