/*
 * A serializable data bean for one deduction item found during a check. It carries the issue's
 * numbers and texts, a list of its pictures and a list of its routing steps, each exposed through
 * plain getters and setters. The nested PictureList and MoveList types are Serializable too, so
 * the whole object can be written out as long as the list implementations it holds are
 * serializable.
 */
package zennono.com.cn.task.work.job.qualityCheck.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 扣分项（问题）
 */
public class DeductionItemEntity implements Serializable {
    private int issueId;
    private int level;
    /**
     * level and state are plain ints taken as given; nothing here checks them against a range.
     */
    private int state;
    private int minus;
    private String pointName;
    private String detail;
    private String reportName;
    private String reportTime;
    private String address;
    /**
     * limitTime is kept as a string and remainTime as an int, and this class does no conversion
     * between the two.
     */
    private String limitTime;
    private int remainTime;
    /**
     * Both lists stay null until set. The getters hand back the stored reference, so callers share
     * and can change the same list.
     */
    private List<PictureList> pictureList;
    private List<MoveList> moveList;

    public int getIssueId() {
        return issueId;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMinus() {
        return minus;
    }

    public void setMinus(int minus) {
        this.minus = minus;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public List<PictureList> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureList> pictureList) {
        this.pictureList = pictureList;
    }

    public List<MoveList> getMoveList() {
        return moveList;
    }

    public void setMoveList(List<MoveList> moveList) {
        this.moveList = moveList;
    }
}
