/*
 * Shows one VideoView per camera item and starts its stream as soon as the row is bound. getView
 * builds the stream address from the item's device id and channel number, hands it to the
 * VideoView, requests focus and starts playback, then logs the same address. Rows are recycled
 * through a holder tag, so a reused VideoView is simply pointed at the new item's stream.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.VideoView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.VideoListBean;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    Context context;
    List<VideoListBean.ListBean> common;

    public VideoListAdapter(Context context, List<VideoListBean.ListBean> common) {
        this.context = context;
        this.common = common;
    }

    @Override
    public int getCount() {
        return common.size();
    }

    @Override
    public Object getItem(int i) {
        return common.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_videoitem, null);
            viewHolder.vv_video = (VideoView) convertView.findViewById(R.id.vv_video);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //设置vedioURL
        viewHolder.vv_video.setVideoURI(Uri.parse("http://203.0.113.10:7086/live/cameraid/" + common.get(i).getDeviceId() + "$" + common.get(i).getChannelNo() + "/substream/1.m3u8"));

        //让VideoView获取焦点
        viewHolder.vv_video.requestFocus();
        //开始播放视频
        viewHolder.vv_video.start();

        Log.e("LYZ", "http://203.0.113.10:7086/live/cameraid/" + common.get(i).getDeviceId() + "$" + common.get(i).getChannelNo() + "/substream/1.m3u8");

        return convertView;
    }

    class ViewHolder {
        VideoView vv_video;
    }
}
