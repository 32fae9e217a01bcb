/*
 * Shows one repair record passed in through the intent and lets the user mark it as repaired by
 * self, repaired by delegation, or not yet repaired. Each of those three buttons posts the
 * record's repair id, the toilet id and the time shown in tv_repair_time1 to the finish-repair
 * endpoint. onCreate fills the labels from the serialized record and seeds that time with the
 * current moment, and the picker can overwrite it. The chosen time lives only in the label text,
 * which the buttons read back when they submit. A reply with status 1 closes the screen; any other
 * status, or a network failure, shows a failure toast and keeps the screen open.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.work.RecordsBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConfirmRepairActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_repair_time1)
    TextView tv_repair_time1;
    @BindView(R.id.tv_repair_time2)
    TextView tv_repair_time2;
    @BindView(R.id.tv_repair_category)
    TextView tv_repair_category;
    @BindView(R.id.tv_repair_type)
    TextView tv_repair_type;
    @BindView(R.id.tv_repair_man_type)
    TextView tv_repair_man_type;
    @BindView(R.id.tv_repair_personnel)
    TextView tv_repair_personnel;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_submit_personnel)
    TextView tv_submit_personnel;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    @BindView(R.id.tv_repair_type2)
    TextView tv_repair_type2;


    /**
     * Filled from the "toiletId" extra in onCreate and sent unchanged with every submission.
     */
    private String toiletId = "";
    /**
     * Read from the "recordsBean" extra; finishToiletRepairRecord takes its repair id directly, so
     * submitting depends on this extra having been supplied.
     */
    private RecordsBean.RecordListBean recordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_confirm_repair);
        ButterKnife.bind(this);
        tv_title.setText("报修确认修复");
        // Seeds the editable repair time with the moment the screen opened, so a submission made
        // without opening the picker sends that time.
        tv_repair_time1.setText(TimeDateUtils.getDateTime());
        toiletId = getIntent().getStringExtra("toiletId");
        recordBean = (RecordsBean.RecordListBean) getIntent().getSerializableExtra("recordsBean");
        if (recordBean != null) {
            tv_repair_time2.setText(recordBean.getCreated());
            // Commas in the stored repair content are shown as hyphens, so "a,b" displays as
            // "a-b".
            String repairContent = recordBean.getRepairContent().replaceAll(",", "-");
            tv_repair_category.setText(repairContent);
            // Repair type 1 shows as damaged and any other value as lost. Reporter type 1 means
            // operator and anything else non-operator.
            tv_repair_type.setText(recordBean.getRepairType() == 1 ? "损坏" : "遗失");
            tv_repair_man_type.setText(recordBean.getReportUserType() == 1 ? "作业人员类型" : "非作业人员类型");
            tv_repair_personnel.setText(recordBean.getRepairStartPerson());
            // The submitter row stays hidden unless the record's repaired type is 2, in which case
            // the end person and end time are filled in.
            if (recordBean.getRepairedType() == 2) {
                ll_layout.setVisibility(View.VISIBLE);
                tv_submit_personnel.setText(recordBean.getRepairEndPerson());
                tv_submit_time.setText(recordBean.getRepairEndTime());
            }
        }
    }

    /**
     * One handler serves the back arrow, the time row and the three result buttons; the buttons
     * differ only in the repairedType string ("0", "1" or "2") sent with the current time label.
     */
    @OnClick({R.id.fl_back, R.id.rl_repair_time, R.id.tv_self_repair, R.id.tv_the_repair, R.id.tv_not_repair})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_repair_time:
                onYearMonthDayTimePicker();
                break;
            case R.id.tv_self_repair:   //自行修复
                finishToiletRepairRecord(tv_repair_time1.getText().toString(), "0");
                break;
            case R.id.tv_the_repair:    //委托修复
                finishToiletRepairRecord(tv_repair_time1.getText().toString(), "1");
                break;
            case R.id.tv_not_repair:    //暂未修复
                finishToiletRepairRecord(tv_repair_time1.getText().toString(), "2");
                break;
            default:
                break;
        }
    }

    /**
     * 完成报修修复记录登记记录
     */
    public void finishToiletRepairRecord(final String repairedTime, String repairedType) {
        // showLoading is matched by closeLoading in both callbacks, so the spinner is cleared
        // whether the request succeeds or fails.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("toiletId", toiletId));
        params.add(new Param("repairId", String.valueOf(recordBean.getRepairId())));
        params.add(new Param("repairedTime", repairedTime));
        params.add(new Param("repairedType", repairedType));
        OkHttpManager.getInstance().post(params, HttpUrls.FinishToiletRepairRecord, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The spinner is closed before the JSON check, so a malformed reply hides it but
                // shows no toast.
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // The status check runs on the UI thread because it shows a toast and may call
                    // finish; status 1 finishes this activity and returns to the previous screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(ConfirmRepairActivity.this, "提交成功");
                                finish();
                            } else {
                                showToast(ConfirmRepairActivity.this, "提交失败");
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                showToast(ConfirmRepairActivity.this, "提交失败");
            }
        });
    }

    public void onYearMonthDayTimePicker() {
        Calendar c = Calendar.getInstance();

        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        // Calendar months start at zero and the picker's start at one, so one is added: March is 2
        // in Calendar and is passed as 3.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.green517));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.black999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts are joined as "year/month/day hour:minute", and this text
                // replaces the label that the next submission sends.
                tv_repair_time1.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
            }
        });
        picker.show();
    }
}
