/*
 * Holds the result of the emergency event disposal lookup: on top of the BaseResponse fields, it
 * keeps one list of handled node states, one list of unhandled node states, and an integer status.
 * Both nested node types carry the same three values: a sequence number, a display name and a flow
 * condition. They differ only in that the handled type implements Serializable. The setters store
 * the given list reference directly and the getters return that same reference, so a list that was
 * never set stays null.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 应急事件处置
 */
public class EmergencyEventDisposeResponse extends BaseResponse {

    private List<HandlerNodeList> HandlerNodeList;//已处置的节点状态数据
    private List<UnHandlerNodeList> UnHandlerNodeList;//未处置的节点状态数据
    /**
     * 1 is success for the GET form of the same endpoint (FlowPathDetailActivity).
     */
    private int status;

    /**
     * Returns 0 when no status was set, because int fields default to zero.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHandlerNodeList(List<HandlerNodeList> HandlerNodeList) {
        this.HandlerNodeList = HandlerNodeList;
    }

    public List<HandlerNodeList> getHandlerNodeList() {
        return HandlerNodeList;
    }

    public void setUnHandlerNodeList(List<UnHandlerNodeList> UnHandlerNodeList) {
        this.UnHandlerNodeList = UnHandlerNodeList;
    }

    public List<UnHandlerNodeList> getUnHandlerNodeList() {
        return UnHandlerNodeList;
    }

    /**
     * One entry for a step already handled. Number orders the step, Name labels it and
     * FlowCondition carries its condition, as the sample values below show.
     */
    public static class HandlerNodeList implements Serializable {
        /**
         * Number : 1
         * Name : 当前环节
         * FlowCondition : 1
         */

        private int Number;
        private String Name;
        private int FlowCondition;

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getNumber() {
            return Number;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }

        public void setFlowCondition(int FlowCondition) {
            this.FlowCondition = FlowCondition;
        }

        public int getFlowCondition() {
            return FlowCondition;
        }

        /**
         * Only Name is wrapped in quotes, so a missing name prints as Name='null' while the
         * numbers print bare, e.g. Number=1.
         */
        @Override
        public String toString() {
            return "HandlerNodeList{" +
                    "Number=" + Number +
                    ", Name='" + Name + '\'' +
                    ", FlowCondition=" + FlowCondition +
                    '}';
        }
    }

    /**
     * Has the same three fields as HandlerNodeList but is a separate type, so a list of one cannot
     * be passed to the other list's setter. It does not implement Serializable.
     */
    public static class UnHandlerNodeList {
        /**
         * Number : 1
         * Name : 当前环节
         * FlowCondition : 1
         */

        private int Number;
        private String Name;
        private int FlowCondition;

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getNumber() {
            return Number;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }

        public void setFlowCondition(int FlowCondition) {
            this.FlowCondition = FlowCondition;
        }

        public int getFlowCondition() {
            return FlowCondition;
        }

        @Override
        public String toString() {
            return "UnHandlerNodeList{" +
                    "Number=" + Number +
                    ", Name='" + Name + '\'' +
                    ", FlowCondition=" + FlowCondition +
                    '}';
        }
    }

}
