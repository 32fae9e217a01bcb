/*
 * Declares the asynchronous calls of the emergency module. Each method takes a map of request
 * parameters and a listener typed to the response it will deliver, and returns void, so results
 * arrive only through the listener. Queries are paired with specific response types: task list,
 * input records, flow list, theme names, user roles and disposal nodes. Create, delete, approve,
 * send and upload calls report through a plain BaseResponse. The signatures do not fix the
 * parameter keys, so each caller must build the map the implementation expects.
 */
package zennono.com.cn.task.work.job.emergency.model;

import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventDisposeResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventTitleResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyFlowResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoResponse;
import zennono.com.cn.task.work.job.emergency.entity.GetUserRolesResponse;

import java.util.Map;

/**
 * There are two approval methods, emergencyEventApprove and EmergencyEventApprove, which differ
 * only in the case of the first letter and take identical arguments. Because Java treats them as
 * distinct methods, a call must use the exact name intended.
 */
public interface IEmergencyMainInteraction extends IBaseInteraction {

    //应急事件集合列表
    public void getEmergencyTaskList(Map<String, Object> params, BaseListener<EmergencyMainResponse> listener);

    //应急指挥投入
    public void addEmergencyPutInfo(Map<String, Object> params, BaseListener<EmergencyPutIntoResponse> listener);

    //新增应急指挥投入 addEmergencyTaskInput
    public void addEmergencyTaskInput(Map<String, Object> params, BaseListener<BaseResponse> listener);

    //删除应急指挥投入 deleteEmergencyTaskInput
    public void deleteEmergencyTaskInput(Map<String, Object> params, BaseListener<BaseResponse> listener);

    //新增应急事件主题
    public void addEmergencyTask(Map<String, Object> params, BaseListener<BaseResponse> listener);

    //应急事件审核
    public void emergencyEventApprove(Map<String, Object> params, BaseListener<BaseResponse> listener);

    //应急事件流程列表
    public void getEmergencyFlow(Map<String, Object> params, BaseListener<EmergencyFlowResponse> listener);

    //应急事件主题编号名称
    public void GetEmergencyThemeNames(Map<String, Object> params, BaseListener<EmergencyEventTitleResponse> listener);

    //应急事件发送
    public void AddEmergencyMessage(Map<String, Object> params, BaseListener<BaseResponse> listener);

    //应急事件小组权限
    public void GetUserRoles(Map<String, Object> params, BaseListener<GetUserRolesResponse> listener);

    //应急事件处置
    public void GetEmergencyEventFlowNode(Map<String, Object> params, BaseListener<EmergencyEventDisposeResponse> listener);

    //应急事件最终审核
    public void EmergencyEventApprove(Map<String, Object> params,BaseListener<BaseResponse> listener);

    //上传应急照片
    public void uploadFile(Map<String, Object> params, BaseListener<BaseResponse> listener);

}
