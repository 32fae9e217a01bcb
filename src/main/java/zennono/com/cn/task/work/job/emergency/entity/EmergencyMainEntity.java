/*
 * Describes one emergency task as a flat bean. It holds identity and naming, event type and time
 * span, region, remarks, planned people and vehicle counts, and handler ids. It also holds the
 * task's place in the approval flow: status, current node number and name, rollback flag, discard
 * permission and review condition. Each setter overwrites one field with no check against the
 * others, so NodeNo and FlowNodeName can disagree if they are set separately.
 * EmergencyMainResponse carries a list of these.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import java.io.Serializable;
import java.util.List;

public class EmergencyMainEntity implements Serializable {
    /**
     * Id : 2496
     * TaskName : 052017-7689
     * Created : 2017-05-20
     * EventName : 突发事件名称
     * EventType : 1
     * StartDate : 2017-05-19
     * EndDate : 2017-05-19
     * RegionLocaleName : 北京市
     * Remark : 突发事件名称突发事件名称突发事件名称突发事件名称突发事件名称
     * PlanPeopleCount : 0
     * PlanVehicleCount : 0
     * HandlerIds : [8976,8280,8346,8577]
     * Status : 1
     * NodeNo : 2       当前走流程的第几个节点
     * FlowNodeName : 事件处置
     * RollbackFlag : 1  是否可以退回
     * Discardable  -->  是否可以废弃
     * FlowCondition
     */

    private int Id;
    private String TaskName;
    /**
     * Created, StartDate and EndDate are kept as raw strings in whatever format they arrive, so no
     * date parsing or range check happens in this class.
     */
    private String Created;
    private String EventName;
    private int EventType;
    private String StartDate;
    private String EndDate;
    private String RegionLocaleName;
    private String Remark;
    /**
     * Both planned counts default to 0, as in the sample, so 0 cannot tell "none planned" apart
     * from "never set".
     */
    private int PlanPeopleCount;
    private int PlanVehicleCount;
    private int Status;
    /**
     * NodeNo and FlowNodeName describe the same current step but are set independently, so
     * updating one leaves the other unchanged.
     */
    private int NodeNo;
    private String FlowNodeName;
    /**
     * Unlike Discardable, the rollback permission is an int, so callers compare it with a number
     * such as the sample's 1 rather than testing it as a boolean.
     */
    private int RollbackFlag;
    /**
     * Holds boxed Integer values, so an element can be null and fails with a NullPointerException
     * when unboxed to int. The sample shows four handler ids.
     */
    private List<Integer> HandlerIds;
    private boolean Discardable;
    private int FlowCondition;//审核状态（0：待审核，1：通过，2：驳回）

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public int getEventType() {
        return EventType;
    }

    public void setEventType(int eventType) {
        EventType = eventType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getRegionLocaleName() {
        return RegionLocaleName;
    }

    public void setRegionLocaleName(String regionLocaleName) {
        RegionLocaleName = regionLocaleName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getPlanPeopleCount() {
        return PlanPeopleCount;
    }

    public void setPlanPeopleCount(int planPeopleCount) {
        PlanPeopleCount = planPeopleCount;
    }

    public int getPlanVehicleCount() {
        return PlanVehicleCount;
    }

    public void setPlanVehicleCount(int planVehicleCount) {
        PlanVehicleCount = planVehicleCount;
    }

    public List<Integer> getHandlerIds() {
        return HandlerIds;
    }

    public void setHandlerIds(List<Integer> handlerIds) {
        HandlerIds = handlerIds;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getNodeNo() {
        return NodeNo;
    }

    public void setNodeNo(int nodeNo) {
        NodeNo = nodeNo;
    }

    public String getFlowNodeName() {
        return FlowNodeName;
    }

    public void setFlowNodeName(String flowNodeName) {
        FlowNodeName = flowNodeName;
    }

    public int getRollbackFlag() {
        return RollbackFlag;
    }

    public void setRollbackFlag(int rollbackFlag) {
        RollbackFlag = rollbackFlag;
    }

    /**
     * A boolean field uses the is prefix for its getter, unlike every other field here.
     */
    public boolean isDiscardable() {
        return Discardable;
    }

    public void setDiscardable(boolean discardable) {
        Discardable = discardable;
    }

    public int getFlowCondition() {
        return FlowCondition;
    }

    public void setFlowCondition(int flowCondition) {
        FlowCondition = flowCondition;
    }

    /**
     * Log output is labelled JsonRootBean rather than with the class name, so search logs for that
     * label. HandlerIds prints through the list's own toString, e.g. [8976, 8280].
     */
    @Override
    public String toString() {
        return "JsonRootBean{" +
                "Id=" + Id +
                ", TaskName='" + TaskName + '\'' +
                ", Created='" + Created + '\'' +
                ", EventName='" + EventName + '\'' +
                ", EventType=" + EventType +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", RegionLocaleName='" + RegionLocaleName + '\'' +
                ", Remark='" + Remark + '\'' +
                ", PlanPeopleCount=" + PlanPeopleCount +
                ", PlanVehicleCount=" + PlanVehicleCount +
                ", HandlerIds=" + HandlerIds +
                ", Status=" + Status +
                ", NodeNo=" + NodeNo +
                ", FlowNodeName='" + FlowNodeName + '\'' +
                ", RollbackFlag=" + RollbackFlag +
                ", Discardable=" + Discardable +
                ", FlowCondition=" + FlowCondition +
                '}';
    }
}
