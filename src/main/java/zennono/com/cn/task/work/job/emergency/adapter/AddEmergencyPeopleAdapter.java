/*
 * Feeds a list widget with PeopleSelectEntity rows, each showing getStaffName and a delete icon,
 * using the item_add_emergency_people row layout. Rows are recycled through a ViewHolder kept in
 * the view's tag. Deleting removes the entity from the held list and redraws. That list is the
 * same object the caller passed to the constructor or to notifyData, so the caller sees the
 * removal.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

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
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import java.util.List;

public class AddEmergencyPeopleAdapter extends BaseAdapter {

    private Context mContext;

    private List<PeopleSelectEntity> datas;

    public AddEmergencyPeopleAdapter(Context context, List<PeopleSelectEntity> lists) {
        this.mContext = context;
        this.datas = lists;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView still expect a non-null list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public PeopleSelectEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A recycled row already carries its holder in the tag, so inflation and view binding
        // happen only for new rows.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_emergency_people, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PeopleSelectEntity entity = datas.get(position);

        holder.item_content.setText(entity.getStaffName());

        // The listener is set on every bind, because a recycled row must delete the person it
        // shows now, not the one it showed before.
        holder.item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove(Object) drops the first element that equals the captured entity.
                datas.remove(entity);
                notifyDataSetChanged();
            }

        });

        return view;
    }


    public static class ViewHolder {
        @BindView(R.id.item_content)
        TextView item_content;
        @BindView(R.id.item_delete)
        ImageView item_delete;


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the given list reference in place of the old one and redraws all rows.
     */
    public void notifyData(List<PeopleSelectEntity> lists) {
        this.datas = lists;
        notifyDataSetChanged();
    }


}
