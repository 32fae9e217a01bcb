/*
 * Shows an issue's check records in an AdapterView, each row with its detail text and up to three
 * pictures loaded through Glide. Rows are recycled through a ViewHolder stored in the view tag.
 * Each bind first clears the three image views, then fills them from the record's picture list,
 * capped at three. clear() empties the backing list and refreshes the view.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.RelProListBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class HandleAndCheckAdapter2 extends BaseAdapter {
    /**
     * Held by reference from the constructor; every getCount, getItem and getView call reads it
     * directly.
     */
    private List<RelProListBean.IssueListBean.CheckListBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    public HandleAndCheckAdapter2(List<RelProListBean.IssueListBean.CheckListBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {
        // Because the list is shared, this also empties the caller's list; the notify call makes
        // the view redraw with zero rows.
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelProListBean.IssueListBean.CheckListBean cb = mDatas.get(position);
        ViewHolder vh;
        if (convertView == null) {
            // Uses the same row layout as HandleAndCheckAdapter; attachToRoot false takes the
            // parent's layout params without attaching the row.
            convertView = mInflater.inflate(R.layout.item_lv_pro_handle_check, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_content.setText(cb.getDetail());
        // Each null load clears the image and drops any pending request on that view, so a reused
        // row starts blank before this record's pictures load.
        Glide.with(mContext).load((String) null).into(vh.iv_one);
        Glide.with(mContext).load((String) null).into(vh.iv_two);
        Glide.with(mContext).load((String) null).into(vh.iv_three);
        // A null picture list leaves all three image views empty for this row.
        if(cb.getPictureList()!=null){

            // Pictures fill iv_one, iv_two and iv_three in list order. A list with more than three
            // pictures shows its first three. A failed load shows icon_nophoto.
            switch (Math.min(cb.getPictureList().size(), 3)){
                // A record with 4 pictures caps at 3 and fills every slot; one with 1 picture
                // reaches case 1, leaving iv_two and iv_three blank.
                case 3:
                    Glide.with(mContext).load(cb.getPictureList().get(0).getPicture()).error(R.mipmap.icon_nophoto).into(vh.iv_one);
                    Glide.with(mContext).load(cb.getPictureList().get(1).getPicture()).error(R.mipmap.icon_nophoto).into(vh.iv_two);
                    Glide.with(mContext).load(cb.getPictureList().get(2).getPicture()).error(R.mipmap.icon_nophoto).into(vh.iv_three);
                    break;
                case 2:
                    Glide.with(mContext).load(cb.getPictureList().get(0).getPicture()).error(R.mipmap.icon_nophoto).into(vh.iv_one);
                    Glide.with(mContext).load(cb.getPictureList().get(1).getPicture()).error(R.mipmap.icon_nophoto).into(vh.iv_two);
                    break;
                case 1:
                    Glide.with(mContext).load(cb.getPictureList().get(0).getPicture()).error(R.mipmap.icon_nophoto).into(vh.iv_one);
                    break;
                // Only an empty picture list lands here, because the capped size ranges from 0 to
                // 3; all three views stay blank.
                default:
                    break;
            }
        }
        return convertView;
    }

    /**
     * Its fields stay package-private so the generated
     * HandleAndCheckAdapter2$ViewHolder_ViewBinding can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;

        public ViewHolder(View view) {
            // Hands this holder to the generated binding, which fills all four fields or throws if
            // an id is missing from the row.
            ButterKnife.bind(this, view);
        }

    }
}
