/*
 * Shows one ledger record. onCreate reads the record id from the "workRecordId" extra set by
 * WorkParameterActivity. getLedgerDetail then posts it with the token and, on a good JSON body
 * with status 1, fills the title, three issue counts, the main conflict and the suggestion on the
 * UI thread. The loading indicator closes on response and on failure.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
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

public class WorkParameterDetailsActivity extends BaseActivity {
    /**
     * Empty by default but overwritten in onCreate; getStringExtra yields null if the extra is
     * missing.
     */
    private String  workRecordId = "";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sbwt)
    TextView tv_sbwt;
    @BindView(R.id.tv_zxjjwt)
    TextView tv_zxjjwt;
    @BindView(R.id.tv_yzgwt)
    TextView tv_yzgwt;
    @BindView(R.id.tv_maodun)
    TextView tv_maodun;
    @BindView(R.id.tv_jianyi)
    TextView tv_jianyi;

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_work_parameter_details);
        ButterKnife.bind(this);
        workRecordId = getIntent().getStringExtra("workRecordId");
        // The request must follow the read of the extra, since it sends workRecordId as a
        // parameter.
        getLedgerDetail();
    }

    public void getLedgerDetail() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("workRecordId", workRecordId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetLedgerDetail, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.i("result = " + jsonObject);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The status check runs inside the UI runnable. A status other than 1
                            // leaves the layout's own text in place.
                            if (jsonObject.getIntValue("status") == 1) {
                                tv_title.setText(jsonObject.getString("workRecordTitle"));
                                tv_sbwt.setText(jsonObject.getString("reportIssueNumber"));
                                tv_zxjjwt.setText(jsonObject.getString("selfHandleIssueNumber"));
                                tv_yzgwt.setText(jsonObject.getString("finishIssueNumber"));
                                tv_maodun.setText(jsonObject.getString("mainConflict"));
                                tv_jianyi.setText(jsonObject.getString("suggest"));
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
