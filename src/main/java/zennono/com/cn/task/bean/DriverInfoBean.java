/*
 * Holds the driver list reply: each entry pairs a name with an int driverId. The list is null when
 * driverList is absent, and a missing driverId leaves 0.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 驾驶人员列表（GetDriverInfo）
 */
public class DriverInfoBean {

    private List<DriverListBean> driverList;

    public List<DriverListBean> getDriverList() {
        return driverList;
    }

    public void setDriverList(List<DriverListBean> driverList) {
        this.driverList = driverList;
    }

    public static class DriverListBean {

        private String driverName;
        private int driverId;

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }
    }
}
