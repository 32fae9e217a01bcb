/*
 * Holds the messages left on an emergency event: a status and a list of EventMessageListBean
 * entries. Each entry has the author's name, a creation time and the message text.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 应急事件留言列表（GetEmergencyEventMessageList）
 */
public class VoiceMessageBean {
    private int status;
    private List<EventMessageListBean> eventMessageList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<EventMessageListBean> getEventMessageList() {
        return eventMessageList;
    }

    public void setEventMessageList(List<EventMessageListBean> eventMessageList) {
        this.eventMessageList = eventMessageList;
    }

    public static class EventMessageListBean {
        /**
         * StaffName : 留言人
         * Created : 2024/05/08 10:00:00
         * Detail : 留言内容
         */
        private String StaffName;
        /**
         * Created is a plain string in the form of the sample above, not a date type, so any
         * sorting or formatting by time needs the caller to parse it.
         */
        private String Created;
        private String Detail;

        public String getStaffName() {
            return StaffName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }
    }
}
