/*
 * Shows leave requests in two tabs, pending approval and approval history, and loads each tab's
 * list from the server into one ListView inside a pull-to-refresh layout. Tapping a tab header
 * restyles both headers, sets `flag`, and calls that tab's loader; pull-to-refresh calls whichever
 * loader `flag` selects. Both loaders post the stored token with page "0", build a new adapter on
 * the UI thread, and open LeaveDetailActivity for a tapped row. A pending-tab detail screen is
 * started for a result, so returning with result code 1001 reloads the pending list.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.LeaveApprovalAdapter;
import zennono.com.cn.task.bean.LeaveApprovalBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalActivity extends BaseActivity {

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Read once in onCreate and sent with every request, so a token that changes later is not
     * picked up by this screen.
     */
    private String token = "";
    /**
     * Null until the first non-empty response. Each non-empty load replaces it with a new adapter,
     * and each load starts by clearing the current one so old rows vanish while the request runs.
     */
    LeaveApprovalAdapter laa;
    private boolean flag = true;//true 待审核，false 审核历史

    @OnClick({R.id.iv_back})
    public void back() {
        onBackPressed();
    }

    /**
     * Acts only when the history tab is showing. Tapping the tab that is already selected does
     * nothing, so it cannot start a duplicate request.
     */
    @OnClick({R.id.rl_one})
    public void change_one() {
        if (!flag) {
            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));
            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            // Set before the request starts, so the UI-thread check in the pending response sees
            // the pending tab as current.
            flag = true;
            getNoApprovalData();
        }
    }

    @OnClick({R.id.rl_two})
    public void change_two() {
        if (flag) {
            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));
            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);
            // Set before loading for the same reason; the history response drops itself if `flag`
            // is true.
            flag = false;
            getApprovalHistoryData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        ButterKnife.bind(this);
        // The token must be stored before the first load, because the request parameters are built
        // from this field.
        token = LocalUser.getInstance().getToken();
        getNoApprovalData();
        // Pull-to-refresh reloads only the tab currently selected by `flag`, never both.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (flag) {
                    getNoApprovalData();
                } else {
                    getApprovalHistoryData();
                }
            }
        });
    }

    /**
     * 待审核
     */
    public void getNoApprovalData() {
        if (laa != null) {
            laa.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", token));
        // Only the first page is ever requested; no later page is fetched anywhere in this class.
        params.add(new Param("page", "0"));
        OkHttpManager.getInstance().post(params, HttpUrls.GetLeaveNoApprovalList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                srl.finishRefresh();
                closeLoading();
                // If the JSON check fails, the spinner and refresh still stop but the list's
                // visibility is left unchanged.
                if (JsonUtil.isGoodJson(result.toString())) {
                    final LeaveApprovalBean lab = result.toJavaObject(LeaveApprovalBean.class);
                    // An empty holiday list hides the whole refresh layout instead of showing an
                    // empty list.
                    if (lab != null && lab.getHolidayList().size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Drops a late response. For example, a user taps History before
                                // the pending request returns: `flag` is false, so the pending
                                // rows are not placed over the history tab.
                                if (!flag) {
                                    return;
                                }
                                srl.setVisibility(View.VISIBLE);
                                // The third argument is 0 here and 1 in the history loader; it is
                                // the only difference between the two adapters built in this
                                // class.
                                laa = new LeaveApprovalAdapter(lab.getHolidayList(), getApplication(), 0);
                                lv.setAdapter(laa);
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getApplicationContext(), LeaveDetailActivity.class);
                                        // The row's holiday id is turned into a string and sent
                                        // under the key "trashTaskId", and type 0 marks a pending
                                        // item.
                                        intent.putExtra("trashTaskId", "" + lab.getHolidayList().get(position).getHolidayId());
                                        intent.putExtra("name", lab.getHolidayList().get(position).getStaffName());
                                        intent.putExtra("type", 0);
                                        // Request code 1000 pairs with the check in
                                        // onActivityResult, which reloads this list after a 1001
                                        // result.
                                        startActivityForResult(intent, 1000);
                                    }
                                });
                            }
                        });
                    } else {
                        srl.setVisibility(View.GONE);
                    }
                    LogUtils.d("result = " + result);
                }
            }

            @Override
            public void onFailure(String msg) {
                srl.finishRefresh();
                closeLoading();
                // A failed request hides the list, the same as an empty result.
                srl.setVisibility(View.GONE);
                LogUtils.d("msg = " + msg);
            }
        });
    }

    /**
     * 审核历史
     */
    public void getApprovalHistoryData() {
        if (laa != null) {
            laa.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", token));
        params.add(new Param("page", "0"));
        OkHttpManager.getInstance().post(params, HttpUrls.GetLeaveApprovalHistoryList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                srl.finishRefresh();
                closeLoading();
                if (JsonUtil.isGoodJson(result.toString())) {
                    LogUtils.d("result = " + result);
                    final LeaveApprovalBean lab = result.toJavaObject(LeaveApprovalBean.class);
                    if (lab != null && lab.getHolidayList().size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Mirrors the pending check: if the user switched back to the
                                // pending tab before this reply, the history rows are discarded.
                                if (flag) {
                                    return;
                                }
                                srl.setVisibility(View.VISIBLE);
                                laa = new LeaveApprovalAdapter(lab.getHolidayList(), getApplication(), 1);
                                lv.setAdapter(laa);
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getApplicationContext(), LeaveDetailActivity.class);
                                        intent.putExtra("trashTaskId", "" + lab.getHolidayList().get(position).getHolidayId());
                                        intent.putExtra("name", lab.getHolidayList().get(position).getStaffName());
                                        intent.putExtra("type", 1);
                                        // Started without a result, so returning from a history
                                        // detail never triggers a reload.
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else {
                        srl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                srl.finishRefresh();
                closeLoading();
                srl.setVisibility(View.GONE);
                LogUtils.d("msg = " + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pending detail uses request code 1000. If it returns 1001 the pending list
        // reloads, while any other result code leaves the list unchanged.
        if (requestCode == 1000 && resultCode == 1001) {
            getNoApprovalData();
        }
    }
}
