/*
 * One row in the area and street picker, holding both department fields and staff fields. Only one
 * pair is meaningful per row, chosen by isGroup.
 */
package zennono.com.cn.task.bean.work;

/**
 * 区域街道选择的一行：isGroup 为 "yes" 时是部门，"no" 时是人员
 */
public class StreetAreaBean {

    private int groupId;
    private String groupName;
    private int staffId;
    private String staffName;
    /**
     * This is a string, not a boolean, so any value other than exactly "yes" or "no" matches
     * neither case. The fields of the unused kind stay 0 or null.
     */
    private String isGroup;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }
}
