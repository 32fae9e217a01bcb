/*
 * Holds a page of facility self-check records: a status and a list of RecordListBean entries. Each
 * entry has an id, a numeric check type, free-text content, the checker's name and the time.
 */
package zennono.com.cn.task.bean.work;

import java.io.Serializable;
import java.util.List;

/**
 * 设备设施自查记录列表（GetToiletSelfCheckPaging），status 1 为成功
 */
public class InspectionFacilitiesBean implements Serializable {

    private int status;
    private List<RecordListBean> recordList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * Both this class and its entries implement Serializable, so the whole page or a single record
     * can go through Java serialization. For the page to be written, the list object held at
     * runtime must also be serializable, as ArrayList is.
     */
    public static class RecordListBean implements Serializable {

        private int checkId;
        /**
         * 1 开门自查，2 交接班自查，3 关门自查
         */
        private int checkType;
        /**
         * checkContent, checkPerson and checkTime are kept as raw text, and mapping checkType to a
         * label is left to the caller.
         */
        private String checkContent;
        private String checkPerson;
        private String checkTime;

        public int getCheckId() {
            return checkId;
        }

        public void setCheckId(int checkId) {
            this.checkId = checkId;
        }

        public int getCheckType() {
            return checkType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public String getCheckContent() {
            return checkContent;
        }

        public void setCheckContent(String checkContent) {
            this.checkContent = checkContent;
        }

        public String getCheckPerson() {
            return checkPerson;
        }

        public void setCheckPerson(String checkPerson) {
            this.checkPerson = checkPerson;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }
    }
}
