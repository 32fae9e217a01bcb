/*
 * The response body for a page of vehicle alarms, wrapped as data.list like the other vehicle
 * answers. Each alarm carries a plate, an int alarm code, start and end time strings, and the sps
 * and desc strings. getData and getList can each return null.
 */
package zennono.com.cn.task.work.manage.car.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/**
 * 车辆报警（ttx/vehicle/pagingAlarms）返回数据
 */
public class PagingAlarmsResponse extends BaseResponse {
    private PagingAlarmsData data;

    public PagingAlarmsData getData() {
        return data;
    }

    public void setData(PagingAlarmsData data) {
        this.data = data;
    }

    /**
     * 报警列表
     */
    public static class PagingAlarmsData {
        private List<PagingAlarmsEntity> list;

        public List<PagingAlarmsEntity> getList() {
            return list;
        }

        public void setList(List<PagingAlarmsEntity> list) {
            this.list = list;
        }
    }

    /**
     * 一条报警（8 超速 9 线路偏离 10 跨区域 11 停车超时 12 油耗异常 0 其他）
     */
    public static class PagingAlarmsEntity {
        private String vehicleNo;
        /**
         * The alarm code is an int here, while vehicle status rows use a string. A missing value
         * reads as 0, the same as the code for other.
         */
        private int alarmStatus;
        /**
         * Start and end times are kept as the server's strings and are not parsed here.
         */
        private String startTime;
        private String endTime;
        private String sps;
        private String desc;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public int getAlarmStatus() {
            return alarmStatus;
        }

        public void setAlarmStatus(int alarmStatus) {
            this.alarmStatus = alarmStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSps() {
            return sps;
        }

        public void setSps(String sps) {
            this.sps = sps;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
