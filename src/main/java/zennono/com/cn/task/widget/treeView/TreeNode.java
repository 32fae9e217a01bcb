/*
 * Wraps one content object for a tree list together with an expanded flag that is read through
 * isExpand.
 */
package zennono.com.cn.task.widget.treeView;

/**
 * 树的一个节点：内容和是否展开
 */
public class TreeNode<T extends LayoutItemType> {
    private T content;
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public boolean isExpand() {
        return isExpand;
    }
}
