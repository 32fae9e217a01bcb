/*
 * A reply holding nothing but status; when the field is absent the int stays 0.
 */
package zennono.com.cn.task.bean;

/**
 * 只含 status 的提交结果(1 成功)
 */
public class Statuss {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
