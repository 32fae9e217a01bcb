/*
 * Holds one record in three levels. The wrapper has carName, trashName, routeName, driverName,
 * indoor and outdoor times and values, and a list of followName strings. It also holds a list of
 * CleanListBean entries, and each entry holds a list of PointListBean points with weights and
 * pictures. Apart from the int status, every field is a String or a List, so any arithmetic on
 * weights or values needs parsing first. Accessors are plain and store list references as given;
 * only the innermost point type implements Serializable.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor CleanListBean implements Serializable, so only individual point entries
 * can be serialized.
 */
public class GarbageCleanDetailBean {

    private int status;
    private String carName;
    private String trashName;
    private String routeName;
    private String driverName;
    private String indoorTime;
    /**
     * indoorValue and outdoorValue are strings. Turning one into a number, e.g. "12.5" into 12.5,
     * needs Double.parseDouble, which throws NumberFormatException on non-numeric text.
     */
    private String indoorValue;
    private String outdoorTime;
    private String outdoorValue;
    /**
     * Null until set. Walking cleanList and then each entry's pointList needs a null check at both
     * levels, since neither list is initialised.
     */
    private List<CleanListBean> cleanList;
    private List<String> followName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getTrashName() {
        return trashName;
    }

    public void setTrashName(String trashName) {
        this.trashName = trashName;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIndoorTime() {
        return indoorTime;
    }

    public void setIndoorTime(String indoorTime) {
        this.indoorTime = indoorTime;
    }

    public String getIndoorValue() {
        return indoorValue;
    }

    public void setIndoorValue(String indoorValue) {
        this.indoorValue = indoorValue;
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

    public List<CleanListBean> getCleanList() {
        return cleanList;
    }

    public void setCleanList(List<CleanListBean> cleanList) {
        this.cleanList = cleanList;
    }

    public List<String> getFollowName() {
        return followName;
    }

    public void setFollowName(List<String> followName) {
        this.followName = followName;
    }

    /**
     * Referred to from outside as GarbageCleanDetailBean.CleanListBean; being static, entries can
     * exist without a wrapper.
     */
    public static class CleanListBean {

        private String unloadName;
        /**
         * unloadWeight is a String that nothing checks against the weights of the points listed
         * below it.
         */
        private String unloadWeight;
        private String unloadPointName;
        private List<PointListBean> pointList;

        public String getUnloadName() {
            return unloadName;
        }

        public void setUnloadName(String unloadName) {
            this.unloadName = unloadName;
        }

        public String getUnloadWeight() {
            return unloadWeight;
        }

        public void setUnloadWeight(String unloadWeight) {
            this.unloadWeight = unloadWeight;
        }

        public String getUnloadPointName() {
            return unloadPointName;
        }

        public void setUnloadPointName(String unloadPointName) {
            this.unloadPointName = unloadPointName;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public void setPointList(List<PointListBean> pointList) {
            this.pointList = pointList;
        }

        /**
         * Its full name is GarbageCleanDetailBean.CleanListBean.PointListBean.
         * GarbageTruckItemInfoBean declares a different class also named PointListBean, with int
         * weights, so imports must pick the right one, and values need converting to move between
         * them.
         */
        public static class PointListBean implements Serializable {

            private String pointName;
            private String pointId;
            private String cleanTime;
            /**
             * Set per point, independently of the enclosing entry's unloadName; nothing keeps the
             * two equal.
             */
            private String unloadName;
            private String pointBucketWeight;
            private String pointTonWeight;
            private String pointBagWeight;
            private List<String> pictures;

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public String getPointId() {
                return pointId;
            }

            public void setPointId(String pointId) {
                this.pointId = pointId;
            }

            public String getCleanTime() {
                return cleanTime;
            }

            public void setCleanTime(String cleanTime) {
                this.cleanTime = cleanTime;
            }

            public String getUnloadName() {
                return unloadName;
            }

            public void setUnloadName(String unloadName) {
                this.unloadName = unloadName;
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

            public List<String> getPictures() {
                return pictures;
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }
        }
    }
}
