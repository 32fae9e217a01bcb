/*
 * Screen contract that receives a list of selectable vehicles and supplies an Android context.
 */
package zennono.com.cn.task.work.manage.car.view;

import android.content.Context;

import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;

import java.util.List;

public interface CarSelectListView {
    void setCarList(List<CarSelectListEntity> carSelectListEntities);

    Context getContext();
}
