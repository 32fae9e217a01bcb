/*
 * Presenter contract for the car-management screen: fleet status, vehicle counts, per-car details
 * and alarms.
 */
package zennono.com.cn.task.work.manage.car.present;

import zennono.com.cn.task.common.IBasePresent;

public interface ICarManagerPresent extends IBasePresent {
    void getVehiclesStatus();

    void vehicleCount();

    void getCarInfoByCarNumber(String carNum);

    void pagingAlarms(String carNum);
}
