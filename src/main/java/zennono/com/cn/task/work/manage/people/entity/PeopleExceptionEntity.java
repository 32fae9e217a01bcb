/*
 * Plain data holder for one staff member's abnormal-attendance record. Every field is kept as a
 * String exactly as set, including the report time and the off-post duration, and it is the
 * element type of the unusual list in PeopleExceptionResponse.
 */
package zennono.com.cn.task.work.manage.people.entity;

/***
 * 我负责否人 - 人员异常信息列表数据
 */

public class PeopleExceptionEntity {
    private String staffName;   // 员工姓名
    private String unusualType; // 异常类型
    private String unusualTime; // 异常上报时间
    private String leftLong;    // 脱岗时间

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getUnusualType() {
        return unusualType;
    }

    public void setUnusualType(String unusualType) {
        this.unusualType = unusualType;
    }

    public String getUnusualTime() {
        return unusualTime;
    }

    public void setUnusualTime(String unusualTime) {
        this.unusualTime = unusualTime;
    }

    public String getLeftLong() {
        return leftLong;
    }

    public void setLeftLong(String leftLong) {
        this.leftLong = leftLong;
    }

    @Override
    public String toString() {
        // Builds a debug string with each field wrapped in single quotes, so a null field prints
        // as null inside the quotes.
        return "PeopleExceptionEntity{" +
                "staffName='" + staffName + '\'' +
                ", unusualType='" + unusualType + '\'' +
                ", unusualTime='" + unusualTime + '\'' +
                ", leftLong='" + leftLong + '\'' +
                '}';
    }
}
