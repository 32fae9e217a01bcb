/*
 * Wraps the big-data alarm page reply. The data block holds a list of alarms, and each ListBean
 * names the facility, the alarm text and the alarm time, all as strings.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 大数据预警（alarm/pagination）
 */
public class WarningBean {

    /**
     * Reading an alarm takes two steps, getData() then getList(), and either level can be null
     * when the reply lacks it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String facilityName;
            private String alarmContent;
            /**
             * Kept exactly as received; no date type or format is applied here.
             */
            private String alarmTime;

            public String getFacilityName() {
                return facilityName;
            }

            public void setFacilityName(String facilityName) {
                this.facilityName = facilityName;
            }

            public String getAlarmContent() {
                return alarmContent;
            }

            public void setAlarmContent(String alarmContent) {
                this.alarmContent = alarmContent;
            }

            public String getAlarmTime() {
                return alarmTime;
            }

            public void setAlarmTime(String alarmTime) {
                this.alarmTime = alarmTime;
            }
        }
    }
}
