/*
 * Holds a person's track over a time span: a status and a list of points. Each point keeps its
 * latitude, longitude and time as strings.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 某人一段时间内的轨迹点
 */
public class Trajectory {

    private int status;
    private List<TrajectoryListEntity> trajectoryList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TrajectoryListEntity> getTrajectoryList() {
        return trajectoryList;
    }

    public void setTrajectoryList(List<TrajectoryListEntity> trajectoryList) {
        this.trajectoryList = trajectoryList;
    }

    public static class TrajectoryListEntity {

        /**
         * Coordinates stay as the text received, so anything that draws the track must parse them
         * to numbers first.
         */
        private String latitude;
        private String longitude;
        /**
         * Stored as text with no format enforced here, and the points keep whatever order the
         * reply gives.
         */
        private String time;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
