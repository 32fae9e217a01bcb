/*
 * Carries a status code with a list of cleaning records, each record holding an id, start and end
 * times, content, a count, a person and a creation value; every member is a bare field behind a
 * getter and setter, with no validation or conversion between them.
 */
package zennono.com.cn.task.bean.work;

import java.io.Serializable;
import java.util.List;

public class DailyCleaningBean implements Serializable{

    /**
     * An int defaults to 0 when never set, so an unset status reads the same as a status of 0.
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
     * Shares its simple name with RecordsBean.RecordListBean in this package, so code using both
     * must qualify one by its outer class.
     */
    public static class RecordListBean implements Serializable{

        private int cleanId;
        /**
         * Times and the creation value are plain strings with no parsing here; any ordering or
         * arithmetic on them needs the caller to parse a format this class does not check.
         */
        private String cleanStartTime;
        private String cleanContent;
        private int cleanNum;
        private String cleanPerson;
        private String cleanEndTime;
        private String created;

        public int getCleanId() {
            return cleanId;
        }

        public void setCleanId(int cleanId) {
            this.cleanId = cleanId;
        }

        public String getCleanStartTime() {
            return cleanStartTime;
        }

        public void setCleanStartTime(String cleanStartTime) {
            this.cleanStartTime = cleanStartTime;
        }

        public String getCleanContent() {
            return cleanContent;
        }

        public void setCleanContent(String cleanContent) {
            this.cleanContent = cleanContent;
        }

        public int getCleanNum() {
            return cleanNum;
        }

        public void setCleanNum(int cleanNum) {
            this.cleanNum = cleanNum;
        }

        public String getCleanPerson() {
            return cleanPerson;
        }

        public void setCleanPerson(String cleanPerson) {
            this.cleanPerson = cleanPerson;
        }

        public String getCleanEndTime() {
            return cleanEndTime;
        }

        public void setCleanEndTime(String cleanEndTime) {
            this.cleanEndTime = cleanEndTime;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }
}
