/*
 * Presenter contract that loads alarm records for one vehicle number.
 */
package zennono.com.cn.task.work.manage.car.present;

import zennono.com.cn.task.common.IBasePresent;

public interface CarExceptionListPresent extends IBasePresent {
    void pagingAlarms(String carNum);
}
