/*
 * Binds a list of ZhilLianKaoHeEntity records to rows of the item_quality layout for a list
 * widget. The adapter keeps the caller's list by reference. notifyData swaps in a whole new list
 * and then asks the widget to redraw. getCount treats a null list as empty.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeEntity;

import java.util.List;

/**
 * 当月的考核表，每行显示考核模版、考核对象、日期和得分
 */
public class ZhilLianKaoHeAdapter extends BaseAdapter {
    private List<ZhilLianKaoHeEntity> mDatas;
    private LayoutInflater mInflater;

    public ZhilLianKaoHeAdapter(List<ZhilLianKaoHeEntity> datas, Context context) {
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so a widget that only asks for positions below the count
        // never reaches getItem or getView.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ZhilLianKaoHeEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is offered. The text views are looked up again on
        // every call because no holder is cached.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_quality, parent, false);
        }
        ZhilLianKaoHeEntity entity = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(entity.getTypeName());
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(entity.getCurrentScore() + "分(满分" + entity.getAllScore() + ")");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(entity.getReportDate());
        ((TextView) convertView.findViewById(R.id.tv_people)).setText(entity.getReportName());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(entity.getObjectName());
        return convertView;
    }

    public void notifyData(List<ZhilLianKaoHeEntity> lists) {
        // Passing null here is allowed; getCount then returns 0 instead of failing.
        this.mDatas = lists;
        notifyDataSetChanged();
    }
}
