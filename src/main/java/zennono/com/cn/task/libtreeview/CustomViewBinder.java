/*
 * Binds tree rows for two node kinds, chosen by the isLeaf flag given at construction. Branches
 * get the branch layout with a rotating toggle icon, and leaves get the leaf layout without one.
 */
package zennono.com.cn.task.libtreeview;

import android.view.View;
import android.widget.TextView;

import zennono.com.cn.task.R;

import com.sjl.libtreeview.bean.TreeNode;
import com.sjl.libtreeview.bean.TreeViewBinder;

public class CustomViewBinder extends TreeViewBinder<CustomViewBinder.ViewHolder> {

    private boolean isLeaf;

    public CustomViewBinder(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    @Override
    public boolean isLeaf() {
        return isLeaf;
    }

    @Override
    public int getLayoutId() {
        // The adapter is given one binder of each kind, so this flag alone picks between the two
        // layouts.
        return isLeaf ? R.layout.item_leaf : R.layout.item_branch;
    }

    @Override
    public int getToggleId() {
        // Leaves return 0 instead of a toggle view id, and getCheckedId returns 0 for both kinds.
        return isLeaf ? 0 : R.id.ivNode;
    }

    @Override
    public int getCheckedId() {
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public CustomViewBinder.ViewHolder createViewHolder(View itemView) {
        return new CustomViewBinder.ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(CustomViewBinder.ViewHolder viewHolder, int pos, TreeNode treeNode) {
        ((TextView) viewHolder.findViewById(R.id.tvName)).setText(((CustomTreeNode) treeNode.getValue()).getName());
        if (!isLeaf) {
            // The 90/0 rotation matches toggled() in TreeViewHelper, so a rebound row shows the
            // same arrow state as a live toggle.
            viewHolder.findViewById(R.id.ivNode).setRotation(treeNode.isExpanded() ? 90 : 0);
        }
    }

    class ViewHolder extends TreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
