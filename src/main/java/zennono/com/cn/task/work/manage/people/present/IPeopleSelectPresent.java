/*
 * Presenter contract for staff selection: one parameterless load of staff and groups.
 */
package zennono.com.cn.task.work.manage.people.present;

import zennono.com.cn.task.common.IBasePresent;

/***
 * 挑选人员  逻辑处理接口
 */

public interface IPeopleSelectPresent extends IBasePresent {

    void getStaffListAndGroupListByGroupId();

}
