/*
 * Wraps the list of EmergencyFlowEntity items for the emergency flow query on top of BaseResponse;
 * the list is stored and returned by reference and is null until set.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

public class EmergencyFlowResponse extends BaseResponse {

    private List<EmergencyFlowEntity> list;

    public List<EmergencyFlowEntity> getList() {
        return list;
    }

    public void setList(List<EmergencyFlowEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "EmergencyFlowResponse{" +
                "list=" + list +
                '}';
    }
}
