// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no package registry serves:
// only what the app calls. Receives the date and time chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view that confirmed the choice; this stand-in has none and passes null. */
    void onTimeSelect(Date date, View v);
}
