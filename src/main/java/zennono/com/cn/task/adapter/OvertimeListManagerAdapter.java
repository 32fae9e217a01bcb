/*
 * Shows overtime requests as list rows and lets a manager approve or reject pending ones from the
 * row itself. getView fills each recycled row from the request list, and for pending rows wires
 * the pass and no-pass buttons to AddApproveIncreaseWork. That method posts the decision through
 * OkHttpManager while the hosting OvertimeManageActivity shows a loading state. On a success
 * status it removes the request from the list and redraws. The list passed to the constructor is
 * held by reference, so clear() and the removal after a decision change the caller's list too.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.OvertimeManageActivity;
import zennono.com.cn.task.bean.GetIncreaseWorkBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加班申请管理adapter
 */

public class OvertimeListManagerAdapter extends BaseAdapter {
    /**
     * Used only to reach the context's resources for the status colors; rows themselves are
     * inflated with View.inflate.
     */
    LayoutInflater mInflater;
    List<GetIncreaseWorkBean.ListBean> mDatalist;
    Context mContext;
    /**
     * Set from mContext on each decision and used to show and close the loading indicator around
     * the request.
     */
    private OvertimeManageActivity activity;
    /**
     * Holder of the row most recently bound by getView; it is reassigned on every call, so it is
     * only meaningful within one getView.
     */
    private ViewHolder holder;

    public OvertimeListManagerAdapter(Context context, List<GetIncreaseWorkBean.ListBean> Datalist) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatalist = Datalist;
        this.mContext = context;
    }

    /**
     * Empties the same list object the adapter renders, then notifies so the list view redraws
     * with zero rows.
     */
    public void clear() {
        mDatalist.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public GetIncreaseWorkBean.ListBean getItem(int position) {
        return mDatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when a decided request is removed and is not
        // stable across updates.
        return position;
    }

    /**
     * Sends one approve or reject decision for the request at position. result is "1" for pass and
     * "2" for no pass, matching the result codes getView reads. Example: tapping pass on row 2
     * posts the token, result "1", the id of row 2 and its reason as detail.
     */
    private void AddApproveIncreaseWork(String result, final int position) {
        // The loading calls below need the hosting OvertimeManageActivity, so the activity is
        // taken from the context when it is one.
        if (OvertimeManageActivity.class.isInstance(mContext)) {
            activity = (OvertimeManageActivity) mContext;
        }
        activity.showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("result", result));
        final GetIncreaseWorkBean.ListBean item = mDatalist.get(position);
        // id and detail are sent as text, with the request's own reason used as the approval
        // detail.
        params.add(new Param("id", "" + mDatalist.get(position).getId()));
        params.add(new Param("detail", "" + mDatalist.get(position).getReason()));
        OkHttpManager.getInstance().post(params, HttpUrls.AddApproveIncreaseWork, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Loading is closed first so that it ends on every response, including bodies that
                // are not valid JSON, which are otherwise ignored without a message.
                activity.closeLoading();
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                } else {
                    LogUtils.e("加班管理 AddApproveIncreaseWork. json == " + jsonObject.toString());
                    // Only status 1 counts as success; a missing status or any other value shows
                    // the failure toast and leaves the list unchanged.
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        //请求成功
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                        // item is the one captured when the decision was sent, so the decided row
                        // is removed even if rows moved meanwhile; the list then redraws.
                        mDatalist.remove(item);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport failures also close loading; the row stays pending and its buttons
                // still work.
                activity.closeLoading();
                Toast.makeText(mContext, "网络失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows carry the holder stored as their tag at inflation, so the views are looked
        // up only once per row.
        holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.recycleview_myleavelistitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_subTime.setText(mDatalist.get(position).getTime() + "");
        // Example: a duration of 3 shows as "加班3时".
        holder.tv_name.setText("加班" + mDatalist.get(position).getDuration() + "时");

        // Result 0 is pending, 1 passed and 2 rejected. Each branch sets status text, color, icon
        // and the visibility of the choice buttons, because a recycled row may still show another
        // request's state. A result outside these three leaves whatever the reused row last
        // showed.
        if (mDatalist.get(position).getResult() == 0) { // 待审批
            holder.tv_status.setText("待审批");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.orangee00));
            holder.iv_status.setImageResource(R.mipmap.icon_wait);
            holder.ll_chose.setVisibility(View.VISIBLE); // 显示通过或者不通过
            holder.view_line.setVisibility(View.VISIBLE);

            // 通过
            holder.tv_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddApproveIncreaseWork("1", position);
                }
            });

            // 不通过
            holder.tv_no_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddApproveIncreaseWork("2", position);
                }
            });
        } else if (mDatalist.get(position).getResult() == 1) { // 通过
            holder.tv_status.setText("已通过");
            // Hiding the choice area also hides the listeners left over from an earlier pending
            // bind.
            holder.ll_chose.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.green93e));
            holder.iv_status.setImageResource(R.mipmap.icon_pass);
        } else if (mDatalist.get(position).getResult() == 2) { // 不通过
            holder.tv_status.setText("未通过");
            holder.ll_chose.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.black));
            holder.iv_status.setImageResource(R.mipmap.icon_nopass);
        }

        holder.tv_person.setText(mDatalist.get(position).getStaffNames() + "");

        holder.tv_type_hint.setText("结算方式：");
        // 1 is overtime pay and 0 is time off in lieu; any other value keeps the recycled row's
        // previous text.
        if (mDatalist.get(position).getSettleType() == 1) {
            holder.tv_type.setText("加班费");
        } else if (mDatalist.get(position).getSettleType() == 0) {
            holder.tv_type.setText("调休");
        }
        holder.tv_time_hint.setText("加班日期：");
        // TextUtils.isEmpty covers both null and empty dates, which show as "暂无".
        if (TextUtils.isEmpty(mDatalist.get(position).getDate())) {
            holder.tv_time.setText("暂无");
        } else {
            holder.tv_time.setText(mDatalist.get(position).getDate() + "");
        }

        return convertView;
    }

    /**
     * Looks up every row view once at inflation; getView then only sets text, colors, icons and
     * listeners on these fields.
     */
    static class ViewHolder {
        public TextView tv_person_hint;
        public TextView tv_person;
        public TextView tv_type;
        public TextView tv_type_hint;
        public TextView tv_name;
        public TextView tv_status;
        public ImageView iv_status;
        public TextView tv_time_hint;
        public TextView tv_subTime;
        public TextView tv_time;
        public TextView tv_no_pass;
        public TextView tv_pass;
        public View view_line;
        public LinearLayout ll_chose;

        public ViewHolder(View item) {
            tv_person_hint = item.findViewById(R.id.tv_person_hint);
            tv_person = item.findViewById(R.id.tv_person);
            tv_type = item.findViewById(R.id.tv_type);
            tv_type_hint = item.findViewById(R.id.tv_type_hint);
            tv_name = item.findViewById(R.id.tv_name);
            tv_status = item.findViewById(R.id.tv_status);
            iv_status = item.findViewById(R.id.iv_status);
            tv_time_hint = item.findViewById(R.id.tv_time_hint);
            tv_subTime = item.findViewById(R.id.tv_subTime);
            tv_time = item.findViewById(R.id.tv_time);
            tv_no_pass = item.findViewById(R.id.tv_no_pass);
            tv_pass = item.findViewById(R.id.tv_pass);
            view_line = item.findViewById(R.id.view_line);
            ll_chose = item.findViewById(R.id.ll_chose);
        }
    }
}
