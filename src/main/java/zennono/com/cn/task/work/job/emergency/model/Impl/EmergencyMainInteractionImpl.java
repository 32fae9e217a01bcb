/*
 * Forwards each emergency-task request to the remote ERP service and reports the outcome through a
 * callback. Every method follows the same three steps: it gets an observable from the service
 * object returned by HttpUtils.getHttpErpService(), applies the HttpUtils.schedulers()
 * transformer, and subscribes with an HttpErpResponse whose success and error are passed on to the
 * caller's BaseListener. No state is kept between calls, and the caller's map reaches the service
 * unchanged. Each method returns as soon as it has subscribed, and the result comes later through
 * the listener.
 */
package zennono.com.cn.task.work.job.emergency.model.Impl;

import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.common.http.HttpErpResponse;
import zennono.com.cn.task.common.http.HttpUtils;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventDisposeResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventTitleResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyFlowResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoResponse;
import zennono.com.cn.task.work.job.emergency.entity.GetUserRolesResponse;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;

import java.util.Map;

/**
 * Has no fields, so the presenters below can each create their own instance and share nothing
 * through it.
 */
public class EmergencyMainInteractionImpl implements IEmergencyMainInteraction {
    @Override
    public void getEmergencyTaskList(Map<String, Object> map, final IBaseInteraction.BaseListener<EmergencyMainResponse> listener) {
        // The map goes to the service exactly as given, so every key the server needs, including
        // the token that the presenters add, must already be in it.
        HttpUtils.getHttpErpService().getEmergencyTaskList(map)
                .compose(HttpUtils.<EmergencyMainResponse>schedulers())
                .subscribe(new HttpErpResponse<EmergencyMainResponse>() {
                    @Override
                    public void success(EmergencyMainResponse response) {
                        // The response object is passed on untouched, so null checks are up to the
                        // listener, as EmergencyMainPresentImpl does.
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        // Only a message string reaches the listener. HttpErpResponse decides how
                        // the failure becomes that string.
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void addEmergencyTask(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Creates a task. The result is a plain BaseResponse, which CreateEmergencyTaskPresentImpl
        // treats as success by the callback alone, without reading its fields.
        HttpUtils.getHttpErpService().addEmergencyTask(map)
                .compose(HttpUtils.<BaseResponse>schedulers())
                .subscribe(new HttpErpResponse<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void addEmergencyPutInfo(Map<String, Object> map, final IBaseInteraction.BaseListener<EmergencyPutIntoResponse> listener) {
        // Despite its name, this method calls the service's getEmergencyTaskInputList and delivers
        // an EmergencyPutIntoResponse, so it reads input data rather than submitting it.
        HttpUtils.getHttpErpService().getEmergencyTaskInputList(map)
                .compose(HttpUtils.<EmergencyPutIntoResponse>schedulers())
                .subscribe(new HttpErpResponse<EmergencyPutIntoResponse>() {
                    @Override
                    public void success(EmergencyPutIntoResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void getEmergencyFlow(Map<String, Object> map, final IBaseInteraction.BaseListener<EmergencyFlowResponse> listener) {
        // Calls the service's getEmergencyTaskHistory and delivers the result as an
        // EmergencyFlowResponse.
        HttpUtils.getHttpErpService().getEmergencyTaskHistory(map)
                .compose(HttpUtils.<EmergencyFlowResponse>schedulers())
                .subscribe(new HttpErpResponse<EmergencyFlowResponse>() {
                    @Override
                    public void success(EmergencyFlowResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void addEmergencyTaskInput(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Sends the map to addEmergencyTaskInput. Only a BaseResponse comes back, so a caller that
        // needs the new record has to fetch it again.
        HttpUtils.getHttpErpService().addEmergencyTaskInput(map)
                .compose(HttpUtils.<BaseResponse>schedulers())
                .subscribe(new HttpErpResponse<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }
    @Override
    public void deleteEmergencyTaskInput(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Deletes a task input through deleteEmergencyTaskInput. Which record goes is decided only
        // by the keys the caller put in the map.
        HttpUtils.getHttpErpService().deleteEmergencyTaskInput(map)
                .compose(HttpUtils.<BaseResponse>schedulers())
                .subscribe(new HttpErpResponse<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void emergencyEventApprove(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Calls the service's lower-case emergencyEventApprove. EmergencyEventApprove further down
        // calls a different service method, so the two cannot be swapped for each other.
        HttpUtils.getHttpErpService().emergencyEventApprove(map)
                .compose(HttpUtils.<BaseResponse>schedulers())
                .subscribe(new HttpErpResponse<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }


    @Override
    public void uploadFile(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // The upload goes through the same map-based call as everything else, so whatever file
        // data is sent must already be in the map.
        HttpUtils.getHttpErpService().uploadFile(map)
                .compose(HttpUtils.<BaseResponse>schedulers())
                .subscribe(new HttpErpResponse<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void GetEmergencyThemeNames(Map<String, Object> map, final IBaseInteraction.BaseListener<EmergencyEventTitleResponse> listener) {
        // Calls GetEmergencyThemeNames and delivers an EmergencyEventTitleResponse.
        HttpUtils.getHttpErpService().GetEmergencyThemeNames(map)
                .compose(HttpUtils.<EmergencyEventTitleResponse>schedulers())
                .subscribe(new HttpErpResponse<EmergencyEventTitleResponse>() {
                    @Override
                    public void success(EmergencyEventTitleResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void AddEmergencyMessage(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Posts a message through AddEmergencyMessage and reports only the BaseResponse outcome.
        HttpUtils.getHttpErpService().AddEmergencyMessage(map)
                .compose(HttpUtils.<BaseResponse>schedulers())
                .subscribe(new HttpErpResponse<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void GetEmergencyEventFlowNode(Map<String, Object> map, final IBaseInteraction.BaseListener<EmergencyEventDisposeResponse> listener) {
        // Calls GetEmergencyEventFlowNode and delivers an EmergencyEventDisposeResponse.
        HttpUtils.getHttpErpService().GetEmergencyEventFlowNode(map)
                .compose(HttpUtils.<EmergencyEventDisposeResponse>schedulers())
                .subscribe(new HttpErpResponse<EmergencyEventDisposeResponse>() {
                    @Override
                    public void success(EmergencyEventDisposeResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void EmergencyEventApprove(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Calls the service's capitalised EmergencyEventApprove, which is separate from the
        // emergencyEventApprove call above.
        HttpUtils.getHttpErpService().EmergencyEventApprove(map)
                .compose(HttpUtils.<BaseResponse>schedulers())
                .subscribe(new HttpErpResponse<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void GetUserRoles(Map<String, Object> map, final IBaseInteraction.BaseListener<GetUserRolesResponse> listener) {
        // Calls GetUserRoles and delivers a GetUserRolesResponse to the listener.
        HttpUtils.getHttpErpService().GetUserRoles(map)
                .compose(HttpUtils.<GetUserRolesResponse>schedulers())
                .subscribe(new HttpErpResponse<GetUserRolesResponse>() {
                    @Override
                    public void success(GetUserRolesResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }


}
