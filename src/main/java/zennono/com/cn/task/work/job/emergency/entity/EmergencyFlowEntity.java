/*
 * One step of a task's flow history: the node name, the arrival and operation times, the operator,
 * a remark and an integer operation type. Because it is Serializable, it can be put into Intent
 * extras or bundles.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import java.io.Serializable;

/**
 * 应急任务流程记录（GetEmergencyTaskHistory）的一条
 */
public class EmergencyFlowEntity implements Serializable {
    private String FlowNodeName;
    /**
     * Times are plain strings; nothing here parses or formats them.
     */
    private String ArriveTime;
    private String OperationTime;
    private String Operator;
    private String Remark;
    /**
     * OperationType is kept as a raw int; no meaning for its values is defined in this class.
     */
    private int OperationType;

    public String getFlowNodeName() {
        return FlowNodeName;
    }

    public void setFlowNodeName(String FlowNodeName) {
        this.FlowNodeName = FlowNodeName;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String ArriveTime) {
        this.ArriveTime = ArriveTime;
    }

    public String getOperationTime() {
        return OperationTime;
    }

    public void setOperationTime(String OperationTime) {
        this.OperationTime = OperationTime;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getOperationType() {
        return OperationType;
    }

    public void setOperationType(int OperationType) {
        this.OperationType = OperationType;
    }
}
