/*
 * Shows one overtime request and lets an approver accept or reject it. onCreate reads the request
 * object from the "detail" intent extra and fills the read-only fields and the status badge. The
 * two header tabs swap between the info scroll view and the approval-flow scroll view. Each switch
 * to the second tab posts a request for the approval steps and rebinds the list. The yes and no
 * buttons post a decision. When the server answers with status 1, the screen sets result code 1001
 * and closes, which is the signal the list screen uses to reload.
 */
package zennono.com.cn.task.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.OvertimeDetailAdapter;
import zennono.com.cn.task.bean.GetApproveIncreaseWorkInfoBean;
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

public class OvertimeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;

    @BindView(R.id.nsc_one)
    NestedScrollView nsc_one;
    @BindView(R.id.nsc_two)
    NestedScrollView nsc_two;

    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;


    /**
     * True while the first (info) tab is shown. change_one and change_two only act when switching
     * away from the current tab, so tapping the active tab again changes nothing and sends no
     * request.
     */
    private boolean flag = true;
    /**
     * Set to 0 for the first tab and 1 for the second, alongside flag.
     */
    private int type = 0;

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_work_time_long)
    TextView tvWorkTimeLong;
    @BindView(R.id.tv_because)
    TextView tvBecause;
    @BindView(R.id.ry_overtime_detail)
    ListView ry_overtime_detail;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.ll_un_checked)
    LinearLayout llUnChecked;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;

    private OvertimeDetailAdapter overtimeDetailAdapter;
    /**
     * Backing list for the approval-flow rows. It is created in onCreate before any request, so
     * the response callback can always clear and refill it.
     */
    private ArrayList<GetApproveIncreaseWorkInfoBean.ListBean> mDatalist;
    private PopupWindow pop_photo;
    private RelativeLayout rl_dialog;

    /**
     * Taken from the "mine" extra, defaulting to 0. A value of 1 hides the approve and reject bar
     * for a pending request.
     */
    private int mine;
    /**
     * The request being shown. It stays null if no "detail" extra was sent. The text fields then
     * keep their layout defaults, and the flow request is sent with only the token.
     */
    private GetIncreaseWorkBean.ListBean getIncreaseWorkBean;
    private Handler handler;

    @OnClick(R.id.IvBack)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_one)
    public void change_one() {
        if (!flag) {
            type = 0;
            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));

            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));

            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            flag = true;
            nsc_two.setVisibility(View.GONE);
            nsc_one.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_two)
    public void change_two() {
        // Runs only when leaving the first tab. Every switch to the second tab fetches again, so
        // the approval steps reflect the server's current state.
        if (flag) {
            type = 1;
            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));

            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));

            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);

            flag = false;
            //如果点到了第二个 就去请求网络 为了更新第2个的数据
            nsc_one.setVisibility(View.GONE);
            nsc_two.setVisibility(View.VISIBLE);
            GetApproveIncreaseWorkInfo();
        }
    }

    /**
     * Posts the token plus the request id. Only a parseable reply that has a "status" key equal to
     * 1 updates the list. Any other reply, and onFailure, which is empty, leave the rows from the
     * previous load in place.
     */
    private void GetApproveIncreaseWorkInfo() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        if (getIncreaseWorkBean != null) {
            params.add(new Param("id", getIncreaseWorkBean.getId() + ""));
        }
        OkHttpManager.getInstance().post(params, HttpUrls.GetApproveIncreaseWorkInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("GetApproveIncreaseWorkInfo. json == " + jsonObject.toString());
                    boolean containsKey = jsonObject.containsKey("status");
                    if (containsKey) {
                        int status = jsonObject.getIntValue("status");
                        if (status == 1) {
                            GetApproveIncreaseWorkInfoBean getApproveIncreaseWorkInfoBean
                                    = jsonObject.toJavaObject(GetApproveIncreaseWorkInfoBean.class);
                            List<GetApproveIncreaseWorkInfoBean.ListBean> list = getApproveIncreaseWorkInfoBean.getList();
                            // Clearing before addAll keeps repeated tab switches from stacking
                            // duplicate rows.
                            mDatalist.clear();
                            mDatalist.addAll(list);
                            // A fresh adapter is built on each response instead of reusing
                            // overtimeDetailAdapter.
                            ry_overtime_detail.setAdapter(new OvertimeDetailAdapter(getApplicationContext(), mDatalist));

                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtimedetail);
        ButterKnife.bind(this);
        tv_sub_title.setVisibility(View.GONE);
        tv_title.setText("加班详情页");
        tv_one.setText("加班信息");
        tv_two.setText("审批流程");
        mine = getIntent().getIntExtra("mine", 0);
        // The cast must match the row type that OvertimeManageActivity puts under the same
        // "detail" key.
        getIncreaseWorkBean = (GetIncreaseWorkBean.ListBean) getIntent().getSerializableExtra("detail");
        mDatalist = new ArrayList<>();
        handler = new Handler();
        nsc_two.setVisibility(View.GONE);

        if (getIncreaseWorkBean != null) {
            // Result codes: 0 is pending, 1 is passed and 2 is rejected. Any other value leaves
            // the status icon, text and both button bars as the layout defines them. For pending,
            // the checked bar is hidden and the approve bar is shown only when mine is not 1.
            if (getIncreaseWorkBean.getResult() == 0) {
                tvStatus.setText("待审核");
                ivStatus.setImageResource(R.mipmap.icon_wait);
                tvStatus.setTextColor(getResources().getColor(R.color.orangee00));
                llChecked.setVisibility(View.GONE);
                //是否是自己的考勤页面 如果是 待审核不能修改
                if (mine == 1) {
                    llUnChecked.setVisibility(View.GONE);
                } else {
                    llUnChecked.setVisibility(View.VISIBLE);
                }
            } else if (getIncreaseWorkBean.getResult() == 1) {
                tvStatus.setText("通过");
                tvStatus.setTextColor(getResources().getColor(R.color.green93e));
                ivStatus.setImageResource(R.mipmap.icon_pass);
                llUnChecked.setVisibility(View.GONE);
                llChecked.setVisibility(View.VISIBLE);
            } else if (getIncreaseWorkBean.getResult() == 2) {
                tvStatus.setText("不通过");
                btnCommit.setText("您未通过此申请");
                tvStatus.setTextColor(getResources().getColor(R.color.black));
                ivStatus.setImageResource(R.mipmap.icon_nopass);
                llUnChecked.setVisibility(View.GONE);
                llChecked.setVisibility(View.VISIBLE);
            }
            tvCompany.setText(getIncreaseWorkBean.getCompanyName());
            tvPosition.setText(getIncreaseWorkBean.getGroupName());
            tvPerson.setText(getIncreaseWorkBean.getStaffNames());
            tvWorkType.setText(getIncreaseWorkBean.getTypeName());
            // Settle type 1 shows 加班费 and 0 shows 调休. Other values leave the text unset.
            if (getIncreaseWorkBean.getSettleType() == 1) {
                tvType.setText("加班费");
            } else if (getIncreaseWorkBean.getSettleType() == 0) {
                tvType.setText("调休");
            }
            tvTime.setText(getIncreaseWorkBean.getDate() + "");
            // The hours are appended as a suffix, so a duration of 3 is shown as "3小时".
            tvWorkTimeLong.setText(getIncreaseWorkBean.getDuration() + "小时");
            tvBecause.setText(getIncreaseWorkBean.getReason());
        }
        // Binds an empty adapter up front so the list view has one before the second tab is first
        // opened.
        overtimeDetailAdapter = new OvertimeDetailAdapter(this, mDatalist);
        ry_overtime_detail.setAdapter(overtimeDetailAdapter);

    }

    @OnClick({R.id.btn_yes, R.id.btn_no, R.id.btn_commit})
    public void onViewClicked(View view) {
        // btn_yes sends "1" and btn_no sends "2", the same codes onCreate reads as passed and
        // rejected. btn_commit does nothing.
        switch (view.getId()) {
            case R.id.btn_yes:
                AddApproveIncreaseWork("1");
                break;
            case R.id.btn_no:
                AddApproveIncreaseWork("2");
                break;
            case R.id.btn_commit:
                break;
        }
    }

    /**
     * Builds a full-screen popup on a dim backdrop. Confirm submits "1", cancel submits "2", and a
     * tap on the backdrop just dismisses it. Each path also clears any animation on rl_dialog.
     */
    private void showDialog() {
        pop_photo = new PopupWindow(getApplicationContext());
        //获取视图
        View view = View.inflate(
                getApplicationContext(), R.layout.popwindow_back, null);
        rl_dialog = view.findViewById(R.id.rl_dialog);
        pop_photo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop_photo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop_photo.setBackgroundDrawable(new ColorDrawable(0xc0333333));
        //设置焦点
        pop_photo.setFocusable(true);
        pop_photo.setOutsideTouchable(true);
        pop_photo.setContentView(view);

        //父窗口
        RelativeLayout parent = view.findViewById(R.id.parent);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        TextView tv_back_desc = view.findViewById(R.id.tv_back_desc);
        tv_back_desc.setText("确定通过此加班申请？");
        tv_confirm.setText("通过");
        tv_cancel.setText("不通过");
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_photo.dismiss();
                rl_dialog.clearAnimation();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddApproveIncreaseWork("1");
                pop_photo.dismiss();
                rl_dialog.clearAnimation();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddApproveIncreaseWork("2");
                pop_photo.dismiss();
                rl_dialog.clearAnimation();
            }
        });
    }

    /**
     * Posts the token, the decision code, the request id, and the request's reason as "detail".
     * The method dereferences getIncreaseWorkBean, so it needs the "detail" extra to have been
     * present. On status 1 it shows a message, sets result 1001 and finishes. Any other parseable
     * reply shows 请求失败, and a transport failure shows 网络错误.
     */
    private void AddApproveIncreaseWork(String result) {
        // Each call replaces pop_photo and rl_dialog with new instances before the request is
        // sent.
        showDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("result", result));
        params.add(new Param("id", getIncreaseWorkBean.getId() + ""));
        params.add(new Param("detail", getIncreaseWorkBean.getReason() + ""));
        LogUtils.e("AddApproveIncreaseWork. params == " + params);
        OkHttpManager.getInstance().post(params, HttpUrls.AddApproveIncreaseWork, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("AddApproveIncreaseWork. json == " + jsonObject.toString());
                    boolean containsKey = jsonObject.containsKey("status");
                    if (containsKey && jsonObject.getIntValue("status") == 1) {
                        showMessage("提交成功");
                        // 1001 is the result code OvertimeManageActivity checks for request code
                        // 1000 before it reloads the pending list.
                        setResult(1001);
                        finish();
                    } else {
                        showMessage("请求失败");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                showMessage("网络错误");
            }
        });
    }
}
