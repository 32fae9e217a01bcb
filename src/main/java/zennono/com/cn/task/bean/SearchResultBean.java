/*
 * Plain name/id pair for one search row. Because id is a String, callers turn numeric ids into
 * text before storing them.
 */
package zennono.com.cn.task.bean;

/**
 * 搜索列表的一行：名称和 id（id 统一存成字符串）
 */
public class SearchResultBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
