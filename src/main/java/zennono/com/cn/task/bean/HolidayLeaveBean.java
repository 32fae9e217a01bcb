/*
 * Holds one reply of the leave list: an int status and a list of ListBean, one per leave
 * application. Only the entries are Serializable, so one entry can travel alone while the wrapper
 * stays with the caller. Accessors pass references straight through, so the lists returned by
 * getList and getPictures are the bean's own and edits to them show up in it. Dates, times and
 * picture entries are all kept as plain strings with no parsing or checking here.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 请假列表(GetWorkHolidayList)
 */
public class HolidayLeaveBean {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条请假申请，result 0 待审批 1 通过 2 未通过；作为 detail 传给详情页
     */
    public static class ListBean implements Serializable {

        private int id;
        /**
         * An unset result stays 0, which the code table above reads as still awaiting approval.
         */
        private int result;
        private String companyName;
        private String groupName;
        private String staffNames;
        private String typeName;
        /**
         * A plain int, so an unset count reads as 0, and nothing here ties it to the span from
         * startDate to endDate.
         */
        private int count;
        private String startDate;
        private String endDate;
        private String reason;
        private String time;
        /**
         * Declared only as List, so serializing an entry also needs the list object stored here to
         * be serializable; null is accepted and simply stays null.
         */
        private List<String> pictures;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getStaffNames() {
            return staffNames;
        }

        public void setStaffNames(String staffNames) {
            this.staffNames = staffNames;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
