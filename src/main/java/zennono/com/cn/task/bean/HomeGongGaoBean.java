/*
 * Holds the home-page notice list reply: an int status and a list of ListBean notices, each of
 * which is Serializable so one notice can be passed on whole. Accessors are plain field reads and
 * writes with no copying or checks.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页公告列表（GetNoticeLists）
 */
public class HomeGongGaoBean {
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
     * One notice with its full content; compared with NotificationMessageBean's entry it adds
     * noticeDetail, noticeType and pictures.
     */
    public static class ListBean implements Serializable {
        private int noticeId;
        private String publicName;
        private String noticeName;
        private String noticeDetail;
        private String noticeTime;
        /**
         * An int code whose values this class does not define; an unset value reads as 0.
         */
        private int noticeType;
        /**
         * Kept as one String rather than a list, so getting at the image paths takes a separate
         * parse into ImageBean's shape.
         */
        private String pictures;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getPublicName() {
            return publicName;
        }

        public void setPublicName(String publicName) {
            this.publicName = publicName;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getNoticeDetail() {
            return noticeDetail;
        }

        public void setNoticeDetail(String noticeDetail) {
            this.noticeDetail = noticeDetail;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }
    }
}
