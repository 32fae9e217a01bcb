/*
 * Loads alarm records for one vehicle and hands the list to CarExceptionListView. The constructor
 * takes the view's Context and reads the BaseInfoBean stored in PreUtils under the key
 * "BaseInfoBean". pagingAlarms builds a vehicleNo plus a millisecond time window and calls
 * CarManagerInteractionImpl.pagingAlarms, and the callback passes the entries to setPagingAlarms.
 * onDestroy drops the view reference.
 */
package zennono.com.cn.task.work.manage.car.present.impl;

import android.content.Context;

import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;
import zennono.com.cn.task.work.manage.car.model.ICarManagerInteraction;
import zennono.com.cn.task.work.manage.car.model.impl.CarManagerInteractionImpl;
import zennono.com.cn.task.work.manage.car.present.CarExceptionListPresent;
import zennono.com.cn.task.work.manage.car.view.CarExceptionListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarExceptionListPresentImpl implements CarExceptionListPresent {
    

    private CarExceptionListView mView;
    private ICarManagerInteraction mInteraction;
    
    private Context mContext;
    private BaseInfoBean bif;

    public CarExceptionListPresentImpl(CarExceptionListView view) {
        mView = view;
        mInteraction = new CarManagerInteractionImpl();
        mContext = mView.getContext();
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");

    }

    @Override
    public void pagingAlarms(String carNum) {
        Map<String, Object> map = new HashMap<>();
        // The vehicle number is sent as given; an empty or null value is not filtered out here.
        map.put("vehicleNo", carNum);
        //那个历史时间
        long currTime = System.currentTimeMillis();
        // 720 days back, computed as a long. CarManagerPresentImpl.pagingAlarms uses ten days
        // instead, so the two screens query different ranges.
        map.put("startTime", currTime - 720 * 24 * 3600L * 1000);
        // Worked example: 720 * 24 = 17,280 stays an int, then multiplying by 3600L switches to
        // long. startTime is therefore 62,208,000,000 ms before endTime, a value above the int
        // maximum of 2,147,483,647.
        map.put("endTime", currTime);
        mInteraction.pagingAlarms(map, new IBaseInteraction.BaseListener<PagingAlarmsResponse>() {


            @Override
            public void success(PagingAlarmsResponse response) {
                if (response == null) {
                    return;
                }
                // Missing data, or a null list inside it, leaves the view unchanged.
                if (response.getData() == null || response.getData().getList() == null) {
                    return;
                }
                List<PagingAlarmsResponse.PagingAlarmsEntity> entitys = response.getData().getList();
                // An empty list still reaches the view; only a null list is held back.
                mView.setPagingAlarms(entitys);
            }

            @Override
            public void error(String error) {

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
