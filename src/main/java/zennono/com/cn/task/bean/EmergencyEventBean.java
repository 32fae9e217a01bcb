/*
 * Holds an int status, four int counters (RowNumber, ApprovedNumber, betterCount, badCount) and a
 * list of event records. Each record carries ids, dates kept as plain strings, flow-node fields,
 * picture strings and handler ids. Every accessor reads or writes one field directly, with no
 * checks, parsing or copying, so an unset int reads 0, an unset boolean false and an unset string
 * or list null. Nothing links the counters to the list: RowNumber could be 5 while eventModelList
 * holds 2 entries, and no setter adjusts another.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable; only EventModelListBean does. A single record can
 * be written with ObjectOutputStream, but writing this wrapper throws NotSerializableException.
 */
public class EmergencyEventBean {

    private int status;
    /**
     * The field keeps a capital first letter while its accessors are getRowNumber and
     * setRowNumber, so the JavaBeans property is rowNumber. Code that looks the field up by name
     * must use RowNumber, and code that uses bean properties must use rowNumber; the same split
     * applies to ApprovedNumber and to the capitalised fields of the record class.
     */
    private int RowNumber;
    private int ApprovedNumber;
    private int betterCount;
    private int badCount;
    /**
     * Null until setEventModelList runs, so an unset list (null) and an empty list look different
     * to a caller that iterates it.
     */
    private List<EventModelListBean> eventModelList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(int RowNumber) {
        this.RowNumber = RowNumber;
    }

    public int getApprovedNumber() {
        return ApprovedNumber;
    }

    public void setApprovedNumber(int ApprovedNumber) {
        this.ApprovedNumber = ApprovedNumber;
    }

    public int getBetterCount() {
        return betterCount;
    }

    public void setBetterCount(int betterCount) {
        this.betterCount = betterCount;
    }

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public List<EventModelListBean> getEventModelList() {
        return eventModelList;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through
     * getEventModelList, and the reverse.
     */
    public void setEventModelList(List<EventModelListBean> eventModelList) {
        this.eventModelList = eventModelList;
    }

    /**
     * Static, so a record can be built without a wrapper, e.g. new
     * EmergencyEventBean.EventModelListBean(). No serialVersionUID is declared, so Java derives
     * one from the class's shape. Adding, removing or retyping a field changes it, and records
     * serialized before the change can no longer be read.
     */
    public static class EventModelListBean implements Serializable {

        private int Id;
        private int EventType;
        private String EventName;
        /**
         * StartDate and EndDate are raw strings; nothing parses them or checks that the start
         * comes before the end.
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
         * A boolean with an "is" getter, so its bean property is discardable, while the int flags
         * around it use get.
         */
        private boolean Discardable;
        private int FlowCondition;
        /**
         * Serializing a record also serializes Pictures and HandlerIds, so the List objects passed
         * to their setters must themselves be serializable. Both fields hold the exact references
         * given, and are null until set.
         */
        private List<String> Pictures;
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

        public List<String> getPictures() {
            return Pictures;
        }

        public void setPictures(List<String> Pictures) {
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
