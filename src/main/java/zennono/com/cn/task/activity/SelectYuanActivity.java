/*
 * Lets the user pick one entry from the emergency plan list, narrowed by a typed keyword, and
 * returns its id and name. onCreate binds the views, loads the list with an empty keyword, and
 * then reloads on every text change. Each request takes a number from requestSeq, and a reply
 * updates the list only if its number is still the latest. Tapping a row stores planId and
 * planName and marks the row through the adapter's static selectIndex. The submit button returns
 * those values with result code 2.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.SelectYuanAdapter;
import zennono.com.cn.task.bean.SelectYuanBean;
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

public class SelectYuanActivity extends BaseActivity {
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.lv_yuan)
    ListView lv_yuan;
    @BindView(R.id.bt_yuan_submit)
    Button bt_yuan_submit;
    private SelectYuanAdapter selectYuanAdapter;
    /**
     * planId stays 0 and planName stays "" until a row is tapped, and submit returns whatever
     * these hold at that moment.
     */
    private int planId;
    private String planName = "";
    /**
     * This counter is increased for every request and read in the UI Runnable. Only the reply
     * whose captured seq equals the current value gets applied.
     */
    private int requestSeq;

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.bt_yuan_submit)
    public void yuanSubmit() {

        // The caller reads the "planId" int extra and the "planName" string extra along with
        // result code 2.
        Intent intent = new Intent();
        intent.putExtra("planId", planId);
        intent.putExtra("planName", planName);
        setResult(2, intent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_yuan);
        ButterKnife.bind(this);
        final String keyword = "";
        // The initial load has to run after ButterKnife.bind, since replies touch lv_yuan and
        // bt_yuan_submit.
        getEmergencyPlanList(keyword);
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("TAG", "beforeTextChanged" + s.toString());
            }

            /**
             *
             * @param s  最后的内容
             * @param start 开始位置
             * @param before  被替换的字数
             * @param count   新输入的字数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends its own request. Only the response to the latest
                // request sets the adapter.
                getEmergencyPlanList(s.toString().trim());
            }

            /**
             * 文本改变后也可以执行这个方法 edit的editable是变化后的文本内容
             *
             */
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("TAG", "afterTextChanged" + s.toString());

            }
        });

    }

    /**
     * Every call sends a new request, even when a previous one is still pending. Ordering is
     * handled by the sequence check, not by cancelling older requests.
     */
    public void getEmergencyPlanList(final String keyword) {
        // The current adapter is cleared before each new request. If the reply has no rows, a
        // non-1 status or fails, no new adapter takes its place.
        if (selectYuanAdapter != null) {
            selectYuanAdapter.clear();
        }
        // The incremented value is captured so the reply can later be compared with requestSeq.
        // For example, the initial load gets 1, typing "a" gets 2 and "ab" gets 3. If reply 2
        // arrives after reply 3, it sees requestSeq 3 and is dropped.
        final int seq = ++requestSeq;
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("keyword", keyword));
        // The page is always "0", so only the first page of matches is requested.
        params.add(new Param("page", String.valueOf(0)));
        OkHttpManager.getInstance().post(params, HttpUrls.GetEmergencyPlanList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final SelectYuanBean syb = jsonObject.toJavaObject(SelectYuanBean.class);
                    if (syb.getStatus() == 1) {
                        if (syb != null && syb.getPlanModelList() != null && syb.getPlanModelList().size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Both the increment and this check run on the UI thread, so
                                    // requestSeq cannot change between them.
                                    if (seq != requestSeq) {
                                        return;
                                    }
                                    //每次进来时将之前选中的Index重置为-1，不然还是上次选中状态
                                    SelectYuanAdapter.selectIndex = -1;
                                    // Each applied reply gets a fresh adapter and a fresh click
                                    // listener that are tied to this reply's syb list.
                                    selectYuanAdapter = new SelectYuanAdapter(SelectYuanActivity.this);
                                    selectYuanAdapter.setData(syb.getPlanModelList());
                                    lv_yuan.setAdapter(selectYuanAdapter);
                                    lv_yuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            SelectYuanAdapter.selectIndex = position;
                                            //将点击之后的效果反应到界面上
                                            selectYuanAdapter.notifyDataSetChanged();
                                            // position indexes the same list the adapter was
                                            // given, so the stored id and name belong to the
                                            // highlighted row.
                                            planId = syb.getPlanModelList().get(position).getId();
                                            planName = syb.getPlanModelList().get(position).getName();
                                            bt_yuan_submit.setText("确认选择'" + syb.getPlanModelList().get(position).getName() + "'");
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed request only shows a toast. The list stays as clear left it, and the
                // stored selection does not change.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });

    }
}
