/*
 * Carries the emergency task list, each element an EmergencyMainEntity, along with the
 * BaseResponse fields. The field has package access rather than private, so classes in this
 * package can read or replace it without going through the accessors.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/**
 * 应急事件集合Response
 */
public class EmergencyMainResponse extends BaseResponse {

    List<EmergencyMainEntity> emergencyTaskModelList;

    public List<EmergencyMainEntity> getEmergencyTaskModelList() {
        return emergencyTaskModelList;
    }

    public void setEmergencyTaskModelList(List<EmergencyMainEntity> emergencyTaskModelList) {
        this.emergencyTaskModelList = emergencyTaskModelList;
    }

    @Override
    public String toString() {
        return "EmergencyMainResponse{" +
                "emergencyTaskModelList=" + emergencyTaskModelList +
                '}';
    }
}
