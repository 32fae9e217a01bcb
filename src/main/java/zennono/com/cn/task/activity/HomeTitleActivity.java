/*
 * Shows one of four home-screen lists, chosen by the "title" extra: to-do, reminders, notices or
 * alarms. Each list is split into a first tab (unread or pending) and a second tab (read, history
 * or done). onCreate maps the title to type and tab labels and loads the first tab. Later tab taps
 * and pull-to-refresh dispatch on type to one of four loaders, each of which reads flag to pick
 * the tab code. Every loader posts token, page, a page size taken from a count extra (else 10) and
 * that code. On results it fills the list; on empty results or failure it hides the refresh
 * layout.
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
import zennono.com.cn.task.adapter.BaoJinAdapter;
import zennono.com.cn.task.adapter.HomeDaiBanAdapter;
import zennono.com.cn.task.adapter.HomeGongGaoAdapter;
import zennono.com.cn.task.adapter.TiXinAndBaoJinAdapter;
import zennono.com.cn.task.bean.HomeGongGaoBean;
import zennono.com.cn.task.bean.JinBaoBean;
import zennono.com.cn.task.bean.TiXinBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.home.entity.HomeDaiBanResponse;
import zennono.com.cn.task.home.model.HomeInteraction;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页各标题列表
 */
public class HomeTitleActivity extends BaseActivity {

    /**
     * type 1 = 待办
     * type 2 = 提醒
     * type 3 = 公告
     * type 4 = 报警/预警
     *
     * flag  true -- 第一个 未阅
     * flag  fasle -- 第二个 已阅
     */

    @BindView(R.id.tv_title)
    TextView tv_title;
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
    ListView listView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Read from the "title" extra in onCreate. Only the four exact labels checked there set a type
     * and trigger a first load.
     */
    private String title = "";
    /**
     * Item counts passed in by the caller, used as request page sizes so one page can hold all of
     * them. A value of 0, the default when an extra is absent, makes the loaders fall back to 10.
     */
    private int upComingNum, remindNum, noticeNum, attentionNum;

    /**
     * Tracks the active tab and is turned into the 0/1 code each loader sends: true sends "0",
     * false sends "1".
     */
    private boolean flag = true;
    /**
     * Filled once in onCreate from LocalUser and sent with every request, including getCheckLook.
     */
    private String token = "";
    /**
     * Defaults to 1, so an unmatched title leaves the to-do loader as the target of later tab taps
     * and refreshes, with no load at start.
     */
    private int type = 1;

    private HomeInteraction homeInteraction;

    private HomeDaiBanAdapter daiBanAdapter;
    private List<HomeDaiBanResponse.ListBean> daibanList = new ArrayList<>();

