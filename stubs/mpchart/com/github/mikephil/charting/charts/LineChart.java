// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no package registry serves:
// only what the app calls. A line chart; the app gives it no data, so it shows 暂无数据.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class LineChart extends Chart<Object> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
    }
}
