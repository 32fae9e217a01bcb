/*
 * Holds an int status and a list of task records, each with an id, TaskName, EventName, dates and
 * a Created time as plain strings, PlanPeopleCount and PlanVehicleCount, flow-node fields and
 * handler ids. Accessors read and write one field each with no validation or copying, so unset
 * numbers read 0, the boolean false, and strings and lists null. Both the wrapper and its records
 * implement Serializable, and serializing the wrapper carries the whole record list with it.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's fields and methods.
 * Changing this class or the record class breaks reading of instances serialized before the
 * change.
 */
public class EmergencyTaskBean  implements Serializable {

    private int status;
    /**
     * Written out together with the wrapper, so whatever List implementation is set here must be
     * serializable or writing the object fails.
     */
    private List<EmergencyTaskModelListBean> emergencyTaskModelList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<EmergencyTaskModelListBean> getEmergencyTaskModelList() {
        return emergencyTaskModelList;
    }

    public void setEmergencyTaskModelList(List<EmergencyTaskModelListBean> emergencyTaskModelList) {
        this.emergencyTaskModelList = emergencyTaskModelList;
    }

    /**
     * Static and Serializable on its own, so a single record can be created and serialized without
     * a wrapper.
     */
    public static class EmergencyTaskModelListBean implements Serializable {

        private int Id;
        private String TaskName;
        private String Created;
        private String EventName;
        private int EventType;
        private String StartDate;
        private String EndDate;
        private String RegionLocaleName;
        private String Remark;
        /**
         * PlanPeopleCount and PlanVehicleCount are plain ints with no range check; a negative
         * value passes through unchanged.
         */
        private int PlanPeopleCount;
        private int PlanVehicleCount;
        /**
         * This Status belongs to one record and is separate from the wrapper's lowercase status;
         * setting one never changes the other.
         */
        private int Status;
        private int NodeNo;
        private String FlowNodeName;
        private int RollbackFlag;
        private boolean Discardable;
        private int FlowCondition;
        /**
         * Holds the exact list passed to setHandlerIds, so edits made to that list after the call
         * show up here.
         */
        private List<Integer> HandlerIds;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        public String getEventName() {
            return EventName;
        }

        public void setEventName(String EventName) {
            this.EventName = EventName;
        }

        public int getEventType() {
            return EventType;
        }

        public void setEventType(int EventType) {
            this.EventType = EventType;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getRegionLocaleName() {
            return RegionLocaleName;
        }

        public void setRegionLocaleName(String RegionLocaleName) {
            this.RegionLocaleName = RegionLocaleName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getPlanPeopleCount() {
            return PlanPeopleCount;
        }

        public void setPlanPeopleCount(int PlanPeopleCount) {
            this.PlanPeopleCount = PlanPeopleCount;
        }

        public int getPlanVehicleCount() {
            return PlanVehicleCount;
        }

        public void setPlanVehicleCount(int PlanVehicleCount) {
            this.PlanVehicleCount = PlanVehicleCount;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getNodeNo() {
            return NodeNo;
        }

        public void setNodeNo(int NodeNo) {
            this.NodeNo = NodeNo;
        }

        public String getFlowNodeName() {
            return FlowNodeName;
        }

        public void setFlowNodeName(String FlowNodeName) {
            this.FlowNodeName = FlowNodeName;
        }

        public int getRollbackFlag() {
            return RollbackFlag;
        }

        public void setRollbackFlag(int RollbackFlag) {
            this.RollbackFlag = RollbackFlag;
        }

        public boolean isDiscardable() {
            return Discardable;
        }

        public void setDiscardable(boolean Discardable) {
            this.Discardable = Discardable;
        }

        public int getFlowCondition() {
            return FlowCondition;
        }

        public void setFlowCondition(int FlowCondition) {
            this.FlowCondition = FlowCondition;
        }

        public List<Integer> getHandlerIds() {
            return HandlerIds;
        }

        public void setHandlerIds(List<Integer> HandlerIds) {
            this.HandlerIds = HandlerIds;
        }
    }
}
