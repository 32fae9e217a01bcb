/*
 * Shows one leave request, fetched by its holidayId, and lets the approver pass or reject it when
 * it is still unapproved. onCreate reads the intent extras trashTaskId, name and type. Type 0
 * loads the basic fields, hides the reason and state rows, shows the bottom bar and builds the
 * rejection popup. Any other type loads the fields plus the approval state and hides the bottom
 * bar. Pass posts approvalState "1" at once, while reject opens the popup, whose confirm posts "2"
 * with the typed reason. Both go through getLeaveResult, which on success sets result code 1001
 * and finishes; the shared fields trashTaskId, popupWindow and tv_content carry state between
 * these steps.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.LeaveApprovalBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaveDetailActivity extends BaseActivity {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.sc_garcleandetail)
    ScrollView sc_garcleandetail;

    @BindView(R.id.tv_trashname)
    TextView tv_trashname;

    @BindView(R.id.tv_carname)
    TextView tv_carname;

    @BindView(R.id.tv_drivername)
    TextView tv_drivername;

    @BindView(R.id.tv_followname)
    TextView tv_followname;

    @BindView(R.id.tv_routename)
    TextView tv_routename;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;

    @BindView(R.id.ll_approva_state)
    LinearLayout ll_approva_state;

    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;


    /**
     * The holidayId sent with every request; when it is null or empty, onCreate stops before
     * fetching and pass and noPass return without doing anything.
     */
    String trashTaskId;

    /**
     * Created only by initPopWindowPhoto, which runs only in the type 0 branch of onCreate, so
     * noPass relies on that branch having run.
     */
    PopupWindow popupWindow;
    /**
     * The reason field inside the popup, also read by getLeaveResult to decide whether to send
     * approvalDescribe.
     */
    TextView tv_content;
    LeaveApprovalBean.HolidayListBean labhlb;

    /**
     * Display name taken from the intent and shown as given in tv_trashname; the detail response
     * does not supply it.
     */
    String name = "";
    /**
     * Becomes true only when the server answers status 1, and false on a failure status or a
     * network error.
     */
    boolean isSuccess = false;

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.rl_pass)
    public void pass() {
        //审批通过
        if (trashTaskId == null || trashTaskId.equals("")) {
            return;
        }
        // Sends no reason of its own; approvalDescribe is attached only if the popup's text field
        // already holds text.
        getLeaveResult("1");
    }

    @OnClick(R.id.rl_no_pass)
    public void noPass() {
        //审批未通过
        if (trashTaskId == null || trashTaskId.equals("")) {
            return;
        }
        // The popup covers the whole main layout; nothing is submitted until its confirm button is
        // pressed.
        popupWindow.showAtLocation(ll_main, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavedetail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        trashTaskId = intent.getStringExtra("trashTaskId");
        name = intent.getStringExtra("name");
        // Defaults to 0 when the extra is missing, so a caller that omits it gets the approval
        // view with the pass and reject bar.
        int type = intent.getIntExtra("type", 0);

        // Without an id nothing is fetched, the views keep their layout defaults and the popup is
        // never built.
        if (trashTaskId == null || trashTaskId.equals("")) {
            return;
        }
        if (type == 0) {
            getNoApprovalDetail(trashTaskId);
            ll_reason.setVisibility(View.GONE);
            ll_approva_state.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            // Must run here so that noPass has a popup to show and getLeaveResult has a tv_content
            // to read.
            initPopWindowPhoto();
        } else {
            getHolidayDetail(trashTaskId);
            ll_bottom.setVisibility(View.GONE);
        }

    }

    public void initPopWindowPhoto() {
        popupWindow = new PopupWindow(getApplicationContext());

        View contentView = getLayoutInflater().inflate(R.layout.popwindow_leave_no_pass_reason, null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent dark ARGB colour fills the full-screen popup behind the dialog content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xc0333333));
        // Focus lets the reason field take keyboard input; outside touches are also allowed to
        // dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty reason is blocked, with a toast saying a rejection reason
                // is required; there is no trim, so a reason of "  " is submitted.
                if (tv_content.getText().toString().equals("")) {
                    T.show(getApplicationContext(), "必须给出拒绝原因", Toast.LENGTH_SHORT);
                } else {
                    // The popup stays open during the request and is dismissed only in the success
                    // path of getLeaveResult.
                    getLeaveResult("2");
                }
            }
        });
    }

    //提交请假审批结果
    public void getLeaveResult(String type) {
        // The loading indicator is closed in both onResponse and onFailure.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("holidayId", trashTaskId));
        params.add(new Param("approvalState", type));
        // When the field is empty, only token, holidayId and approvalState are posted.
        if (!tv_content.getText().toString().equals("")) {
            params.add(new Param("approvalDescribe", tv_content.getText().toString()));
        }
        OkHttpManager.getInstance().post(params, HttpUrls.GetLeaveResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                // If the JSON check fails, loading is closed but no message is shown and isSuccess
                // keeps its old value.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.d("result = " + jsonObject);
                    // Only status 1 counts as success; a missing status or any other value shows
                    // the approval-failed toast.
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        isSuccess = true;
                        // Result, toast, dismissal and finish are posted to the main thread,
                        // whichever thread delivers the response.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Result code 1001 tells the launching screen that an approval was
                                // submitted.
                                setResult(1001);
                                T.show(getApplicationContext(), "审批成功", Toast.LENGTH_SHORT);
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                // The popup is dismissed before finishing so its window does not
                                // outlive the activity.
                                finish();
                            }
                        });
                    } else {
                        isSuccess = false;
                        T.show(getApplicationContext(), "审批失败", Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                isSuccess = false;
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The type 0 loader fills the five detail fields only; the state icon and reason row stay
     * hidden.
     */
    protected void getNoApprovalDetail(String trashTaskId) {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("holidayId", trashTaskId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetHolidayDetail, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.d("result = " + jsonObject);
                    // When status is missing or not 1, nothing is shown and the fields keep their
                    // layout defaults.
                    if (jsonObject.containsKey("status")) {
                        if (jsonObject.getIntValue("status") == 1) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_trashname.setText(name);
                                    // Response fields go into reused views: startDate to
                                    // tv_carname, endDate to tv_drivername, holidayType to
                                    // tv_followname and holidayReason to tv_routename.
                                    tv_carname.setText(jsonObject.getString("startDate"));
                                    tv_drivername.setText(jsonObject.getString("endDate"));
                                    tv_followname.setText(jsonObject.getString("holidayType"));
                                    tv_routename.setText(jsonObject.getString("holidayReason"));
                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
            }
        });
    }

    /**
     * Same request as getNoApprovalDetail but with no loading indicator; it also maps
     * approvalState onto the status views.
     */
    protected void getHolidayDetail(String trashTaskId) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("holidayId", trashTaskId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetHolidayDetail, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.d("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.containsKey("status")) {
                        if (jsonObject.getIntValue("status") == 1) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    tv_trashname.setText(name);
                                    tv_carname.setText(jsonObject.getString("startDate"));
                                    tv_drivername.setText(jsonObject.getString("endDate"));
                                    tv_followname.setText(jsonObject.getString("holidayType"));
                                    tv_routename.setText(jsonObject.getString("holidayReason"));

                                    //状态显示逻辑：审批通过：已通过  审批未通过：未通过  未审批：待审批
                                    if (jsonObject.getIntValue("approvalState") == 2) {
                                        iv_status.setImageResource(R.mipmap.icon_nopass);
                                        tv_status.setText("未通过");
                                        ll_reason.setVisibility(View.VISIBLE);
                                        tv_reason.setText(jsonObject.getString("approvalDescribe"));
                                    } else if (jsonObject.getIntValue("approvalState") == 1) {
                                        iv_status.setImageResource(R.mipmap.icon_pass);
                                        tv_status.setText("已通过");
                                        ll_reason.setVisibility(View.GONE);
                                    } else {
                                        iv_status.setImageResource(R.mipmap.icon_wait);
                                        tv_status.setText("待审批");
                                        ll_reason.setVisibility(View.GONE);
                                    }
                                }
                            });

                        }
                    }
                }

            }

            // A network failure is ignored: no message is shown and there is no loading indicator
            // to close.
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}
