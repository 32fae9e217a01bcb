/*
 * A CompoundButton that can start checked from an XML flag. When a retain flag is set, setChecked
 * cannot take it out of the checked state, so clicking a checked button changes nothing and only
 * setUnchecked clears it. This gives radio-like groups in which the caller unchecks the others.
 */
package zennono.com.cn.task.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import zennono.com.cn.task.R;

/**
 * 可扩展的ToggleButton关系于radion的应用
 */
public class ToggleButtonEx extends CompoundButton {
    private boolean mDefault;
    private boolean mRetainOnChecked;

    public ToggleButtonEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton,
                defStyleAttr, defStyleRes);
        // Both flags are read by index from the ToggleButton styleable. They were still false
        // while the superclass constructor ran, so its own initial setChecked went through
        // unfiltered.
        mDefault = a.getBoolean(1, false);
        mRetainOnChecked = a.getBoolean(2, false);
        a.recycle();
        if (mDefault) {
            setChecked(true);
        }
    }
    public ToggleButtonEx(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    public ToggleButtonEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButtonEx(Context context) {
        this(context, null);
    }

    /**
     * Calls the superclass directly, bypassing the retain rule.
     */
    public void setUnchecked() {
        super.setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mRetainOnChecked) {
            if (isChecked()) {
                return;
            }
        }
        super.setChecked(checked);
    }

    public boolean isDefault() {
        return mDefault;
    }

}
