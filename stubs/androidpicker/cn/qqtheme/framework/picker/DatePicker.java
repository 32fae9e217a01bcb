// Stand-in for AndroidPicker (cn.qqtheme.framework), which no package registry serves: only what
// the app calls. Year, month and day wheels (or year and month), kept inside the range set; calls
// the wheel listener as a wheel turns and the pick listener on 确定.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DatePicker extends DateTimePicker {
    public static final int YEAR_MONTH = 1;

    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity, true, false);
    }

    /** mode YEAR_MONTH leaves out the day wheel. */
    public DatePicker(Activity activity, int mode) {
        // Any mode other than YEAR_MONTH gives all three wheels, while in AndroidPicker MONTH_DAY
        // leaves out the year wheel instead.
        super(activity, mode != YEAR_MONTH, false);
    }

    public void setRangeStart(int year, int month, int day) {
        setDateRangeStart(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        setDateRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month, day, 0, 0);
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1, 0, 0);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    @Override
    protected void onWheeled(int which, int index, String value) {
        if (onWheelListener == null) {
            return;
        }
        if (which == YEAR) {
            onWheelListener.onYearWheeled(index, value);
        } else if (which == MONTH) {
            onWheelListener.onMonthWheeled(index, value);
        } else {
            onWheelListener.onDayWheeled(index, value);
        }
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth());
        }
        super.onSubmit();
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
