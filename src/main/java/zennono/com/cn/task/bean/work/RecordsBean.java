/*
 * Carries a status code and a list of repair records, where each record holds an id, several int
 * type and state codes, start and end times and persons, content text and a creation value. All
 * members are plain fields behind getter and setter pairs with no checks, so the meaning of each
 * code and the format of each time string are left to the code that fills and reads these objects.
 */
package zennono.com.cn.task.bean.work;

import java.io.Serializable;
import java.util.List;

public class RecordsBean implements Serializable {

    /**
     * An unset status reads as 0, the int default, the same as in the other list holders.
     */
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
     * Same simple name as DailyCleaningBean.RecordListBean in this package; refer to it as
     * RecordsBean.RecordListBean when both are in use.
     */
    public static class RecordListBean implements Serializable{

        private int repairId;
        /**
         * repairType, repairedType, reportUserType and isRepaired are ints, so a missing value
         * becomes 0 and cannot be told from a real 0; isRepaired is an int rather than a boolean,
         * so any value other than those the data uses is stored without complaint.
         */
        private int repairType;
        private String repairEndTime;
        private String repairStartTime;
        private int repairedType;
        private String repairContent;
        private String repairStartPerson;
        private String repairEndPerson;
        private int reportUserType;
        private int isRepaired;
        private String created;

        public String getRepairContent() {
            return repairContent;
        }

        public void setRepairContent(String repairContent) {
            this.repairContent = repairContent;
        }

        public String getRepairEndTime() {
            return repairEndTime;
        }

        public void setRepairEndTime(String repairEndTime) {
            this.repairEndTime = repairEndTime;
        }

        public int getRepairType() {
            return repairType;
        }

        public void setRepairType(int repairType) {
            this.repairType = repairType;
        }

        public int getRepairedType() {
            return repairedType;
        }

        public void setRepairedType(int repairedType) {
            this.repairedType = repairedType;
        }

        public String getRepairStartPerson() {
            return repairStartPerson;
        }

        public void setRepairStartPerson(String repairStartPerson) {
            this.repairStartPerson = repairStartPerson;
        }

        public String getRepairEndPerson() {
            return repairEndPerson;
        }

        public void setRepairEndPerson(String repairEndPerson) {
            this.repairEndPerson = repairEndPerson;
        }

        public String getRepairStartTime() {
            return repairStartTime;
        }

        public void setRepairStartTime(String repairStartTime) {
            this.repairStartTime = repairStartTime;
        }

        public int getReportUserType() {
            return reportUserType;
        }

        public void setReportUserType(int reportUserType) {
            this.reportUserType = reportUserType;
        }

        public int getRepairId() {
            return repairId;
        }

        public void setRepairId(int repairId) {
            this.repairId = repairId;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public int getIsRepaired() {
            return isRepaired;
        }

        public void setIsRepaired(int isRepaired) {
            this.isRepaired = isRepaired;
        }
    }
}
