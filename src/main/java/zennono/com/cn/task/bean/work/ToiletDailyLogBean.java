/*
 * Holds today's record counts for one toilet: an int code and a data block. The block has four
 * counters, for self-checks, clean-ups, repair records and management checks.
 */
package zennono.com.cn.task.bean.work;

/**
 * 公厕当日日志次数（getToiletDailyLog），code 200 为成功
 */
public class ToiletDailyLogBean {

    private int code;
    /**
     * The counts sit one level down, and data can be null when the reply has no data block.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each counter is a plain int, so a missing key reads as 0, the same as having no records
         * that day.
         */
        private int selfCheck;
        private int cleanUp;
        private int repairRecord;
        private int managementCheck;

        public int getSelfCheck() {
            return selfCheck;
        }

        public void setSelfCheck(int selfCheck) {
            this.selfCheck = selfCheck;
        }

        public int getCleanUp() {
            return cleanUp;
        }

        public void setCleanUp(int cleanUp) {
            this.cleanUp = cleanUp;
        }

        public int getRepairRecord() {
            return repairRecord;
        }

        public void setRepairRecord(int repairRecord) {
            this.repairRecord = repairRecord;
        }

        public int getManagementCheck() {
            return managementCheck;
        }

        public void setManagementCheck(int managementCheck) {
            this.managementCheck = managementCheck;
        }
    }
}
