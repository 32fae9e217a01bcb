// AMap stand-in: one camera change (zoom to / by, centre, camera position, fit bounds) that AMap applies.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final int ZOOM_TO = 0;
    static final int ZOOM_BY = 1;
    static final int CENTRE = 2;
    static final int BOUNDS = 3;

    final int kind;
    final float zoom;
    final LatLng target;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(int kind, float zoom, LatLng target, LatLngBounds bounds, int padding) {
        this.kind = kind;
        this.zoom = zoom;
        this.target = target;
        this.bounds = bounds;
        this.padding = padding;
    }
}
