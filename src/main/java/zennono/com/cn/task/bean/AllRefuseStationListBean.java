package zennono.com.cn.task.bean;

import java.util.List;

/**
 * Reply of GetAllRefuseStationList: every refuse station, marker as "longitude,latitude".
 */
public class AllRefuseStationListBean {

    private List<PointListBean> pointList;

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    public static class PointListBean {
        private String marker;
        /**
         * A String, as the recorded stations' pointId it is compared with by equals.
         */
        private String pointId;
        private String pointName;

        public String getMarker() {
            return marker;
        }

        public void setMarker(String marker) {
            this.marker = marker;
        }

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }
    }
}
