/*
 * Holds the overtime approval steps: a status and a list of steps. Its ListBean subclasses the
 * leave-approval ListBean without additions, so both flows share one step shape and code can
 * handle their steps alike.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 加班审批流程(GetApproveIncreaseWorkInfo)
 */
public class GetApproveIncreaseWorkInfoBean {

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
     * 一步审批，字段与请假的审批流程相同
     */
    public static class ListBean extends GetApproveWorkHolidayInfoBean.ListBean {
    }
}
