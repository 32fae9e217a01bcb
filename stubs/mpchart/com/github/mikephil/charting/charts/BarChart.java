// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no package registry serves:
// only what the app calls. Bars drawn plainly: each entry's bar at its x, as high as its y
// against the highest, in its data set's colours, over the x axis line (no zoom or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Shadows, grid background, pinch zoom and the value-count limit: not drawn or done here. */
    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** The bars always fit the view's width here. */
    public void setFitBars(boolean enabled) {
    }

    /** Shows the bars at once (no animation). */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (BarEntry entry : data.getDataSetByIndex(s).getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (maxY <= 0) {
            return;
        }
        float text = 10 * density;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = text;
        float base = getHeight() - density;
        float slot = getWidth() / (maxX - minX + 1);
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry entry = set.getValues().get(i);
                float left = (entry.getX() - minX) * slot + slot * 0.1f;
                float height = entry.getY() / maxY * (base - top);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, base - height, left + slot * 0.8f, base, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(String.valueOf(entry.getY()), left + slot * 0.4f, base - height - 2, paint);
                }
            }
        }
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        float line = bottom ? base : 0;
        canvas.drawLine(0, line, getWidth(), line, paint);
    }
}
