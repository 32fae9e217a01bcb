/*
 * Shows a toilet's detail images in item_toilet_picture rows, each loaded by Glide from the
 * entry's file path. getCount returns zero while no list is set. Rows are inflated only when no
 * recycled view is given, with the ImageView kept in a ViewHolder stored as the view's tag.
 */
package zennono.com.cn.task.adapter.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.work.PublicToiletDetailBean;

import java.util.List;

/**
 * 公厕详情的图片
 */
public class ToiletDetailPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<PublicToiletDetailBean.DataBean.ImagesBean> mData;

    public ToiletDetailPicAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<PublicToiletDetailBean.DataBean.ImagesBean> data) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_toilet_picture, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Loading again on a reused row makes Glide replace whatever request the ImageView held
        // before, so a recycled row does not keep the previous picture. The context passed to the
        // constructor ties the load to that context's lifecycle.
        Glide.with(mContext).load(mData.get(position).getFilePath()).into(viewHolder.iv_picture);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView iv_picture;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
