/*
 * Binds vehicle fuel records to a RecyclerView. onCreateViewHolder inflates one row layout and
 * looks up its text views. onBindViewHolder then fills the car name, date, volume with a 升 suffix
 * and cost with a 元 suffix from the record at the bound position.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.VehicleOilCardListBean;

import java.util.List;

public class OilRecordListAdapter extends RecyclerView.Adapter<OilRecordListAdapter.GalleryViewHoler> {
    LayoutInflater mInflater;
    /**
     * Kept as given by the constructor; getItemCount reads its size directly, so it must not be
     * null.
     */
    List<VehicleOilCardListBean.GasolineListBean> mDatalist;


    public OilRecordListAdapter(Context ct, List<VehicleOilCardListBean.GasolineListBean> datalist) {
        mInflater = LayoutInflater.from(ct);
        mDatalist = datalist;
    }

    @Override
    public GalleryViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.recycleview_oillistitem, parent, false);
        return new GalleryViewHoler(v);
    }

    @Override
    public void onBindViewHolder(GalleryViewHoler holder, final int position) {

        holder.tv_name.setText(mDatalist.get(position).getCarName());
        holder.tv_time.setText(mDatalist.get(position).getDate());
        // The value is concatenated with its unit, so a volume of 40.5 shows "40.5升" and a cost of
        // 300 shows "300元".
        holder.tv_weight.setText(mDatalist.get(position).getGasolineVolume() + "升");
        holder.tv_money.setText(mDatalist.get(position).getGasolineCost() + "元");


    }

    @Override
    public int getItemCount() {
        return mDatalist.size();
    }

    /**
     * Caches the row's text views once per created holder, so each bind only sets text.
     */
    class GalleryViewHoler extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_weight;
        public TextView tv_money;
        public TextView tv_time;
        public ImageView iv_status;

        public GalleryViewHoler(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }




}
