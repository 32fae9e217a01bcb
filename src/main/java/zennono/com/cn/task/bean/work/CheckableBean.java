/*
 * Pairs an int id with a name; unlike Rate, it holds no checked flag of its own.
 */
package zennono.com.cn.task.bean.work;

/**
 * 可勾选的项目：id 和名称
 */
public class CheckableBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
