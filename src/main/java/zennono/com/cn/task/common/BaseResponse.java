package zennono.com.cn.task.common;

/**
 * Retrofit 接口返回的公共部分：erp 接口 code 为 "1" 时成功，失败信息在 message；
 * 大数据接口 code 为 "0" 时成功，失败信息在 msg
 */
public class BaseResponse {
    private String code;
    private String message;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
