/*
 * Loads the car search list for a selection screen and hands it to CarSelectListView. Both
 * getSearchListBySearchType overloads build a request with the LocalUser token and searchType 4,
 * then call CarManagerInteractionImpl.getSearchListBySearchType. The keyword overload adds the
 * vehicle number as keyword, and both deliver the result through setCarList. Errors are shown by
 * casting the view's Context to BaseActivity, and onDestroy drops the view reference.
 */
package zennono.com.cn.task.work.manage.car.present.impl;

import android.content.Context;

import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;
import zennono.com.cn.task.work.manage.car.model.ICarManagerInteraction;
import zennono.com.cn.task.work.manage.car.model.impl.CarManagerInteractionImpl;
import zennono.com.cn.task.work.manage.car.present.CarSelectListPresent;
import zennono.com.cn.task.work.manage.car.view.CarSelectListView;

import java.util.HashMap;
import java.util.Map;

public class CarSelectListPresentImpl implements CarSelectListPresent {
    private CarSelectListView mView;
    private ICarManagerInteraction mInteraction;
    private Context mContext;
    private BaseInfoBean bif;

    public CarSelectListPresentImpl(CarSelectListView view) {
        mView = view;
        mInteraction = new CarManagerInteractionImpl();
        mContext = mView.getContext();
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");
    }

    @Override
    public void getSearchListBySearchType() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // searchType is sent as the integer 4 in both overloads, so only the keyword distinguishes
        // the filtered request.
        map.put("searchType", 4);
        mInteraction.getSearchListBySearchType(map, new IBaseInteraction.BaseListener<CarSelectListResponse>() {
            @Override
            public void success(CarSelectListResponse response) {
                if (response == null) {
                    return;
                }
                // getSearchList is passed on unchecked, so a null list can reach setCarList.
                mView.setCarList(response.getSearchList());
            }

            // The cast requires the view's Context to be a BaseActivity; any other Context makes
            // this error path throw ClassCastException.
            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);
            }
        });

    }

    @Override
    public void getSearchListBySearchType(String carNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("searchType", 4);
        // The keyword is the caller's vehicle number as given; a null or empty value is still put
        // in the map.
        map.put("keyword", carNum);
        mInteraction.getSearchListBySearchType(map, new IBaseInteraction.BaseListener<CarSelectListResponse>() {
            @Override
            public void success(CarSelectListResponse response) {
                if (response == null) {
                    return;
                }
                mView.setCarList(response.getSearchList());
            }

            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);

            }
        });
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onStart() {

    }
}
