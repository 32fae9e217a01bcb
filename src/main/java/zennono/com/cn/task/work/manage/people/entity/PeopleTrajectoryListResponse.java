/*
 * Response body for the movement-track request, carrying a list of latitude/longitude points in
 * the nested TrajectoryList type on top of the BaseResponse fields.
 */
package zennono.com.cn.task.work.manage.people.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/***
 * 人员监控（运动轨迹）返回数据
 */

public class PeopleTrajectoryListResponse extends BaseResponse {

    /**
     * Null until set, so readers must check it before iterating; its toString relies on each
     * point's own toString.
     */
    private List<TrajectoryList> trajectoryList;

    public List<TrajectoryList> getTrajectoryList() {
        return trajectoryList;
    }

    public void setTrajectoryList(List<TrajectoryList> trajectoryList) {
        this.trajectoryList = trajectoryList;
    }

    @Override
    public String toString() {
        return "PeopleTrajectoryListResponse{" +
                "trajectoryList=" + trajectoryList +
                '}';
    }

    /***
     * 返回数据
     */
    public static class TrajectoryList {
        /**
         * Boxed Double, so a point may lack a coordinate, and unboxing a null here into a
         * primitive double throws NullPointerException.
         */
        private Double latitude;
        private Double longitude;

        @Override
        public String toString() {
            return "TrajectoryList{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    '}';
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

    }
}
