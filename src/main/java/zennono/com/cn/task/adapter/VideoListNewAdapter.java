/*
 * Binds camera items to a RecyclerView, with each row holding a VideoTextureView that plays the
 * item's live substream. Every bind gives the row a fresh MediaPlayer with a prepared listener
 * that calls startPlay, then sets the stream address built from the device id and channel number.
 * Tapping a row resets the app-wide player held by MyApplication and sets that row up again the
 * same way.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zennono.com.cn.task.MyApplication;
import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.VideoListBean;
import zennono.com.cn.task.utils.VideoTextureView;

import java.util.List;

public class VideoListNewAdapter extends RecyclerView.Adapter<VideoListNewAdapter.MyViewHolder> {
    LayoutInflater mInflater;
    List<VideoListBean.ListBean> mDatalist;

    public VideoListNewAdapter(Context context, List<VideoListBean.ListBean> Datalist) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatalist = Datalist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // 创建ViewHolder
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.recycleview_videoitem, parent, false); // 引入布局
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) { // 绑定ViewHolder
        // Each bind installs a new MediaPlayer, so a recycled row starts with a new player rather
        // than the one used for its previous item.
        holder.vv.setmMediaPlayer(new MediaPlayer());
        holder.vv.setPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                holder.vv.startPlay();
            }
        });
        // The address has the same form as in the list adapter: device id and channel number
        // joined by "$", followed by the substream playlist.
        holder.vv.setUrl("http://203.0.113.10:7086/live/cameraid/" + mDatalist.get(position).getDeviceId() + "$" + mDatalist.get(position).getChannelNo() + "/substream/1.m3u8");

        // position is the value captured at bind. Because every bind sets a new click listener, a
        // click on a recycled row uses the item that row currently shows.
        holder.vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getApp().getMediaPlayer().reset(); // 停掉之前播放的
                holder.vv.setmMediaPlayer(new MediaPlayer());
                holder.vv.setPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        holder.vv.startPlay();
                    }
                });
                holder.vv.setUrl("http://203.0.113.10:7086/live/cameraid/" + mDatalist.get(position).getDeviceId() + "$" + mDatalist.get(position).getChannelNo() + "/substream/1.m3u8");
                Log.e("LYZ", "http://203.0.113.10:7086/live/cameraid/" + mDatalist.get(position).getDeviceId() + "$" + mDatalist.get(position).getChannelNo() + "/substream/1.m3u8");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatalist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        VideoTextureView vv;

        public MyViewHolder(View view) {
            super(view);
            vv = view.findViewById(R.id.vv_video);
        }
    }
}
