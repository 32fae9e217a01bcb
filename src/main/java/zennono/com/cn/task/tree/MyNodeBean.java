/*
 * Plain data for one tree entry; the tree adapter reads the private fields named id, pId and name
 * directly, so renaming those fields breaks the tree even if the getters stay.
 */
package zennono.com.cn.task.tree;

/**
 * 树的一个节点的数据：id、父节点 pId、显示的名字，由 TreeListViewAdapter 按字段名反射读取
 */
public class MyNodeBean {
    private int id;
    private int pId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
