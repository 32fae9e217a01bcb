/*
 * Holds the device switch list for a toilet: a status and one DataBean per gateway, each holding
 * its devices. EpListBean adds type and groupType to ControlDeviceBean. LamplightAdapter shows
 * groupType plus a device word, along with the inherited isOn state.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 公厕设备开关列表（controlList），status 0 为成功；每个网关一组设备
 */
public class ControlListInfoBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<EpListBean> epList;

        public List<EpListBean> getEpList() {
            return epList;
        }

        public void setEpList(List<EpListBean> epList) {
            this.epList = epList;
        }

        /**
         * 一个设备：type "1" 灯光，"2" 通风
         */
        public static class EpListBean extends ControlDeviceBean {

            /**
             * Kept as a String, so compare it with "1" or "2" by equals, not by ==.
             */
            private String type;
            /**
             * Printed first in each switch row, directly before the device word.
             */
            private String groupType;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGroupType() {
                return groupType;
            }

            public void setGroupType(String groupType) {
                this.groupType = groupType;
            }
        }
    }
}
