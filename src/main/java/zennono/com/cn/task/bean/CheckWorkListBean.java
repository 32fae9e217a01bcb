/*
 * Holds a status code and a list of per-day attendance entries. Each entry has date and week text
 * and parallel check-in and check-out values: actual time, area name and id, an int state,
 * scheduled work time, an out flag and a description. The shape follows AttendanceDetailsBean, but
 * here the times, area names and descriptions are typed String and the states int, and there are
 * no shift, route, work-area or work-day fields. WorkListBean here is not Serializable.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class CheckWorkListBean {

    /**
     * Stays 0 when not set; callers give it meaning.
     */
    private int status;
    /**
     * Null until set; read it with a null check.
     */
    private List<WorkListBean> workList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }

    public static class WorkListBean {

        private String date;
        private String week;
        private String getupTime;
        private String getupAreaName;
        /**
         * The two area ids are the only Object fields, so a reader must check their runtime type
         * before casting.
         */
        private Object getupAreaId;
        /**
         * getupState and getoffState are plain ints, so a missing state reads as 0, the same as an
         * explicit 0.
         */
        private int getupState;
        private String getupWorkTime;
        private String getoffTime;
        private String getoffAreaName;
        private Object getoffAreaId;
        private int getoffState;
        private String getoffWorkTime;
        /**
         * isGetupOut and isGetoffOut likewise default to 0.
         */
        private int isGetupOut;
        private String getupDescribe;
        private int isGetoffOut;
        private String getoffDescribe;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * Unlike the Object-typed getupTime in AttendanceDetailsBean, this returns a String, null
         * when never set.
         */
        public String getGetupTime() {
            return getupTime;
        }

        public void setGetupTime(String getupTime) {
            this.getupTime = getupTime;
        }

        public String getGetupAreaName() {
            return getupAreaName;
        }

        public void setGetupAreaName(String getupAreaName) {
            this.getupAreaName = getupAreaName;
        }

        public Object getGetupAreaId() {
            return getupAreaId;
        }

        public void setGetupAreaId(Object getupAreaId) {
            this.getupAreaId = getupAreaId;
        }

        public int getGetupState() {
            return getupState;
        }

        public void setGetupState(int getupState) {
            this.getupState = getupState;
        }

        public String getGetupWorkTime() {
            return getupWorkTime;
        }

        public void setGetupWorkTime(String getupWorkTime) {
            this.getupWorkTime = getupWorkTime;
        }

        public String getGetoffTime() {
            return getoffTime;
        }

        public void setGetoffTime(String getoffTime) {
            this.getoffTime = getoffTime;
        }

        public String getGetoffAreaName() {
            return getoffAreaName;
        }

        public void setGetoffAreaName(String getoffAreaName) {
            this.getoffAreaName = getoffAreaName;
        }

        /**
         * Returns the stored Object as it is; no conversion happens in this bean.
         */
        public Object getGetoffAreaId() {
            return getoffAreaId;
        }

        public void setGetoffAreaId(Object getoffAreaId) {
            this.getoffAreaId = getoffAreaId;
        }

        public int getGetoffState() {
            return getoffState;
        }

        public void setGetoffState(int getoffState) {
            this.getoffState = getoffState;
        }

        public String getGetoffWorkTime() {
            return getoffWorkTime;
        }

        public void setGetoffWorkTime(String getoffWorkTime) {
            this.getoffWorkTime = getoffWorkTime;
        }

        public int getIsGetupOut() {
            return isGetupOut;
        }

        public void setIsGetupOut(int isGetupOut) {
            this.isGetupOut = isGetupOut;
        }

        public String getGetupDescribe() {
            return getupDescribe;
        }

        public void setGetupDescribe(String getupDescribe) {
            this.getupDescribe = getupDescribe;
        }

        public int getIsGetoffOut() {
            return isGetoffOut;
        }

        public void setIsGetoffOut(int isGetoffOut) {
            this.isGetoffOut = isGetoffOut;
        }

        public String getGetoffDescribe() {
            return getoffDescribe;
        }

        public void setGetoffDescribe(String getoffDescribe) {
            this.getoffDescribe = getoffDescribe;
        }
    }
}
