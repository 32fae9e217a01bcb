/*
 * Presenter contract for the staff-location screen: load staff and areas for a default or a given
 * group.
 */
package zennono.com.cn.task.work.manage.people.present;

import zennono.com.cn.task.common.IBasePresent;

public interface IPeopleManagerPresent extends IBasePresent {

    /***
     * 员工列表-和区域信息列表
     */
    void getStaffListAndAreaInfo_new();

    /***
     * 选定部门的员工列表-和区域信息列表
     */
    void getStaffListAndAreaInfo_new(int groupId);

}
