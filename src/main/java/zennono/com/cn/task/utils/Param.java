/*
 * Key and value pair, set only through the constructor, that OkHttpManager's form methods turn
 * into one field each.
 */
package zennono.com.cn.task.utils;

/**
 * 表单请求的一个参数
 */
public class Param {
    private String key;
    private String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
