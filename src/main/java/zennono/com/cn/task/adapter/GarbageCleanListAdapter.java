/*
 * Supplies a RecyclerView with one row per trash-collection vehicle record, showing car name,
 * route, unload count, point count and an out-to-in time span. onCreateViewHolder inflates a row
 * and GalleryViewHoler looks up its five TextViews once per created holder. onBindViewHolder then
 * fills them from the record at the bound position. The list from the constructor is kept by
 * reference and read on every count and bind.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.GarbageCleanListBean;

import java.util.List;

public class GarbageCleanListAdapter  extends RecyclerView.Adapter<GarbageCleanListAdapter.GalleryViewHoler> {

    /**
     * getItemCount and onBindViewHolder read this list directly, so its size must match what the
     * RecyclerView was last told.
     */
    List<GarbageCleanListBean.TrashListBean> mDatalist;
    LayoutInflater mInflater;

    public GarbageCleanListAdapter(Context context, List<GarbageCleanListBean.TrashListBean> data) {
        mInflater = LayoutInflater.from(context);
        this.mDatalist = data;
    }

    @Override
    public GarbageCleanListAdapter.GalleryViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        View view = mInflater
                .inflate(R.layout.recycleview_cleanlistitem, parent,
                        false);
        GalleryViewHoler viewHolder = new GalleryViewHoler(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GarbageCleanListAdapter.GalleryViewHoler holder, int position) {
        // Logs every bound position at error level under the tag LYZ.
        Log.e("LYZ",position+"");
        holder.tv_carnum.setText( mDatalist.get(position).getCarName());
        holder.tv_carroad.setText(mDatalist.get(position).getRouteName());
        // Both counts get the 次 suffix, so an unload count of 3 shows as 3次.
        holder.tv_carcinum.setText(mDatalist.get(position).getUnloadCount()+"次");
        holder.tv_cleanpointnum.setText(mDatalist.get(position).getPointCount()+"次");
        // An outdoor time of 08:00 and an indoor time of 12:30 show as 08:00 - 12:30; a null time
        // is joined in as the text null.
        holder.tv_time.setText(mDatalist.get(position).getOutdoorTime()+" - "+mDatalist.get(position).getIndoorTime());

    }

    @Override
    public int getItemCount() {
        return mDatalist.size();
    }

    /**
     * As a non-static inner class, each holder also keeps a reference to the adapter.
     */
    class GalleryViewHoler extends RecyclerView.ViewHolder {
        public TextView tv_carnum;
        public TextView tv_carroad;
        public TextView tv_carcinum;
        public TextView tv_cleanpointnum;
        public TextView tv_time;
        public GalleryViewHoler(View itemView) {
            super(itemView);
            // findViewById returns null for an id missing from the row layout, which only surfaces
            // later as a failure in onBindViewHolder.
            tv_carnum = (TextView) itemView.findViewById(R.id.tv_carnum);
            tv_carroad = (TextView) itemView.findViewById(R.id.tv_carroad);
            tv_carcinum = (TextView) itemView.findViewById(R.id.tv_carcinum);
            tv_cleanpointnum = (TextView) itemView.findViewById(R.id.tv_cleanpointnum);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

}
