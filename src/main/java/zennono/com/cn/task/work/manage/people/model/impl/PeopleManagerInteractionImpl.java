/*
 * Implements the people-management calls by handing the caller's parameter map unchanged to the
 * matching method of the ERP HTTP service. Each call passes the result through the shared
 * HttpUtils.schedulers() transformer and subscribes an HttpErpResponse that relays success and
 * error to the listener. The four methods share this same shape and keep no state, so one instance
 * can serve several presenters.
 */
package zennono.com.cn.task.work.manage.people.model.impl;

import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.common.http.HttpErpResponse;
import zennono.com.cn.task.common.http.HttpUtils;
import zennono.com.cn.task.work.manage.people.entity.PeopleExceptionResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleTrajectoryListResponse;
import zennono.com.cn.task.work.manage.people.model.IPeopleManagerInteraction;

import java.util.Map;

/***
 * 人员定位  和  异常考勤信息  后台逻辑处理类
 *
 */

public class PeopleManagerInteractionImpl implements IPeopleManagerInteraction {

    //员工列表和区域信息
    @Override
    public void getStaffListAndAreaInfo_new(Map<String, Object> map, final IBaseInteraction.BaseListener<PeopleLocationResponse> listener) {
        // The map is sent as given, so callers must already have put the token and any ids the
        // endpoint expects.
        HttpUtils.getHttpErpService().getStaffListAndAreaInfo_new(map)
                .compose(HttpUtils.schedulers())
                .subscribe(new HttpErpResponse<PeopleLocationResponse>() {

                    @Override
                    public void success(PeopleLocationResponse response) {
                        // The response object is passed on unchanged with no null or content
                        // check; the presenters do those checks.
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        // Only the error message string reaches the listener; no exception or
                        // status object is forwarded.
                        listener.error(errorMsg);
                    }
                });

    }

    //人员异常信息
    @Override
    public void getExceptionList_new(Map<String, Object> map, final IBaseInteraction.BaseListener<PeopleExceptionResponse> listener) {
        HttpUtils.getHttpErpService().getExceptionList_new(map)
                .compose(HttpUtils.schedulers())
                .subscribe(new HttpErpResponse<PeopleExceptionResponse>() {

                    @Override
                    public void success(PeopleExceptionResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });

    }

    //人员运动轨迹
    @Override
    public void getTrajectoryList(Map<String, Object> map, final IBaseInteraction.BaseListener<PeopleTrajectoryListResponse> listener) {
        // Same pass-through flow as above, typed to PeopleTrajectoryListResponse.
        HttpUtils.getHttpErpService().getTrajectoryList(map)
                .compose(HttpUtils.schedulers())
                .subscribe(new HttpErpResponse<PeopleTrajectoryListResponse>() {

                    @Override
                    public void success(PeopleTrajectoryListResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });

    }

    /**
     * Used by the staff-selection presenter to fetch staff and groups for one group; the listener
     * is declared final so the anonymous subscriber can capture it.
     */
    @Override
    public void getStaffListAndGroupListByGroupId(Map<String, Object> map, final IBaseInteraction.BaseListener<PeopleListResponse> listener) {
        HttpUtils.getHttpErpService().getStaffListAndGroupListByGroupId(map)
                .compose(HttpUtils.schedulers())
                .subscribe(new HttpErpResponse<PeopleListResponse>() {

                    @Override
                    public void success(PeopleListResponse response) {
                        // The listener is called without a null check, so a null listener fails
                        // only when the response arrives, not at call time.
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }


}
