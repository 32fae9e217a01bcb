/*
 * Screen contract that receives a page of alarm entries and supplies an Android context to its
 * caller.
 */
package zennono.com.cn.task.work.manage.car.view;

import android.content.Context;

import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;

import java.util.List;

public interface CarExceptionListView {

    void setPagingAlarms(List<PagingAlarmsResponse.PagingAlarmsEntity> pagingAlarms);

    Context getContext();
}
