/*
 * Records the indoor time and indoor value for one task, identified by the trashTaskId extra, and
 * posts them to the server. The time label starts at the current time and can be replaced through
 * the picker. Submitting needs both fields filled. A reply with status 1 closes the screen.
 */
package zennono.com.cn.task.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GarbageCleanIndoorActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_indoor_time)
    TextView tvIndoorTime;
    @BindView(R.id.tv_indoor_meters)
    EditText tvIndoorMeters;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Read with getStringExtra, so the caller must put it as a String. An extra put as an int
     * comes back as null.
     */
    private String trashTaskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbagecleanindoor);
        ButterKnife.bind(this);
        trashTaskId = getIntent().getStringExtra("trashTaskId");
        // The default text uses DateUtil's format, which may differ from the picker's "y/m/d h:m".
        // Either format is sent unchanged.
        tvIndoorTime.setText(DateUtil.currentTimeFormat());
    }

    @OnClick({R.id.iv_back, R.id.tv_indoor_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_indoor_time:
                onYearMonthDayTimePicker();
                break;
            case R.id.btn_commit:
                saveGarbageTruckFinish();
                break;
        }
    }

    private void saveGarbageTruckFinish() {
        // Both fields are required after trimming. The value is not checked to be numeric.
        if (TextUtils.isEmpty(tvIndoorTime.getText().toString().trim()) || TextUtils
                .isEmpty(tvIndoorMeters.getText().toString().trim())) {
            showMessage("请填写未填选项!");
            return;
        }
        // The loader is shown only after validation, so the early return never leaves it open.
        // Both callbacks close it.
        showLoading();
        //进行网络请求
        List<Param> params = new ArrayList<>();
        // If no LoginBean is stored, the request is sent without a token.
        LoginBean lb = (LoginBean) PreUtils.getObject(this, "LoginBean");
        if (lb != null) {
            String token = lb.getToken();
            params.add(new Param("token", token));
        }
        params.add(new Param("trashTaskId", trashTaskId));
        params.add(new Param("indoorTime", tvIndoorTime.getText().toString().trim()));
        params.add(new Param("indoorValue", tvIndoorMeters.getText().toString().trim()));

        OkHttpManager.getInstance().post(params, HttpUrls.saveTruck, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                // When the reply is not valid JSON, the loader closes but no message appears and
                // the screen stays open.
                if (JsonUtil.isGoodJson(result.toString())) {
                    if (result.containsKey("status") && result.getIntValue("status") == 1) {
                        showMessage("提交成功");
                        // On success the screen closes and the previous screen shows again.
                        finish();
                    } else {
                        showMessage("提交失败");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoading();
                showMessage("提交失败");
            }
        });
    }

    /**
     * 时间选择器
     */
    public void onYearMonthDayTimePicker() {
        DateTimePicker picker = new DateTimePicker(this, 3);
        Calendar cal = Calendar.getInstance();
        // Dates run from 2017/1/1 up to today, and times from 9:00 to 20:30. Today's date is
        // computed with the same MONTH + 1 shift used below.
        picker.setDateRangeStart(2017, 1, 1);//起始年月日
        picker.setDateRangeEnd(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));//结束年月日
        picker.setTimeRangeStart(9, 0);//起始时
        picker.setTimeRangeEnd(20, 30);//结束时和分
        picker.setTopLineColor(0x99FF0000);
        picker.setDividerColor(Color.parseColor("#FF0000"));
        picker.setSelectedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE), cal.get(Calendar
                .HOUR_OF_DAY), cal.get(Calendar.MINUTE));

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {

                // The picked value replaces the label as, for example, "2020/3/7 14:05", which is
                // the text submitted.
                tvIndoorTime.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
            }
        });
        picker.show();
    }
}
