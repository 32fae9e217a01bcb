/*
 * Contract for the people-management network calls. Each method takes a request parameter map and
 * returns nothing, delivering its typed response later through the supplied BaseListener's success
 * or error callback instead of a return value.
 */
package zennono.com.cn.task.work.manage.people.model;

import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.work.manage.people.entity.PeopleExceptionResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleTrajectoryListResponse;

import java.util.Map;

/**
 * Both presenters in this package create PeopleManagerInteractionImpl as their implementation of
 * this contract.
 */
public interface IPeopleManagerInteraction {

    //人员定位   员工列表和区域信息列表
    void getStaffListAndAreaInfo_new(Map<String, Object> map, IBaseInteraction.BaseListener<PeopleLocationResponse> listener);

    //异常考勤信息
    void getExceptionList_new(Map<String, Object> map, IBaseInteraction.BaseListener<PeopleExceptionResponse> listener);

    //人员运动轨迹
    void getTrajectoryList(Map<String, Object> map, IBaseInteraction.BaseListener<PeopleTrajectoryListResponse> listener);

    //按组查询员工列表和分组列表
    void getStaffListAndGroupListByGroupId(Map<String, Object> map, IBaseInteraction.BaseListener<PeopleListResponse> listener);

}
