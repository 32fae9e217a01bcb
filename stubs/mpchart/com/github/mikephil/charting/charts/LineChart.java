// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no package registry serves:
// only what the app calls. A line drawn plainly: its points joined against the highest value, each
// value written above its point and its x axis label (through the axis' formatter) below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Places points by their order in the list, not by their x values as MPAndroidChart does, and
 * draws no axes or grid.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<Entry> entries = data.getDataSet().getValues();
        float maxY = 0;
        for (Entry entry : entries) {
            maxY = Math.max(maxY, entry.getY());
        }
        float text = 10 * density;
        float top = text * 2;
        float base = getHeight() - text * 2;
        float slot = getWidth() / (float) Math.max(entries.size(), 1);
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < entries.size(); i++) {
            float x = slot * (i + 0.5f);
            float y = maxY <= 0 ? base : base - entries.get(i).getY() / maxY * (base - top);
            if (i > 0) {
                float lastY = maxY <= 0 ? base : base - entries.get(i - 1).getY() / maxY * (base - top);
                paint.setColor(0xFF4FC3F7);
                canvas.drawLine(slot * (i - 0.5f), lastY, x, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, y, 2 * density, paint);
            canvas.drawText(String.valueOf((int) entries.get(i).getY()), x, y - text / 2, paint);
            // With no formatter set, no labels are written here; MPAndroidChart uses a default
            // one.
            if (xAxis.getValueFormatter() != null) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entries.get(i).getX(), xAxis), x, getHeight() - text / 2, paint);
            }
        }
    }
}
