// AMap stand-in: the map view, a plain Android view drawing its AMap's areas, lines, markers and my-location dot on a plain background.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * Unlike AMap's MapView, which shows map tiles and pans, zooms and rotates under gestures, this
 * view paints only its AMap's overlays over one colour and passes short taps to the map.
 */
public class MapView extends FrameLayout {
    private static final int BACKGROUND = 0xFFF2EFE9;
    private static final int MARKER_COLOR = 0xFFE53935;
    private static final int MY_LOCATION_COLOR = 0xFF3F7EF5;

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> decoded = new SparseArray<>();
    private final float dp;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        dp = getResources().getDisplayMetrics().density;
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing, unlike AMap, where onCreate must be called before the map works; here the AMap
     * is built in the constructor.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    /**
     * Keeps nothing, unlike AMap, which saves the map's state into the bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.onDestroy();
    }

    void showInfoWindow(View window) {
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Whether view pixel (x, y) falls on the marker's drawn image (or its dot), with a little slack. */
    boolean hits(Marker marker, float x, float y) {
        RectF area = markerArea(marker);
        area.inset(-4 * dp, -4 * dp);
        return area.contains(x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeChanged();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View window = map.infoWindowView;
        if (window != null && window.getParent() == this) {
            RectF area = markerArea(map.infoWindowMarker);
            int x = Math.round(area.centerX() - window.getMeasuredWidth() / 2f);
            int y = Math.round(area.top - window.getMeasuredHeight());
            window.layout(x, y, x + window.getMeasuredWidth(), y + window.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        for (PolygonOptions polygon : map.polygons) {
            Path path = path(polygon.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            if (polygon.getStrokeWidth() > 0) {
                stroke(polygon.getStrokeColor(), polygon.getStrokeWidth());
                canvas.drawPath(path, paint);
            }
        }
        for (PolylineOptions line : map.polylines) {
            stroke(line.getColor(), line.getWidth());
            canvas.drawPath(path(line.getPoints(), false), paint);
        }
        for (Marker marker : map.markers) {
            if (!marker.isRemoved()) {
                drawMarker(canvas, marker);
            }
        }
        if (map.myLocation != null) {
            drawMyLocation(canvas);
        }
    }

    /**
     * Only a tap that stays within the touch slop reaches the map; a drag neither pans nor zooms
     * it, as it would in AMap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                performClick();
                map.onTap(event.getX(), event.getY());
            }
        }
        return true;
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        PointF at = map.toScreen(marker.getPosition());
        Bitmap icon = bitmap(marker.getIcon());
        // A marker with no icon gets a red dot here, where AMap draws its default pin image.
        if (icon == null) {
            float radius = 8 * dp;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(MARKER_COLOR);
            canvas.drawCircle(at.x, at.y - radius, radius, paint);
            stroke(0xFFFFFFFF, 2 * dp);
            canvas.drawCircle(at.x, at.y - radius, radius, paint);
            return;
        }
        // The icon stands on its anchor (bottom centre) and turns anticlockwise by the rotate angle.
        canvas.save();
        canvas.rotate(-marker.getRotateAngle(), at.x, at.y);
        canvas.drawBitmap(icon, at.x - icon.getWidth() / 2f, at.y - icon.getHeight(), null);
        canvas.restore();
    }

    private void drawMyLocation(Canvas canvas) {
        LatLng position = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
        PointF at = map.toScreen(position);
        float radius = (float) (map.myLocation.getAccuracy() / map.metresPerPixel(position.latitude));
        if (radius > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(at.x, at.y, radius, paint);
            if (map.myLocationStyle.getStrokeWidth() > 0) {
                stroke(map.myLocationStyle.getStrokeColor(), map.myLocationStyle.getStrokeWidth());
                canvas.drawCircle(at.x, at.y, radius, paint);
            }
        }
        Bitmap icon = bitmap(map.myLocationStyle.getMyLocationIcon());
        if (icon != null) {
            canvas.drawBitmap(icon, at.x - icon.getWidth() / 2f, at.y - icon.getHeight() / 2f, null);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MY_LOCATION_COLOR);
        canvas.drawCircle(at.x, at.y, 6 * dp, paint);
        stroke(0xFFFFFFFF, 2 * dp);
        canvas.drawCircle(at.x, at.y, 6 * dp, paint);
    }

    private RectF markerArea(Marker marker) {
        PointF at = map.toScreen(marker.getPosition());
        Bitmap icon = bitmap(marker.getIcon());
        float width = icon == null ? 16 * dp : icon.getWidth();
        float height = icon == null ? 16 * dp : icon.getHeight();
        return new RectF(at.x - width / 2, at.y - height, at.x + width / 2, at.y);
    }

    private Bitmap bitmap(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return descriptor.getBitmap();
        }
        Bitmap bitmap = decoded.get(descriptor.getResourceId());
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), descriptor.getResourceId());
            decoded.put(descriptor.getResourceId(), bitmap);
        }
        return bitmap;
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF at = map.toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(at.x, at.y);
            } else {
                path.lineTo(at.x, at.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private void stroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
    }
}
