// Stand-in for AndroidPicker (cn.qqtheme.framework), which no package registry serves: only what
// the app calls. Year, month, day, hour and minute wheels kept inside the date and time ranges set;
// 确定 hands the values on as strings, month, day, hour and minute with two digits.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker extends WheelPicker {
    protected static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;

    private final boolean hasDay;
    private final boolean hasTime;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    private int year, month, day, hour, minute;
    private NumberPicker[] wheels;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /** timeMode: the app passes 3, the 24-hour clock, which is the one this stand-in shows. */
    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, true, true);
    }

    DateTimePicker(Activity activity, boolean hasDay, boolean hasTime) {
        super(activity);
        this.hasDay = hasDay;
        this.hasTime = hasTime;
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** Months count from 1. */
    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /** The values shown first; moved to the nearest end of the ranges when outside them. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return twoDigits(month);
    }

    public String getSelectedDay() {
        return twoDigits(day);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        int date = year * 10000 + month * 100 + day;
        if (date < startYear * 10000 + startMonth * 100 + startDay) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (date > endYear * 10000 + endMonth * 100 + endDay) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        if (hour * 100 + minute < startHour * 100 + startMinute) {
            hour = startHour;
            minute = startMinute;
        } else if (hour * 100 + minute > endHour * 100 + endMinute) {
            hour = endHour;
            minute = endMinute;
        }
        wheels = new NumberPicker[5];
        for (int i = YEAR; i <= MINUTE; i++) {
            if (i == DAY && !hasDay || i >= HOUR && !hasTime) {
                continue;
            }
            final int which = i;
            wheels[i] = addWheel(row);
            if (i != YEAR) {
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return twoDigits(value);
                    }
                });
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                    setValue(which, newValue);
                    bound();
                    onWheeled(which, picker.getValue() - picker.getMinValue(),
                            which == YEAR ? getSelectedYear() : twoDigits(picker.getValue()));
                }
            });
        }
        bound();
    }

    private void setValue(int which, int value) {
        switch (which) {
            case YEAR: year = value; break;
            case MONTH: month = value; break;
            case DAY: day = value; break;
            case HOUR: hour = value; break;
            default: minute = value; break;
        }
    }

    /** Limits each wheel to what the range allows beside the values of the wheels before it. */
    private void bound() {
        year = bound(wheels[YEAR], startYear, endYear, year);
        month = bound(wheels[MONTH], year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, month);
        Calendar days = Calendar.getInstance();
        days.set(year, month - 1, 1);
        int lastDay = days.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean firstMonth = year == startYear && month == startMonth;
        boolean lastMonth = year == endYear && month == endMonth;
        day = bound(wheels[DAY], firstMonth ? startDay : 1, lastMonth ? Math.min(endDay, lastDay) : lastDay, day);
        hour = bound(wheels[HOUR], startHour, endHour, hour);
        minute = bound(wheels[MINUTE], hour == startHour ? startMinute : 0, hour == endHour ? endMinute : 59, minute);
    }

    private static int bound(NumberPicker wheel, int min, int max, int value) {
        value = Math.max(min, Math.min(max, value));
        if (wheel != null) {
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(value);
        }
        return value;
    }

    /** A wheel was turned to the value at index. */
    protected void onWheeled(int which, int index, String value) {
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay(),
                    hasTime ? twoDigits(hour) : "", hasTime ? twoDigits(minute) : "");
        }
    }

    static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