    private String checkType, checkId;

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.rl_one)
    public void change_one() {

        // Acts only when the second tab is active, so tapping the tab already shown does not
        // reload it.
        if (!flag) {

            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));

            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));

            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);

            // flag must be updated before the loader runs, because the loaders read it to pick the
            // tab code.
            flag = true;

            // There is no default branch, so a type outside 1 to 4 only restyles the tabs and
            // loads nothing.
            switch (type) {
                case 1:
                    //  待办
                    getDaiBanDataFromServer();
                    break;
                case 2:
                    //  提醒
                    getTixinDataFromServer();
                    break;
                case 3:
                    //  公告
                    getGongGaoDataFromServer();
                    break;
                case 4:
                    //  报警/预警
                    getBaoJinDataFromServer();
                    break;
            }

        }

    }

    @OnClick(R.id.rl_two)
    public void change_two() {

        // This mirrors change_one: it runs only while the first tab is active, then restyles, sets
        // flag to false and reloads the current type.
        if (flag) {

            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));

            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));

            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);

            flag = false;

            switch (type) {
                case 1:
                    //  待办
                    getDaiBanDataFromServer();
                    break;
                case 2:
                    //  提醒
                    getTixinDataFromServer();
                    break;
                case 3:
                    //  公告
                    getGongGaoDataFromServer();
                    break;
                case 4:
                    //  报警/预警
                    getBaoJinDataFromServer();
                    break;
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_title);

        // Binding must follow setContentView because ButterKnife looks the fields up in the
        // inflated content.
        ButterKnife.bind(this);
        token = LocalUser.getInstance().getToken();

        homeInteraction = new HomeInteraction();
        // The list starts with an empty to-do adapter; the to-do loader fills it through
        // notifyData. The other three loaders replace the adapter with their own.
        daiBanAdapter = new HomeDaiBanAdapter(new ArrayList<HomeDaiBanResponse.ListBean>(), this);
        listView.setAdapter(daiBanAdapter);

        title = getIntent().getStringExtra("title");
        tv_title.setText(title);

        upComingNum = getIntent().getIntExtra("upComingNum", 0);
        remindNum = getIntent().getIntExtra("remindNum", 0);
        noticeNum = getIntent().getIntExtra("noticeNum", 0);
        attentionNum = getIntent().getIntExtra("attentionNum", 0);


        // Each branch sets the tab labels and type, then loads the first tab, since flag starts
        // true.
        if (title.equals("提醒")) {
            //  提醒
            tv_one.setText("未读提醒");
            tv_two.setText("历史提醒");
            type = 2;
            getTixinDataFromServer();
        } else if (title.equals("公告")) {
            //  公告
            tv_one.setText("未读公告");
            tv_two.setText("历史公告");
            type = 3;
            getGongGaoDataFromServer();
        } else if (title.equals("报警")) {
            //  报警
            tv_one.setText("未读报警");
            tv_two.setText("历史报警");
            type = 4;
            getBaoJinDataFromServer();
        } else if (title.equals("待办")) {
            //  待办
            tv_one.setText("待处理");
            tv_two.setText("已完成");
            type = 1;
            getDaiBanDataFromServer();
        }

        // A pull reloads the current type and tab. Each loader ends the refresh animation in both
        // its success and failure paths.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                switch (type) {
                    case 1:
                        //  待办
                        getDaiBanDataFromServer();
                        break;
                    case 2:
                        //  提醒
                        getTixinDataFromServer();
                        break;
                    case 3:
                        //  公告
                        getGongGaoDataFromServer();
                        break;
                    case 4:
                        //  报警/预警
                        getBaoJinDataFromServer();
                        break;
                }
            }
        });

        // This handler only serves the to-do list; the reminder, alarm and notice loaders install
        // their own on success. For to-do items it logs the clicked item, and the switch has only
        // a default case, so nothing opens.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (type == 1) {
                    // The guard returns early when the adapter's item is not a to-do ListBean.
                    if (!(daiBanAdapter.getItem(position) instanceof HomeDaiBanResponse.ListBean)) {
                        return;
                    }
                    HomeDaiBanResponse.ListBean listBean = daiBanAdapter.getItem(position);
                    LogUtils.e("listBean ==:  " + listBean);
                    switch (listBean.getType()) {
                        default:
                            break;
                    }
                } else if (type == 2) {

                } else if (type == 3) {

                } else {
                }
            }
        });

    }

    /**
     * Reports an item as viewed. Callers pass checkType "0" for to-do, "1" for notices, "2" for
     * reminders and "3" for alarms. A valid response with status 1 is only logged, and failures
     * are ignored.
     */
    private void getCheckLook(String checkType, String checkId) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("checkType", checkType));
        params.add(new Param("checkId", checkId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCheckLook, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString()) && jsonObject.getIntValue("status") == 1) {
                    LogUtils.e(" 已查看状态： status == " + jsonObject.toString());

                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });

    }

    /**
     * 获取待办数据
     */
    public void getDaiBanDataFromServer() {
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // To-do requests use page "1", while the reminder and alarm loaders send "0".
        map.put("page", "1");  //  flag == true  true 未阅 --- 待处理     false 已阅 --- 已完成


        // Here "type" carries the tab code: "0" for pending, "1" for done.
        if (flag) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }

        if (upComingNum != 0) {
            map.put("pagesize", "" + upComingNum);
        } else {
            // Example: upComingNum 25 sends pagesize "25", and 0 sends 10. The fallback is put as
            // an Integer, while the other values are strings.
            map.put("pagesize", 10);
        }

        homeInteraction.getAllList(map, new IBaseInteraction.BaseListener<HomeDaiBanResponse>() {
            @Override
            public void success(HomeDaiBanResponse response) {
                // finishRefresh runs whether or not the load began with a pull, so a pull's
                // animation always stops once a response arrives.
                srl.finishRefresh();
                closeLoading();
                LogUtils.e("GetBacklogLists.result == " + response);
                if (response != null && response.getList().size() > 0) {
                    srl.setVisibility(View.VISIBLE);
                    // On every successful non-empty load, the first item's id is reported as
                    // viewed with checkType "0". This happens here, not when an item is clicked.
                    if(response.getList().get(0) != null){
                        int aid = response.getList().get(0).getId();
                        getCheckLook("0",String.valueOf(aid));
                    }

                    // The existing adapter set in onCreate receives the new list.
                    daiBanAdapter.notifyData(response.getList());
                }else {
                    // A null or empty response hides the list area, including the refresh layout.
                    srl.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String error) {
                srl.finishRefresh();
                closeLoading();
                srl.setVisibility(View.GONE);
                LogUtils.d("msg = " + error);
            }
        });
    }

    /**
     * 获取提醒数据
     */
    public void getTixinDataFromServer() {
        showLoading();

        final List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        // Reminders and alarms share one endpoint, and the "type" value ("2" here, "3" for alarms)
        // selects between them.
        params.add(new Param("type", "2"));  //提醒
        params.add(new Param("page", "0"));
        if (remindNum != 0) {
            params.add(new Param("pagesize", "" + remindNum));
        } else {
            params.add(new Param("pagesize", "10"));
        }

        // For reminders the tab code is sent as "check": "0" for unread, "1" for history.
        if (flag) {
            params.add(new Param("check", "0"));
        } else {
            params.add(new Param("check", "1"));
        }

        OkHttpManager.getInstance().post(params, HttpUrls.GetTiXinHeJinBao, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                srl.finishRefresh();
                closeLoading();
                // If the JSON check fails, loading and refresh have already ended and the list is
                // left as it was.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final TiXinBean txajbb = jsonObject.toJavaObject(TiXinBean.class);
                    LogUtils.d("result = " + jsonObject);
                    if (txajbb != null && txajbb.getList().size() > 0) {
                        // View changes are posted with runOnUiThread so they happen on the main
                        // thread, whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                srl.setVisibility(View.VISIBLE);
                                // Only the remindlist of the first element in the response list is
                                // shown.
                                listView.setAdapter(new TiXinAndBaoJinAdapter(txajbb.getList().get(0).getRemindlist(), getApplicationContext()));
                                // This replaces the listener from onCreate. position indexes the
                                // same remindlist the adapter was given.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The clicked reminder is reported as viewed with
                                        // checkType "2" before the detail screen opens.
                                        if(txajbb.getList().get(0).getRemindlist() != null){
                                            int aid = txajbb.getList().get(0).getRemindlist().get(position).getId();
                                            getCheckLook("2",String.valueOf(aid));
                                        }

                                        Intent intent = new Intent(getApplicationContext(), TiXinAndJinBaoDetailActivity.class);
                                        // The item is passed as a Serializable under "TiXinBean",
                                        // which the detail activity reads back.
                                        intent.putExtra("TiXinBean", (Serializable) txajbb.getList().get(0).getRemindlist().get(position));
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
            public void onFailure(String errorMsg) {
                closeLoading();
                srl.finishRefresh();
                srl.setVisibility(View.GONE);
                LogUtils.d("msg = " + errorMsg);
            }
        });
    }

    /**
     * 获取报警/预警数据
     */
    public void getBaoJinDataFromServer() {
        showLoading();

        final List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("type", "3"));  //预警
        params.add(new Param("page", "0"));
        if (attentionNum != 0) {
            params.add(new Param("pagesize", "" + attentionNum));
        } else {
            params.add(new Param("pagesize", "10"));
        }

        if (flag) {
            params.add(new Param("check", "0"));
        } else {
            params.add(new Param("check", "1"));
        }

        OkHttpManager.getInstance().post(params, HttpUrls.GetTiXinHeJinBao, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                srl.finishRefresh();
                // Alarms are parsed without the isGoodJson check that the reminder and notice
                // loaders make.
                final JinBaoBean jbb = jsonObject.toJavaObject(JinBaoBean.class);
                LogUtils.d("result = " + jsonObject);
                if (jbb != null && jbb.getList().size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            srl.setVisibility(View.VISIBLE);
                            // As with reminders, only the first element's warnlist is shown.
                            listView.setAdapter(new BaoJinAdapter(jbb.getList().get(0).getWarnlist(), getApplicationContext()));
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if(jbb.getList().get(0).getWarnlist() != null){
                                        int aid = jbb.getList().get(0).getWarnlist().get(position).getId();
                                        // The clicked alarm is reported as viewed with checkType
                                        // "3".
                                        getCheckLook("3",String.valueOf(aid));
                                    }
                                    Intent intent = new Intent(getApplicationContext(), TiXinAndJinBaoDetailActivity.class);
                                    // Alarms open the same detail activity as reminders, but under
                                    // the "JinBaoBean" key.
                                    intent.putExtra("JinBaoBean", (Serializable) jbb.getList().get(0).getWarnlist().get(position));
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                } else {
                    srl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                srl.finishRefresh();
                closeLoading();
                srl.setVisibility(View.GONE);
                LogUtils.d("msg = " + errorMsg);
            }
        });
    }

    /**
     * 获取公告数据
     */
    public void getGongGaoDataFromServer() {
        showLoading();

        final List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        // Notices use page "1", a fixed "type" of "0", and send the tab code as "read".
        params.add(new Param("page", "1"));
        params.add(new Param("type", "0"));
        if (noticeNum != 0) {
            params.add(new Param("pagesize", "" + noticeNum));
        } else {
            params.add(new Param("pagesize", "10"));
        }

        if (flag) {
            params.add(new Param("read", "0"));
        } else {
            params.add(new Param("read", "1"));
        }

        OkHttpManager.getInstance().post(params, HttpUrls.GetNoticeLists, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                srl.finishRefresh();
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final HomeGongGaoBean hgg = jsonObject.toJavaObject(HomeGongGaoBean.class);
                    LogUtils.d("result = " + jsonObject);
                    if (hgg != null && hgg.getList().size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                srl.setVisibility(View.VISIBLE);
                                // Unlike reminders and alarms, the notice response's whole list is
                                // shown, with no nested list.
                                listView.setAdapter(new HomeGongGaoAdapter(hgg.getList(), getApplicationContext()));
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if(hgg.getList() != null){
                                            // Notices are identified by noticeId, not id, and
                                            // reported with checkType "1".
                                            int aid = hgg.getList().get(position).getNoticeId();
                                            getCheckLook("1",String.valueOf(aid));
                                        }
                                        Intent intent = new Intent(getApplicationContext(), GongGaoDetailActivity.class);
                                        // Notices open GongGaoDetailActivity, with the item under
                                        // "HomeGongGaoBean".
                                        intent.putExtra("HomeGongGaoBean", (Serializable) hgg.getList().get(position));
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
            public void onFailure(String errorMsg) {
                srl.finishRefresh();
                closeLoading();
                srl.setVisibility(View.GONE);
                LogUtils.d("msg = " + errorMsg);
            }
        });
    }

    ArrayList<String> al_test;

}
