/*
 * Lists the user's leave requests under two tabs, the first asking the server for state "1" and
 * the second for state "2", always with type "1". flag records which tab is lit; tab taps,
 * onResume and pull-to-refresh all call getHolidayList for that tab, which empties the list, posts
 * the query and, on status 1, rebuilds the adapter from the reply. requestSeq numbers each call so
 * that a slower reply for an earlier tab cannot overwrite the latest one. Tapping a row opens
 * HolidayDetailActivity with that row's bean.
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
import zennono.com.cn.task.adapter.HolidayListAdapter;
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

public class MyHolidayActivity extends BaseActivity {

    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.v_line_two)
    View v_two;
    @BindView(R.id.bt_create)
    Button bt_create;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * true while the first tab is lit; decides which state onResume and pull-to-refresh ask for.
     */
    private boolean flag = true;
    private int type = 0;
    private String noticeSendType = "1";
    /**
     * Backs both the adapter and the row taps, so a row position indexes the same item in both.
     */
    private ArrayList<HolidayLeaveBean.ListBean> mDatalist;
    private HolidayListAdapter holidayListAdapter;
    /**
     * Incremented by each request; a reply is applied only while its own number still equals this
     * value.
     */
    private int requestSeq;

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_one)
    public void change_one() {
        // Acts only when switching away from the second tab, so tapping the lit tab sends no
        // request; change_two mirrors this for the other tab.
        if (!flag) {
            type = 0;
            noticeSendType = "1";
            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));
            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            flag = true;
            getHolidayList("1", "1");
        }
    }

    @OnClick(R.id.rl_two)
    public void change_two() {
        if (flag) {
            type = 1;
            noticeSendType = "2";
            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));
            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);
            flag = false;
            getHolidayList("1", "2");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the lit tab's list on every return to the screen.
        getHolidayList("1", flag ? "1" : "2");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myholiday_detail);
        ButterKnife.bind(this);
        tv_sub_title.setVisibility(View.GONE);
        tv_title.setText("我的请假");
        tv_one.setText("已请求");
        tv_two.setText("已审批");
        mDatalist = new ArrayList<>();
        bt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyHolidayActivity.this, LeaveCreateActivity.class);
                startActivity(intent);
            }
        });
        // Set here with an empty list so that the first getHolidayList call, made from onResume,
        // finds an adapter to clear.
        holidayListAdapter = new HolidayListAdapter(MyHolidayActivity.this, new ArrayList<HolidayLeaveBean.ListBean>());
        lv.setAdapter(holidayListAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(MyHolidayActivity.this, HolidayDetailActivity.class);
                intent.putExtra("mine", 1);
                Bundle extras = new Bundle();
                // The row bean must be Serializable for this cast to succeed, and the position
                // lookup relies on the adapter showing mDatalist in the same order.
                extras.putSerializable("detail", (Serializable) mDatalist.get(position));
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (flag) {
                    getHolidayList("1", "1");
                } else {
                    getHolidayList("1", "2");
                }
            }
        });//下拉刷新
    }

    /**
     * The type parameter hides the field of the same name; page and id are always sent as "0".
     */
    protected void getHolidayList(String type, String state) {
        if (holidayListAdapter != null) {
            // Emptied before sending, so the previous tab's rows disappear while loading, and
            // after a failed or rejected reply the list stays empty.
            mDatalist.clear();
            holidayListAdapter.clear();
        }
        showLoading();
        final int seq = ++requestSeq;
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        paramList.add(new Param("page", "0"));
        paramList.add(new Param("type", type));
        paramList.add(new Param("state", state));
        paramList.add(new Param("id", "0"));
        OkHttpManager.getInstance().post(paramList, HttpUrls.GetWorkHolidayList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The loading view and the refresh spinner are stopped on any reply, before the
                // status or sequence number is checked.
                closeLoading();
                srl.finishRefresh();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("我的请假" + " GetWorkHolidayList" + " == " + jsonObject.toJSONString());
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        final HolidayLeaveBean holidayLeaveBean = jsonObject.toJavaObject(HolidayLeaveBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked on the UI thread just before filling: switching tabs
                                // twice quickly gives numbers 1 and 2, and the reply for 1 is
                                // dropped even if it arrives last.
                                if (seq != requestSeq) {
                                    return;
                                }
                                // An empty reply list still leads to a rebuilt adapter, so the tab
                                // shows no rows.
                                if (!holidayLeaveBean.getList().isEmpty()){
                                    mDatalist.addAll(holidayLeaveBean.getList());
                                }
                                // A new adapter over mDatalist replaces the old one, keeping row
                                // positions aligned with the list the item click reads.
                                holidayListAdapter = new HolidayListAdapter(MyHolidayActivity.this, mDatalist);
                                lv.setAdapter(holidayListAdapter);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                srl.finishRefresh();
                showMessage("网络异常");
            }
        });
    }
}
