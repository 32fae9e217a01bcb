/*
 * NumberPicker over a growing list of strings; the picker's value is the index of the selected
 * item in that list.
 */
package zennono.com.cn.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：addData 添加条目，中间一行为选中项
 */
public class WheelView extends NumberPicker {
    private final List<String> data = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addData(String item) {
        data.add(item);
        // Labels are cleared before the range grows so the old, shorter array never meets the
        // larger range; after a third add, max is 2 with three labels.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(data.size() - 1);
        setDisplayedValues(data.toArray(new String[0]));
    }

    public void setCenterItem(int position) {
        setValue(position);
    }

    public Object getCenterItem() {
        return data.get(getValue());
    }
}
