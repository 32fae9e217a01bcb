/*
 * Holds the issue list reply: an int status and issueList, where each entry carries one issue with
 * its location, report data, pictures and two histories, one of handling and one of rechecks.
 * IssueListBean and both history types are Serializable so an issue can be passed on whole. The
 * picture and move entries come from the qualityCheck entity package. Accessors return the stored
 * lists themselves, so edits to a returned list change the bean.
 */
package zennono.com.cn.task.bean;

import zennono.com.cn.task.work.job.qualityCheck.entity.MoveList;
import zennono.com.cn.task.work.job.qualityCheck.entity.PictureList;

import java.io.Serializable;
import java.util.List;

/**
 * 问题列表（GetQuestionList）。state：0 退回上报人，1 上报，2 处置中，3 待复查，4 已整改；
 * limitTime、remainTime 为小时
 */
public class RelProListBean {

    private int status;
    private List<IssueListBean> issueList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<IssueListBean> getIssueList() {
        return issueList;
    }

    public void setIssueList(List<IssueListBean> issueList) {
        this.issueList = issueList;
    }

    public static class IssueListBean implements Serializable {

        /**
         * issueId is the int key, while issueNumber is a separate String label; the bean does not
         * derive one from the other.
         */
        private int issueId;
        private String issueNumber;
        /**
         * An unset state stays 0, which the code table above reads as sent back to the reporter,
         * not as a new report.
         */
        private int state;
        /**
         * An int whose values this class does not define; an unset level reads as 0.
         */
        private int level;
        /**
         * Both hour counts are plain ints, so nothing here keeps remainTime at or below limitTime,
         * or at or above zero.
         */
        private int limitTime;
        private int remainTime;
        /**
         * Type, street and point each come as an id with its display name; a setter changes only
         * one half, so keep each pair in step when editing.
         */
        private int typeId;
        private String typeName;
        private int streetId;
        private String streetName;
        private int pointId;
        private String pointName;
        private String address;
        /**
         * Text fields, toiletName among them, are stored as given with no trimming or null check.
         */
        private String toiletName;
        private String detail;
        private String reportName;
        /**
         * Report time is kept as text with no parsing here, so any date math happens outside this
         * class.
         */
        private String reportTime;
        /**
         * Any of these four lists may be null when unset, and nothing here swaps null for an empty
         * list, so check before iterating.
         */
        private List<PictureList> pictureList;
        private List<MoveList> moveList;
        /**
         * Handling steps and rechecks share one shape, each a detail text with its own picture
         * list.
         */
        private List<HandleListBean> handleList;
        /**
         * CheckListBean adds no members to HandleListBean, so a check entry is also a
         * HandleListBean and inherits its Serializable marker.
         */
        private List<CheckListBean> checkList;

        public int getIssueId() {
            return issueId;
        }

        public void setIssueId(int issueId) {
            this.issueId = issueId;
        }

        public String getIssueNumber() {
            return issueNumber;
        }

        public void setIssueNumber(String issueNumber) {
            this.issueNumber = issueNumber;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(int limitTime) {
            this.limitTime = limitTime;
        }

        public int getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(int remainTime) {
            this.remainTime = remainTime;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getStreetId() {
            return streetId;
        }

        public void setStreetId(int streetId) {
            this.streetId = streetId;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public int getPointId() {
            return pointId;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getToiletName() {
            return toiletName;
        }

        public void setToiletName(String toiletName) {
            this.toiletName = toiletName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public List<PictureList> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<PictureList> pictureList) {
            this.pictureList = pictureList;
        }

        public List<MoveList> getMoveList() {
            return moveList;
        }

        public void setMoveList(List<MoveList> moveList) {
            this.moveList = moveList;
        }

        public List<HandleListBean> getHandleList() {
            return handleList;
        }

        public void setHandleList(List<HandleListBean> handleList) {
            this.handleList = handleList;
        }

        public List<CheckListBean> getCheckList() {
            return checkList;
        }

        public void setCheckList(List<CheckListBean> checkList) {
            this.checkList = checkList;
        }

        /**
         * 处置记录
         */
        public static class HandleListBean implements Serializable {

            private String detail;
            /**
             * Declared only as List, so serializing a record also needs the list object stored
             * here to be serializable.
             */
            private List<PictureList> pictureList;

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public List<PictureList> getPictureList() {
                return pictureList;
            }

            public void setPictureList(List<PictureList> pictureList) {
                this.pictureList = pictureList;
            }
        }

        /**
         * 复查记录，与处置记录字段相同
         */
        public static class CheckListBean extends HandleListBean {
        }
    }
}
