/*
 * Lists home-page to-do items and hosts the static row builder that the warning, notice and
 * flow-step adapters also call. The to-do list puts each item's content in the title slot and
 * hides the time and content views. notifyData swaps in a new list reference and refreshes.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.home.entity.HomeDaiBanResponse;

import java.util.List;

/**
 * 首页待办列表
 */
public class HomeDaiBanAdapter extends BaseAdapter {
    private List<HomeDaiBanResponse.ListBean> mList;
    private Context mContext;

    public HomeDaiBanAdapter(List<HomeDaiBanResponse.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * 换成新的数据并刷新
     */
    public void notifyData(List<HomeDaiBanResponse.ListBean> list) {
        // Replaces the reference, so later changes to the old list no longer show. The new list
        // must not be null, since getCount reads its size.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list passed in must not be null.
        return mList.size();
    }

    @Override
    public HomeDaiBanResponse.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(mContext, convertView, parent, mList.get(position).getContent(), null, null);
    }

    /**
     * 首页各列表共用的一行：标题、时间、内容，为 null 的一项不显示
     */
    static View row(Context context, View convertView, ViewGroup parent, String name, String time, String content) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps its layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false);
        }
        int[] ids = {R.id.tv_name, R.id.tv_time, R.id.tv_content};
        String[] texts = {name, time, content};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = (TextView) convertView.findViewById(ids[i]);
            tv.setText(texts[i]);
            // Only null hides a view; an empty string keeps it visible with no text.
            tv.setVisibility(texts[i] == null ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }
}
