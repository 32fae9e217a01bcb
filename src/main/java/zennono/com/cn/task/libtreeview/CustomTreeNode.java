/*
 * Holds a tree entry without setters: the display name, a leaf flag fixed at construction, and a
 * payload of any type, each read through a getter.
 */
package zennono.com.cn.task.libtreeview;

/**
 * TreeNode 里保存的值：显示的名称、是否叶子和节点数据
 */
public class CustomTreeNode<T> {

    private String name;
    private boolean leaf;
    private T data;

    public CustomTreeNode(String name, boolean leaf, T data) {
        this.name = name;
        this.leaf = leaf;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public T getData() {
        return data;
    }
}
