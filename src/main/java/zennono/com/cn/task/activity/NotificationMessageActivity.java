/*
 * Lists notices under two tabs: rl_one sends noticeSendType "1" and rl_two sends "2". Each tab
 * handler restyles both tabs, moves the indicator line, updates flag and type, and fetches the
 * list for that tab. onResume also fetches the current tab, so the list loads on first display and
 * reloads after returning from the create or detail screens. Each successful response builds a new
 * adapter and a click listener that opens NotificationDetailsActivity with the tapped notice's id.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.NotificationMessageAdapter;
import zennono.com.cn.task.bean.NotificationMessageBean;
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

/**
 * 通知记录
 *
 */
public class NotificationMessageActivity extends BaseActivity {

    @BindView(R.id.lv_messagelist)
    ListView lv_messagelist;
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
    NotificationMessageAdapter messageAdapter;
    /**
     * True while the first tab is selected. Each tab handler returns early when its own tab is
     * already selected, so a repeated tap does not refetch.
     */
    private boolean flag = true;
    /**
     * 0 for the first tab and 1 for the second. It is passed to the adapter when the list is
     * built.
     */
    private int type = 0;
    /**
     * The server value of the selected tab. Responses compare their own request value against it
     * to drop stale results.
     */
    private String noticeSendType = "1";

    @OnClick(R.id.rl_one)
    public void change_one() {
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
            // Passes the field that was just updated, so the request and the later staleness check
            // agree.
            getNoticeListNew(noticeSendType);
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
            getNoticeListNew(noticeSendType);
        }
    }

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_notification_message);
        ButterKnife.bind(this);
        // This first listener opens the details without a noticeId extra. It is replaced once a
        // list loads.
        lv_messagelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(NotificationMessageActivity.this, NotificationDetailsActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after every return to this screen, so this is where the first
        // load happens.
        getNoticeListNew(noticeSendType);
    }

    @OnClick(R.id.bt_create)
    public void create() {
        Intent intent = new Intent(getApplicationContext(), AddNotificationActivity.class);
        startActivity(intent);
    }

    /**
     * Clears any existing adapter before loading, so the old tab's rows are removed while the
     * request runs. The parameter shadows the field of the same name, and the callback uses the
     * parameter.
     */
    public void getNoticeListNew(String noticeSendType) {
        if (messageAdapter != null){
            messageAdapter.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Always requests page 0; no later page is fetched.
        params.add(new Param("page", String.valueOf(0)));
        params.add(new Param("noticeSendType", noticeSendType));
        OkHttpManager.getInstance().post(params, HttpUrls.GetNoticeList_new, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                closeLoading();
                if (JsonUtil.isGoodJson(response.toString())) {
                    LogUtils.i("result = " + response);
                    NotificationMessageBean nmb = response.toJavaObject(NotificationMessageBean.class);
                    if (nmb.getStatus() == 1) {
                        if (nmb != null) {
                            // An empty notice list builds no new adapter, so the list stays as it
                            // was after the clear above.
                            if (nmb.getNoticeList().size() > 0) {
                                // The adapter and listener changes run on the UI thread, because
                                // views may only be changed there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops responses for a tab that is no longer selected.
                                        // For example, a request for "1" is sent, the user taps
                                        // tab two so the field becomes "2", and then the "1"
                                        // response arrives and is ignored.
                                        if (!noticeSendType.equals(NotificationMessageActivity.this.noticeSendType)) {
                                            return;
                                        }
                                        messageAdapter = new NotificationMessageAdapter(nmb.getNoticeList(), NotificationMessageActivity.this, type);
                                        lv_messagelist.setAdapter(messageAdapter);

                                        lv_messagelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                Intent intent = new Intent(NotificationMessageActivity.this, NotificationDetailsActivity.class);
                                                // The position i indexes the same notice list the
                                                // adapter was built from. The id is joined with ""
                                                // to turn it into a String extra.
                                                intent.putExtra("noticeId", nmb.getNoticeList().get(i).getNoticeId() + "");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                });

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // On failure a toast is shown, and the list stays cleared if an adapter existed.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

}
