/*
 * Implements the car-management calls by handing each parameter map to a service obtained from
 * HttpUtils. It applies HttpUtils.schedulers() to the resulting stream and subscribes with an
 * adapter that forwards success and error straight to the caller's listener. getVehiclesStatus,
 * vehicleCount, pagingAlarms and queryTrackDetail go through getHttpService with HttpResponse
 * subscribers. getCarInfoByCarNumber and getSearchListBySearchType go through getHttpErpService
 * with HttpErpResponse subscribers. The class keeps no fields, so one instance can serve any
 * number of calls, and each presenter creates its own.
 */
package zennono.com.cn.task.work.manage.car.model.impl;

import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.common.http.HttpErpResponse;
import zennono.com.cn.task.common.http.HttpResponse;
import zennono.com.cn.task.common.http.HttpUtils;
import zennono.com.cn.task.work.manage.car.entity.CarInfoByCarNumberResponse;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;
import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;
import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;
import zennono.com.cn.task.work.manage.car.entity.TrackDetailResponse;
import zennono.com.cn.task.work.manage.car.entity.VehicleCountResponse;
import zennono.com.cn.task.work.manage.car.model.ICarManagerInteraction;

import java.util.Map;

public class CarManagerInteractionImpl implements ICarManagerInteraction {
    @Override
    public void getVehiclesStatus(Map<String, Object> map, final IBaseInteraction.BaseListener<CarVehiclesStatusResponse> listener) {
        // The map goes to the service unchanged, with keys and value types chosen by the
        // presenter, for example companyIds as a list of strings. The outcome reaches the listener
        // through the subscriber rather than as a return value.
        HttpUtils.getHttpService().getVehiclesStatus(map)
                .compose(HttpUtils.<CarVehiclesStatusResponse>schedulers())
                .subscribe(new HttpResponse<CarVehiclesStatusResponse>() {
                    // Nothing is unwrapped or checked here; the presenters check for null and
                    // missing data themselves.
                    @Override
                    public void success(CarVehiclesStatusResponse response) {
                        listener.success(response);
                    }

                    // The listener gets only the message text produced by HttpResponse.
                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void vehicleCount(Map<String, Object> map, final IBaseInteraction.BaseListener<VehicleCountResponse> listener) {
        // Same pattern as getVehiclesStatus; the presenter sends both companyIds and companyCode
        // for this call.
        HttpUtils.getHttpService().vehicleCount(map)
                .compose(HttpUtils.<VehicleCountResponse>schedulers())
                .subscribe(new HttpResponse<VehicleCountResponse>() {
                    @Override
                    public void success(VehicleCountResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void pagingAlarms(Map<String, Object> map, final IBaseInteraction.BaseListener<PagingAlarmsResponse> listener) {
        // Two presenters share this call and send different time windows in startTime and endTime;
        // this layer does not inspect them.
        HttpUtils.getHttpService().pagingAlarms(map)
                .compose(HttpUtils.<PagingAlarmsResponse>schedulers())
                .subscribe(new HttpResponse<PagingAlarmsResponse>() {
                    @Override
                    public void success(PagingAlarmsResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void queryTrackDetail(Map<String, Object> map, final IBaseInteraction.BaseListener<TrackDetailResponse> listener) {
        // Track queries carry their start and end times as the strings the caller supplied.
        HttpUtils.getHttpService().queryTrackDetail(map)
                .compose(HttpUtils.<TrackDetailResponse>schedulers())
                .subscribe(new HttpResponse<TrackDetailResponse>() {
                    @Override
                    public void success(TrackDetailResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }


    @Override
    public void getCarInfoByCarNumber(Map<String, Object> map, final IBaseInteraction.BaseListener<CarInfoByCarNumberResponse> listener) {
        // Uses the ERP service and the HttpErpResponse adapter rather than the general service, so
        // success and error follow that adapter's handling. The presenter adds a token to the map
        // for these calls.
        HttpUtils.getHttpErpService().getCarInfoByCarNumber(map)
                .compose(HttpUtils.<CarInfoByCarNumberResponse>schedulers())
                .subscribe(new HttpErpResponse<CarInfoByCarNumberResponse>() {
                    @Override
                    public void success(CarInfoByCarNumberResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }

    @Override
    public void getSearchListBySearchType(Map<String, Object> map, final IBaseInteraction.BaseListener<CarSelectListResponse> listener) {
        // Also routed through the ERP service; the map carries token, searchType and, in one
        // overload, keyword.
        HttpUtils.getHttpErpService().getSearchListBySearchType(map)
                .compose(HttpUtils.<CarSelectListResponse>schedulers())
                .subscribe(new HttpErpResponse<CarSelectListResponse>() {
                    @Override
                    public void success(CarSelectListResponse response) {
                        listener.success(response);
                    }

                    @Override
                    public void error(String errorMsg) {
                        listener.error(errorMsg);
                    }
                });
    }
}
