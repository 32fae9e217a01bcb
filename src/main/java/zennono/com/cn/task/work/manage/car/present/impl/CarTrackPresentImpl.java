/*
 * Loads a vehicle's track between two times and hands the points to CarTrackView. queryTrackDetail
 * puts vehicleNo, startTime and endTime into the request map and calls
 * CarManagerInteractionImpl.queryTrackDetail. The callback passes the list to setCarTrack only
 * when the response, its data and the list are all present. Errors are shown through the
 * BaseActivity behind the view's Context, and onDestroy drops the view reference.
 */
package zennono.com.cn.task.work.manage.car.present.impl;

import android.content.Context;

import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.car.entity.TrackDetailResponse;
import zennono.com.cn.task.work.manage.car.model.ICarManagerInteraction;
import zennono.com.cn.task.work.manage.car.model.impl.CarManagerInteractionImpl;
import zennono.com.cn.task.work.manage.car.present.CarTrackPresent;
import zennono.com.cn.task.work.manage.car.view.CarTrackView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarTrackPresentImpl implements CarTrackPresent {
    private CarTrackView mView;
    private ICarManagerInteraction mInteraction;
    private Context mContext;
    private BaseInfoBean bif;

    public CarTrackPresentImpl(CarTrackView view) {
        mView = view;
        mInteraction = new CarManagerInteractionImpl();
        mContext = mView.getContext();
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");
    }

    @Override
    public void queryTrackDetail(String carNum, String startTime, String stopTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleNo", carNum);
        // Times go out as the caller's strings, unconverted, unlike the alarm queries, which send
        // millisecond longs.
        map.put("startTime", startTime);
        // The parameter named stopTime is sent under the key endTime.
        map.put("endTime", stopTime);
        mInteraction.queryTrackDetail(map, new IBaseInteraction.BaseListener<TrackDetailResponse>() {
            @Override
            public void success(TrackDetailResponse response) {
                if (response == null) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }
                // Each missing level returns silently and leaves the view's current track
                // untouched; an empty list does reach setCarTrack.
                if (response.getData().getList() == null) {
                    return;
                }
                List<TrackDetailResponse.TrackDetailList> lists = response.getData().getList();
                mView.setCarTrack(lists);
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
