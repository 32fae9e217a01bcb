/*
 * A serializable staff choice with two ids and a name. Only employeeId decides equals and
 * hashCode, so staffId and the name play no part when lists or sets look for duplicates.
 */
package zennono.com.cn.task.work.manage.people.entity;

import java.io.Serializable;

/**
 * 可选择的员工
 */
public class PeopleSelectEntity implements Serializable {
    private int staffId;
    private int employeeId;
    private String staffName;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    // 同一员工（employeeId 相同）只选一次
    @Override
    public boolean equals(Object o) {
        // Two entries that both lack an employeeId match each other, because each reads as 0.
        return o instanceof PeopleSelectEntity && employeeId == ((PeopleSelectEntity) o).employeeId;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which keeps hashCode consistent with equals.
        return employeeId;
    }
}
