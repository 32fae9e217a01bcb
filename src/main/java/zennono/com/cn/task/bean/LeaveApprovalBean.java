/*
 * One shape serves both the pending and the history leave lists: an int status and holidayList,
 * whose entries carry only an id and a staff name. Neither class is Serializable, and accessors
 * simply read and write fields with no copying.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 待审核/审核历史的请假列表(GetLeaveNoApprovalList, GetLeaveApprovalHistoryList)
 */
public class LeaveApprovalBean {

    private int status;
    private List<HolidayListBean> holidayList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<HolidayListBean> getHolidayList() {
        return holidayList;
    }

    public void setHolidayList(List<HolidayListBean> holidayList) {
        this.holidayList = holidayList;
    }

    /**
     * 一条请假
     */
    public static class HolidayListBean {

        /**
         * The entry holds no dates, type or reason, only this id and the staff name.
         */
        private int holidayId;
        private String staffName;

        public int getHolidayId() {
            return holidayId;
        }

        public void setHolidayId(int holidayId) {
            this.holidayId = holidayId;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }
    }
}
