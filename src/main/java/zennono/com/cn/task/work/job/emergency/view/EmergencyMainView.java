/*
 * Contract for the task list screen. Beyond IBaseView, it gives a context and receives pages of
 * tasks for two lists, the general one and the completed one. Each list is fed through a refresh
 * call and a load-more call.
 */
package zennono.com.cn.task.work.job.emergency.view;

import android.content.Context;

import zennono.com.cn.task.common.IBaseView;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;

import java.util.List;

/**
 * 应急任务列表  页面接口
 */
public interface EmergencyMainView extends IBaseView {
    Context getContext();

    void refreshEmergencyTaskList(List<EmergencyMainEntity> data);

    void loadMoreEmergencyTaskList(List<EmergencyMainEntity> data);

    void refreshCompleteEmergencyTaskList(List<EmergencyMainEntity> data);

    void loadMoreCompleteEmergencyTaskList(List<EmergencyMainEntity> data);
}
