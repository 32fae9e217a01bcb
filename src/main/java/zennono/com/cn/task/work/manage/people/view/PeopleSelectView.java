/*
 * The contract for a staff-picking screen. To IBaseView it adds a Context getter and a callback
 * that receives the staff available to pick.
 */
package zennono.com.cn.task.work.manage.people.view;

import android.content.Context;

import zennono.com.cn.task.common.IBaseView;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import java.util.List;

/**
 * 挑选人员  页面接口
 */
public interface PeopleSelectView extends IBaseView {
    Context getContext();

    void getPeopleList(List<PeopleSelectEntity> datas);
}
