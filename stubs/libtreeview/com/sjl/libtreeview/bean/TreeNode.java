// Stand-in for libtreeview (com.sjl.libtreeview), which no package registry serves: only what the
// app calls. A node of the tree: its value, its children and whether it is expanded; a node with
// no children is a leaf.
package com.sjl.libtreeview.bean;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private final Object value;
    private final List<TreeNode> childNodes = new ArrayList<>();
    private int level;
    private boolean expanded;

    public TreeNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void addChild(TreeNode child) {
        child.level = level + 1;
        childNodes.add(child);
    }

    public List<TreeNode> getChildNodes() {
        return childNodes;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Set by TreeViewAdapter as it shows or hides the children. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLeaf() {
        return childNodes.isEmpty();
    }

    /** 0 for a top node, one more for each level below. */
    public int getLevel() {
        return level;
    }
}
