/*
 * Feeds reminders into the shared HomeDaiBanAdapter.row builder as type, time and content. A null
 * list counts as zero rows. The list is kept by reference, so changes the caller makes show after
 * notifyDataSetChanged.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zennono.com.cn.task.bean.TiXinBean;

import java.util.List;

/**
 * 首页提醒列表
 */
public class TiXinAndBaoJinAdapter extends BaseAdapter {
    private List<TiXinBean.ListBean.RemindlistBean> mList;
    private Context mContext;

    public TiXinAndBaoJinAdapter(List<TiXinBean.ListBean.RemindlistBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TiXinBean.ListBean.RemindlistBean b = mList.get(position);
        return HomeDaiBanAdapter.row(mContext, convertView, parent, b.getRemindType(), b.getRemindTime(), b.getRemindContent());
    }
}
