/*
 * Holds a status code and a list of work records as plain mutable fields behind getter and setter
 * pairs, with no other logic; each nested record carries a title, a numeric id and three issue
 * counts kept as strings.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This outer holder does not implement Serializable, unlike the nested record type, so only the
 * records themselves can travel through Java serialization.
 */
public class WorkParameterBean {

    private int status;
    /**
     * The getter returns this same list reference and the setter stores the caller's list as is,
     * so changes made through either side are shared; it stays null until set.
     */
    private List<WorkRecordBean> workRecordList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WorkRecordBean> getWorkRecordList() {
        return workRecordList;
    }

    public void setWorkRecordList(List<WorkRecordBean> workRecordList) {
        this.workRecordList = workRecordList;
    }

    public static class WorkRecordBean implements Serializable{

        private String workRecordTitle;
        private int workRecordId;
        private String reportIssueNumber;
        private String selfHandleIssueNumber;
        private String finishIssueNumber;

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

        public String getReportIssueNumber() {
            return reportIssueNumber;
        }

        public void setReportIssueNumber(String reportIssueNumber) {
            this.reportIssueNumber = reportIssueNumber;
        }

        public String getSelfHandleIssueNumber() {
            return selfHandleIssueNumber;
        }

        public void setSelfHandleIssueNumber(String selfHandleIssueNumber) {
            this.selfHandleIssueNumber = selfHandleIssueNumber;
        }

        public String getFinishIssueNumber() {
            return finishIssueNumber;
        }

        public void setFinishIssueNumber(String finishIssueNumber) {
            this.finishIssueNumber = finishIssueNumber;
        }
    }
}
