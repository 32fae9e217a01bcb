/*
 * Feeds an AdapterView with one row per flow-path node record, showing node name, arrival time,
 * operation time, operator, remark and a label for the operation result. getView reuses a recycled
 * row when one is passed in. The row's ViewHolder is kept in the view tag, so the views are looked
 * up once per inflated row, not once per bind. The list given to the constructor is kept by
 * reference and read on every call.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.FlowPathSituationBean;

import java.util.List;

public class FlowPathSituationAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Shared with the caller and read directly by getCount, getItem and getView, so a null list
     * fails on the first count.
     */
    private List<FlowPathSituationBean.ListBean> mData;
    private LayoutInflater mInflater;

    public FlowPathSituationAdapter(Context context, List<FlowPathSituationBean.ListBean> detail) {
        mInflater = LayoutInflater.from(context);
        mData = detail;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlowPathSituationBean.ListBean b = mData.get(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_flow_path_situation, null, false);
            vh = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled convertView in the else branch gets its
            // TextView references back without new lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.tv_node_name.setText(b.getFlowNodeName());
        vh.tv_arrival_time.setText(b.getArriveTime());
        vh.tv_operation_time.setText(b.getOperationTime());
        vh.tv_operator.setText(b.getOperator());
        vh.tv_remark.setText(b.getRemark());
        // Maps the operation type code to a result label: 0 unknown, 1 passed the flow, 2 sent
        // back to the previous node, 3 sent back to the creator, 4 voided. Any other code sets no
        // text, so tv_result keeps whatever the view showed before.
        switch (b.getOperationType()) {
            case 0:

                vh.tv_result.setText("未知");

                break;
            case 1:

                vh.tv_result.setText("通过流程");


                break;
            case 2:

                vh.tv_result.setText("退回上一节");

                break;
            case 3:

                vh.tv_result.setText("退回创建人");
                break;
            case 4:

                vh.tv_result.setText("作废");
                break;
        }

        return convertView;
    }

    /**
     * Its fields are package-private so the generated
     * FlowPathSituationAdapter$ViewHolder_ViewBinding can write them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_node_name)
        TextView tv_node_name;
        @BindView(R.id.tv_arrival_time)
        TextView tv_arrival_time;
        @BindView(R.id.tv_operation_time)
        TextView tv_operation_time;
        @BindView(R.id.tv_operator)
        TextView tv_operator;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_result)
        TextView tv_result;

        public ViewHolder(View view) {
            // Runs the generated binding, which fills all six fields or throws if the row layout
            // lacks one of the ids.
            ButterKnife.bind(this, view);
        }

    }

}
