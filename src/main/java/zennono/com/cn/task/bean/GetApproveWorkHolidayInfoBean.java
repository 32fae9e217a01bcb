/*
 * Holds the leave approval steps: a status and a list of steps. Each step has an int result, the
 * company and group names, the staff names and a time string. Its ListBean is also the parent of
 * the overtime flow's step type, so adding or changing a field here changes both flows.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 请假审批流程(GetApproveWorkHolidayInfo)
 */
public class GetApproveWorkHolidayInfoBean {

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
     * 一步审批，time 为 yyyy-MM-dd HH:mm:ss
     */
    public static class ListBean {

        /**
         * An int that reads 0 when the reply omits it.
         */
        private int result;
        private String companyName;
        private String groupName;
        /**
         * A single String for all the names, plural in name only; splitting it into separate
         * people is left to the reader.
         */
        private String staffNames;
        private String time;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
