// Stand-in for AndroidPicker (cn.qqtheme.framework), which no package registry serves: only what
// the app calls. The base of the pickers: a dialog with a title line over a row of the platform's
// NumberPicker wheels, 取消 and 确定; 确定 hands the wheels' values to the subclass.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private int gravity = Gravity.BOTTOM;
    private CharSequence titleText;
    private TextView titleView;
    private int cancelTextColor;
    private int submitTextColor;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Where the dialog stands on the screen (bottom by default). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /** The wheels always share the row's width equally here. */
    public void setUseWeight(boolean useWeight) {
    }

    /** The look of the top bar, dividers and wheel texts: this stand-in draws the platform's own. */
    public void setTopPadding(int topPadding) {
    }

    public void setTopLineColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setTextColor(int selectedColor, int unselectedColor) {
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(titleText);
        content.addView(titleView);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        addWheels(row);
        content.addView(row);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        if (cancelTextColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        }
        if (submitTextColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
        }
    }

    /** A new wheel in the row, sharing its width with the others. */
    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Puts the subclass's wheels into the row. */
    protected abstract void addWheels(LinearLayout row);

    /** 确定 was tapped: hands the values on. */
    protected abstract void onSubmit();
}
