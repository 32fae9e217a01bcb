/*
 * Retrofit interface for the ERP backend; HttpUtils builds it against the current ERP base
 * address. Each method POSTs its map serialized as a JSON body by the Gson converter and emits one
 * parsed response, which callers usually consume with HttpErpResponse. Paths carry no leading
 * slash, so Retrofit resolves them under the base address's path instead of replacing it.
 */
package zennono.com.cn.task.common.http;

import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.home.entity.HomeDaiBanResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventDisposeResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventTitleResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyFlowResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoResponse;
import zennono.com.cn.task.work.job.emergency.entity.GetUserRolesResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeListResponse;
import zennono.com.cn.task.work.manage.car.entity.CarInfoByCarNumberResponse;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleExceptionResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleTrajectoryListResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HttpErpService {
    /**
     * Returns the raw body typed as String instead of a BaseResponse, so HttpErpResponse's cast in
     * onNext cannot be used with this call.
     */
    @POST("http/test")
    Observable<String> test(@Body Map<String,String> map);

    /**
     * To work with HttpErpResponse, each response type below has to be a BaseResponse, because its
     * onNext casts every item to that type.
     */
    @POST("appapi/app/GetBacklogLists")
    Observable<HomeDaiBanResponse> getAllList(@Body Map<String,Object>map);

    @POST("appapi/app/GetExceptionList_new")
    Observable<PeopleExceptionResponse> getExceptionList_new(@Body Map<String,Object>map);

    @POST("appapi/app/GetTrajectoryList")
    Observable<PeopleTrajectoryListResponse> getTrajectoryList(@Body Map<String,Object>map);

    /**
     * The body is a JSON map, not a multipart request, so any file data has to be carried inside
     * the map's values.
     */
    @POST("appapi/app/UploadFile")
    Observable<BaseResponse> uploadFile(@Body Map<String,Object>map);

    @POST("appapi/app/GetQuestionList")
    Observable<DeductionItemResponse> getQuestionList(@Body Map<String,Object>map);
    /**
     * Shares DeductionItemResponse with the list call above, so a single-item lookup is parsed
     * with the same structure as the list.
     */
    @POST("appapi/app/GetQuestionById")
    Observable<DeductionItemResponse> getQuestionById(@Body Map<String,Object>map);

    @POST("appapi/app/AddQuestion_Process")
    Observable<BaseResponse> addQuestion_Process(@Body Map<String,Object>map);
    @POST("appapi/app/AddQuestion_Handle")
    Observable<BaseResponse> addQuestion_Handle(@Body Map<String,Object>map);

    @POST("appapi/app/AddQuestionForZX")
    Observable<BaseResponse> addQuestionForZX(@Body Map<String,Object>map);

    @POST("appapi/app/AddAssessmentZX")
    Observable<BaseResponse> addAssessmentZX(@Body Map<String,Object>map);
    @POST("appapi/app/DoFinishAssessmentZX")
    Observable<BaseResponse> doFinishAssessmentZX(@Body Map<String,Object>map);

    @POST("appapi/app/GetEmergencyEventFlowNode")
    Observable<EmergencyEventDisposeResponse> GetEmergencyEventFlowNode(@Body Map<String,Object>map);
    @POST("appapi/app/GetEmergencyThemeName")
    Observable<EmergencyEventTitleResponse> GetEmergencyThemeNames(@Body Map<String,Object>map);
    /**
     * This method and emergencyEventApprove below post to the same path and return the same type,
     * so they send identical requests.
     */
    @POST("appapi/app/EmergencyEventApprove")
    Observable<BaseResponse> EmergencyEventApprove(@Body Map<String,Object>map);
    /**
     * Returns only the base code and message, so callers learn whether the add succeeded but get
     * no created data back.
     */
    @POST("appapi/app/AddEmergencyMessage")
    Observable<BaseResponse> AddEmergencyMessage(@Body Map<String,Object>map);
    @POST("appapi/app/EmergencyEventApprove")
    Observable<BaseResponse> emergencyEventApprove(@Body Map<String,Object>map);
    @POST("appapi/app/GetUserRoles")
    Observable<GetUserRolesResponse> GetUserRoles(@Body Map<String,Object>map);

    @POST("appapi/app/GetCarInfoByCarNumber")
    Observable<CarInfoByCarNumberResponse> getCarInfoByCarNumber(@Body Map<String,Object>map);

    @POST("appapi/app/GetCompanyLists")
    Observable<CarSelectListResponse> getCompanyLists(@Body Map<String,Object>map);
    /**
     * Shares CarSelectListResponse with getCompanyLists; both fill the same selection-list
     * structure, and the map decides what this search returns.
     */
    @POST("appapi/app/GetSearchListBySearchType")
    Observable<CarSelectListResponse> getSearchListBySearchType(@Body Map<String,Object>map);

    @POST("appapi/app/GetEmergencyTaskList")
    Observable<EmergencyMainResponse> getEmergencyTaskList(@Body Map<String,Object>map);
    /**
     * Task creation, history, inputs, and input deletion each return their own type; the add and
     * delete calls report only success or failure.
     */
    @POST("appapi/app/AddEmergencyTask")
    Observable<BaseResponse> addEmergencyTask(@Body Map<String,Object>map);
    @POST("appapi/app/GetEmergencyTaskHistory")
    Observable<EmergencyFlowResponse> getEmergencyTaskHistory(@Body Map<String,Object>map);
    @POST("appapi/app/GetEmergencyTaskInputList")
    Observable<EmergencyPutIntoResponse> getEmergencyTaskInputList(@Body Map<String,Object>map);
    @POST("appapi/app/AddEmergencyTaskInput")
    Observable<BaseResponse> addEmergencyTaskInput(@Body Map<String,Object>map);
    @POST("appapi/app/DeleteEmergencyTaskInput")
    Observable<BaseResponse> deleteEmergencyTaskInput(@Body Map<String,Object>map);
    /**
     * The map supplies the month filter; the list comes back as ZhilLianKaoHeListResponse.
     */
    @POST("appapi/app/GetAssessmentZXByMonth")
    Observable<ZhilLianKaoHeListResponse> getAssessmentZXByMonth(@Body Map<String,Object>map);


    @POST("appapi/app/GetStaffListAndAreaInfo_new")
    Observable<PeopleLocationResponse> getStaffListAndAreaInfo_new(@Body Map<String,Object>map);

    @POST("appapi/app/GetStaffListAndGroupListByCompanyId")
    Observable<PeopleListResponse> getStaffListAndGroupListByCompanyId(@Body Map<String,Object>map);
    /**
     * Same response type as the company-based call above; only the key sent in the map differs,
     * group id instead of company id.
     */
    @POST("appapi/app/GetStaffListAndGroupListByGroupId")
    Observable<PeopleListResponse> getStaffListAndGroupListByGroupId(@Body Map<String,Object>map);

}
