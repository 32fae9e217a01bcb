/*
 * Lists overtime requests for an approver in two tabs, pending (state 1) and approved (state 2),
 * always asking for type 2. A load is started in onResume, on each tab switch and on
 * pull-to-refresh, and the tab is chosen from flag every time. Tapping a row opens
 * OvertimeDetailActivity with that row under "detail". A return with result 1001 reloads the
 * pending tab. The state field records the most recent request, so replies to earlier requests are
 * ignored.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.OvertimeListManagerAdapter;
import zennono.com.cn.task.bean.GetIncreaseWorkBean;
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

public class OvertimeManageActivity extends BaseActivity {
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
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;

    /**
     * True while the pending tab is active. onResume and the refresh listener both derive the
     * state to request from it.
     */
    private boolean flag = true;
    private int type = 0;
    @BindView(R.id.lv)
    ListView lv;

    private PopupWindow pop_photo;
    private RelativeLayout rl_dialog;
    @BindView(R.id.bt_create)
    Button bt_create;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private OvertimeListManagerAdapter overtimeListShowAdapter;
    private ArrayList<GetIncreaseWorkBean.ListBean> mDatalist;

    private String result;
    private Handler handler;
    private int i;

    @OnClick(R.id.fl_back)
    public void onBack() {
        onBackPressed();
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
            // Back on the pending tab, so state 1 is requested.
            GetIncreaseWorkList(2, 1);
        }
    }

    @OnClick(R.id.rl_two)
    public void change_two() {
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
            GetIncreaseWorkList(2, 2);
        }
    }

    private int typeOvertime = 0;
    private int state = 0;//1未审批  2已审批

    /**
     * Shows the loader and empties the current rows at once, then posts page 0, id 0 and the given
     * type and state. On status 1 with a non-null list it replaces the rows and binds a new
     * adapter bound to the activity. Status missing or not 1 hides the refresh layout. An
     * unparseable reply only shows 请求失败.
     */
    public void GetIncreaseWorkList(int typeOvertime, int state) {
        showLoading();
        // The adapter is created in onCreate, which runs before the first onResume. The adapter
        // and the list are both cleared so they stay in step.
        if (overtimeListShowAdapter != null) {
            overtimeListShowAdapter.clear();
            mDatalist.clear();
        }
        this.state = state;
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("page", "0"));
        params.add(new Param("id", "0"));
        params.add(new Param("type", typeOvertime + ""));
        params.add(new Param("state", state + ""));
        LogUtils.e("GetIncreaseWorkList. params == " + params);
        OkHttpManager.getInstance().post(params, HttpUrls.GetIncreaseWorkList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The callback compares its own captured state with the latest requested one.
                // Example: switch to the approved tab (state 2), then back to pending (state 1)
                // before the first reply arrives. When the state-2 reply comes in, the field
                // already holds 1, so it returns without stopping the loader or touching the
                // pending rows.
                if (state != OvertimeManageActivity.this.state) {
                    return;
                }
            // For the latest request, both the loading indicator and the pull-to-refresh spinner
            // are stopped before any other check, so neither keeps running whatever the response is.
            closeLoading();
                srl.finishRefresh();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("GetIncreaseWorkList. json == " + jsonObject.toString());
                    boolean containsKey = jsonObject.containsKey("status");
                    if (containsKey && jsonObject.getIntValue("status") == 1) {
                        GetIncreaseWorkBean getIncreaseWorkBean = jsonObject.toJavaObject(GetIncreaseWorkBean.class);
                        // A null list leaves the rows that were cleared when the request started,
                        // and the refresh layout keeps its visibility.
                        if (getIncreaseWorkBean.getList() != null) {
                            List<GetIncreaseWorkBean.ListBean> list = getIncreaseWorkBean.getList();
                            mDatalist.clear();
                            mDatalist.addAll(list);
                            // The adapter swap and the change to visible are posted to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    overtimeListShowAdapter = new OvertimeListManagerAdapter(OvertimeManageActivity.this, mDatalist);
                                    lv.setAdapter(overtimeListShowAdapter);
                                    srl.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    } else {
                        // The refresh layout is hidden here and becomes visible again only after a
                        // later successful load.
                        showMessage("返回数据异常");
                        srl.setVisibility(View.GONE);
                    }
                } else {
                    showMessage("请求失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The same stale-reply guard as in onResponse, so an old failure cannot hide the
                // list for the current tab.
                if (state != OvertimeManageActivity.this.state) {
                    return;
                }
            closeLoading();
                srl.finishRefresh();
                srl.setVisibility(View.GONE);
                showMessage("网络异常");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, loading the tab last selected.
        GetIncreaseWorkList(2, flag ? 1 : 2);//默认未通过
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myholiday);
        ButterKnife.bind(this);
        tv_sub_title.setVisibility(View.GONE);
        tv_title.setText("加班管理");
        tv_one.setText("未审批");
        tv_two.setText("已审批");
        bt_create.setVisibility(View.GONE);
        mDatalist = new ArrayList<>();
        handler = new Handler();
        // The initial adapter uses the application context. It is replaced by an activity-bound
        // adapter after each successful load.
        overtimeListShowAdapter = new OvertimeListManagerAdapter(getApplicationContext(), mDatalist);
        lv.setAdapter(overtimeListShowAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OvertimeManageActivity.this, OvertimeDetailActivity.class);
                Bundle bundle = new Bundle();
                // Row positions index mDatalist directly, which matches the adapter because the
                // adapter is built over that same list. The Serializable cast needs the row type
                // to implement it.
                bundle.putSerializable("detail", (Serializable) mDatalist.get(position));
                intent.putExtras(bundle);
                // Request code 1000 is what onActivityResult checks before it reloads.
                startActivityForResult(intent, 1000);
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads whichever tab is active. The reply's finishRefresh call
                // stops the spinner.
                if (flag) {
                    GetIncreaseWorkList(2, 1);
                } else {
                    GetIncreaseWorkList(2, 2);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the pending list after a decision was submitted. onResume also runs on this
        // return, so the pending list is requested twice; each answer replaces the rows.
        if (requestCode == 1000 && resultCode == 1001) {
            GetIncreaseWorkList(2, 1);
            // Closes the loader right after the reload starts. The reply closes it again when it
            // arrives.
            closeLoading();
        }
    }

}
