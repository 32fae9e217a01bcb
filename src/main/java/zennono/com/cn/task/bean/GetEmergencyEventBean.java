/*
 * Holds one emergency-event reply: an integer status, two values typed as Object, and a list of
 * event records. Each event is a nested serializable record of ints, strings, a boolean and two
 * lists, reached only through plain get/set pairs. No accessor validates, converts or derives
 * anything; a setter overwrites the field and a getter returns exactly what was stored. A bean
 * whose setters were never called has status 0 and null for both Object fields and the list, so
 * readers must handle null as well as an empty list.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

public class GetEmergencyEventBean {

    private int status;
    /**
     * RowNumber and ApprovedNumber are typed Object, so any value can be stored here; a reader
     * must test the runtime type before casting, because a wrong cast throws ClassCastException.
     */
    private Object RowNumber;
    private Object ApprovedNumber;
    /**
     * The getter returns this same list reference, not a copy, so adding to or removing from the
     * returned list changes this bean.
     */
    private List<EventModelListBean> eventModelList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(Object RowNumber) {
        this.RowNumber = RowNumber;
    }

    public Object getApprovedNumber() {
        return ApprovedNumber;
    }

    public void setApprovedNumber(Object ApprovedNumber) {
        this.ApprovedNumber = ApprovedNumber;
    }

    public List<EventModelListBean> getEventModelList() {
        return eventModelList;
    }

    public void setEventModelList(List<EventModelListBean> eventModelList) {
        this.eventModelList = eventModelList;
    }

    /**
     * Only this nested record implements Serializable; the outer bean does not, so one event can
     * be passed on its own through Java serialization while the whole reply cannot. No
     * serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
     * removing or retyping a field makes earlier serialized copies fail to read back.
     */
    public static class EventModelListBean implements Serializable{

        /**
         * The int fields read 0 when never set, so an unset Id, PlanId or NowStatus cannot be told
         * apart from a real 0.
         */
        private int Id;
        private int EventType;
        private String EventName;
        /**
         * StartDate, EndDate and Modified stay as strings; nothing here parses them or checks that
         * the start comes before the end.
         */
        private String StartDate;
        private String EndDate;
        private int PlanId;
        private String PlanName;
        private String Remark;
        private int NowStatus;
        private int MessageCount;
        private String Modified;
        private int NodeNo;
        private String FlowNodeName;
        private int RollbackFlag;
        /**
         * The boolean reads false when never set, and its getter uses the is- prefix of the bean
         * convention.
         */
        private boolean Discardable;
        private int FlowCondition;
        /**
         * Pictures is a wildcard list, so its elements can only be read as Object. For the record
         * to serialize, the list object and every element in it must themselves be serializable.
         */
        private List<?> Pictures;
        /**
         * HandlerIds holds boxed Integer values, so an element may be null, and unboxing a null
         * element to int throws NullPointerException.
         */
        private List<Integer> HandlerIds;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getEventType() {
            return EventType;
        }

        public void setEventType(int EventType) {
            this.EventType = EventType;
        }

        public String getEventName() {
            return EventName;
        }

        public void setEventName(String EventName) {
            this.EventName = EventName;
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

        public int getPlanId() {
            return PlanId;
        }

        public void setPlanId(int PlanId) {
            this.PlanId = PlanId;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getNowStatus() {
            return NowStatus;
        }

        public void setNowStatus(int NowStatus) {
            this.NowStatus = NowStatus;
        }

        public int getMessageCount() {
            return MessageCount;
        }

        public void setMessageCount(int MessageCount) {
            this.MessageCount = MessageCount;
        }

        public String getModified() {
            return Modified;
        }

        public void setModified(String Modified) {
            this.Modified = Modified;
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

        public List<?> getPictures() {
            return Pictures;
        }

        public void setPictures(List<?> Pictures) {
            this.Pictures = Pictures;
        }

        public List<Integer> getHandlerIds() {
            return HandlerIds;
        }

        public void setHandlerIds(List<Integer> HandlerIds) {
            this.HandlerIds = HandlerIds;
        }
    }
}
