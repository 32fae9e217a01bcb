// AMap stand-in: a marker that moves along a list of points at an even speed over the given number of seconds (a ValueAnimator).
package com.amap.api.maps.utils.overlay;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private BitmapDescriptor descriptor;
    private final List<LatLng> points = new ArrayList<>();
    private int totalDuration = 10;
    private Marker marker;
    private ValueAnimator animator;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** The points are copied: the caller may change its list afterwards. */
    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        this.totalDuration = seconds;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) {
            return;
        }
        if (marker == null || marker.isRemoved()) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor));
        }
        final float[] along = new float[points.size()];
        for (int i = 1; i < points.size(); i++) {
            along[i] = along[i - 1] + AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, along[along.length - 1]);
        animator.setDuration(totalDuration * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (marker.isRemoved()) {
                    animation.cancel();
                    return;
                }
                float distance = (Float) animation.getAnimatedValue();
                int i = 1;
                while (i < along.length - 1 && along[i] < distance) {
                    i++;
                }
                LatLng from = points.get(i - 1);
                LatLng to = points.get(i);
                float part = along[i] == along[i - 1] ? 1 : (distance - along[i - 1]) / (along[i] - along[i - 1]);
                marker.setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * part,
                        from.longitude + (to.longitude - from.longitude) * part));
                // The icon faces the way it travels: the bearing from north, turned anticlockwise.
                double bearing = Math.toDegrees(Math.atan2((to.longitude - from.longitude) * Math.cos(Math.toRadians(from.latitude)),
                        to.latitude - from.latitude));
                marker.setRotateAngle((float) (360 - bearing) % 360);
            }
        });
        if (points.size() > 1) {
            animator.start();
        }
    }
}
