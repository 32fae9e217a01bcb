// AMap stand-in: polygon geofences checked against the AMapLocationClient's fixes; each entry/exit is broadcast on the createPendingIntent action.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    private static final int GEOFENCE_IN = 1;
    private static final int GEOFENCE_OUT = 2;
    private static final int ERROR_CODE_INVALID_PARAMETER = 1;
    private static int fenceCount;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;
    private String action;
    private AMapLocationClient locationClient;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** GEOFENCE_IN 1, GEOFENCE_OUT 2, or both (3): which crossings are broadcast. */
    public void setActivateAction(int action) {
        // Only bits 1 (entry) and 2 (exit) are read in check. AMap's own client also accepts a
        // stay bit, 4, but this stub ignores it and never broadcasts a stay event.
        activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    /** A polygon of three or more corners; the listener hears of it on the main thread. */
    public void addGeoFence(List<DPoint> points, final String customId) {
        final List<GeoFence> created = new ArrayList<>();
        final int errorCode;
        if (points != null && points.size() >= 3) {
            GeoFence fence = new GeoFence(String.valueOf(++fenceCount), customId, points);
            fences.add(fence);
            created.add(fence);
            errorCode = 0;
            watch();
        } else {
            errorCode = ERROR_CODE_INVALID_PARAMETER;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeoFenceCreateFinished(created, errorCode, customId);
                }
            }
        });
    }

    /**
     * From here on each fence's status is broadcast on this action: first its status at the next
     * fix, then each crossing (extras event, customId, fenceid, fence).
     */
    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        watch();
        return PendingIntent.getBroadcast(context, 0, new Intent(action),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void removeGeoFence() {
        fences.clear();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void watch() {
        if (action == null || fences.isEmpty() || locationClient != null) {
            return;
        }
        // Every fix the device reports counts, so no crossing is skipped.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(0);
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == 0) {
                    check(location.getLatitude(), location.getLongitude());
                }
            }
        });
        locationClient.startLocation();
    }

    private void check(double latitude, double longitude) {
        for (GeoFence fence : new ArrayList<>(fences)) {
            int status = fence.contains(latitude, longitude) ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
            if (status == fence.status) {
                continue;
            }
            fence.status = status;
            if ((status == GeoFence.STATUS_IN && (activateAction & GEOFENCE_IN) != 0)
                    || (status == GeoFence.STATUS_OUT && (activateAction & GEOFENCE_OUT) != 0)) {
                Bundle extras = new Bundle();
                extras.putInt("event", status);
                extras.putString("customId", fence.customId);
                extras.putString("fenceid", fence.fenceId);
                extras.putParcelable("fence", fence);
                context.sendBroadcast(new Intent(action).putExtras(extras));
            }
        }
    }
}
