/*
 * Wraps an int status and a raw JSON string; nothing here reads jsonStr, so callers must parse it
 * themselves.
 */
package zennono.com.cn.task.bean;

/**
 * 天气、空气质量接口的外层：jsonStr 里是和风天气返回的 json 字符串
 */
public class JsonStrBean {
    private int status;
    private String jsonStr;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
