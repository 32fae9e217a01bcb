/*
 * Asynchronous operations for the quality assessment screens. Each method sends a caller-built
 * parameter map and reports the outcome through a BaseListener typed to the expected response
 * class. Queries return typed list responses, while add, process, handle and finish actions return
 * a bare BaseResponse. Some methods reuse response types from the car and people management
 * packages rather than declaring new ones.
 */
package zennono.com.cn.task.work.job.qualityCheck.model;

import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeListResponse;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;

import java.util.Map;

public interface IZhilLianKaoHeInteraction extends IBaseInteraction {
    /**
     *根据月份查询列表
     * @param map
     * @param listener
     */
    public void getAssessmentZXByMonth(Map<String, Object> map, BaseListener<ZhilLianKaoHeListResponse> listener);

    /**
     * 添加考核ZX
     * @param map
     * @param listener
     */
    public void addAssessmentZX(Map<String, Object> map, BaseListener<BaseResponse> listener);

    /**
     * 获取问题条目列表
     * @param map
     * @param listener
     */
    public void getQuestionList(Map<String, Object> map, BaseListener<DeductionItemResponse> listener);

    /**
     * 通过问题Id查看
     * @param map
     * @param listener
     */
    public void getQuestionById(Map<String, Object> map, BaseListener<DeductionItemResponse> listener);

    /**
     * 对ZX的问题添加，体现在扣分
     * @param map
     * @param listener
     */
    public void addQuestionForZX(Map<String, Object> map, BaseListener<BaseResponse> listener);

    /**
     * Results come back as CarSelectListResponse, the same selection-list type that
     * getCompanyLists uses.
     */
    public void getSearchListBySearchType(Map<String, Object> map, BaseListener<CarSelectListResponse> listener);

    /**
     * Shares its response type with getSearchListBySearchType, so a caller can bind either result
     * to the same list handling.
     */
    public void getCompanyLists(Map<String, Object> map, BaseListener<CarSelectListResponse> listener);

    /**
     * Returns people and groups in a PeopleListResponse, the same type that the company-id lookup
     * below returns.
     */
    public void getStaffListAndGroupListByGroupId(Map<String, Object> map, BaseListener<PeopleListResponse> listener);
    /**
     * 根据单位id查询人员和分组列表
     * @param map
     * @param listener
     */
    public void getStaffListAndGroupListByCompanyId(Map<String, Object> map, BaseListener<PeopleListResponse> listener);

    //开始整改
    public void addQuestion_Process(Map<String, Object> map,BaseListener<BaseResponse> listener);

    /**
     * Like addQuestion_Process, it returns only a BaseResponse, so the caller gets a status but no
     * payload.
     */
    public void addQuestion_Handle(Map<String, Object> map,BaseListener<BaseResponse> listener);

    /**
     * Also returns only a BaseResponse.
     */
    public void doFinishAssessmentZX(Map<String, Object> map,BaseListener<BaseResponse> listener);

}
