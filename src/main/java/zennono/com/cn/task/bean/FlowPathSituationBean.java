/*
 * Holds an int status and a list of entries, each made of FlowName, FlowNodeName, a remark, an
 * operator, an int OperationType, and ArriveTime and OperationTime kept as strings. Neither class
 * implements Serializable, and every accessor simply reads or writes one field.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class FlowPathSituationBean {

    private int status;
    /**
     * Null until set; setList keeps the caller's list object rather than a copy.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String FlowName;
        private String FlowNodeName;
        private String Remark;
        /**
         * Unlike the Pictures fields of the other record types, which are List<String>, this is a
         * single String. Splitting it into several pictures is left to the caller.
         */
        private String Pictures;
        private String Operator;
        private int OperationType;
        /**
         * ArriveTime and OperationTime are unparsed strings, so comparing or ordering them depends
         * entirely on their text format.
         */
        private String ArriveTime;
        private String OperationTime;

        public String getFlowName() {
            return FlowName;
        }

        public void setFlowName(String FlowName) {
            this.FlowName = FlowName;
        }

        public String getFlowNodeName() {
            return FlowNodeName;
        }

        public void setFlowNodeName(String FlowNodeName) {
            this.FlowNodeName = FlowNodeName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getPictures() {
            return Pictures;
        }

        public void setPictures(String Pictures) {
            this.Pictures = Pictures;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public int getOperationType() {
            return OperationType;
        }

        public void setOperationType(int OperationType) {
            this.OperationType = OperationType;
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
    }
}
