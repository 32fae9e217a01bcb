/*
 * Background service that receives location fixes posted on EventBus and reports the position to
 * the server at most once per interval. onStartCommand registers with EventBus and fetches today's
 * schedule. onLocationChanged uses that schedule to decide whether to report, and lastReport
 * throttles the reports. Until a schedule with isWork 1 arrives, every fix is ignored.
 */
package zennono.com.cn.task.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zennono.com.cn.task.bean.GetTodayWorkInfoBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.TimeDateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台定时上报用户位置（UpdateUserPostion），字段同 SignFragment.getUpdateUserPostion。
 * 定位来自 SignFragment 经 EventBus 发出的 AMapLocation；今日有排班时按排班的 intervalTime（秒）上报。
 */
public class LocationService extends Service {
    /*今日排班，null 表示尚未取到*/
    private GetTodayWorkInfoBean todayWork;
    /*上次上报的时间*/
    private long lastReport;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand can run more than once for the same instance; the check prevents a second
        // registration, but the schedule is fetched again on every start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getWorkerTodayDispatch();
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and fetches the schedule again.
        return START_STICKY;
    }

    /**
     * 获取用户今日的排班信息
     */
    private void getWorkerTodayDispatch() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("date", TimeDateUtils.getDate()));
        OkHttpManager.getInstance().post(params, HttpUrls.TodayWorkInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Only status 1 replaces the schedule; a failed or rejected fetch keeps the
                // previous value, which is null on the first start.
                if (jsonObject.getIntValue("status") == 1) {
                    todayWork = jsonObject.toJavaObject(GetTodayWorkInfoBean.class);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Subscribe
    public void onLocationChanged(AMapLocation location) {
        // 定位失败、今日无排班或未到上报间隔时不上报
        if (location.getErrorCode() != 0 || todayWork == null || todayWork.getIsWork() != 1) {
            return;
        }
        long now = System.currentTimeMillis();
        // The interval is in seconds and is converted with a long multiply; example: with interval
        // 60 and the last report at 100000 ms, a fix at 150000 ms is skipped and one at 160000 ms
        // is sent. A lastReport of 0 means no report yet, so the first fix that passes the other
        // checks goes out.
        if (lastReport != 0 && now - lastReport < todayWork.getIntervalTime() * 1000L) {
            return;
        }
        String token = LocalUser.getInstance().getToken();
        // Nothing is sent without a token or with the disable marker; lastReport stays unchanged,
        // so the next fix is checked again.
        if (TextUtils.isEmpty(token) || "disable".equals(token)) {
            return;
        }
        // Set before the request, so a failed upload still counts as a report and the next one
        // waits a full interval.
        lastReport = now;
        List<Param> params = new ArrayList<>();
        params.add(new Param("latitude", String.valueOf(location.getLatitude())));
        params.add(new Param("token", token));
        params.add(new Param("longitude", String.valueOf(location.getLongitude())));
        params.add(new Param("type", String.valueOf(location.getLocationType())));
        // The response and any failure are both ignored.
        OkHttpManager.getInstance().post(params, HttpUrls.areaInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering stops location events from reaching a destroyed service.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
