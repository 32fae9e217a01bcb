/*
 * Holds a status and a list of dispatched work entries, each made of five strings: a name, a time,
 * two dates and an area. Nothing is parsed or checked, and accessors pass the strings through
 * exactly as given.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class MyDispatchListBean {

    private int status;
    /**
     * Null until set; the getter returns this same list, so changes made through it show up in the
     * bean.
     */
    private List<WorkInformationBean> workInformation;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WorkInformationBean> getWorkInformation() {
        return workInformation;
    }

    public void setWorkInformation(List<WorkInformationBean> workInformation) {
        this.workInformation = workInformation;
    }

    public static class WorkInformationBean {

        private String workName;
        private String workTime;
        /**
         * workDate and workDate1 are two independent fields; nothing in this code derives one from
         * the other, so setting one leaves the other unchanged.
         */
        private String workDate;
        private String workArea;
        private String workDate1;

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public String getWorkArea() {
            return workArea;
        }

        public void setWorkArea(String workArea) {
            this.workArea = workArea;
        }

        public String getWorkDate1() {
            return workDate1;
        }

        public void setWorkDate1(String workDate1) {
            this.workDate1 = workDate1;
        }
    }
}
