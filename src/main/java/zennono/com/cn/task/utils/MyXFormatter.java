/*
 * Maps chart x-axis values to labels from a fixed array, wrapping around when an index passes the
 * end.
 */
package zennono.com.cn.task.utils;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyXFormatter implements IAxisValueFormatter {
    private String[] mValues;
    private static final String TAG = "MyXFormatter";

    public MyXFormatter(String[] values)
    {
        this.mValues = values;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axisBase) {
        Log.d(TAG, "----->getFormattedValue: " + value);
        // Truncates to int, then wraps: 4.7 with 3 labels gives index 1.
        return mValues[(int) value % mValues.length];
    }
}
