// Stand-in for libtreeview (com.sjl.libtreeview), which no package registry serves: only what the
// app calls. Shows the visible nodes of a tree as rows (indented by level; a leaf row from the
// binder whose isLeaf() is true, a branch row from the other), expands and collapses nodes, and
// reports taps on a row's toggle, click and check views to the subclass.
package com.sjl.libtreeview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.sjl.libtreeview.bean.TreeNode;
import com.sjl.libtreeview.bean.TreeViewBinder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class TreeViewAdapter extends RecyclerView.Adapter<TreeViewBinder.ViewHolder> {
    private List<TreeNode> roots;
    private final List<? extends TreeViewBinder> binders;
    /** The rows shown: the top nodes, each expanded one followed by its visible descendants. */
    private final List<TreeNode> shown = new ArrayList<>();
    private TreeViewBinder.ViewHolder lastToggleClickViewHolder;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> binders) {
        this.binders = binders;
        notifyData(nodes);
    }

    /** The toggle view was tapped; expand tells whether the node is collapsed now. */
    public abstract void toggleClick(TreeViewBinder.ViewHolder viewHolder, View view, boolean expand, TreeNode node);

    /** The node was expanded or collapsed (told only to rows with a toggle view). */
    public abstract void toggled(TreeViewBinder.ViewHolder viewHolder, View view, boolean expand, TreeNode node);

    public abstract void itemClick(TreeViewBinder.ViewHolder viewHolder, View view, TreeNode node);

    public abstract void checked(TreeViewBinder.ViewHolder viewHolder, View view, boolean checked, TreeNode node);

    /** Shows these top nodes (the caller may keep filling the same list and call this again). */
    public void notifyData(List<TreeNode> nodes) {
        roots = nodes;
        shown.clear();
        for (TreeNode node : roots) {
            shown.add(node);
            addVisibleChildren(node, shown.size());
        }
        notifyDataSetChanged();
    }

    public void setLastToggleClickViewHolder(TreeViewBinder.ViewHolder viewHolder) {
        lastToggleClickViewHolder = viewHolder;
    }

    /** Expands or collapses the node of the row last tapped on its toggle (or last set). */
    public void lastToggleClickToggle() {
        toggle(lastToggleClickViewHolder);
    }

    /** Expands the row's node if collapsed, else collapses it. */
    public void toggle(TreeViewBinder.ViewHolder viewHolder) {
        int position = viewHolder == null ? RecyclerView.NO_POSITION : viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TreeNode node = shown.get(position);
        boolean expand = !node.isExpanded();
        node.setExpanded(expand);
        if (expand) {
            int count = addVisibleChildren(node, position + 1);
            notifyItemRangeInserted(position + 1, count);
        } else {
            int count = 0;
            while (position + 1 < shown.size() && shown.get(position + 1).getLevel() > node.getLevel()) {
                shown.remove(position + 1);
                count++;
            }
            notifyItemRangeRemoved(position + 1, count);
        }
        TreeViewBinder binder = binders.get(getItemViewType(position));
        View toggleView = binder.getToggleId() == 0 ? null : viewHolder.itemView.findViewById(binder.getToggleId());
        if (toggleView != null) {
            toggled(viewHolder, toggleView, expand, node);
        }
        // A node that got its first children now shows as a branch.
        notifyItemChanged(position);
    }

    /** Puts the node's visible descendants into the shown rows at index; returns how many. */
    private int addVisibleChildren(TreeNode node, int index) {
        if (!node.isExpanded()) {
            return 0;
        }
        int count = 0;
        for (TreeNode child : node.getChildNodes()) {
            shown.add(index + count, child);
            count++;
            count += addVisibleChildren(child, index + count);
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        boolean leaf = shown.get(position).isLeaf();
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).isLeaf() == leaf) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public TreeViewBinder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TreeViewBinder binder = binders.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        final TreeViewBinder.ViewHolder holder = binder.createViewHolder(itemView);
        if (binder.getToggleId() != 0) {
            itemView.findViewById(binder.getToggleId()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TreeNode node = nodeOf(holder);
                    if (node != null) {
                        lastToggleClickViewHolder = holder;
                        toggleClick(holder, v, !node.isExpanded(), node);
                    }
                }
            });
        }
        if (binder.getClickId() != 0) {
            itemView.findViewById(binder.getClickId()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TreeNode node = nodeOf(holder);
                    if (node != null) {
                        itemClick(holder, v, node);
                    }
                }
            });
        }
        if (binder.getCheckedId() != 0) {
            itemView.findViewById(binder.getCheckedId()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TreeNode node = nodeOf(holder);
                    if (node != null) {
                        checked(holder, v, ((Checkable) v).isChecked(), node);
                    }
                }
            });
        }
        return holder;
    }

    private TreeNode nodeOf(TreeViewBinder.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? null : shown.get(position);
    }

    @Override
    public void onBindViewHolder(TreeViewBinder.ViewHolder holder, int position) {
        TreeNode node = shown.get(position);
        int indent = (int) (20 * holder.itemView.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(node.getLevel() * indent, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        binders.get(getItemViewType(position)).bindViewHolder(holder, position, node);
    }
}
