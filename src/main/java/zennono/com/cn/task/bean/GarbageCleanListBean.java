/*
 * Holds an int status and a list of rows, each with an int trashTaskId, carName, routeName,
 * unloadCount, pointCount, and outdoorTime and indoorTime as strings; accessors read and write
 * single fields without checks.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

public class GarbageCleanListBean {

    private int status;
    private List<TrashListBean> trashList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TrashListBean> getTrashList() {
        return trashList;
    }

    public void setTrashList(List<TrashListBean> trashList) {
        this.trashList = trashList;
    }

    public static class TrashListBean implements Serializable {

        /**
         * An int here, whereas GarbageTrunkItemPostBean keeps trashTaskId as a String, so passing
         * it on needs a conversion such as String.valueOf(42) giving "42".
         */
        private int trashTaskId;
        private String carName;
        private String routeName;
        /**
         * unloadCount and pointCount are stored values, not counted from any list, and accept any
         * int, including negatives.
         */
        private int unloadCount;
        private int pointCount;
        private String outdoorTime;
        private String indoorTime;

        public int getTrashTaskId() {
            return trashTaskId;
        }

        public void setTrashTaskId(int trashTaskId) {
            this.trashTaskId = trashTaskId;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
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

        public String getOutdoorTime() {
            return outdoorTime;
        }

        public void setOutdoorTime(String outdoorTime) {
            this.outdoorTime = outdoorTime;
        }

        public String getIndoorTime() {
            return indoorTime;
        }

        public void setIndoorTime(String indoorTime) {
            this.indoorTime = indoorTime;
        }
    }
}
