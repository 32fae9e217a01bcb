/*
 * Holds an attendance result: a status code and a list of per-day entries. Each WorkListBean
 * describes one day with its date and week text, shift, route and work-area fields, and parallel
 * check-in and check-out values: scheduled work time, actual time, state, area id and name,
 * description and an out flag. Other code reaches these values only through the getters and
 * setters; nothing here validates or derives them.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceDetailsBean {

    /**
     * Defaults to 0 when never set; its meaning is decided by callers.
     */
    private int status;
    /**
     * Null until set, so callers must check before iterating.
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

    /**
     * Serializable, so a single day entry can be written through Java serialization, for example
     * into an Intent extra; the outer class is not Serializable, so the whole result cannot travel
     * that way.
     */
    public static class WorkListBean implements Serializable {

        private String date;
        private String week;
        private String classDay;
        /**
         * The Object-typed fields accept whatever value was stored, whether a string, a number or
         * null, so a reader must test the type before casting. Only date, week, classDay, the two
         * work times, routeName and workArea are typed as String.
         */
        private Object getupAreaId;
        private String getupWorkTime;
        private Object getupState;
        private Object getupAreaName;
        private Object getupDescribe;
        private Object getupTime;
        private String getoffWorkTime;
        private Object getoffAreaId;
        private Object getoffState;
        private Object getoffDescribe;
        private Object getoffTime;
        private Object getoffAreaName;
        /**
         * The three int flags default to 0 when not set, so an absent value reads the same as an
         * explicit 0.
         */
        private int isGetupOut;
        private int isGetoffOut;
        private int isWork;
        private String routeName;
        private String workArea;

        public int getIsWork() {
            return isWork;
        }

        public void setIsWork(int isWork) {
            this.isWork = isWork;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getWorkArea() {
            return workArea;
        }

        public void setWorkArea(String workArea) {
            this.workArea = workArea;
        }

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
         * Returned as Object, unlike the String getupTime in CheckWorkListBean.WorkListBean, so
         * code moving values between the two beans must convert them.
         */
        public Object getGetupTime() {
            return getupTime;
        }

        public void setGetupTime(Object getupTime) {
            this.getupTime = getupTime;
        }

        public Object getGetupAreaName() {
            return getupAreaName;
        }

        public void setGetupAreaName(Object getupAreaName) {
            this.getupAreaName = getupAreaName;
        }

        public Object getGetupAreaId() {
            return getupAreaId;
        }

        public void setGetupAreaId(Object getupAreaId) {
            this.getupAreaId = getupAreaId;
        }

        public Object getGetupState() {
            return getupState;
        }

        public void setGetupState(Object getupState) {
            this.getupState = getupState;
        }

        public String getGetupWorkTime() {
            return getupWorkTime;
        }

        public void setGetupWorkTime(String getupWorkTime) {
            this.getupWorkTime = getupWorkTime;
        }

        public int getIsGetupOut() {
            return isGetupOut;
        }

        public void setIsGetupOut(int isGetupOut) {
            this.isGetupOut = isGetupOut;
        }

        public Object getGetupDescribe() {
            return getupDescribe;
        }

        public void setGetupDescribe(Object getupDescribe) {
            this.getupDescribe = getupDescribe;
        }

        public Object getGetoffTime() {
            return getoffTime;
        }

        public void setGetoffTime(Object getoffTime) {
            this.getoffTime = getoffTime;
        }

        public Object getGetoffAreaName() {
            return getoffAreaName;
        }

        public void setGetoffAreaName(Object getoffAreaName) {
            this.getoffAreaName = getoffAreaName;
        }

        public Object getGetoffAreaId() {
            return getoffAreaId;
        }

        public void setGetoffAreaId(Object getoffAreaId) {
            this.getoffAreaId = getoffAreaId;
        }

        /**
         * classDay has no check-in or check-out counterpart; it is a single per-day string.
         */
        public String getClassDay() {
            return classDay;
        }

        public void setClassDay(String classDay) {
            this.classDay = classDay;
        }

        public Object getGetoffState() {
            return getoffState;
        }

        public void setGetoffState(Object getoffState) {
            this.getoffState = getoffState;
        }

        public String getGetoffWorkTime() {
            return getoffWorkTime;
        }

        public void setGetoffWorkTime(String getoffWorkTime) {
            this.getoffWorkTime = getoffWorkTime;
        }

        public int getIsGetoffOut() {
            return isGetoffOut;
        }

        public void setIsGetoffOut(int isGetoffOut) {
            this.isGetoffOut = isGetoffOut;
        }

        public Object getGetoffDescribe() {
            return getoffDescribe;
        }

        public void setGetoffDescribe(Object getoffDescribe) {
            this.getoffDescribe = getoffDescribe;
        }
    }
}
