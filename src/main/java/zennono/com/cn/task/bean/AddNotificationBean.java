/*
 * Holds the values of a notice to be created: name, type, token, detail text, recipient ids,
 * recipient group ids, an all-receivers string and optional picture files. Everything but pictures
 * comes through the constructor. pictures has only a setter and stays null until setPictures is
 * called. Lists are kept as passed in, not copied, so later changes to a caller's list show
 * through.
 */
package zennono.com.cn.task.bean;

import java.io.File;
import java.util.List;

public class AddNotificationBean {
    private String noticeName;
    private String noticeType;
    private String token;
    private List<Integer> receiverId;//接收者Id
    private List<Integer> receiveGroupId;
    private String noticeDetail;
    private String allReciver;
    private List<File> pictures;

    /**
     * The two id lists come first and share the type List<Integer>, so swapping receiverId and
     * receiveGroupId still compiles; in the field declarations they sit after token instead.
     */
    public AddNotificationBean(List<Integer> receiverId, List<Integer> receiveGroupId, String noticeName, String noticeType,
                               String token, String noticeDetail, String allReciver) {
        this.receiverId = receiverId;
        this.receiveGroupId = receiveGroupId;
        this.noticeName = noticeName;
        this.noticeType = noticeType;
        this.token = token;
        this.noticeDetail = noticeDetail;
        this.allReciver = allReciver;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

    public void setNoticeDetail(String noticeDetail) {
        this.noticeDetail = noticeDetail;
    }

    public String getAllReciver() {
        return allReciver;
    }

    public void setAllReciver(String allReciver) {
        this.allReciver = allReciver;
    }

    public List<Integer> getReceiveGroupId() {
        return receiveGroupId;
    }

    public void setReceiveGroupId(List<Integer> receiveGroupId) {
        this.receiveGroupId = receiveGroupId;
    }

    public List<Integer> getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(List<Integer> receiverId) {
        this.receiverId = receiverId;
    }

    public void setPictures(List<File> pictures) {
        this.pictures = pictures;
    }
}
