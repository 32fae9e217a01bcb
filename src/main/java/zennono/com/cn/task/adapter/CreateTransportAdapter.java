/*
 * Reuses ArchitectureAdapter rows with type 0, so the count block is hidden. Each row, when
 * tapped, opens CreateTransportRecordActivity with status "1" and that row's bean. clear empties
 * the shared list itself, so the caller's list is emptied too, and then refreshes.
 */
package zennono.com.cn.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import zennono.com.cn.task.activity.CreateTransportRecordActivity;
import zennono.com.cn.task.bean.MuckTransportBean;

import java.util.List;

/**
 * 按计划新建处置记录：列出当天的计划，点一行打开按该计划预填的处置记录（status "1"）
 */
public class CreateTransportAdapter extends ArchitectureAdapter {
    private Activity activity;

    public CreateTransportAdapter(List<MuckTransportBean.MuckArrayBean> list, Context context, Activity activity) {
        // The superclass takes context first, so list and context are swapped back here.
        super(context, list, 0);
        this.activity = activity;
    }

    public void clear() {
        if (common != null) {
            // Clears the list object that was passed in, not a copy.
            common.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A new listener is set on every bind, replacing the one from the row's previous position.
        // position is final, so the click reads the row being bound now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreateTransportRecordActivity.class);
                intent.putExtra("status", "1");
                // The bean travels as an intent extra, so it must be Serializable or Parcelable.
                intent.putExtra("muckArrayBean", common.get(position));
                activity.startActivity(intent);
            }
        });
        return view;
    }
}
