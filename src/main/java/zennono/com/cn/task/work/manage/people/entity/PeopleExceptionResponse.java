/*
 * Response body for the abnormal-attendance request, adding to BaseResponse a list of
 * PeopleExceptionEntity records that stays null until set, so callers must null-check it before
 * iterating.
 */
package zennono.com.cn.task.work.manage.people.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/***
 * 人员异常信息  -->返回数据
 */
public class PeopleExceptionResponse extends BaseResponse {

    private List<PeopleExceptionEntity> unusualList;

    public List<PeopleExceptionEntity> getUnusualList() {
        return unusualList;
    }

    public void setUnusualList(List<PeopleExceptionEntity> unusualList) {
        this.unusualList = unusualList;
    }

    @Override
    public String toString() {
        return "PeopleExceptionResponse{" +
                "unusualList=" + unusualList +
                '}';
    }
}
