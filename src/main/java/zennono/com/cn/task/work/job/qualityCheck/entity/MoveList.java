/*
 * A serializable bean for one step in an issue's routing history: a type code, a time string, the
 * reporter's name and the receiver's id and name. The type is stored exactly as received.
 */
package zennono.com.cn.task.work.job.qualityCheck.entity;

import java.io.Serializable;

/**
 * 问题的流转记录（1 上报 2 指派 3 退回）
 */
public class MoveList implements Serializable {
    private int type;
    private String time;
    private String reportName;
    /**
     * A missing receiver reads as id 0, which cannot be told apart from a real id of 0.
     */
    private int receiverId;
    private String receiverName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
