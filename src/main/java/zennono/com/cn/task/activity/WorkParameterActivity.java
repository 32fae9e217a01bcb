/*
 * Lists the user's ledger records and controls when a new one can be created. onResume reloads the
 * list through getLedgerList each time the screen comes back, so a record made on
 * CreateWorkParameterActivity appears on return. Tapping a row opens WorkParameterDetailsActivity
 * with that record's id as the "workRecordId" extra. The create button first asks, through
 * getLedgerInfo, whether today's record exists and opens the create screen only if it does not.
 * Both requests show the loading indicator and close it on response or failure.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.WorkParameterAdapter;
import zennono.com.cn.task.bean.WorkParameterBean;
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

public class WorkParameterActivity extends BaseActivity {
    @BindView(R.id.lv_worklist)
    ListView lv_worklist;
    @BindView(R.id.bt_create_work )
    Button btCreateWork ;
    /**
     * Null until the first non-empty list arrives. It is replaced, not reused, on each successful
     * load.
     */
    private WorkParameterAdapter adapter;
    @OnClick(R.id.fl_back)
    public void back()
    {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_work_parameter);
        ButterKnife.bind(this);
        // The create button is made visible in code on every creation.
        btCreateWork.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bt_create_work)
    public void createWork()
    {
        getLedgerInfo();
    }
    @Override
    protected void onResume() {
        super.onResume();
        getLedgerList();
    }

    public void getLedgerList(
    )   {
        // Clearing first removes the old rows. If the response is bad or the list is empty, no new
        // adapter is set and the screen stays empty.
        if (adapter!=null){
            adapter.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Only page 0 is ever requested.
        params.add(new Param("page", String.valueOf(0)));
        OkHttpManager.getInstance().post(params, HttpUrls.GetLedgerList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // Unlike the other requests, no status field is checked here; the body is
                    // mapped straight to WorkParameterBean.
                    final WorkParameterBean wp = jsonObject.toJavaObject(WorkParameterBean.class);
                    if (wp!=null &&wp.getWorkRecordList().size()>0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter=new WorkParameterAdapter( wp.getWorkRecordList(), getApplication());
                                lv_worklist.setAdapter(adapter);
                                lv_worklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent =new Intent(WorkParameterActivity.this,WorkParameterDetailsActivity.class);
                                        // The id is converted with String.valueOf because
                                        // WorkParameterDetailsActivity reads it back with
                                        // getStringExtra.
                                        intent.putExtra("workRecordId",String.valueOf(wp.getWorkRecordList().get(position).getWorkRecordId()));
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(final String errorMsg) {
                closeLoading();
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Checks with the server whether today's ledger has already been filled in before allowing a
     * new one.
     */
    public void getLedgerInfo()
    {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(params, HttpUrls.GetLedgerInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.i("result = " + jsonObject);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A status other than 1 does nothing. An isRecord of "1" shows a toast
                            // instead of opening the create screen. Any other value, including a
                            // missing one read as null, opens it.
                            if (jsonObject.getIntValue("status") == 1) {
                                    String isRecord=jsonObject.getString("isRecord");
                                    if ("1".equals(isRecord)){
                                        Toast.makeText(WorkParameterActivity.this,"今天已填写过台账",Toast.LENGTH_SHORT).show();
                                    }else{
                                        Intent intent =new Intent(WorkParameterActivity.this,CreateWorkParameterActivity.class);
                                        startActivity(intent);
                                    }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String errorMsg) {
                closeLoading();
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });

    }
}
