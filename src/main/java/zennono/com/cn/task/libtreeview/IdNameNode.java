package zennono.com.cn.task.libtreeview;

/**
 * 树上的一个节点：部门（分支）或人员（叶子）
 */
public class IdNameNode {

    private int id;
    private String name;
    private boolean leaf;

    public IdNameNode(int id, String name, boolean leaf) {
        this.id = id;
        this.name = name;
        this.leaf = leaf;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isLeaf() {
        return leaf;
    }
}
