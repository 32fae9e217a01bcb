/*
 * Presenter contract that loads a vehicle's track between start and stop times.
 */
package zennono.com.cn.task.work.manage.car.present;

import zennono.com.cn.task.common.IBasePresent;

public interface CarTrackPresent extends IBasePresent {
    void queryTrackDetail(String carNum, String startTime, String stopTime);
}
