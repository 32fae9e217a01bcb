// AMap stand-in: makes the camera changes the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * newCameraPosition keeps only the position's target and zoom, while AMap also applies its tilt
 * and bearing.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.ZOOM_TO, zoom, null, null, 0);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(CameraUpdate.ZOOM_BY, amount, null, null, 0);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(CameraUpdate.CENTRE, Float.NaN, latLng, null, 0);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(CameraUpdate.CENTRE, position.zoom, position.target, null, 0);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraUpdate.BOUNDS, Float.NaN, null, bounds, padding);
    }
}
