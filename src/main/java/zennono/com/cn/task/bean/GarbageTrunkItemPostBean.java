/*
 * Collects, in one flat object, trashTaskId, pointTaskId, cleanTime, an int isExtra, pointId,
 * three weights as strings and a token, each read and written directly with no validation.
 */
package zennono.com.cn.task.bean;

public class GarbageTrunkItemPostBean {

    /**
     * A String, while GarbageCleanListBean.TrashListBean keeps trashTaskId as an int, so a value
     * of 42 there becomes "42" here.
     */
    private String trashTaskId;
    private String pointTaskId;
    private String cleanTime;
    /**
     * The only numeric field; it accepts any int, and nothing limits it to particular values.
     */
    private int isExtra;
    private String pointId;
    private String pointBucketWeight;
    private String pointTonWeight;
    private String pointBagWeight;
    /**
     * Null unless setToken is called; nothing in this class fills it in or checks it.
     */
    private String token;

    public String getTrashTaskId() {
        return trashTaskId;
    }

    public void setTrashTaskId(String trashTaskId) {
        this.trashTaskId = trashTaskId;
    }

    public String getPointTaskId() {
        return pointTaskId;
    }

    public void setPointTaskId(String pointTaskId) {
        this.pointTaskId = pointTaskId;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointBucketWeight() {
        return pointBucketWeight;
    }

    public void setPointBucketWeight(String pointBucketWeight) {
        this.pointBucketWeight = pointBucketWeight;
    }

    public String getPointTonWeight() {
        return pointTonWeight;
    }

    public void setPointTonWeight(String pointTonWeight) {
        this.pointTonWeight = pointTonWeight;
    }

    public String getPointBagWeight() {
        return pointBagWeight;
    }

    public void setPointBagWeight(String pointBagWeight) {
        this.pointBagWeight = pointBagWeight;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCleanTime() {
        return cleanTime;
    }

    public void setCleanTime(String cleanTime) {
        this.cleanTime = cleanTime;
    }

    public int getIsExtra() {
        return isExtra;
    }

    public void setIsExtra(int isExtra) {
        this.isExtra = isExtra;
    }
}
