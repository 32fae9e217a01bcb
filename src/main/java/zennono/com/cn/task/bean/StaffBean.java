/*
 * Describes one department level: a status, the child departments and the staff directly in it.
 * Both nested types turn themselves into CustomTreeNode<IdNameNode> through toTreeNode, so one
 * list of tree nodes can hold departments and people side by side, told apart only by the leaf
 * flag.
 */
package zennono.com.cn.task.bean;

import zennono.com.cn.task.libtreeview.CustomTreeNode;
import zennono.com.cn.task.libtreeview.IdNameNode;

import java.util.List;

/**
 * 某个部门下的子部门和人员
 */
public class StaffBean {

    private int status;
    private List<GroupListBean> groupList;
    private List<StaffListBean> staffList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public List<StaffListBean> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<StaffListBean> staffList) {
        this.staffList = staffList;
    }

    public static class GroupListBean {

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

        /**
         * 部门是分支节点
         */
        public CustomTreeNode<IdNameNode> toTreeNode() {
            // Builds a new node on each call from the id, the name as it stands and false for the
            // leaf flag, so calling it twice gives two distinct nodes.
            return new IdNameNode(groupId, groupName, false);
        }
    }

    public static class StaffListBean {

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

        /**
         * 人员是叶子节点
         */
        public CustomTreeNode<IdNameNode> toTreeNode() {
            // Uses the same constructor as the department node but passes true for the leaf flag.
            // A staff id and a department id with the same number therefore differ only by that
            // flag.
            return new IdNameNode(staffId, staffName, true);
        }
    }
}
