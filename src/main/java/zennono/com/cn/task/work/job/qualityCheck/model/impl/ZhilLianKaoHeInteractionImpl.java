/*
 * Implements the assessment interaction by passing each request map unchanged to the matching
 * method of HttpUtils.getHttpErpService(). Every call runs through the transformer from
 * HttpUtils.schedulers() and is subscribed with an HttpErpResponse adapter. That adapter's success
 * and error callbacks forward straight to the caller's listener. The class holds no fields and
 * discards each subscription, so it keeps no state between calls and cannot cancel a request once
 * it has started.
 */
package zennono.com.cn.task.work.job.qualityCheck.model.impl;

import android.util.Log;

import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.common.http.HttpErpResponse;
import zennono.com.cn.task.common.http.HttpUtils;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeListResponse;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;

import java.util.Map;

/**
 * Has no state of its own, so one instance can serve any number of calls made at the same time.
 */
public class ZhilLianKaoHeInteractionImpl implements IZhilLianKaoHeInteraction {
    @Override
    public void getAssessmentZXByMonth(Map<String, Object> map, final IBaseInteraction.BaseListener<ZhilLianKaoHeListResponse> listener) {
        // Building the chain with compose does not send anything yet; the request starts only when
        // subscribe is called at the end of this statement.
        HttpUtils.getHttpErpService().getAssessmentZXByMonth(map).compose(HttpUtils.<ZhilLianKaoHeListResponse>schedulers()).subscribe(new HttpErpResponse<ZhilLianKaoHeListResponse>() {
            @Override
            public void success(ZhilLianKaoHeListResponse response) {
                listener.success(response);
                // The only method that logs. It runs after listener.success returns, so the
                // listener sees the response before it is printed.
                Log.i("TAG",response.toString());
            }

            @Override
            public void error(String errorMsg) {
                // The error text comes from HttpErpResponse as a String, so the listener gets no
                // exception object or response body.
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void addAssessmentZX(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Same pattern typed to BaseResponse; the map is sent as given, with no added keys or
        // validation.
        HttpUtils.getHttpErpService().addAssessmentZX(map).compose(HttpUtils.<BaseResponse>schedulers()).subscribe(new HttpErpResponse<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void getQuestionList(Map<String, Object> map, final IBaseInteraction.BaseListener<DeductionItemResponse> listener) {
        // The schedulers() transformer is given the explicit type argument DeductionItemResponse
        // so that the composed observable keeps that element type for the typed HttpErpResponse.
        HttpUtils.getHttpErpService().getQuestionList(map).compose(HttpUtils.<DeductionItemResponse>schedulers()).subscribe(new HttpErpResponse<DeductionItemResponse>() {
            @Override
            public void success(DeductionItemResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void getQuestionById(Map<String, Object> map, final IBaseInteraction.BaseListener<DeductionItemResponse> listener) {
        // Uses the same response type as getQuestionList, so a lookup by id still reaches the
        // listener as a DeductionItemResponse.
        HttpUtils.getHttpErpService().getQuestionById(map).compose(HttpUtils.<DeductionItemResponse>schedulers()).subscribe(new HttpErpResponse<DeductionItemResponse>() {
            @Override
            public void success(DeductionItemResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void addQuestionForZX(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Forwards unchanged; any deduction effect comes from the service, not from code here.
        HttpUtils.getHttpErpService().addQuestionForZX(map).compose(HttpUtils.<BaseResponse>schedulers()).subscribe(new HttpErpResponse<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void getSearchListBySearchType(Map<String, Object> map, final IBaseInteraction.BaseListener<CarSelectListResponse> listener) {
        // Wraps the service call in exactly the same way as getCompanyLists below; the two differ
        // only in which service method they invoke.
        HttpUtils.getHttpErpService().getSearchListBySearchType(map).compose(HttpUtils.<CarSelectListResponse>schedulers()).subscribe(new HttpErpResponse<CarSelectListResponse>() {
            @Override
            public void success(CarSelectListResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void getCompanyLists(Map<String, Object> map, final IBaseInteraction.BaseListener<CarSelectListResponse> listener) {
        HttpUtils.getHttpErpService().getCompanyLists(map).compose(HttpUtils.<CarSelectListResponse>schedulers()).subscribe(new HttpErpResponse<CarSelectListResponse>() {
            @Override
            public void success(CarSelectListResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void getStaffListAndGroupListByGroupId(Map<String, Object> map, final IBaseInteraction.BaseListener<PeopleListResponse> listener) {
        // Neither this method nor its company-id counterpart checks which id key the map contains;
        // the caller chooses the lookup by choosing the method.
        HttpUtils.getHttpErpService().getStaffListAndGroupListByGroupId(map).compose(HttpUtils.<PeopleListResponse>schedulers()).subscribe(new HttpErpResponse<PeopleListResponse>() {
            @Override
            public void success(PeopleListResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void getStaffListAndGroupListByCompanyId(Map<String, Object> map, final IBaseInteraction.BaseListener<PeopleListResponse> listener) {
        HttpUtils.getHttpErpService().getStaffListAndGroupListByCompanyId(map).compose(HttpUtils.<PeopleListResponse>schedulers()).subscribe(new HttpErpResponse<PeopleListResponse>() {
            @Override
            public void success(PeopleListResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void addQuestion_Process(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Same forwarding pattern; a failure reaches the listener only as the error string.
        HttpUtils.getHttpErpService().addQuestion_Process(map).compose(HttpUtils.<BaseResponse>schedulers()).subscribe(new HttpErpResponse<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void addQuestion_Handle(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Identical in structure to addQuestion_Process, differing only in the service method it
        // calls.
        HttpUtils.getHttpErpService().addQuestion_Handle(map).compose(HttpUtils.<BaseResponse>schedulers()).subscribe(new HttpErpResponse<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }

    @Override
    public void doFinishAssessmentZX(Map<String, Object> map, final IBaseInteraction.BaseListener<BaseResponse> listener) {
        // Forwards the finish request. Nothing in this class checks what state the record is in
        // first, so any required order of calls has to be kept by the caller.
        HttpUtils.getHttpErpService().doFinishAssessmentZX(map).compose(HttpUtils.<BaseResponse>schedulers()).subscribe(new HttpErpResponse<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                listener.success(response);
            }

            @Override
            public void error(String errorMsg) {
                listener.error(errorMsg);
            }
        });
    }
}
