/*
 * Backs a list of leave requests for an approver. getView fills each row from the bean at its
 * position, and rows whose result is 0 get two buttons that call AddHolidayLeave with result "1"
 * (tv_pass) or "2" (tv_no_pass). AddHolidayLeave posts that decision and shows the host activity's
 * loading indicator until the callback arrives. On a response with status 1 it drops the row's
 * bean from the list and refreshes the adapter. The constructor keeps the caller's list object, so
 * removals and clear change the caller's list too.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.HolidayManageActivity;
import zennono.com.cn.task.bean.HolidayLeaveBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HolidayListManagerAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    /**
     * Shared by getView, AddHolidayLeave and clear; it is the same object the constructor
     * received.
     */
    List<HolidayLeaveBean.ListBean> mDatalist;
    /**
     * Assigned only inside AddHolidayLeave, when mContext is a HolidayManageActivity; its
     * showLoading and closeLoading bracket each request.
     */
    private HolidayManageActivity activity;
    Context mContext;



    public HolidayListManagerAdapter(Context ct, List<HolidayLeaveBean.ListBean> datalist) {
        mInflater = LayoutInflater.from(ct);
        mDatalist = datalist;
        this.mContext = ct;
    }

    /**
     * Sends one approval decision for the row at position. resultId is the new result as a string,
     * and the request also carries the token from LocalUser, the row's id, and its reason as
     * detail.
     */
    private void AddHolidayLeave( String resultId,final int position) {
            // The activity is looked up again from the constructor's context each time a decision
            // is sent.
            if (HolidayManageActivity.class.isInstance(mContext)) {
                activity = (HolidayManageActivity) mContext;
            }
            activity.showLoading();
            List<Param> params = new ArrayList<>();
            params.add(new Param("token", LocalUser.getInstance().getToken()));
            params.add(new Param("result", resultId));
            // The bean is captured here so that the success callback removes this exact object,
            // even if other rows have shifted position in the meantime.
            final HolidayLeaveBean.ListBean item = mDatalist.get(position);
            // Concatenating with "" turns the id, and on the next line the reason, into the string
            // value the Param carries.
            params.add(new Param("id", mDatalist.get(position).getId()+""));
            params.add(new Param("detail", mDatalist.get(position).getReason()+""));
            OkHttpManager.getInstance().post(params, HttpUrls.AddApproveWorkHoliday, new OkHttpManager.HttpCallBack() {

                @Override
                public void onResponse(JSONObject json) {
                    // The loading indicator is closed first on both the response and the failure
                    // path, so it never stays up after a reply.
                    activity.closeLoading();
                    // If JsonUtil.isGoodJson rejects the response, the indicator is closed but no
                    // message is shown and the list is left unchanged.
                    if (JsonUtil.isGoodJson(json.toString())) {
                        LogUtils.e("AddApproveIncreaseWork. json == " + json.toString());
                        // Only a status key equal to 1 counts as success. A missing key or any
                        // other value shows "请求失败" and keeps the row.
                        if (!json.containsKey("status")||json.getIntValue("status")!=1) {
                            Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                        // item is the one captured when the decision was sent. The row is removed
                        // locally only after the server accepts the decision, and then the list
                        // redraws.
                        mDatalist.remove(item);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String error) {
                    // On a transport failure the row stays in the list with result 0, so its
                    // buttons remain and the decision can be sent again.
                    activity.closeLoading();
                    Toast.makeText(mContext, "网络失败", Toast.LENGTH_SHORT).show();
                }
            });


    }

    @Override
    public int getCount() {
        // A null list is reported as empty instead of throwing.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public HolidayLeaveBean.ListBean getItem(int position) {
        return mDatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever a row above it is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its ViewHolder stored as the tag only when there is no view to
        // recycle; otherwise the holder stored on the recycled view is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.recycleview_myleavelistitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(mDatalist.get(position).getTypeName());
        // Result 0 shows the pending text, colour and icon and makes the pass/reject controls
        // visible. Results 1 and 2 hide the controls and differ only in text, colour and icon.
        if (mDatalist.get(position).getResult() == 0) {
            holder.tv_status.setText("待审批");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.orangee00));

            holder.iv_status.setImageResource(R.mipmap.icon_wait);
            holder.ll_chose.setVisibility(View.VISIBLE);
            holder.view_line.setVisibility(View.VISIBLE);
            // Listeners are set on every bind, replacing any left on a recycled row, and they
            // capture this row's position.
            holder.tv_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddHolidayLeave(1+"",position);
                }
            });
            holder.tv_no_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddHolidayLeave(2+"",position);
                }
            });
        } else if (mDatalist.get(position).getResult() == 1) {
            holder.tv_status.setText("已通过");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.green93e));

            holder.iv_status.setImageResource(R.mipmap.icon_pass);
            holder.ll_chose.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);


        } else if (mDatalist.get(position).getResult() == 2) {
            holder.tv_status.setText("未通过");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.black));

            holder.iv_status.setImageResource(R.mipmap.icon_nopass);

            holder.ll_chose.setVisibility(View.GONE);

            holder.view_line.setVisibility(View.GONE);

        }

        // Only the part before the first space is shown, so a value in the form "yyyy-MM-dd HH:mm"
        // displays as "yyyy-MM-dd". With no space, tv_subTime is not set.
        if (mDatalist.get(position).getTime().contains(" ")) {
            String s = mDatalist.get(position).getTime().substring(0, mDatalist.get(position).getTime().indexOf(" "));
            holder.tv_subTime.setText(s);
        }

        // The bean's count is placed between 请假 and 天, so a count of 3 shows "请假3天".
        holder.tv_name.setText("请假" + mDatalist.get(position).getCount() + "天");
        holder.tv_person.setText(mDatalist.get(position).getStaffNames()+"");
        holder.tv_type.setText(mDatalist.get(position).getTypeName());

        String start = mDatalist.get(position).getStartDate();
        String end = mDatalist.get(position).getEndDate();
        // The range is written only when both start and end contain a space. Each is cut at its
        // first space and the two parts are joined with " - ".
        if (start.contains(" ") && end.contains(" ")) {
            String substart = start.substring(0, start.indexOf(" "));
            String subend = end.substring(0, end.indexOf(" "));
            holder.tv_time.setText(substart + " - " + subend);
        }
        return convertView;
    }


    /**
     * Holds the row's child views, which the constructor looks up once per inflated row.
     */
    static class ViewHolder {
        public TextView tv_person_hint;
        public TextView tv_person;        public TextView tv_type;        public TextView tv_type_hint;

        public TextView tv_name;
        public TextView tv_status;
        public ImageView iv_status;
        public TextView tv_time_hint;
        public TextView tv_subTime;

        public TextView tv_time;        public LinearLayout ll_chose;
        public TextView tv_pass;
        public TextView tv_no_pass;
        public View view_line;

        public ViewHolder(View view) {
            tv_person_hint = view.findViewById(R.id.tv_person_hint);
            tv_person = view.findViewById(R.id.tv_person);
            tv_type = view.findViewById(R.id.tv_type);
            tv_type_hint = view.findViewById(R.id.tv_type_hint);

            tv_name = view.findViewById(R.id.tv_name);
            tv_status = view.findViewById(R.id.tv_status);
            iv_status = view.findViewById(R.id.iv_status);
            tv_time_hint = view.findViewById(R.id.tv_time_hint);
            tv_subTime = view.findViewById(R.id.tv_subTime);

            tv_time = view.findViewById(R.id.tv_time);
            tv_pass = view.findViewById(R.id.tv_pass);
            tv_no_pass = view.findViewById(R.id.tv_no_pass);
            view_line = view.findViewById(R.id.view_line);
            ll_chose = view.findViewById(R.id.ll_chose);
        }
    }

    /**
     * Empties the shared list in place, which also empties the caller's list, then redraws.
     */
    public void clear() {
        mDatalist.clear();
        notifyDataSetChanged();
    }
}
