/*
 * Lists notices through the shared HomeDaiBanAdapter.row builder, passing name, time and, for type
 * 0 only, a publisher line. clear empties the list it was given, which is the caller's own list,
 * and then refreshes the view.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zennono.com.cn.task.bean.NotificationMessageBean;

import java.util.List;

/**
 * 通知信息列表；type 0 为收到的通知，显示发布人，1 为自己发布的
 */
public class NotificationMessageAdapter extends BaseAdapter {
    private List<NotificationMessageBean.NoticeListBean> mList;
    private Context mContext;
    /**
     * Fixed at construction; any value other than 0 passes null as the third row field.
     */
    private int type;

    public NotificationMessageAdapter(List<NotificationMessageBean.NoticeListBean> list, Context context, int type) {
        mList = list;
        mContext = context;
        this.type = type;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No null check here, so the list passed in must not be null.
        return mList.size();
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
        NotificationMessageBean.NoticeListBean b = mList.get(position);
        return HomeDaiBanAdapter.row(mContext, convertView, parent, b.getNoticeName(), b.getNoticeTime(),
                type == 0 ? "发布人：" + b.getPublicName() : null);
    }
}
