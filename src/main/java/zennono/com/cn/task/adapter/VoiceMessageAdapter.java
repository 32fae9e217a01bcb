/*
 * Builds each message row with HomeDaiBanAdapter.row from the staff name, creation time and detail
 * text. The list is held by reference, and a null list counts as zero rows.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zennono.com.cn.task.bean.VoiceMessageBean;

import java.util.List;

/**
 * 应急事件留言列表：留言人、时间、内容
 */
public class VoiceMessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<VoiceMessageBean.EventMessageListBean> mData;

    public VoiceMessageAdapter(Context context, List<VoiceMessageBean.EventMessageListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
        VoiceMessageBean.EventMessageListBean message = mData.get(position);
        // Recycled rows are passed to row as convertView, so reuse is decided there.
        return HomeDaiBanAdapter.row(mContext, convertView, parent, message.getStaffName(), message.getCreated(), message.getDetail());
    }
}
