/*
 * Feeds a ListView with a scoring item's deductions. Each row reuses a recycled view when one is
 * given and fills its five text fields from the entity at that position. notifyData swaps in a new
 * list and redraws.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemEntity;

import java.util.List;

/**
 * 一个考核项的扣分列表，每行显示扣分原因、扣分、上报人、时间和地址
 */
public class KouFenXiangDetailAdapter extends BaseAdapter {
    private List<DeductionItemEntity> mDatas;
    private LayoutInflater mInflater;

    public KouFenXiangDetailAdapter(List<DeductionItemEntity> datas, Context context) {
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DeductionItemEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled, and the fields are looked up again on
        // every call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_quality, parent, false);
        }
        // The state text wraps the deduction, e.g. a minus of 3 becomes "扣3分".
        DeductionItemEntity entity = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(entity.getDetail());
        ((TextView) convertView.findViewById(R.id.tv_state)).setText("扣" + entity.getMinus() + "分");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(entity.getReportTime());
        ((TextView) convertView.findViewById(R.id.tv_people)).setText(entity.getReportName());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(entity.getAddress());
        return convertView;
    }

    public void notifyData(List<DeductionItemEntity> lists) {
        this.mDatas = lists;
        notifyDataSetChanged();
    }
}
