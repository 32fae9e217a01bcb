/*
 * Adds a single string data field to the code inherited from BaseResponse.
 */
package zennono.com.cn.task.bean;

/**
 * GetApiUrls 的返回，data 是该账号所在服务器的地址
 */
public class ApiUrlBean extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
