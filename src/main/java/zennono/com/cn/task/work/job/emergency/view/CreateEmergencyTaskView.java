/*
 * Contract the create-task screen fulfils: it supplies a context and its activity, and it is told
 * whether adding succeeded or failed.
 */
package zennono.com.cn.task.work.job.emergency.view;

import android.content.Context;

import zennono.com.cn.task.work.job.emergency.CreateEmergencyTaskActivity;

/**
 * 新建应急任务  页面接口
 */
public interface CreateEmergencyTaskView {
    Context getContext();

    CreateEmergencyTaskActivity getActivity();

    void addSuccess();

    void addFailure();
}
