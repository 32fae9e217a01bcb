/*
 * Holds one level of the contact tree for a group: its child groups and its own staff, each an id
 * plus a name, along with a status. Child groups and staff come in two separate lists, each null
 * when its key is absent. Code showing them together therefore has to merge them and null-check
 * both.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 通讯录：某个班组下的子班组和人员（GetStaffListAndGroupListByGroupId）
 */
public class Contants {
    private int status;
    private List<GroupListEntity> groupList;
    private List<StaffListEntity> staffList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GroupListEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListEntity> groupList) {
        this.groupList = groupList;
    }

    public List<StaffListEntity> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<StaffListEntity> staffList) {
        this.staffList = staffList;
    }

    public static class GroupListEntity {
        /**
         * An int id that reads 0 when its key is missing.
         */
        private int groupId;
        private String groupName;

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
    }

    public static class StaffListEntity {
        /**
         * An int id that reads 0 when its key is missing.
         */
        private int staffId;
        private String staffName;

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
    }
}
