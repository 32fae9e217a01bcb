// Stand-in for libtreeview (com.sjl.libtreeview), which no package registry serves: only what the
// app calls. Makes and fills the rows of one kind (leaf or branch) for TreeViewAdapter; the ids
// name the row's toggle, check and click views (0 for none).
package com.sjl.libtreeview.bean;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TreeViewBinder<VH extends TreeViewBinder.ViewHolder> {

    public abstract boolean isLeaf();

    public abstract int getLayoutId();

    public abstract int getToggleId();

    public abstract int getCheckedId();

    public abstract int getClickId();

    public abstract VH createViewHolder(View itemView);

    public abstract void bindViewHolder(VH holder, int position, TreeNode treeNode);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View rootView) {
            super(rootView);
        }

        public View findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
