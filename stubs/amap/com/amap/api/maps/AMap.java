// AMap stand-in: the plain map's state (camera, markers, lines, areas, info window, my-location layer) and its listeners.
package com.amap.api.maps;

import android.graphics.PointF;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;
    private static final double MAX_LATITUDE = 85.05;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    private CameraUpdate pendingBounds;

    final List<Marker> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    final List<PolygonOptions> polygons = new ArrayList<>();
    private int markerCount;
    Marker infoWindowMarker;
    View infoWindowView;

    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;

    MyLocationStyle myLocationStyle = new MyLocationStyle();
    private int myLocationType = myLocationStyle.getMyLocationType();
    private boolean myLocationEnabled;
    private boolean locating;
    private boolean located;
    private LocationSource locationSource;
    private AMapLocationClient locationClient;
    Location myLocation;

    private final LocationSource.OnLocationChangedListener layerListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!myLocationEnabled || location == null) {
                return;
            }
            myLocation = location;
            boolean follow = myLocationType >= MyLocationStyle.LOCATION_TYPE_FOLLOW
                    && myLocationType <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
            if (follow || (myLocationType == MyLocationStyle.LOCATION_TYPE_LOCATE && !located)) {
                target = new LatLng(location.getLatitude(), location.getLongitude());
            }
            located = true;
            refresh();
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        switch (update.kind) {
            case CameraUpdate.ZOOM_TO:
                zoom = clampZoom(update.zoom);
                break;
            case CameraUpdate.ZOOM_BY:
                zoom = clampZoom(zoom + update.zoom);
                break;
            case CameraUpdate.CENTRE:
                target = update.target;
                if (!Float.isNaN(update.zoom)) {
                    zoom = clampZoom(update.zoom);
                }
                break;
            default:
                pendingBounds = update;
                fitPendingBounds();
                break;
        }
        refresh();
    }

    /** The plain map jumps straight to the new camera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (++markerCount), options);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        refresh();
    }

    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
        refresh();
    }

    /** Removes markers, lines and areas; the my-location dot stays. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        markers.clear();
        polylines.clear();
        polygons.clear();
        refresh();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        myLocationType = style.getMyLocationType();
        refresh();
    }

    /**
     * Only stored here: nothing is redrawn, and a running location client keeps its once or
     * interval setting until the layer is restarted, whereas AMap applies the new type to the
     * my-location layer at once.
     */
    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /**
     * On: activates the LocationSource, or without one follows Android's LocationManager through an
     * AMapLocationClient at the style's interval. Off: stops it and hides the dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
            myLocation = null;
            refresh();
        }
    }

    // Called by Marker (the stand-in's own link between a marker and its map).
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        if (marker.isRemoved()) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        } else if (marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setPadding(16, 8, 16, 8);
            window = text;
        }
        if (window != null) {
            infoWindowMarker = marker;
            infoWindowView = window;
            view.showInfoWindow(window);
        }
    }

    // Called by Marker.
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            view.removeView(infoWindowView);
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    // Called by Marker and the overlays after a change: redraws the map.
    public void refresh() {
        view.invalidate();
        view.requestLayout();
    }

    void onResume() {
        if (myLocationEnabled) {
            startLocating();
        }
    }

    void onPause() {
        stopLocating();
    }

    void onDestroy() {
        stopLocating();
        clear();
    }

    void onSizeChanged() {
        fitPendingBounds();
    }

    /** A tap at view pixel (x, y): the topmost marker there, else the map. */
    void onTap(float x, float y) {
        List<Marker> all = new ArrayList<>(markers);
        for (int i = all.size() - 1; i >= 0; i--) {
            Marker marker = all.get(i);
            if (!marker.isRemoved() && view.hits(marker, x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private void startLocating() {
        if (locating) {
            return;
        }
        locating = true;
        located = false;
        if (locationSource != null) {
            locationSource.activate(layerListener);
            return;
        }
        // Fixes here come from Android's LocationManager in WGS-84 and go onto the map
        // unconverted, while AMap's own locating reports GCJ-02 coordinates inside China, so a dot
        // there can sit hundreds of metres from where AMap would draw it.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        option.setOnceLocation(myLocationType == MyLocationStyle.LOCATION_TYPE_LOCATE);
        locationClient = new AMapLocationClient(view.getContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == 0) {
                    layerListener.onLocationChanged(location);
                }
            }
        });
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (!locating) {
            return;
        }
        locating = false;
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        } else if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    private void fitPendingBounds() {
        if (pendingBounds == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        LatLng southwest = pendingBounds.bounds.southwest;
        LatLng northeast = pendingBounds.bounds.northeast;
        double left = mercatorX(southwest.longitude);
        double right = mercatorX(northeast.longitude);
        double top = mercatorY(northeast.latitude);
        double bottom = mercatorY(southwest.latitude);
        target = new LatLng(latitudeOf((top + bottom) / 2), longitudeOf((left + right) / 2));
        double width = Math.max(1, view.getWidth() - 2 * pendingBounds.padding);
        double height = Math.max(1, view.getHeight() - 2 * pendingBounds.padding);
        double scale = Math.min(width / Math.max(right - left, 1e-12), height / Math.max(bottom - top, 1e-12));
        zoom = clampZoom((float) (Math.log(scale / worldSize(0)) / Math.log(2)));
        pendingBounds = null;
    }

    /** The width of the whole world in pixels at a zoom level (256 dp tiles). */
    double worldSize(float atZoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, atZoom);
    }

    PointF toScreen(LatLng latLng) {
        double world = worldSize(zoom);
        float x = (float) (view.getWidth() / 2.0 + (mercatorX(latLng.longitude) - mercatorX(target.longitude)) * world);
        float y = (float) (view.getHeight() / 2.0 + (mercatorY(latLng.latitude) - mercatorY(target.latitude)) * world);
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        double world = worldSize(zoom);
        double mx = mercatorX(target.longitude) + (x - view.getWidth() / 2.0) / world;
        double my = mercatorY(target.latitude) + (y - view.getHeight() / 2.0) / world;
        return new LatLng(latitudeOf(my), longitudeOf(mx));
    }

    /** Metres covered by one pixel at a latitude. */
    double metresPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137 / worldSize(zoom);
    }

    private static float clampZoom(float value) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, value));
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }

    private static double longitudeOf(double mercatorX) {
        return mercatorX * 360 - 180;
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
