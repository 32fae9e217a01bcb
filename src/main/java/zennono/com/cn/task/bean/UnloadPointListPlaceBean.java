/*
 * Holds a status and a list of unload points, each an int id paired with a display name, with
 * plain accessors throughout.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class UnloadPointListPlaceBean {

    private int status;
    /**
     * Null until set; check it before iterating.
     */
    private List<UnloadListBean> unloadList;

    public List<UnloadListBean> getUnloadList() {
        return unloadList;
    }

    public void setUnloadList(List<UnloadListBean> unloadList) {
        this.unloadList = unloadList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class UnloadListBean {

        /**
         * Reads 0 when never set, so a missing id looks the same as a real id of 0.
         */
        private int unloadPointId;
        private String unloadPointName;

        public int getUnloadPointId() {
            return unloadPointId;
        }

        public void setUnloadPointId(int unloadPointId) {
            this.unloadPointId = unloadPointId;
        }

        public String getUnloadPointName() {
            return unloadPointName;
        }

        public void setUnloadPointName(String unloadPointName) {
            this.unloadPointName = unloadPointName;
        }
    }
}
