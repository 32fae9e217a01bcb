// AMap stand-in: the point of a polyline nearest to a given point (plain planar maths on a local scale).
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * Returns the index of the first point of the nearest segment and the nearest point on it; a
     * single point gives (0, that point), an empty list null.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        if (points.size() == 1) {
            return new Pair<>(0, points.get(0));
        }
        // Longitude degrees are scaled by cos(latitude) so that both axes are alike in metres.
        double scale = Math.cos(Math.toRadians(point.latitude));
        Pair<Integer, LatLng> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * scale;
            double bx = b.longitude * scale;
            double px = point.longitude * scale;
            double dx = bx - ax;
            double dy = b.latitude - a.latitude;
            double length = dx * dx + dy * dy;
            double t = length == 0 ? 0 : ((px - ax) * dx + (point.latitude - a.latitude) * dy) / length;
            t = Math.max(0, Math.min(1, t));
            double nx = ax + t * dx;
            double ny = a.latitude + t * dy;
            double distance = (px - nx) * (px - nx) + (point.latitude - ny) * (point.latitude - ny);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Pair<>(i, new LatLng(ny, nx / scale));
            }
        }
        return best;
    }
}
