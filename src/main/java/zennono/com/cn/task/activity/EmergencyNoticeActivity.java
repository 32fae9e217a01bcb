/*
 * Shows a list of notices with two tabs that reload it with read set to "0" or "1". getNoticeLists
 * posts the token, type 2, page 1 and pagesize 10, so only the first ten entries are requested,
 * and fills the ListView with a HomeGongGaoAdapter. Tapping an item sends a check request for that
 * notice's id without waiting for it and opens GongGaoDetailActivity with the item as an extra.
 * The read field keeps the chosen tab, and onCreate loads with its initial "0".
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
import zennono.com.cn.task.adapter.HomeGongGaoAdapter;
import zennono.com.cn.task.bean.HomeGongGaoBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EmergencyNoticeActivity extends BaseActivity {
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.v_line_one)
    View vLineOne;
    @BindView(R.id.v_line_two)
    View vLineTwo;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Value sent as read: "0" after rl_one is tapped and "1" after rl_two is tapped.
     */
    private String read = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_emergency_notice);
        ButterKnife.bind(this);

        getNoticeLists(read);


    }


    /**
     * Each call shows the loading view; both callbacks close it and end the refresh animation of
     * srl.
     */
    public void getNoticeLists(final String read) {
        showLoading();
        final List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("type", "2"));
        params.add(new Param("page", String.valueOf(1)));
        params.add(new Param("pagesize", String.valueOf(10)));
        params.add(new Param("read", read));
        OkHttpManager.getInstance().post(params, HttpUrls.GetNoticeLists, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject result) {
                srl.finishRefresh();
                closeLoading();
                // Only JSON that JsonUtil accepts is parsed. Otherwise loading is closed but the
                // list shown before is left as it was.
                if (JsonUtil.isGoodJson(result.toString())) {
                    final HomeGongGaoBean hgg = result.toJavaObject(HomeGongGaoBean.class);
                    LogUtils.d("result = " + result);
                    // A null bean or an empty list hides the refresh layout until a list comes.
                    if (hgg == null || hgg.getList().size() <= 0) {
                        srl.setVisibility(View.GONE);
                        return;
                    }
                    // The views are updated on the UI thread, and each load replaces the adapter
                    // and the item listener with new ones.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            srl.setVisibility(View.VISIBLE);
                            lv.setAdapter(new HomeGongGaoAdapter(hgg.getList(), getApplicationContext()));
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getApplicationContext(), GongGaoDetailActivity.class);
                                    // The id is read from the same list the adapter shows, so
                                    // position indexes it directly.
                                    String checkId = hgg.getList().get(position).getNoticeId() + "";
                                    // The check request runs alongside the detail screen; its
                                    // result does not affect opening it.
                                    getCheckLook("1", checkId);
                                    intent.putExtra("HomeGongGaoBean", hgg.getList().get(position));
                                    startActivity(intent);
                                }
                            });

                        }
                    });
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

    /**
     * Posts checkType and checkId. A status of 1 is only logged and failures are ignored, so
     * nothing on screen depends on the reply.
     */
    private void getCheckLook(String checkType, String checkId) {
        final List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("checkType", checkType));
        params.add(new Param("checkId", checkId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCheckLook, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                if (JsonUtil.isGoodJson(result.toString())) {
                    int status = result.getIntValue("status");
                    if (status == 1) {
                        LogUtils.e(" 已查看状态： status == " + result.toString());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @OnClick({R.id.rl_one, R.id.rl_two, R.id.fl_back})
    public void onViewClicked(View view) {
        // Each tab sets read, swaps the text and background colours, shows only its own underline
        // and then reloads the list.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_one:
                read = "0";
                tvOne.setTextColor(getResources().getColor(R.color.green517));
                tvTwo.setTextColor(getResources().getColor(R.color.black000));
                rlOne.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rlTwo.setBackgroundColor(getResources().getColor(R.color.whitefff));
                vLineOne.setVisibility(View.VISIBLE);
                vLineTwo.setVisibility(View.GONE);
                getNoticeLists(read);
                break;
            case R.id.rl_two:
                read = "1";
                tvOne.setTextColor(getResources().getColor(R.color.black000));
                tvTwo.setTextColor(getResources().getColor(R.color.green517));
                rlTwo.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rlOne.setBackgroundColor(getResources().getColor(R.color.whitefff));
                vLineOne.setVisibility(View.GONE);
                vLineTwo.setVisibility(View.VISIBLE);
                getNoticeLists(read);
                break;
        }
    }
}
