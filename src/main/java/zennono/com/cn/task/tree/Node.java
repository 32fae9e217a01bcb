/*
 * Tree node with a parent link and a list of children that the adapter fills; level, leaf state
 * and visibility are computed from these links each time they are asked for, not stored.
 */
package zennono.com.cn.task.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树的节点：父子关系、层级、展开和勾选状态
 */
public class Node {
    private int id;
    private int pId;
    private String name;
    private boolean isExpand = false;
    private boolean isChecked = false;
    private Node parent;
    /**
     * Filled by TreeListViewAdapter; a node with no children counts as a leaf.
     */
    private List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    /**
     * 根节点为 0 层
     */
    public int getLevel() {
        // Walks up the parent chain; example: a node whose grandparent has no parent is at level
        // 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 所有祖先都展开时才显示
     */
    public boolean isVisible() {
        // Recursive up the chain: a node shows only if its parent is expanded and that parent is
        // itself visible, so roots always show.
        return parent == null || parent.isExpand() && parent.isVisible();
    }
}
