/*
 * Holds a page of management inspection records: a status and a list of RecordListBean entries.
 * Each entry grades hygiene, equipment and service as text and records who checked and when.
 */
package zennono.com.cn.task.bean.work;

import java.util.List;

/**
 * 管理部门检查记录列表（GetToiletManagementCheckPaging），status 1 为成功
 */
public class ManagementCheckBean {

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
     * Unlike the self-check records, this entry type is not Serializable, so it cannot be put into
     * an Intent or Bundle as a Serializable extra.
     */
    public static class RecordListBean {

        private int checkId;
        /**
         * 卫生、设备、人员服务情况：优秀、良好、一般、较差
         */
        private String hygiene;
        /**
         * equipment and service take the same graded words as hygiene. They are free strings, so a
         * value outside that set is stored without complaint.
         */
        private String equipment;
        private String service;
        private String checkPerson;
        /**
         * The check time is plain text, and no format is checked here.
         */
        private String checkTime;

        public int getCheckId() {
            return checkId;
        }

        public void setCheckId(int checkId) {
            this.checkId = checkId;
        }

        public String getHygiene() {
            return hygiene;
        }

        public void setHygiene(String hygiene) {
            this.hygiene = hygiene;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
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
