/*
 * Holds the notification list reply: an int status and noticeList, a list of short notice entries.
 * Accessors are plain field reads and writes with no copying or checks.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 通知信息列表（GetNoticeList_new）
 */
public class NotificationMessageBean {
    private int status;
    private List<NoticeListBean> noticeList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * A summary entry only: unlike HomeGongGaoBean's notice it has no noticeDetail, noticeType or
     * pictures, and it is not Serializable, so unlike that one it cannot be passed on through Java
     * serialization.
     */
    public static class NoticeListBean {
        private int noticeId;
        private String noticeName;
        private String noticeTime;
        private String publicName;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public String getPublicName() {
            return publicName;
        }

        public void setPublicName(String publicName) {
            this.publicName = publicName;
        }
    }
}
