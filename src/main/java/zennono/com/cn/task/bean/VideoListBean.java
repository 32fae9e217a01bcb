/*
 * Lists the cameras attached to a facility. Each ListBean names a device id string and a channel
 * number on that device.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 设施的摄像头列表（GetFacilityCameras）
 */
public class VideoListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String deviceId;
        /**
         * A missing channel reads as 0, as with any int field here.
         */
        private int channelNo;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }
    }
}
