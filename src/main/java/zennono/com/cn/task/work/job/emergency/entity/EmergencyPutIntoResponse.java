/*
 * Carries the list of EmergencyPutIntoEntity records that addEmergencyPutInfo in
 * IEmergencyMainInteraction hands to its listener. The list reference is stored and returned as
 * is.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

public class EmergencyPutIntoResponse extends BaseResponse {

    private List<EmergencyPutIntoEntity> taskInputModelList;

    public List<EmergencyPutIntoEntity> getTaskInputModelList() {
        return taskInputModelList;
    }

    public void setTaskInputModelList(List<EmergencyPutIntoEntity> taskInputModelList) {
        this.taskInputModelList = taskInputModelList;
    }

    @Override
    public String toString() {
        return "EmergencyPutIntoResponse{" +
                "taskInputModelList=" + taskInputModelList +
                '}';
    }
}
