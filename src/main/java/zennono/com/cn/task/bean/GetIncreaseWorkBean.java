/*
 * Holds one reply of the overtime list: an int status beside a list of ListBean entries, one per
 * overtime application. The outer class is only a wrapper and is not Serializable, while each
 * ListBean is, so a single entry can be handed on by itself. Getters and setters store and return
 * the same references with no copying or checks, so code that edits the returned list edits the
 * bean's own list.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 加班列表(GetIncreaseWorkList)
 */
public class GetIncreaseWorkBean {

    /**
     * An int that was never set reads as 0; this class gives the number no meaning of its own.
     */
    private int status;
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

    /**
     * 一条加班申请，result 0 待审核 1 通过 2 不通过，settleType 1 加班费 0 调休；作为 detail 传给详情页
     */
    public static class ListBean implements Serializable {

        private int id;
        /**
         * As an int, an entry whose result was never set holds 0, which by the code table above
         * reads as pending review.
         */
        private int result;
        private String companyName;
        private String groupName;
        private String staffNames;
        private String typeName;
        /**
         * The same default applies here: an unset value gives 0, the time-off case, not overtime
         * pay.
         */
        private int settleType;
        private String date;
        /**
         * Kept as a bare int with no unit attached in this class, while date and time stay as
         * unparsed strings.
         */
        private int duration;
        private String reason;
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getStaffNames() {
            return staffNames;
        }

        public void setStaffNames(String staffNames) {
            this.staffNames = staffNames;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
