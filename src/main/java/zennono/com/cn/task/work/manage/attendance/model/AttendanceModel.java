/*
 * Fetches a trajectory list from the ERP HTTP service and hands the outcome to a listener supplied
 * by the caller. The request map goes to getTrajectoryList, and HttpUtils.schedulers() sets the
 * threading of the stream. An HttpErpResponse subscriber then forwards either the parsed response
 * or the error message.
 */
package zennono.com.cn.task.work.manage.attendance.model;

import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.common.http.HttpErpResponse;
import zennono.com.cn.task.common.http.HttpUtils;
import zennono.com.cn.task.work.manage.people.entity.PeopleTrajectoryListResponse;

import java.util.Map;

public class AttendanceModel {

    /**
     * The map is passed on unchanged as the request parameters. The anonymous subscriber holds the
     * listener, so the listener must stay usable until a reply arrives.
     */
    public void getTrajectoryList(Map<String,Object> map, final IBaseInteraction.BaseListener<PeopleTrajectoryListResponse> listener){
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
}
