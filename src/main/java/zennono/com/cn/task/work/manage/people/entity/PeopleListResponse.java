/*
 * The response body that carries two lists at once next to the BaseResponse fields: child groups
 * as GroupEntity and staff as PeopleSelectEntity. Either list is null when the answer leaves it
 * out.
 */
package zennono.com.cn.task.work.manage.people.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/**
 * 按组查询员工列表和分组列表返回数据
 */
public class PeopleListResponse extends BaseResponse {
    private List<GroupEntity> groupList;
    private List<PeopleSelectEntity> staffList;

    public List<GroupEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupEntity> groupList) {
        this.groupList = groupList;
    }

    public List<PeopleSelectEntity> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<PeopleSelectEntity> staffList) {
        this.staffList = staffList;
    }
}
