/*
 * Binds attendance work entries to listview_signitem rows, with the same on-duty and off-duty
 * halves as the details list but with a date added to the title. getView recycles rows through a
 * tagged ViewHolder. It fills both halves in a first pass that checks whether each punch time is
 * empty, then overrides icons, colors and remarks from numeric state codes. There is no isWork
 * switch here, so the state checks run for every row.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.CheckWorkListBean;

import java.util.List;

public class CheckWorkListAdapter extends BaseAdapter{
    Context context;
    /**
     * Backing list indexed by every adapter method; its size is the row count.
     */
    List<CheckWorkListBean.WorkListBean> common;

    public CheckWorkListAdapter(Context context, List<CheckWorkListBean.WorkListBean> common) {
        this.context = context;
        this.common = common;
    }

    @Override
    public int getCount() {
        return common.size();
    }

    @Override
    public Object getItem(int position) {
        return common.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the layout and looks up its views only when no recycled view is passed in;
        // otherwise the holder stored in the tag is reused.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= View.inflate(context, R.layout.listview_signitem,null);
            viewHolder.tv_title= convertView.findViewById(R.id.tv_title);
            viewHolder.iv_point=convertView.findViewById(R.id.iv_point);
            viewHolder.tv_point_que=convertView.findViewById(R.id.tv_point_que);
            viewHolder.tv_pointsc_que=convertView.findViewById(R.id.tv_pointsc_que);
            viewHolder.tv_time=convertView.findViewById(R.id.tv_time);
            viewHolder.tv_time2=convertView.findViewById(R.id.tv_time2);
            viewHolder.tv_address=convertView.findViewById(R.id.tv_address);
            viewHolder.iv_pointsc=convertView.findViewById(R.id.iv_pointsc);
            viewHolder.tv_timesc=convertView.findViewById(R.id.tv_timesc);
            viewHolder.tv_time2sc=convertView.findViewById(R.id.tv_time2sc);
            viewHolder.tv_addresssc=convertView.findViewById(R.id.tv_addresssc);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // The title is the text of getDate() before its first space, then a run of spaces, then
        // the first five characters of each scheduled time; times "08:30:00" and "17:30:00" give
        // "08:30—17:30". A date with no space makes indexOf return -1 and substring throw, and a
        // time shorter than five characters also throws.
        String title=common.get(position).getDate().substring(0,common.get(position).getDate().indexOf(" "))
                +"         "+common.get(position).getGetupWorkTime().substring(0, 5)+"—"+common.get(position).getGetoffWorkTime().substring(0, 5);

        viewHolder.tv_title.setText(title);


        // TextUtils.isEmpty treats both null and "" as no punch, so an empty punch time also shows
        // the missing state.
        if (TextUtils.isEmpty(common.get(position).getGetupTime())) {
            viewHolder.tv_time.setText("打卡时间：未打卡");
            viewHolder.iv_point.setVisibility(View.GONE);
            viewHolder.tv_point_que.setVisibility(View.VISIBLE);
            viewHolder.tv_address.setText("备注：缺卡");
            viewHolder.tv_time2.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_time.setText("打卡时间：" + common.get(position).getGetupTime());
            // Clears the icon, status text and remark that a recycled row may hold; a state the
            // checks below do not handle then leaves these blank rather than showing another
            // entry's values.
            viewHolder.iv_point.setImageDrawable(null);
            viewHolder.tv_time2.setText("");
            viewHolder.tv_address.setText("");
            viewHolder.iv_point.setVisibility(View.VISIBLE);
            viewHolder.tv_point_que.setVisibility(View.GONE);
            viewHolder.tv_time2.setVisibility(View.VISIBLE);
        }

        // The same first pass for the off-duty half, using the off-duty punch time.
        if (TextUtils.isEmpty(common.get(position).getGetoffTime())) {
            viewHolder.tv_timesc.setText("打卡时间：未打卡");
            viewHolder.iv_pointsc.setVisibility(View.GONE);
            viewHolder.tv_pointsc_que.setVisibility(View.VISIBLE);
            viewHolder.tv_addresssc.setText("备注：缺卡");
            viewHolder.tv_time2sc.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_timesc.setText("打卡时间：" + common.get(position).getGetoffTime());
            viewHolder.iv_pointsc.setImageDrawable(null);
            viewHolder.tv_time2sc.setText("");
            viewHolder.tv_addresssc.setText("");
            viewHolder.iv_pointsc.setVisibility(View.VISIBLE);
            viewHolder.tv_pointsc_que.setVisibility(View.GONE);
            viewHolder.tv_time2sc.setVisibility(View.VISIBLE);
        }


                // Runs after the punch-time pass and overrides tv_time2 and tv_address. State 2
                // makes tv_time2 visible even when no punch time was recorded. A state other than
                // 1 or 2 keeps the views set by the punch-time pass.
                if (common.get(position).getGetupState() == 2) {//迟到
                    viewHolder.iv_point.setImageResource(R.mipmap.chi);
                    viewHolder.tv_time2.setVisibility(View.VISIBLE);
                    viewHolder.tv_time2.setTextColor(Color.parseColor("#fc551f"));
                    viewHolder.tv_time2.setText("迟到打卡");
                    viewHolder.tv_address.setTextColor(Color.parseColor("#666666"));
                    // The remark falls back to '备注：无' when the description is null or empty.
                    if(!TextUtils.isEmpty(common.get(position).getGetupDescribe())) {
                        viewHolder.tv_address.setText("备注：" + common.get(position).getGetupDescribe());
                    }else{
                        viewHolder.tv_address.setText("备注：无");
                    }

                } else if (common.get(position).getGetupState() ==1) {//正常
                    viewHolder.iv_point.setImageResource(R.mipmap.shang);
                    viewHolder.tv_time2.setVisibility(View.INVISIBLE);
                    viewHolder.tv_address.setTextColor(Color.parseColor("#00b419"));
                    viewHolder.tv_address.setText("上班打卡");
                }

                // Off-duty codes are 3 (early leave) and 4 (normal). Any other value keeps the
                // first-pass views.
                if (common.get(position).getGetoffState() == 3) {//早退
                    viewHolder.iv_pointsc.setImageResource(R.mipmap.zao);
                    viewHolder.tv_time2sc.setVisibility(View.VISIBLE);
                    viewHolder.tv_time2sc.setTextColor(Color.parseColor("#fe1a1a"));
                    viewHolder.tv_time2sc.setText("早退打卡");
                    viewHolder.tv_addresssc.setTextColor(Color.parseColor("#666666"));
                    if(!TextUtils.isEmpty(common.get(position).getGetoffDescribe())) {
                        viewHolder.tv_addresssc.setText("备注：" + common.get(position).getGetoffDescribe());
                    }else{
                        viewHolder.tv_addresssc.setText("备注：无");
                    }
                } else if (common.get(position).getGetoffState() ==4) {//正常
                    viewHolder.iv_pointsc.setImageResource(R.mipmap.xia);
                    viewHolder.tv_time2sc.setVisibility(View.INVISIBLE);
                    viewHolder.tv_addresssc.setTextColor(Color.parseColor("#1dbf6b"));
                    viewHolder.tv_addresssc.setText("下班打卡");
                }
        return convertView;
    }

    /**
     * Holds a row's child views; the fields ending in sc are filled from off-duty data.
     */
    class ViewHolder{
        TextView tv_title,tv_time,tv_time2,tv_address,tv_point_que,tv_pointsc_que;
        ImageView iv_point,iv_pointsc;

        TextView  tv_timesc,tv_time2sc,tv_addresssc;
    }
}
