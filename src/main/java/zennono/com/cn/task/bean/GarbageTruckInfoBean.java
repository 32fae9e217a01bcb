/*
 * Holds one open clearing task as flat fields: trash point, route and driver each as a name with
 * an int id, the car as its plate text only, the followers as a list, and an outdoor time and
 * value. Ids read 0 when their keys are absent. followList is null rather than empty when the
 * reply lacks it, so callers must check it before iterating.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * Reply of GetGarbageTruckInfo_new: the open clearing task GarbageCleanOutdoorActivity fills its
 * form from. cardId is the car's plate, as the form shows it.
 */
public class GarbageTruckInfoBean {

    private String trashName;
    private int trashId;
    /**
     * No numeric car id comes with this field, unlike the carNumber and carId pair in CarInfoBean.
     */
    private String cardId;
    private String routeName;
    private int routeId;
    private String driverName;
    private int driverId;
    /**
     * Zero or more followers, each a name with an int followId.
     */
    private List<FollowListBean> followList;
    /**
     * Both outdoor fields are plain Strings with no format enforced here.
     */
    private String outdoorTime;
    private String outdoorValue;

    public String getTrashName() {
        return trashName;
    }

    public void setTrashName(String trashName) {
        this.trashName = trashName;
    }

    public int getTrashId() {
        return trashId;
    }

    public void setTrashId(int trashId) {
        this.trashId = trashId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    public String getOutdoorTime() {
        return outdoorTime;
    }

    public void setOutdoorTime(String outdoorTime) {
        this.outdoorTime = outdoorTime;
    }

    public String getOutdoorValue() {
        return outdoorValue;
    }

    public void setOutdoorValue(String outdoorValue) {
        this.outdoorValue = outdoorValue;
    }

    public static class FollowListBean {
        private String followName;
        private int followId;

        public String getFollowName() {
            return followName;
        }

        public void setFollowName(String followName) {
            this.followName = followName;
        }

        public int getFollowId() {
            return followId;
        }

        public void setFollowId(int followId) {
            this.followId = followId;
        }
    }
}
