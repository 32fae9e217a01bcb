// AMap stand-in: hands on Android's LocationManager positions as AMapLocations, once or at the option's interval,
// each with the address the platform's Geocoder gives for it (looked up off the main thread).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locate(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Hands on the newest last-known position first, then each fix the enabled providers report, no
     * more often than the interval (Android's minTime), each posted to the main thread once its address
     * is looked up; once stops after the first. Without the location permission it hands on error 12.
     */
    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = new ArrayList<>(manager.getProviders(true));
            providers.remove(LocationManager.PASSIVE_PROVIDER);
            Location last = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                locate(last);
                if (option.onceLocation) {
                    return;
                }
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.onceLocation ? 0 : option.interval, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            post(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        if (!started) {
            return;
        }
        started = false;
        handler.removeCallbacksAndMessages(null);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Asks the Geocoder (when the option wants the address) for the fix's first Address on a thread of
     * its own, then posts the fix; with no geocoder or no answer its address fields stay empty.
     */
    private void locate(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AMapLocation fix = new AMapLocation(location);
                try {
                    List<Address> found = option.needAddress ? geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1) : null;
                    if (found != null && !found.isEmpty()) {
                        fix.address = found.get(0);
                    }
                } catch (IOException e) {
                    // no geocoder service or no network: no address
                }
                post(fix);
            }
        }).start();
    }

    private void post(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (!started || (location.getErrorCode() == 0 && !option.mockEnable && location.isFromMockProvider())) {
            return;
        }
        if (option.onceLocation || location.getErrorCode() != 0) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
