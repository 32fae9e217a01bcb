// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no package registry serves:
// only what the app calls. show() opens the platform's DatePickerDialog when year, month or day
// is picked, then its TimePickerDialog when hour or minute is, and hands the value to the
// listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date = Calendar.getInstance();
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        // A range whose start is after its end limits nothing.
        boolean range = startDate != null && endDate != null && !startDate.after(endDate);
        this.startDate = range ? startDate : null;
        this.endDate = range ? endDate : null;
        if (date != null) {
            this.date.setTimeInMillis(date.getTimeInMillis());
        }
        // As the library does, a first value outside the range becomes the range's start.
        if (range && (this.date.before(startDate) || this.date.after(endDate))) {
            this.date.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (!type[5]) {
            this.date.set(Calendar.SECOND, 0);
        }
    }

    public void show() {
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    date.set(year, month, dayOfMonth);
                    showTime();
                }
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) {
                dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            }
            dialog.show();
        } else {
            showTime();
        }
    }

    private void showTime() {
        if (!type[3] && !type[4]) {
            select();
            return;
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                date.set(Calendar.MINUTE, minute);
                select();
            }
        }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true).show();
    }

    /** A time picked outside the range on its first or last day becomes the range's edge. */
    private void select() {
        if (startDate != null && date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        } else if (endDate != null && date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
        listener.onTimeSelect(date.getTime(), null);
    }
}
