// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no package registry serves:
// only what the app calls. show() opens a dialog with one platform NumberPicker wheel for each
// list given to setNPicker (the wheels don't depend on each other); 确定 hands the indexes on.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int option1;
    private final boolean outSideCancelable;
    private final List<List<T>> lists = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int option1, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.option1 = option1;
        this.outSideCancelable = outSideCancelable;
    }

    /** Up to three independent wheels; a null list has no wheel. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        lists.clear();
        for (List<T> options : Arrays.asList(options1, options2, options3)) {
            if (options != null) {
                lists.add(options);
            }
        }
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        final List<NumberPicker> wheels = new ArrayList<>();
        for (List<T> options : lists) {
            String[] texts = new String[options.size()];
            for (int i = 0; i < texts.length; i++) {
                // Items show as String.valueOf, so by their toString; the library's wheels show
                // getPickerViewText() for items that implement its IPickerViewData.
                texts[i] = String.valueOf(options.get(i));
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDisplayedValues(texts);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setWrapSelectorWheel(false);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels.add(wheel);
        }
        if (!wheels.isEmpty()) {
            wheels.get(0).setValue(option1);
        }
        // Unlike this platform dialog of NumberPickers, the library draws its own wheel views in a
        // panel at the bottom of the window unless it is built as a dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int[] picked = new int[3];
                        for (int i = 0; i < wheels.size(); i++) {
                            picked[i] = wheels.get(i).getValue();
                        }
                        listener.onOptionsSelect(picked[0], picked[1], picked[2], null);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
