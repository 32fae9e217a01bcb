/*
 * The contract a staff-location screen implements: it supplies a Context and receives the list of
 * located staff.
 */
package zennono.com.cn.task.work.manage.people.view;

import android.content.Context;

import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;

import java.util.List;

/**
 * 人员定位  页面接口
 */
public interface PeopleManagerView {
    Context getContext();

    void staffListAndArea(List<PeopleLocationResponse.PeopleLocationEntity> staffList);
}
