/*
 * Lists home-page warnings by mapping each WarnlistBean onto the shared row builder
 * HomeDaiBanAdapter.row. The warning type goes in the title slot, the time in the time slot and
 * the content in the content slot. A null value hides its view.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zennono.com.cn.task.bean.JinBaoBean;

import java.util.List;

/**
 * 首页报警列表
 */
public class BaoJinAdapter extends BaseAdapter {
    private List<JinBaoBean.ListBean.WarnlistBean> mList;
    private Context mContext;

    public BaoJinAdapter(List<JinBaoBean.ListBean.WarnlistBean> list, Context context) {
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
        JinBaoBean.ListBean.WarnlistBean b = mList.get(position);
        return HomeDaiBanAdapter.row(mContext, convertView, parent, b.getWarnType(), b.getWarnTime(), b.getWarnContent());
    }
}
