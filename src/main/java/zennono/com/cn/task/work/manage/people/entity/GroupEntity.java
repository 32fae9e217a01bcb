/*
 * A serializable group node that can nest: groupList holds children of the same type, which forms
 * a tree of any depth. Besides the server's id and name, each node carries a boolean flag.
 */
package zennono.com.cn.task.work.manage.people.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分组（check 为本地的展开标记，groupList 为展开后取到的子分组）
 */
public class GroupEntity implements Serializable {
    private int groupId;
    private String groupName;
    /**
     * This defaults to false, so a group arrives collapsed unless the answer sets it.
     */
    private boolean check;
    private List<GroupEntity> groupList;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<GroupEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupEntity> groupList) {
        this.groupList = groupList;
    }
}
