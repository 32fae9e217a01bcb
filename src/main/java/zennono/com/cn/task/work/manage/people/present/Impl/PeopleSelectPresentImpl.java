/*
 * Presenter for the staff-selection screen. It sends the stored group id, a staffState of 1 and
 * the session token through PeopleManagerInteractionImpl, then hands the returned staff list to
 * PeopleSelectView while the screen is still alive. onDestroy nulls the view, so a response
 * arriving afterwards is dropped by the success callback's check.
 */
package zennono.com.cn.task.work.manage.people.present.Impl;

import android.content.Context;

import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;
import zennono.com.cn.task.work.manage.people.model.IPeopleManagerInteraction;
import zennono.com.cn.task.work.manage.people.model.impl.PeopleManagerInteractionImpl;
import zennono.com.cn.task.work.manage.people.present.IPeopleSelectPresent;
import zennono.com.cn.task.work.manage.people.view.PeopleSelectView;

import java.util.HashMap;
import java.util.Map;

/***
 * 挑选人员  逻辑处理实现类
 */

public class PeopleSelectPresentImpl implements IPeopleSelectPresent {
    private PeopleSelectView mView;
    private IPeopleManagerInteraction mInteraction;
    private Context mContext;
    private BaseInfoBean bif;

    public PeopleSelectPresentImpl(PeopleSelectView view) {
        this.mView = view;
        this.mInteraction = new PeopleManagerInteractionImpl();
        this.mContext = mView.getContext();
        // Loaded once here and dereferenced on every load, so a BaseInfoBean must be stored under
        // this key before the screen starts loading.
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");
    }

    @Override
    public void getStaffListAndGroupListByGroupId() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", bif.getGroupId());
        map.put("staffState", 1);
        map.put("token", LocalUser.getInstance().getToken());
        mInteraction.getStaffListAndGroupListByGroupId(map, new IBaseInteraction.BaseListener<PeopleListResponse>() {
            @Override
            public void success(PeopleListResponse response) {

                // The three early returns mean that a null response, a null staff list or a
                // destroyed screen all leave the view untouched.
                if (response == null) {
                    return;
                }
                if (response.getStaffList() == null) {
                    return;
                }
                // 页面已销毁
                if (mView == null) {
                    return;
                }
                mView.getPeopleList(response.getStaffList());
            }

            // Failures reach no view method here, so the screen gets no error message from this
            // load.
            @Override
            public void error(String error) {

            }
        });

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
