/*
 * Presenter for the staff-location screen. It builds a request map from the stored session token
 * and a group id, asks PeopleManagerInteractionImpl for staff and area data, and pushes the staff
 * list to PeopleManagerView. onDestroy clears the view reference, and the success callback checks
 * it before touching the view, so a late response after the screen closes is dropped.
 */
package zennono.com.cn.task.work.manage.people.present.Impl;

import android.content.Context;

import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;
import zennono.com.cn.task.work.manage.people.model.IPeopleManagerInteraction;
import zennono.com.cn.task.work.manage.people.model.impl.PeopleManagerInteractionImpl;
import zennono.com.cn.task.work.manage.people.present.IPeopleManagerPresent;
import zennono.com.cn.task.work.manage.people.view.PeopleManagerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 人员定位页面  逻辑处理业务类
 */

public class PeopleManagerPresentImpl implements IPeopleManagerPresent {

    private PeopleManagerView mView;
    private IPeopleManagerInteraction mInteraction;
    private Context mContext;
    private BaseInfoBean bif;

    public PeopleManagerPresentImpl(PeopleManagerView view) {
        this.mView = view;
        this.mInteraction = new PeopleManagerInteractionImpl();
        this.mContext = mView.getContext();
        // Read once at construction and dereferenced by the no-argument load, so a BaseInfoBean
        // must already be stored under this key; if it comes back null, that call throws
        // NullPointerException.
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");
    }

    @Override
    public void getStaffListAndAreaInfo_new() {
        getStaffListAndAreaInfo_new(bif.getGroupId());
    }

    @Override
    public void getStaffListAndAreaInfo_new(int groupId) {

        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("groupId", groupId);

        mInteraction.getStaffListAndAreaInfo_new(map, new IBaseInteraction.BaseListener<PeopleLocationResponse>() {
            @Override
            public void success(PeopleLocationResponse response) {
                Logger.e("TAG", "=====response: " + response);
                // A null response or a null staff list ends the callback silently, so the view
                // keeps whatever it showed before.
                if (response == null) {
                    return;
                }
                List<PeopleLocationResponse.PeopleLocationEntity> staffList = response.getStaffList();
                if (staffList == null) {
                    return;
                }
                // 页面已销毁
                if (mView == null) {
                    return;
                }
                mView.staffListAndArea(staffList);
            }

            // Shows the message through the context taken at construction, which is cast to
            // BaseActivity, so the view's context must be a BaseActivity.
            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);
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
