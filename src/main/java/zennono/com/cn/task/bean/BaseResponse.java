/*
 * Extended by reply types such as ApiUrlBean, which add their payload fields beside the code.
 */
package zennono.com.cn.task.bean;

/**
 * 接口返回的状态码，code 为 1 表示成功
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 1;

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
