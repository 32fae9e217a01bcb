/*
 * Builds the form for logging one daily cleaning job at the toilet given by the toiletId intent
 * extra. On creation it fetches a code list, and the returned inspection items fill a checkable
 * grid. The user picks start and end times with a date-time picker and ticks items, one by one or
 * all at once. Submit checks the times and the selection, joins the checked item ids with commas
 * and posts them with the times and the count. A reply status of 1 closes the screen. The
 * startTime and endTime fields are written by the picker and read by both the picker's end-time
 * check and submit.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.work.CheckableItemAdapter;
import zennono.com.cn.task.bean.work.InspectionBean;
import zennono.com.cn.task.bean.work.Rate;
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

public class AddDailCleaningActivity extends BaseActivity {

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gv_cleaning)
    GridView gv_cleaning;
    @BindView(R.id.iv_check_all)
    ImageView iv_check_all;
    @BindView(R.id.tv_check_all)
    TextView tv_check_all;

    private CheckableItemAdapter mAdapter;
    /**
     * Holds the select-all toggle. Each tap on the select-all row flips it, and its new value goes
     * to the adapter's checkAllItems.
     */
    private boolean isSelected = false;
    /**
     * Replaced by the server's list once a non-empty code list arrives; that same list is what the
     * adapter receives.
     */
    private List<InspectionBean.DataBean> inspectionList = new ArrayList<InspectionBean.DataBean>();
    /**
     * Read once from the launching intent. It is null if the extra is absent, and it is sent
     * unchanged with the log.
     */
    private String toiletId = "";
    /**
     * Set by the picker in year/month/day hour:minute form. Both stay empty until a time is
     * picked, so submit checks the placeholder labels before comparing them.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_daily_cleaning);
        ButterKnife.bind(this);
        tv_title.setText("新增日常保洁作业日志");
        toiletId = getIntent().getStringExtra("toiletId");

        // The adapter is attached before the request starts, so the asynchronous response only has
        // to add items to it.
        mAdapter = new CheckableItemAdapter(this);
        gv_cleaning.setAdapter(mAdapter);
        getCodeList("67");
    }

    @OnClick({R.id.fl_back, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_submit, R.id.ll_check_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_start_time:
                onYearMonthDayTimePicker(0);//起始时间
                break;
            case R.id.ll_end_time:
                onYearMonthDayTimePicker(1);//终止时间
                break;
            case R.id.ll_check_all:
                // Flips the toggle and swaps the icon and label colour to match, so the row always
                // shows the state last sent to the adapter.
                if (!isSelected) {
                    isSelected = true;
                    iv_check_all.setBackground(getResources().getDrawable(R.mipmap.select_check_all));
                    tv_check_all.setTextColor(getResources().getColor(R.color.green));
                } else {
                    isSelected = false;
                    iv_check_all.setBackground(getResources().getDrawable(R.mipmap.check_all));
                    tv_check_all.setTextColor(getResources().getColor(R.color.black999));
                }
                mAdapter.checkAllItems(isSelected);
                break;
            case R.id.tv_submit:
                // A label still showing the 请选择 placeholder means that time was never picked.
                if (tv_start_time.getText().toString().equals("请选择")) {
                    showToast(this, "请选择开始时间");
                    return;
                }
                if (tv_end_time.getText().toString().equals("请选择")) {
                    showToast(this, "请选择结束时间");
                    return;
                }
                // Checked again here because picking a start time later than an existing end time
                // is not validated by the picker. A result of 1 rejects the pair and clears the
                // end label, so the user must pick a new end time.
                if (TimeDateUtils.compareDate(startTime, endTime) == 1) {
                    showToast(this, "结束时间不能小于或等于开始时间");
                    tv_end_time.setText("请选择");
                    return;
                }
                // An empty adapter means the code list never loaded, so the message points at the
                // network instead of asking the user to pick items.
                if (mAdapter.getItems().isEmpty()) {
                    showToast(this, "未找到检查项目，请检查网络状况后重试");
                    return;
                } else {
                    List<Rate> checkedItems = mAdapter.getCheckedItems();
                    if (checkedItems.isEmpty()) {
                        showToast(this, "请选择检查项目");
                        return;
                    } else {
                        // Joins the ids with a trailing comma that the regex then strips. For
                        // example, checked ids 3 and 5 give "3,5,", which becomes "3,5", and a
                        // count of 2.
                        StringBuilder sb = new StringBuilder();
                        for (Rate item : checkedItems) {
                            sb.append(item.getId());
                            sb.append(",");
                        }
                        // Sends the trimmed label texts rather than the startTime and endTime
                        // fields.
                        addToiletCleanUp(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim(), sb.toString().replaceAll(",$", ""), checkedItems.size());
                    }
                }
                break;
            default:
                break;
        }
    }

    /*
     * 时间转盘
     * */
    public void onYearMonthDayTimePicker(final int timeType) {
        // The wheels start at the current moment. Calendar.MONTH counts from zero, hence the +1
        // for the picker's month.
        final Calendar c = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.green517));//顶部线颜色
        picker.setCancelTextColor(getResources().getColor(R.color.green517));//取消按钮颜色
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));//确定按钮颜色
        picker.setDividerColor(getResources().getColor(R.color.green517));//分隔线颜色
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.black999));//字体颜色
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // timeType 0 writes the start time. Any other value is treated as the end time.
                if (timeType == 0) {
                    // A start time is accepted as picked, with no comparison against the current
                    // end.
                    startTime = year + "/" + month + "/" + day + " " + hour + ":" + minute;
                    tv_start_time.setText(startTime);
                } else {
                    endTime = year + "/" + month + "/" + day + " " + hour + ":" + minute;
                    // An end time is checked against the current start as soon as it is picked. A
                    // rejected one puts the 请选择 placeholder back.
                    if (TimeDateUtils.compareDate(startTime, endTime) == 1) {
                        showToast(AddDailCleaningActivity.this, "结束时间不能小于或等于开始时间");
                        tv_end_time.setText("请选择");
                    } else {
                        tv_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                    }
                }
            }
        });
        picker.show();
    }

    /*
     * 日常保洁作业日志保存
     * */
    public void addToiletCleanUp(String startTime, String endTime, String checkContent, int checkNum) {
        // The loading indicator is closed in both the response and the failure callbacks.
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("toiletId", toiletId));
        params.add(new Param("startTime", startTime));
        params.add(new Param("endTime", endTime));
        params.add(new Param("cleanContent", checkContent));
        params.add(new Param("cleanNum", String.valueOf(checkNum)));
        OkHttpManager.getInstance().post(params, HttpUrls.AddToiletCleanUp, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                // Only well-formed JSON leads to a toast; any other reply just closes the loading
                // indicator.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    AddDailCleaningActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 means the log was saved and the screen closes. Any other
                            // status keeps the form so the user can retry.
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(AddDailCleaningActivity.this, "提交成功");
                                finish();
                            } else {
                                showToast(AddDailCleaningActivity.this, "提交失败");
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                showToast(AddDailCleaningActivity.this, "提交失败");
            }
        });
    }

    /*
     * 获取码表
     * */
    public void getCodeList(String type) {
        // Requests the code list of the given type and, on success, appends its items to the grid.
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("type", type));
        OkHttpManager.getInstance().post(params, HttpUrls.getCodeList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // The JSON is parsed on the callback thread, and only the adapter update is
                    // posted to the UI thread.
                    final InspectionBean inspectionBean = jsonObject.toJavaObject(InspectionBean.class);
                    AddDailCleaningActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Items are added only when the reply code is 200 and the data list is
                            // non-empty. Otherwise the grid stays empty, and submit later reports
                            // the missing items.
                            if (inspectionBean.getCode() == 200) {
                                if ((inspectionBean != null) && (inspectionBean.getData().size() > 0)) {
                                    inspectionList = inspectionBean.getData();
                                    mAdapter.addInspectionItems(inspectionList);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed request only hides the loading indicator. The empty grid is what tells
                // submit that nothing loaded.
                closeLoading();
            }
        });
    }
}
