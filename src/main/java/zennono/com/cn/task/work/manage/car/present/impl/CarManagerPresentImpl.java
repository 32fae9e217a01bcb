/*
 * Drives the car-management screen: it shows the company name, requests real-time status for the
 * company's vehicles, and fetches counts, per-car details and recent alarms through
 * CarManagerInteractionImpl. Company identity comes from the BaseInfoBean read through PreUtils in
 * the constructor; without it, the status and count requests show a message and send nothing. The
 * class is itself the listener for vehicle status, so results land in its own success method,
 * which buckets vehicles by status code before updating counters and map markers. Error paths cast
 * the view's Context to BaseActivity to show messages.
 */
package zennono.com.cn.task.work.manage.car.present.impl;

import android.content.Context;
import android.text.TextUtils;

import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.car.entity.CarInfoByCarNumberResponse;
import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;
import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;
import zennono.com.cn.task.work.manage.car.entity.VehicleCountResponse;
import zennono.com.cn.task.work.manage.car.model.ICarManagerInteraction;
import zennono.com.cn.task.work.manage.car.model.impl.CarManagerInteractionImpl;
import zennono.com.cn.task.work.manage.car.present.ICarManagerPresent;
import zennono.com.cn.task.work.manage.car.view.CarManagerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarManagerPresentImpl implements ICarManagerPresent, IBaseInteraction.BaseListener<CarVehiclesStatusResponse> {
    private CarManagerView mView;
    private ICarManagerInteraction mInteraction;
    private Context mContext;
    private BaseInfoBean bif;

    public CarManagerPresentImpl(CarManagerView mView) {
        this.mView = mView;
        this.mInteraction = new CarManagerInteractionImpl();
        mContext = mView.getContext();
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");
        Logger.e("TAG", "=====bif:  " + bif);
        if (bif != null) {
            // setCompanyName returns an object whose setText receives the company name, so the
            // name appears before any request runs.
            mView.setCompanyName().setText(bif.getCompanyName());
        }
    }

    @Override
    public void getVehiclesStatus() {
        Map<String, Object> map = new HashMap<>();
        List<String> ids = new ArrayList<>();
        // A missing company bean stops the request with a message to the user instead of sending
        // an empty companyIds list.
        if (bif == null) {
            ((BaseActivity) mContext).showMessage("公司信息不能为空");
            return;
        }
        // The id is turned into a string, so companyIds is sent as a one-element list of strings.
        ids.add(bif.getCompanyId() + "");
        map.put("companyIds", ids);

        Logger.e("TAG", "map: " + map);
        // Passing this routes the response to this class's own success and error methods below.
        mInteraction.getVehiclesStatus(map, this);
    }

    @Override
    public void vehicleCount() {
        Map<String, Object> map = new HashMap<>();
        List<String> ids = new ArrayList<>();
        if (bif == null) {
            ((BaseActivity) mContext).showMessage("公司信息不能为空");
            return;
        }
        ids.add(bif.getCompanyId() + "");
        map.put("companyIds", ids);
        map.put("companyCode", bif.getCompanyName());

        Logger.e("TAG", "map: " + map);
        mInteraction.vehicleCount(map, new IBaseInteraction.BaseListener<VehicleCountResponse>() {
            @Override
            public void success(VehicleCountResponse response) {
                if (response == null) {
                    return;
                }
                response.getData();
            }

            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);
            }
        });
    }

    @Override
    public void getCarInfoByCarNumber(String carNum) {
        Map<String, Object> map = new HashMap<>();
        // These ERP calls authenticate with the token held by LocalUser rather than a company id.
        map.put("token", LocalUser.getInstance().getToken());
        map.put("carNumber", carNum);
        mInteraction.getCarInfoByCarNumber(map, new IBaseInteraction.BaseListener<CarInfoByCarNumberResponse>() {
            @Override
            public void success(CarInfoByCarNumberResponse response) {
                if (response == null) {
                    return;
                }
                // Four response fields feed the view's dialog in this order: group name, car type,
                // staff name, phone number.
                mView.setDialogInfo(response.getGroupName(), response.getCarType(), response.getStaffName(), response.getPhoneNumber());
            }

            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);
            }
        });
    }

    @Override
    public void pagingAlarms(String carNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleNo", carNum);
        //那个历史时间
        long currTime = System.currentTimeMillis();
        // Worked example: 10 * 24 * 3600L * 1000 = 864,000,000 ms, so only the last ten days of
        // alarms are requested.
        map.put("startTime", currTime - 10 * 24 * 3600L * 1000);
        map.put("endTime", currTime);
        mInteraction.pagingAlarms(map, new IBaseInteraction.BaseListener<PagingAlarmsResponse>() {

            @Override

            public void success(PagingAlarmsResponse response) {
                if (response == null) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }
                List<PagingAlarmsResponse.PagingAlarmsEntity> entitys = response.getData().getList();
                if (entitys == null || entitys.size() <= 0) {
                    return;
                }
                // Only the first entry's description and the total entry count are shown; for
                // example, three alarms show the first description with a count of 3.
                mView.showException(entitys.get(0).getDesc(), entitys.size());
            }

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

    //    车辆实时位置
    @Override
    public void success(CarVehiclesStatusResponse response) {
        // onDestroy clears mView, so a response arriving after the screen is gone is dropped here.
        if (mView == null) {
            return;
        }
        Logger.e("TAG", "===response: " + response);
        if (response == null || response.getData() == null || response.getData().getList() == null) {
            return;
        }
        CarVehiclesStatusResponse.CarVehiclesStatusEntity entity = response.getData();
        List<CarVehiclesStatusResponse.CarVehiclesStatusList> list = entity.getList();
        Logger.e("TAG", "===list: " + list.size());
        List<CarVehiclesStatusResponse.CarVehiclesStatusList> onLine = new ArrayList<>();
        List<CarVehiclesStatusResponse.CarVehiclesStatusList> offLine = new ArrayList<>();
        List<CarVehiclesStatusResponse.CarVehiclesStatusList> exceptionLine = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CarVehiclesStatusResponse.CarVehiclesStatusList carVehiclesStatusList = list.get(i);

            // Status codes are compared as strings: "1" or "2" count as online, "0" as offline and
            // "3" as exception. Any other value, including null, lands in no bucket. For statuses
            // 1, 2, 0, 3, 5 the counters read 2, 1, 1, and the map still gets all five vehicles.
            if (TextUtils.equals("1", carVehiclesStatusList.getStatus())
                    || TextUtils.equals("2", carVehiclesStatusList.getStatus())) {
                onLine.add(carVehiclesStatusList);
            } else if (TextUtils.equals("0", carVehiclesStatusList.getStatus())) {
                offLine.add(carVehiclesStatusList);
            } else if (TextUtils.equals("3", carVehiclesStatusList.getStatus())) {
                exceptionLine.add(carVehiclesStatusList);
            }
        }

        mView.setCarOnline(onLine.size());
        mView.setOffLine(offLine.size());
        mView.setExceptionCar(exceptionLine.size());
        // The full list, not just the bucketed vehicles, is used for the map markers.
        mView.makerCarLocation(list);
    }

    //    车辆实时位置
    @Override
    public void error(String error) {

        ((BaseActivity) mContext).showMessage(error);

    }
}
