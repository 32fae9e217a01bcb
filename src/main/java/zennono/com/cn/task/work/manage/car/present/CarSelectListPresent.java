/*
 * Presenter contract loading the car search list, unfiltered or filtered by a keyword.
 */
package zennono.com.cn.task.work.manage.car.present;

import zennono.com.cn.task.common.IBasePresent;

public interface CarSelectListPresent extends IBasePresent {
    void getSearchListBySearchType();

    void getSearchListBySearchType(String carNum);
}
