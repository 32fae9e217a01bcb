/*
 * Tree entry that adds an integer id and returns itself as its payload, so whoever holds the
 * payload reaches the id directly.
 */
package zennono.com.cn.task.libtreeview;

/**
 * 树上的一个节点：部门（分支）或人员（叶子），节点数据就是它自己
 */
public class IdNameNode extends CustomTreeNode<IdNameNode> {

    private int id;

    public IdNameNode(int id, String name, boolean leaf) {
        super(name, leaf, null);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public IdNameNode getData() {
        return this;
    }
}
