/*
 * Presenter contract for paging through emergency tasks. It has separate refresh and load-more
 * entry points for the task list and for the list of completed tasks, each taking a page number.
 */
package zennono.com.cn.task.work.job.emergency.present;

import zennono.com.cn.task.common.IBasePresent;

public interface IEmergencyMainPresent extends IBasePresent {
    void getRefreshEmergencyTaskList(Integer page);
    void getLoadMoreEmergencyTaskList(Integer page);
    void getRefreshCompleteEmergencyTaskList(Integer page);
    void getLoadMoreCompleteEmergencyTaskList(Integer page);
}
