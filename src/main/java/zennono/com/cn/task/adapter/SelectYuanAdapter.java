/*
 * Lists plans through HomeDaiBanAdapter.row and colours the row whose position equals the shared
 * selectIndex. setData swaps in a new list and refreshes; clear empties the current list in place.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.SelectYuanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急预案列表，选中的一行换底色
 */
public class SelectYuanAdapter extends BaseAdapter {
    /**
     * 选中的位置，-1 为未选
     */
    public static int selectIndex = -1;
    private Context mContext;
    /**
     * Starts empty so the adapter can be shown before setData. After setData it is the caller's
     * list, and clear empties that list.
     */
    private List<SelectYuanBean.PlanModelListBean> mData = new ArrayList<>();

    public SelectYuanAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SelectYuanBean.PlanModelListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectYuanBean.PlanModelListBean bean = mData.get(position);
        View row = HomeDaiBanAdapter.row(mContext, convertView, parent, bean.getName(), bean.getNumber(), bean.getContent());
        // Every row sets its colour, so a recycled row that was highlighted turns white again.
        // selectIndex is static, so one value serves every instance; callers change it and then
        // call notifyDataSetChanged to move the highlight.
        row.setBackgroundColor(mContext.getResources().getColor(position == selectIndex ? R.color.greenfe6 : R.color.whitefff));
        return row;
    }
}
