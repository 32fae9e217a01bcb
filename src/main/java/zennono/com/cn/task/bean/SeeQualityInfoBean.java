/*
 * Carries one month's patrol summary: a status, four separate counters and that month's patrol
 * records. Each record reuses every field of QualityBean.PatrolListBean through an empty subclass.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 一个月的巡查情况（GetPatrolListByMonth）：四项数量和当月巡查记录
 */
public class SeeQualityInfoBean {

    private int status;
    /**
     * The four counters are independent ints, and nothing here keeps them consistent with the size
     * of patrolList. A missing counter reads as 0.
     */
    private int patrolCount;
    private int handleCount;
    private int issueCount;
    private int checkCount;
    /**
     * The list is typed with the nested subclass, so the parser builds
     * SeeQualityInfoBean.PatrolListBean objects that can still be passed wherever
     * QualityBean.PatrolListBean is expected.
     */
    private List<PatrolListBean> patrolList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPatrolCount() {
        return patrolCount;
    }

    public void setPatrolCount(int patrolCount) {
        this.patrolCount = patrolCount;
    }

    public int getHandleCount() {
        return handleCount;
    }

    public void setHandleCount(int handleCount) {
        this.handleCount = handleCount;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public List<PatrolListBean> getPatrolList() {
        return patrolList;
    }

    public void setPatrolList(List<PatrolListBean> patrolList) {
        this.patrolList = patrolList;
    }

    /**
     * 与 QualityBean 的巡查记录字段相同
     */
    public static class PatrolListBean extends QualityBean.PatrolListBean {
    }
}
