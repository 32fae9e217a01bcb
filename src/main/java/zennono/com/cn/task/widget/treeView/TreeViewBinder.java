/*
 * Subclasses turn an inflated row view into a holder and fill that holder from a TreeNode at a
 * given position; ViewHolder is a bare holder for binders that need no fields.
 */
package zennono.com.cn.task.widget.treeView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 把一种节点绑定到它的行布局（getLayoutId 同时是行的类型）
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
