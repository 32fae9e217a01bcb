/*
 * Holds one day's attendance statistics as an int status plus eight int counts, covering attended,
 * normal, out, early, lost, late, absent and on-leave staff. All values are primitives, so any
 * count that was never set reads as 0, not null. Nothing here checks that the counts add up to
 * attendCount.
 */
package zennono.com.cn.task.bean;

/**
 * 某一天的考勤统计（eralyCount 是接口里的拼写）
 */
public class OneDayCheckWorkCountBean {

    private int status;
    private int attendCount;
    private int normalCount;
    private int outCount;
    /**
     * The field, getter and setter all carry this spelling, so a rename has to change all three
     * and still match the interface key.
     */
    private int eralyCount;
    private int lostCount;
    private int lateCount;
    private int absentCount;
    private int holidayCount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getEralyCount() {
        return eralyCount;
    }

    public void setEralyCount(int eralyCount) {
        this.eralyCount = eralyCount;
    }

    public int getLostCount() {
        return lostCount;
    }

    public void setLostCount(int lostCount) {
        this.lostCount = lostCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public void setLateCount(int lateCount) {
        this.lateCount = lateCount;
    }

    public int getAbsentCount() {
        return absentCount;
    }

    public void setAbsentCount(int absentCount) {
        this.absentCount = absentCount;
    }

    public int getHolidayCount() {
        return holidayCount;
    }

    public void setHolidayCount(int holidayCount) {
        this.holidayCount = holidayCount;
    }
}
