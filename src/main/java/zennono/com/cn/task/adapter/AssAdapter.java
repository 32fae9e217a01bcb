/*
 * Lists the hand-off history of a question from a list of MoveList, one row per move. Each row
 * shows the time, the reporter, an action word and the receiver. Rows are reused, but their views
 * are looked up with findViewById on every bind, and the action word is chosen from the move's
 * type code.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.job.qualityCheck.entity.MoveList;

import java.util.List;

/**
 * 问题的流转记录：时间、上报人、报告给/指派给/回退给、接收人
 */
public class AssAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    List<MoveList> mDatalist;

    public AssAdapter(List<MoveList> data, Context context) {
        mInflater = LayoutInflater.from(context);
        mDatalist = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public MoveList getItem(int position) {
        return mDatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps its layout params.
            convertView = mInflater.inflate(R.layout.item_question_assign, parent, false);
        }
        MoveList moveList = mDatalist.get(position);
        ((TextView) convertView.findViewById(R.id.item_tv_time)).setText(moveList.getTime());
        ((TextView) convertView.findViewById(R.id.item_tv_report_name)).setText(moveList.getReportName());
        ((TextView) convertView.findViewById(R.id.item_tv_receiver_name)).setText(moveList.getReceiverName());
        TextView type = (TextView) convertView.findViewById(R.id.item_tv_report_type);
        // Type 1 reads "report to", 2 "assign to" and 3 "return to". Any other code clears the
        // label, so a reused row does not keep an old word.
        if (moveList.getType() == 1) {
            type.setText("报告给");
        } else if (moveList.getType() == 2) {
            type.setText("指派给");
        } else if (moveList.getType() == 3) {
            type.setText("回退给");
        } else {
            type.setText("");
        }
        return convertView;
    }
}
