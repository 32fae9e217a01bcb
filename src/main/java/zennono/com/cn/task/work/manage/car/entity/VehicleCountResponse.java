/*
 * The response body for the vehicle count. Its data is an untyped Object, so callers must cast or
 * convert it themselves.
 */
package zennono.com.cn.task.work.manage.car.entity;

import zennono.com.cn.task.common.BaseResponse;

/**
 * 车辆统计（ttx/vehicle/vehicleCount）返回数据
 */
public class VehicleCountResponse extends BaseResponse {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
