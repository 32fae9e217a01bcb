// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no package registry serves:
// only what the app calls. A pie drawn plainly: a slice per entry in its data set's colour,
// each value written on its slice, the hole and the centre text (not turned or highlighted by touch).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    /** In percent of the pie's radius. */
    private float holeRadius = 50f;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The see-through ring round the hole, slice labels, turning and highlighting: not drawn or done here. */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Clears the highlight; this plain pie highlights nothing. */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getValues();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - dataSet.getSelectionShift() * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // The gap between slices, in the hole's colour.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dataSet.getSliceSpace() * density);
            paint.setColor(holeColor);
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0;
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(data.getValueTextColor());
        angle = rotationAngle;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            float at = (radius + hole) / 2;
            canvas.drawText(data.formatValue(entries.get(i).getValue()),
                    cx + (float) Math.cos(middle) * at, cy + (float) Math.sin(middle) * at, paint);
            angle += sweep;
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
    }
}
