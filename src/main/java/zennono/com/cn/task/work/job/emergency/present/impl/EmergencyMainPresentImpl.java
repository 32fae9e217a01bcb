/*
 * Loads pages of emergency tasks for the main screen and hands each page to the view. The four
 * methods build the same request map: token, eventId 0, a type, the page and a taskId. They differ
 * in two ways. Type 0 with the stored taskId fetches the normal list, and type 1 with taskId 0
 * fetches completed tasks. Refresh and load-more differ only in which view method receives the
 * list. A null response or null list is dropped with no view call, and every error is shown
 * through the context cast to BaseActivity.
 */
package zennono.com.cn.task.work.job.emergency.present.impl;

import android.content.Context;

import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainResponse;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;
import zennono.com.cn.task.work.job.emergency.present.IEmergencyMainPresent;
import zennono.com.cn.task.work.job.emergency.view.EmergencyMainView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmergencyMainPresentImpl implements IEmergencyMainPresent {
    private EmergencyMainView mView;
    private IEmergencyMainInteraction mInteraction;
    private Context mContext;

    /**
     * Fixed at construction. It is sent with the normal-list requests, while the completed-list
     * requests always send 0.
     */
    private int taskId;

    private BaseInfoBean bif;
    public EmergencyMainPresentImpl( EmergencyMainView view, int taskId) {
        this.mView = view;
        this.taskId = taskId;
        this.mInteraction = new EmergencyMainInteractionImpl();
        // The context is captured once. Every error callback later casts it to BaseActivity, so
        // the view's context must be a BaseActivity or showing an error throws ClassCastException.
        this.mContext = mView.getContext();
        // Loads the cached BaseInfoBean from PreUtils and logs it, so a missing cache shows up as
        // null in the log.
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");
        Logger.e("TAG", "=====bif:  "+bif);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Only the view reference is cleared; the context and interaction are kept.
        this.mView = null;
    }

    @Override
    //刷新已有任务
    public void getRefreshEmergencyTaskList(Integer page) {
        // A new map is built for each call, so requests never share keys. For example, page 2 with
        // taskId 5 sends type 0, page 2, taskId 5 and eventId 0.
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("eventId", 0);
        map.put("type", 0);
        map.put("page", page);
        map.put("taskId", taskId);
        mInteraction.getEmergencyTaskList(map, new IBaseInteraction.BaseListener<EmergencyMainResponse>() {
            @Override
            public void success(EmergencyMainResponse response) {
                // A null response or null list is ignored silently, so the view keeps its old data
                // and gets no signal that loading ended.
                if (response==null){
                    return;
                }
                if (response.getEmergencyTaskModelList()==null){
                    return;
                }
                List<EmergencyMainEntity> data = response.getEmergencyTaskModelList();
                // The refresh callback, which the view uses to replace its list.
                mView.refreshEmergencyTaskList(data);
            }

            @Override
            public void error(String error) {
                ((BaseActivity)mContext).showMessage(error);
            }
        });
    }

    @Override
    public void getLoadMoreEmergencyTaskList(Integer page) {
        // The map is the same as for refresh; only the view method that gets the result differs.
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("eventId", 0);
        map.put("type", 0);
        map.put("page",page);
        map.put("taskId", taskId);
        // the token is left out of the log
        Logger.e("TAG","=======page: "+page+", taskId: "+taskId);
        mInteraction.getEmergencyTaskList(map, new IBaseInteraction.BaseListener<EmergencyMainResponse>() {
            @Override
            public void success(EmergencyMainResponse response) {
                // Logs the raw response before the null checks, so empty responses also leave a
                // trace.
                Logger.e("TAG","=======response: "+response);
                if (response==null){
                    return;
                }
                if (response.getEmergencyTaskModelList()==null){
                    return;
                }
                List<EmergencyMainEntity> data = response.getEmergencyTaskModelList();
                // Load-more results go to loadMoreEmergencyTaskList, which the view uses to append
                // rather than replace.
                mView.loadMoreEmergencyTaskList(data);
            }

            @Override
            public void error(String error) {
                ((BaseActivity)mContext).showMessage(error);
            }
        });
    }

    @Override
    public void getRefreshCompleteEmergencyTaskList(Integer page) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("eventId", 0);
        map.put("type", 1);//查询团队已经完成的任务
        map.put("page",page);
        // Completed-task requests always send taskId 0, whatever taskId this presenter was built
        // with.
        map.put("taskId", 0);
        mInteraction.getEmergencyTaskList(map, new IBaseInteraction.BaseListener<EmergencyMainResponse>() {
            @Override
            public void success(EmergencyMainResponse response) {
                if (response==null){
                    return;
                }
                if (response.getEmergencyTaskModelList()==null){
                    return;
                }
                List<EmergencyMainEntity> data = response.getEmergencyTaskModelList();
                // Delivers the completed list to the view's refresh method for that list.
                mView.refreshCompleteEmergencyTaskList(data);
            }

            @Override
            public void error(String error) {
                ((BaseActivity)mContext).showMessage(error);
            }
        });
    }

    @Override
    public void getLoadMoreCompleteEmergencyTaskList(Integer page) {
        // Same map as the completed refresh, so page numbering is the only thing the caller
        // controls.
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("eventId", 0);
        map.put("type", 1);//查询团队已经完成的任务
        map.put("page",page);
        map.put("taskId", 0);
        mInteraction.getEmergencyTaskList(map, new IBaseInteraction.BaseListener<EmergencyMainResponse>() {
            @Override
            public void success(EmergencyMainResponse response) {
                if (response==null){
                    return;
                }
                if (response.getEmergencyTaskModelList()==null){
                    return;
                }
                List<EmergencyMainEntity> data = response.getEmergencyTaskModelList();
                // Appends a further page of the completed list through the view's load-more method
                // for completed tasks.
                mView.loadMoreCompleteEmergencyTaskList(data);
            }

            @Override
            public void error(String error) {
                ((BaseActivity)mContext).showMessage(error);
            }
        });
    }
}
