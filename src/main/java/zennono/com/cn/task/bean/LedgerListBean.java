/*
 * Holds a status and a list of work records, each with an id, a title, a staff name typed as
 * Object and three issue counts. Accessors pass values through unchanged, and no count is derived
 * from another.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class LedgerListBean {

    private int status;
    /**
     * Null until set; the getter hands back this same list reference.
     */
    private List<WorkRecordListBean> workRecordList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WorkRecordListBean> getWorkRecordList() {
        return workRecordList;
    }

    public void setWorkRecordList(List<WorkRecordListBean> workRecordList) {
        this.workRecordList = workRecordList;
    }

    public static class WorkRecordListBean {

        private int workRecordId;
        /**
         * staffName is typed Object, so anything can be stored here; test the runtime type before
         * casting it, for example to String.
         */
        private Object staffName;
        /**
         * The three counts are separate ints with no rule between them, such as finished not
         * exceeding reported. A caller computing a ratio with int division must guard the divisor:
         * 3 divided by a reportIssueNumber of 0 throws ArithmeticException.
         */
        private int reportIssueNumber;
        private int selfHandleIssueNumber;
        private int finishIssueNumber;
        /**
         * The title is declared last, but its accessors come first; field order here does not
         * affect how the record behaves.
         */
        private String  workRecordTitle;

        public String getWorkRecordTitle() {
            return workRecordTitle;
        }

        public void setWorkRecordTitle(String workRecordTitle) {
            this.workRecordTitle = workRecordTitle;
        }

        public int getWorkRecordId() {
            return workRecordId;
        }

        public void setWorkRecordId(int workRecordId) {
            this.workRecordId = workRecordId;
        }

        public Object getStaffName() {
            return staffName;
        }

        public void setStaffName(Object staffName) {
            this.staffName = staffName;
        }

        public int getReportIssueNumber() {
            return reportIssueNumber;
        }

        public void setReportIssueNumber(int reportIssueNumber) {
            this.reportIssueNumber = reportIssueNumber;
        }

        public int getSelfHandleIssueNumber() {
            return selfHandleIssueNumber;
        }

        public void setSelfHandleIssueNumber(int selfHandleIssueNumber) {
            this.selfHandleIssueNumber = selfHandleIssueNumber;
        }

        public int getFinishIssueNumber() {
            return finishIssueNumber;
        }

        public void setFinishIssueNumber(int finishIssueNumber) {
            this.finishIssueNumber = finishIssueNumber;
        }
    }
}
