/*
 * Bundles an overtime request for Gson. All values come in through the constructor, and since
 * there are no getters, Gson reads the private fields directly to build the JSON.
 */
package zennono.com.cn.task.bean;

/**
 * 加班申请的提交数据，用 Gson 转成 json
 */
public class WorkOverTimeBean {

    private String typeId;
    private String token;
    private int settleType;
    private String date;
    private int duration;
    private String reason;
    private String userIds;

    public WorkOverTimeBean(String typeId, String token, int settleType, String date, int duration, String reason, String userIds) {
        this.typeId = typeId;
        this.token = token;
        this.settleType = settleType;
        this.date = date;
        this.duration = duration;
        this.reason = reason;
        this.userIds = userIds;
    }
}
