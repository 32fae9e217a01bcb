/*
 * Holds an int status, unloadCount, pointCount and two lists of point entries: one of
 * PointListBean and one of ExtraPointListBean. The two entry types declare the same fields, types
 * and accessors, with weights as ints and times, ids and marker as strings, yet share no
 * supertype. Each list therefore accepts only its own type, and code handling both must be written
 * once per type. Accessors are plain, nothing is Serializable, and unset lists are null.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class GarbageTruckItemInfoBean {

    private int status;
    private int unloadCount;
    /**
     * pointCount is not derived from either list; with 3 entries in pointList and 1 in
     * extraPointList it still reads 0 until setPointCount is called.
     */
    private int pointCount;
    private List<PointListBean> pointList;
    private List<ExtraPointListBean> extraPointList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnloadCount() {
        return unloadCount;
    }

    public void setUnloadCount(int unloadCount) {
        this.unloadCount = unloadCount;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    public List<ExtraPointListBean> getExtraPointList() {
        return extraPointList;
    }

    public void setExtraPointList(List<ExtraPointListBean> extraPointList) {
        this.extraPointList = extraPointList;
    }

    /**
     * Mirrors PointListBean field for field, so a field added to one must be added to the other by
     * hand, or copying values between them drops it.
     */
    public static class ExtraPointListBean {

        private String marker;
        private String cleanTime;
        /**
         * cleanTime and cleanTime1 are two independent strings; neither setter touches the other,
         * so each must be set on its own.
         */
        private String cleanTime1;
        private int state;
        private String pointName;
        private String pointId;
        private String pointTaskId;
        /**
         * The weights are ints here but Strings in GarbageTrunkItemPostBean, so sending a weight
         * of 15 means converting it to "15".
         */
        private int pointBucketWeight;
        private int pointTonWeight;
        private int pointBagWeight;
        private List<String> pictures;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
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

        public int getPointBucketWeight() {
            return pointBucketWeight;
        }

        public void setPointBucketWeight(int pointBucketWeight) {
            this.pointBucketWeight = pointBucketWeight;
        }

        public int getPointTonWeight() {
            return pointTonWeight;
        }

        public void setPointTonWeight(int pointTonWeight) {
            this.pointTonWeight = pointTonWeight;
        }

        public int getPointBagWeight() {
            return pointBagWeight;
        }

        public void setPointBagWeight(int pointBagWeight) {
            this.pointBagWeight = pointBagWeight;
        }

        public String getMarker() {
            return marker;
        }

        public void setMarker(String marker) {
            this.marker = marker;
        }

        public String getCleanTime1() {
            return cleanTime1;
        }

        public void setCleanTime1(String cleanTime1) {
            this.cleanTime1 = cleanTime1;
        }

        public String getCleanTime() {
            return cleanTime;
        }

        public void setCleanTime(String cleanTime) {
            this.cleanTime = cleanTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }

    /**
     * Shares its simple name with GarbageCleanDetailBean.CleanListBean.PointListBean, which has
     * String weights; writing GarbageTruckItemInfoBean.PointListBean avoids picking the wrong
     * class.
     */
    public static class PointListBean {

        private String marker;
        private String cleanTime;
        private String cleanTime1;
        private int pointBucketWeight;
        private int pointTonWeight;
        private int pointBagWeight;
        private String pointName;
        private String pointId;
        private String pointTaskId;
        private int state;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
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

        public int getPointBucketWeight() {
            return pointBucketWeight;
        }

        public void setPointBucketWeight(int pointBucketWeight) {
            this.pointBucketWeight = pointBucketWeight;
        }

        public int getPointTonWeight() {
            return pointTonWeight;
        }

        public void setPointTonWeight(int pointTonWeight) {
            this.pointTonWeight = pointTonWeight;
        }

        public int getPointBagWeight() {
            return pointBagWeight;
        }

        public void setPointBagWeight(int pointBagWeight) {
            this.pointBagWeight = pointBagWeight;
        }

        public String getMarker() {
            return marker;
        }

        public void setMarker(String marker) {
            this.marker = marker;
        }

        public String getCleanTime1() {
            return cleanTime1;
        }

        public void setCleanTime1(String cleanTime1) {
            this.cleanTime1 = cleanTime1;
        }

        public String getCleanTime() {
            return cleanTime;
        }

        public void setCleanTime(String cleanTime) {
            this.cleanTime = cleanTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Declared after the accessors but still an ordinary instance field, null until
         * setPictures runs, like the fields above.
         */
        private List<String> pictures;

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
