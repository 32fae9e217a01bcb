/*
 * Carries a status, three integer settings and a list of work windows whose start and end times
 * are kept as raw strings. Every accessor stores and returns its field unchanged, and nothing
 * relates the settings to the windows.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class GetTodayWorkInfoBean {

    private int status;
    /**
     * isWork is an int, not a boolean; nothing here gives meaning to its values, and it reads 0
     * when never set, as do intervalTime and unusualTime.
     */
    private int isWork;
    private int intervalTime;
    private int unusualTime;
    /**
     * Null until set; the getter returns this same list, so edits through it change the bean.
     */
    private List<WorkTimeBean> workTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsWork() {
        return isWork;
    }

    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getUnusualTime() {
        return unusualTime;
    }

    public void setUnusualTime(int unusualTime) {
        this.unusualTime = unusualTime;
    }

    public List<WorkTimeBean> getWorkTime() {
        return workTime;
    }

    public void setWorkTime(List<WorkTimeBean> workTime) {
        this.workTime = workTime;
    }

    /**
     * Both times stay strings, and nothing checks their format or order, so a caller comparing two
     * windows must parse the times first.
     */
    public static class WorkTimeBean {

        private String getupTime;
        private String getoffTime;

        public String getGetupTime() {
            return getupTime;
        }

        public void setGetupTime(String getupTime) {
            this.getupTime = getupTime;
        }

        public String getGetoffTime() {
            return getoffTime;
        }

        public void setGetoffTime(String getoffTime) {
            this.getoffTime = getoffTime;
        }
    }
}
