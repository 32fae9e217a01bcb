/*
 * Lists emergency tasks under two tabs that reload the list with type 0 or 1, and opens
 * CreateEmergencyTaskActivity from a create button. getEmergencyTaskList posts the token and type
 * with eventId, page and taskId fixed at "0", then parses the reply into EmergencyTaskBean. On the
 * UI thread it puts that bean's task list into a new EmergencyTaskAdapter. The list loads only in
 * onCreate and on tab taps, so coming back from the create screen does not reload it.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.EmergencyTaskAdapter;
import zennono.com.cn.task.bean.EmergencyTaskBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.work.job.emergency.CreateEmergencyTaskActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EmergencyTaskActivity extends BaseActivity {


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
    @BindView(R.id.lv_tasklist)
    ListView lv_tasklist;

    /**
     * Current tab: 0 for rl_one and 1 for rl_two. It is passed to getEmergencyTaskList and sent as
     * "type".
     */
    private int type = 0;

    /**
     * The adapter last set on lv_tasklist, or null after a reply whose status is not 1.
     */
    private EmergencyTaskAdapter emergencyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_emergency_task);
        ButterKnife.bind(this);

        getEmergencyTaskList(type);
    }

    @OnClick({R.id.fl_back, R.id.rl_one, R.id.rl_two, R.id.bt_create_task})
    public void onClick(View v) {
        // Each tab sets type, swaps the text and background colours, shows only its own underline
        // and then reloads the list.
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_one:
                type = 0;
                tv_one.setTextColor(getResources().getColor(R.color.green517));
                tv_two.setTextColor(getResources().getColor(R.color.black000));
                rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
                v_one.setVisibility(View.VISIBLE);
                v_two.setVisibility(View.GONE);
                getEmergencyTaskList(type);
                break;
            case R.id.rl_two:
                type = 1;
                tv_one.setTextColor(getResources().getColor(R.color.black000));
                tv_two.setTextColor(getResources().getColor(R.color.green517));
                rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
                v_one.setVisibility(View.GONE);
                v_two.setVisibility(View.VISIBLE);
                getEmergencyTaskList(type);
                break;
            // Starts creation without asking for a result, so no reload follows on return.
            case R.id.bt_create_task:
                Intent intent = new Intent(this, CreateEmergencyTaskActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * The parameter shadows the type field; the callers here always pass the field after setting
     * it.
     */
    public void getEmergencyTaskList(int type) {
        showLoading();
        String url = HttpUrls.GetEmergencyTaskList;
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("type", String.valueOf(type)));
        params.add(new Param("eventId", "0"));
        params.add(new Param("page", "0"));
        params.add(new Param("taskId", "0"));
        OkHttpManager.getInstance().post(params, url, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                // JSON that JsonUtil rejects leaves the current list untouched.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // The JSONObject is turned back into text and parsed again into the bean.
                    final EmergencyTaskBean taskBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), EmergencyTaskBean.class);
                    // A status other than 1 clears the list. Each success
                    // replaces the adapter with a new one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (taskBean == null || taskBean.getStatus() != 1) {
                                emergencyAdapter = null;
                                lv_tasklist.setAdapter(null);
                                return;
                            }
                            emergencyAdapter = new EmergencyTaskAdapter(getApplicationContext(), taskBean.getEmergencyTaskModelList());
                            lv_tasklist.setAdapter(emergencyAdapter);


                        }
                    });
                }
            }

            // A failed request only closes loading; the list already shown stays.
            @Override
            public void onFailure(String msg) {
                closeLoading();
            }
        });
    }

}
