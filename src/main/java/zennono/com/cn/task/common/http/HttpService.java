/*
 * Retrofit interface for the data-service vehicle endpoints under ttx/vehicle, resolved by
 * HttpUtils against API_DATA_URL; each call POSTs its map as a JSON body and emits one parsed
 * response.
 */
package zennono.com.cn.task.common.http;

import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;
import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;
import zennono.com.cn.task.work.manage.car.entity.TrackDetailResponse;
import zennono.com.cn.task.work.manage.car.entity.VehicleCountResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HttpService {
    @POST("http/test")
    Observable<String> test(@Body Map<String,String> map);

    /**
     * The relative path keeps requests under the base address's path, which must end in "/" for
     * Retrofit to accept it.
     */
    @POST("ttx/vehicle/pagingAlarms")
    Observable<PagingAlarmsResponse> pagingAlarms(@Body Map<String,Object>map);

    @POST("ttx/vehicle/vehicleCount")
    Observable<VehicleCountResponse> vehicleCount(@Body Map<String,Object>map);

    @POST("ttx/vehicle/queryTrackDetail")
    Observable<TrackDetailResponse> queryTrackDetail(@Body Map<String,Object>map);
    @POST("ttx/vehicle/getVehiclesStatus")
    Observable<CarVehiclesStatusResponse> getVehiclesStatus(@Body Map<String,Object>map);
}
