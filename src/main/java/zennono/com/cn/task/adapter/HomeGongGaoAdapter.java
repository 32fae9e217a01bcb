/*
 * Lists home-page notices through HomeDaiBanAdapter.row, with the notice name as the title,
 * followed by its time and its detail text. A null field hides its view.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zennono.com.cn.task.bean.HomeGongGaoBean;

import java.util.List;

/**
 * 首页公告列表
 */
public class HomeGongGaoAdapter extends BaseAdapter {
    private List<HomeGongGaoBean.ListBean> mList;
    private Context mContext;

    public HomeGongGaoAdapter(List<HomeGongGaoBean.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        HomeGongGaoBean.ListBean b = mList.get(position);
        return HomeDaiBanAdapter.row(mContext, convertView, parent, b.getNoticeName(), b.getNoticeTime(), b.getNoticeDetail());
    }
}
