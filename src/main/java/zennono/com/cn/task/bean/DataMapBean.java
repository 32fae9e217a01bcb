/*
 * Holds the home-page staff status reply: a status and one entry per staff member carrying only an
 * int staffStatus. A missing staffStatus key leaves 0, which reads as the normal state.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 首页人员状态（GetStaffListAndAreaInfo）
 */
public class DataMapBean {
    private int status;
    private List<StaffListBean> staffList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<StaffListBean> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<StaffListBean> staffList) {
        this.staffList = staffList;
    }

    public static class StaffListBean {
        private int staffStatus; // 人员状态：0正常 1越界 2滞留 3离线

        public int getStaffStatus() {
            return staffStatus;
        }

        public void setStaffStatus(int staffStatus) {
            this.staffStatus = staffStatus;
        }
    }
}
