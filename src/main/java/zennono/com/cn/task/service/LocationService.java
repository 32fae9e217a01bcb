package zennono.com.cn.task.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台定时上报用户位置（UpdateUserPostion），字段同 SignFragment.getUpdateUserPostion
 */
public class LocationService extends Service implements LocationListener {
    /*上报间隔*/
    private static final long INTERVAL = 60 * 1000;

    private LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (locationManager == null) {
            startLocation();
        }
        return START_STICKY;
    }

    private void startLocation() {
        // 没有定位权限时不上报
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, INTERVAL, 0, this);
                }
            }
        } catch (SecurityException e) {
            return;
        }
        locationManager = manager;
    }

    @Override
    public void onLocationChanged(Location location) {
        String token = LocalUser.getInstance().getToken();
        if (TextUtils.isEmpty(token) || "disable".equals(token)) {
            return;
        }
        List<Param> params = new ArrayList<>();
        params.add(new Param("latitude", String.valueOf(location.getLatitude())));
        params.add(new Param("token", token));
        params.add(new Param("longitude", String.valueOf(location.getLongitude())));
        // 同高德的定位类型：1 GPS，5 网络
        params.add(new Param("type", LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? "1" : "5"));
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
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        super.onDestroy();
    }
}
