/*
 * Builds today's work ledger: the title is the current date plus a fixed suffix. getLedgerInfo,
 * called once from onCreate, fetches three issue counts into read-only text views. The user types
 * the community name, main conflict and suggestion. On confirm, createLedger checks those three
 * boxes and posts them together with the title and the three counts. On a status 1 response it
 * finishes, and otherwise it shows the wangluobujia string.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.widget.EditText;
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
import zennono.com.cn.task.utils.TimeDateUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：工作参数
 */
public class CreateWorkParameterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;//工作参数标题日期部分
    @BindView(R.id.et_name)
    EditText et_name;//巡视小区名称
    @BindView(R.id.tv_sbwt)
    TextView tv_sbwt;//上报问题
    @BindView(R.id.tv_zxjjwt)
    TextView tv_zxjjwt;//自行解决问题
    @BindView(R.id.tv_yzgwt)
    TextView tv_yzgwt;//已整改问题
    @BindView(R.id.et_maodun)
    EditText et_maodun;//矛盾纠纷主要详情
    @BindView(R.id.et_yijian)
    EditText et_yijian;//意见建议
    /**
     * These three strings only mirror the last fetched counts; createLedger reads the text views,
     * not these fields.
     */
    private String reportIssueNumber="";//上报问题数
    private String selfHandleIssueNumber="";//自行解决问题数
    private String finishIssueNumber="";//已整改问题数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_create_work_parameter);
        ButterKnife.bind(this);
        // The title text is also sent as workRecordTitle, so its format sets the submitted title.
        tv_title.setText(TimeDateUtils.getDateByChinaese() + "工作台账");
        getLedgerInfo();
    }

    @OnClick({R.id.tv_confirm})
    public void confirm() {
        createLedger();
    }
    //创建工作台帐
    private void createLedger() {
        String communityName = et_name.getText().toString().trim();
        String mainConflict = et_maodun.getText().toString().trim();
        String suggest = et_yijian.getText().toString().trim();
        // The checks run in screen order and stop at the first empty box; trim means text made
        // only of spaces counts as empty.
        if ("".equals(communityName)) {
            T.show(getApplicationContext(), "请填写巡视小区名称", Toast.LENGTH_SHORT);
            return;
        }
        if ("".equals(mainConflict)) {
            T.show(getApplicationContext(), "请填写主要矛盾详细", Toast.LENGTH_SHORT);
            return;
        }
        if ("".equals(suggest)) {
            T.show(getApplicationContext(), "请填写意见建议", Toast.LENGTH_SHORT);
            return;
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));//token
        // The counts are taken from the text views, so if getLedgerInfo failed or returned a
        // status other than 1, whatever the views hold from the layout is sent.
        params.add(new Param("workRecordTitle",tv_title.getText().toString()));//工作标题
        params.add(new Param("reportIssueNumber",tv_sbwt.getText().toString()));//上报问题数
        params.add(new Param("selfHandleIssueNumber",tv_zxjjwt.getText().toString()));//自行解决问题数
        params.add(new Param("finishIssueNumber",tv_yzgwt.getText().toString()));//已整改问题数
        params.add(new Param("communityName",communityName));//巡视小区名称
        params.add(new Param("mainConflict",mainConflict));//主要矛盾详细
        params.add(new Param("suggest",suggest));//意见建议
        OkHttpManager.getInstance().post(params, HttpUrls.CreateLedger, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                // When isGoodJson fails, the loader closes with no message and the screen stays
                // open.
                if (JsonUtil.isGoodJson(jsonObject.toString())==true) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only status 1 closes the screen; any other status shows the same
                            // network message as a transport failure.
                            if (jsonObject.getIntValue("status")==1){
                                finish();
                            }else {
                                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // The typed text stays in place, so the user can press confirm again after a
                // failure.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }
    //查看工作台帐
    public void getLedgerInfo() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(params, HttpUrls.GetLedgerInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())==true) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A status other than 1 leaves the three count views unchanged without
                            // telling the user.
                            if (jsonObject.getIntValue("status")==1){
                                // Each count is stored in its field and then shown in the matching
                                // view, in the same order as the request parameters.
                                reportIssueNumber = jsonObject.getString("reportIssueNumber");
                                selfHandleIssueNumber = jsonObject.getString("selfHandleIssueNumber");
                                finishIssueNumber = jsonObject.getString("finishIssueNumber");
                                tv_sbwt.setText(reportIssueNumber);
                                tv_zxjjwt.setText(selfHandleIssueNumber);
                                tv_yzgwt.setText(finishIssueNumber);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // Loading failures only show a message; confirm stays enabled and would post
                // whatever the count views hold.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }
}
