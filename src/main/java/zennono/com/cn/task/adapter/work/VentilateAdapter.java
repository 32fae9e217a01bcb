/*
 * Reuses LamplightAdapter's rows for ventilation devices, changing only the word printed after
 * groupType.
 */
package zennono.com.cn.task.adapter.work;

import android.content.Context;

/**
 * 通风开关：与灯光开关同样的行
 */
public class VentilateAdapter extends LamplightAdapter {

    public VentilateAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getDeviceName() {
        return "通风";
    }
}
