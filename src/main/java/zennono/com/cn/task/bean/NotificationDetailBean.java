/*
 * Flat holder for one notice and its replies: sender name and id, two forms of the notice time, a
 * status, a title, a body, a list of picture strings and three reply fields typed as Object. Every
 * accessor stores and returns the value unchanged, with no parsing or checking.
 */
package zennono.com.cn.task.bean;

import java.util.List;

public class NotificationDetailBean {

    private String publicName;
    private String noticeTime;
    /**
     * noticeTime and noticeTime_dt are separate strings; neither is computed from the other here,
     * so a caller must set and read each one on its own.
     */
    private String noticeTime_dt;
    private int status;
    private String noticeName;
    private String noticeDetail;
    /**
     * responseDetail, responsePictures and responseList are typed Object, so their shape is
     * whatever was stored; check the runtime type before casting, and expect null when a field was
     * never set.
     */
    private Object responseDetail;
    private Object responsePictures;
    /**
     * Reads 0 when never set, which cannot be told apart from a real sender id of 0.
     */
    private int noticeSenderId;
    private Object responseList;
    /**
     * Elements are strings, and the getter returns this same list reference, so edits through it
     * change this bean.
     */
    private List<String> noticePictures;

    public String getPublicName() {
        return publicName;
    }

    public void setPublicName(String publicName) {
        this.publicName = publicName;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeTime_dt() {
        return noticeTime_dt;
    }

    public void setNoticeTime_dt(String noticeTime_dt) {
        this.noticeTime_dt = noticeTime_dt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public Object getResponseDetail() {
        return responseDetail;
    }

    public void setResponseDetail(Object responseDetail) {
        this.responseDetail = responseDetail;
    }

    public Object getResponsePictures() {
        return responsePictures;
    }

    public void setResponsePictures(Object responsePictures) {
        this.responsePictures = responsePictures;
    }

    public int getNoticeSenderId() {
        return noticeSenderId;
    }

    public void setNoticeSenderId(int noticeSenderId) {
        this.noticeSenderId = noticeSenderId;
    }

    public Object getResponseList() {
        return responseList;
    }

    public void setResponseList(Object responseList) {
        this.responseList = responseList;
    }

    public List<String> getNoticePictures() {
        return noticePictures;
    }

    public void setNoticePictures(List<String> noticePictures) {
        this.noticePictures = noticePictures;
    }
}
