/*
 * Reuses ArchitectureAdapter's row building, passing 1 as its third argument. It adds a click
 * listener to each row that reports the bound record to a MuckOnclickListen under the tag "jilu".
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import zennono.com.cn.task.bean.MuckTransportBean;
import zennono.com.cn.task.listenclick.MuckOnclickListen;

import java.util.ArrayList;
import java.util.List;

/**
 * 处置记录列表（带车数和吨数），点一行回调 muckOnclick("jilu", 该行)
 */
public class ShippingRecordsAdapter extends ArchitectureAdapter {
    private MuckOnclickListen muckOnclickListen;

    public ShippingRecordsAdapter(Context context, MuckOnclickListen muckOnclickListen) {
        super(context, new ArrayList<MuckTransportBean.MuckArrayBean>(), 1);
        this.muckOnclickListen = muckOnclickListen;
    }

    public void setRecordsData(List<MuckTransportBean.MuckArrayBean> list) {
        // Replaces the inherited list reference, not its contents, and then redraws.
        common = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Set on every bind, which replaces the listener a recycled row had, so the captured
        // position always matches the row's current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muckOnclickListen.muckOnclick("jilu", common.get(position));
            }
        });
        return view;
    }
}
