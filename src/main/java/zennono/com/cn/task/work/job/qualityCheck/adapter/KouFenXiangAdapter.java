/*
 * Feeds a ListView with score items, one row per ScoreListEntity. Each row shows the name, current
 * score, full score and issue count in a summary area, which can be swapped for a detail area
 * holding the content and standard text. Rows are recycled through convertView, and each row's
 * ViewHolder is kept in the view's tag. The list reference is shared with the caller: clear
 * empties that same list, while notifyData swaps in another one.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.job.qualityCheck.entity.ScoreListEntity;

import java.util.List;

public class KouFenXiangAdapter extends BaseAdapter {
    private List<ScoreListEntity> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private int recordId;

    public KouFenXiangAdapter(List<ScoreListEntity> scoreList, Context context, int patrolRecordId) {
        this.mDatas = scoreList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.recordId = patrolRecordId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ScoreListEntity getItem(int position) {
        // Has no bounds check, so position must lie between 0 and getCount() minus one.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    public void clear() {
        // This empties the caller's own list, because mDatas is the reference passed in.
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates the layout and creates a holder; a reused row gets its holder
        // back from the tag set here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_koufenxiang, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScoreListEntity entity = mDatas.get(position);
        holder.tv_title.setText(entity.getScoreName());
        // Concatenating an empty string turns the score into text before it reaches setText.
        holder.tv_scroll.setText(entity.getCurrentScore()+"");
        holder.tv_item_full_scroll.setText("得分(满分" + entity.getAllScore() + ")");
        holder.tv_koufenxiang.setText("扣分项: " + entity.getIssueCount());
        holder.tv_koufen_detail_content.setText(entity.getScoreContent());
        holder.tv_koufen_detail_standard.setText(entity.getScoreStandard());
        // Every bind resets the row to its summary view, so an opened detail closes again whenever
        // the row is redrawn or recycled.
        holder.rl_koufen_detail.setVisibility(View.GONE);
        holder.ll_item_show.setVisibility(View.VISIBLE);
        // The final copy lets the click listeners reach the holder. The listeners are replaced on
        // each bind, so each one toggles only the row it was bound with.
        final ViewHolder finalHolder = holder;
        holder.ll_item_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.rl_koufen_detail.setVisibility(View.VISIBLE);
                finalHolder.ll_item_show.setVisibility(View.GONE);
            }
        });
        holder.rl_koufen_detail_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.rl_koufen_detail.setVisibility(View.GONE);
                finalHolder.ll_item_show.setVisibility(View.VISIBLE);
            }
        });
        return convertView;
    }

    public void notifyData(List<ScoreListEntity> scoreList) {
        this.mDatas = scoreList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_scroll)
        TextView tv_scroll;
        @BindView(R.id.tv_item_full_scroll)
        TextView tv_item_full_scroll;
        @BindView(R.id.tv_koufenxiang)
        TextView tv_koufenxiang;
        @BindView(R.id.tv_koufen_detail_content)
        TextView tv_koufen_detail_content;
        @BindView(R.id.tv_koufen_detail_standard)
        TextView tv_koufen_detail_standard;
        @BindView(R.id.ll_item_show)
        RelativeLayout ll_item_show;
        @BindView(R.id.rl_koufen_detail)
        RelativeLayout rl_koufen_detail;
        @BindView(R.id.rl_koufen_detail_standard)
        RelativeLayout rl_koufen_detail_standard;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
