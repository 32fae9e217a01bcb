/*
 * Declares the car-management data calls used by the presenters in this package. Each method takes
 * a map of request parameters and reports back through a BaseListener typed to its response
 * entity, instead of returning a value. CarManagerInteractionImpl sends each map to a remote
 * service and relays the parsed response or an error message to that listener.
 */
package zennono.com.cn.task.work.manage.car.model;

import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.work.manage.car.entity.CarInfoByCarNumberResponse;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;
import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;
import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;
import zennono.com.cn.task.work.manage.car.entity.TrackDetailResponse;
import zennono.com.cn.task.work.manage.car.entity.VehicleCountResponse;

import java.util.Map;

public interface ICarManagerInteraction extends IBaseInteraction {
    void getVehiclesStatus(Map<String, Object> map, BaseListener<CarVehiclesStatusResponse> listener);

    void vehicleCount(Map<String, Object> map, BaseListener<VehicleCountResponse> listener);

    void pagingAlarms(Map<String, Object> map, BaseListener<PagingAlarmsResponse> listener);

    void queryTrackDetail(Map<String, Object> map, BaseListener<TrackDetailResponse> listener);


    void getCarInfoByCarNumber(Map<String, Object> map, BaseListener<CarInfoByCarNumberResponse> listener);

    void getSearchListBySearchType(Map<String, Object> map, BaseListener<CarSelectListResponse> listener);

}
