/*
 * Lists leave requests under a pending tab and a processed tab, and opens the detail screen for a
 * tapped row. getHolidayList posts type "2" with state "1" for the first tab or "2" for the
 * second; tab switches, pull-to-refresh and onResume call it for the tab that flag marks. mState
 * holds the state of the newest request, so a late reply for the other tab is dropped. Rows open
 * HolidayDetailActivity with request code 1000, and a 1001 result reloads the pending tab.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.HolidayListManagerAdapter;
import zennono.com.cn.task.bean.HolidayLeaveBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HolidayManageActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.bt_create)
    Button bt_create;
    /**
     * Replaced by a new instance on each successful reply; every instance is built over mDatalist,
     * so list positions and rows match.
     */
    private HolidayListManagerAdapter HolidayListManagerAdapter;
    private ArrayList<HolidayLeaveBean.ListBean> mDatalist;
    /**
     * True while the pending tab (state "1") is selected; refresh and onResume read it to choose
     * the state to request.
     */
    private boolean flag = true;
    private int type = 0;
    /**
     * State of the most recent request sent; callbacks whose captured state differs return without
     * touching the views.
     */
    private String mState;


    @OnClick(R.id.rl_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Acts only when the processed tab is active, then highlights the pending tab and reloads with
     * state "1".
     */
    @OnClick(R.id.rl_one)
    public void change_one() {
        if (flag != true) {
            type = 0;
            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));
            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            flag = true;
            getHolidayList("2", "1");
        }
    }

    /**
     * Acts only when the pending tab is active, then highlights the processed tab and reloads with
     * state "2".
     */
    @OnClick(R.id.rl_two)
    public void change_two() {
        if (flag == true) {
            type = 1;
            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));
            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);
            flag = false;
            getHolidayList("2", "2");
        }
    }

    /**
     * This runs after onCreate and on every return to the screen, and each time it requests the
     * state of the tab flag marks as active. It does not change flag or the tab highlighting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getHolidayList("2", flag ? "1" : "2");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myholiday_detail);
        ButterKnife.bind(this);
        tv_sub_title.setVisibility(View.GONE);
        tv_title.setText("请假管理");
        tv_one.setText("待审批");
        tv_two.setText("已审批");
        bt_create.setVisibility(View.GONE);
        mDatalist = new ArrayList<>();
        HolidayListManagerAdapter = new HolidayListManagerAdapter(this, mDatalist);
        // Pull-to-refresh reloads the tab flag marks; the request callback calls finishRefresh to
        // stop the indicator.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (flag == true) {
                    getHolidayList("2", "1");
                }else{
                    getHolidayList("2", "2");
                }

            }
        });
        lv.setAdapter(HolidayListManagerAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's bean goes in the "detail" extra that HolidayDetailActivity reads; no
                // "mine" extra is sent, so that screen reads 0 and shows the approve/reject bar
                // for a pending request.
                Intent intent = new Intent(HolidayManageActivity.this, HolidayDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail", (Serializable) mDatalist.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
        });

    }


    /**
     * 获取请假列表
     */
    protected void getHolidayList(String type, String state) {
        // Rows are cleared before the request, so the other tab's rows are not shown while the new
        // ones load.
        if (null != HolidayListManagerAdapter) {
            HolidayListManagerAdapter.clear();
            mDatalist.clear();

        }
        mState = state;
        // Captured for the callbacks: tapping tab two and then tab one sets mState to "1", so the
        // reply for "2" finds a mismatch and returns.
        final String requested = state;
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // page and id are sent as a fixed "0" on every request.
        params.add(new Param("page", "0"));

        params.add(new Param("type", type));
        params.add(new Param("state", state));
        params.add(new Param("id", "0"));
        OkHttpManager.getInstance().post(params, HttpUrls.GetWorkHolidayList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (!requested.equals(mState)) {
                    return;
                }
                // The refresh indicator is stopped on success and on failure of the latest
                // request, so it never keeps spinning after its reply.
                srl.finishRefresh();
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("请假管理 GetWorkHolidayList. json == " + jsonObject.toString());
                    if (jsonObject.containsKey("status")) {
                        int status = jsonObject.getIntValue("status");
                        if (status == 1) {
                            final HolidayLeaveBean holidayLeaveBean = jsonObject.toJavaObject(HolidayLeaveBean.class);
                            // A null list hides the refresh layout; invalid JSON or a status other
                            // than 1 leaves the cleared list in place.
                            if (null != holidayLeaveBean.getList()) {
                                List<HolidayLeaveBean.ListBean> list = holidayLeaveBean.getList();
                                mDatalist.clear();
                                mDatalist.addAll(list);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Rebinding a new adapter and showing the layout again
                                        // undoes a GONE left by an earlier empty or failed reply.
                                        HolidayListManagerAdapter = new HolidayListManagerAdapter(HolidayManageActivity.this, mDatalist);
                                        lv.setAdapter(HolidayListManagerAdapter);
                                        srl.setVisibility(View.VISIBLE);
                                    }
                                });


                            } else {
                                srl.setVisibility(View.GONE);

                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (!requested.equals(mState)) {
                    return;
                }
                srl.finishRefresh();
                closeLoading();
                // A failed request hides the list area until a later successful reply shows it
                // again.
                srl.setVisibility(View.GONE);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pending list is reloaded only after the detail screen reports a successful approve
        // or reject. onResume reloads on this return too; each answer replaces the rows.
        if (requestCode == 1000 && resultCode == 1001) {
            getHolidayList("2", "1");
            closeLoading();

        }
    }
}
