// Stand-in for AndroidPicker (cn.qqtheme.framework), which no package registry serves: only what
// the app calls. One wheel of the given items; 确定 hands on the index and item shown.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class OptionPicker extends WheelPicker {
    private final String[] items;
    private int selectedIndex;
    private boolean cycleDisable;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** When disabled the wheel stops at either end of the list instead of wrapping round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    /** The wheel's text size, divider and shadow: this stand-in draws the platform's own. */
    public void setTextSize(int textSize) {
    }

    public void setDividerRatio(float ratio) {
    }

    public void setShadowColor(int color, int alpha) {
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = addWheel(row);
        wheel.setDisplayedValues(items);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
