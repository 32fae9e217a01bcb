/*
 * Lists the daily cleaning log entries for one toilet, one day at a time, fetched from the
 * clean-up list endpoint with that day as both start and end. tv_date holds the day on display.
 * The minus and plus buttons shift it by one day and refetch, onResume refetches it, and the
 * picker sets it and fetches directly. Each successful non-empty reply replaces recordList, which
 * the item click handler indexes to open the detail screen. The add button passes toiletId on to
 * the add screen.
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.work.DailyCleaningAdapter;
import zennono.com.cn.task.bean.work.DailyCleaningBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日常保洁作业日志
 */
public class DailyCleaningActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_clean_keeping)
    ListView lv_clean_keeping;      //日常保洁作业日志
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * Created once in onCreate and attached to the list again on each non-empty result.
     */
    private DailyCleaningAdapter cleaningAdapter;
    /**
     * Replaced with the server's list on each non-empty status-1 reply; item clicks read positions
     * from it, so it has to match what the adapter shows.
     */
    private List<DailyCleaningBean.RecordListBean> recordList = new ArrayList<>();
    private String toiletId = "";
    /**
     * Written only by the picker callback, in year/month/day form.
     */
    private String dateTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_daily_cleaning);
        ButterKnife.bind(this);
        tv_title.setText("日常保洁作业日志");
        // The label starts with today's date in Chinese form, which showDateSwitch converts for
        // each request.
        tv_date.setText(TimeDateUtils.getDateByChinaese());
        toiletId = getIntent().getStringExtra("toiletId");

        cleaningAdapter = new DailyCleaningAdapter(this);
        //跳转到详情页
        lv_clean_keeping.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent = new Intent(getApplicationContext(), DailCleaningDetailActivity.class);
                // The record goes out as a Serializable under "dailyCleaningBean", the key the
                // detail screen reads.
                detailIntent.putExtra("dailyCleaningBean", (Serializable) recordList.get(position));
                startActivity(detailIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取所显示日期的日志信息
        String shownTime = tv_date.getText().toString().trim();
        getToiletCleanUpList(TimeDateUtils.showDateSwitch(shownTime), TimeDateUtils.showDateSwitch(shownTime));
    }

    @OnClick({R.id.fl_back, R.id.ll_date, R.id.ll_minus, R.id.ll_plus, R.id.btn_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_date:
                onYearMonthDayTimePicker();
                break;
            case R.id.ll_minus:
                // The label is shifted first and then read back and converted, so the request
                // always matches the day on display.
                tv_date.setText(DateUtil.minusDateStr(tv_date.getText().toString().trim(), 1));
                String time1 = tv_date.getText().toString().trim();
                getToiletCleanUpList(TimeDateUtils.showDateSwitch(time1), TimeDateUtils.showDateSwitch(time1));
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addDateStr(tv_date.getText().toString().trim(), 1));
                String time2 = tv_date.getText().toString().trim();
                getToiletCleanUpList(TimeDateUtils.showDateSwitch(time2),TimeDateUtils.showDateSwitch(time2));
                break;
            case R.id.btn_edit:
                Intent addIntent = new Intent(this, AddDailCleaningActivity.class);
                addIntent.putExtra("toiletId",toiletId);
                startActivity(addIntent);    //跳转到添加日志页
                break;
        }
    }

    /**
     * 日期选择
     */
    public void onYearMonthDayTimePicker() {
        Calendar c = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeStart(2018, 1, 1);
        picker.setRangeEnd(2111, 1, 11);
        // One is added to the zero-based Calendar month, so March (2) is preselected as 3.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.green517));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.black999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The label is written in the same Chinese year-month-day form used at startup,
                // while the request uses the slash form built on the next line instead of going
                // through showDateSwitch.
                tv_date.setText(year + "年" + month + "月" + day + "日");
                dateTime = year + "/" + month + "/" + day ;
                //获取所选日期的 日常保洁作业日志
                getToiletCleanUpList(dateTime, dateTime);
            }
        });
        picker.show();
    }

    /**
     * 按日期范围获取 日常保洁作业日志
     */
    public void getToiletCleanUpList(String startTime, String endTime) {
        // showLoading is matched by closeLoading in both callbacks, so the spinner always clears.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("toiletId", toiletId));
        params.add(new Param("startTime", startTime));
        params.add(new Param("endTime", endTime));
        OkHttpManager.getInstance().post(params, HttpUrls.GetToiletCleanUpList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // The reply is parsed on the callback thread, and only the list update is
                    // handed to the UI thread.
                    final DailyCleaningBean cleaningBean = jsonObject.toJavaObject(DailyCleaningBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared only when the status is 1. A response with another status
                            // leaves the previous records in place for the click lookup.
                            if (cleaningBean.getStatus() == 1) {
                                recordList.clear();
                                if (cleaningBean != null) {
                                    // When the returned list is empty, only notifyDataSetChanged
                                    // is called; the adapter is not given the new list.
                                    if (cleaningBean.getRecordList().size() > 0) {
                                        recordList = cleaningBean.getRecordList();
                                        cleaningAdapter.setData(recordList);
                                        lv_clean_keeping.setAdapter(cleaningAdapter);
                                    }else{
                                        cleaningAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure only hides the spinner; the list and recordList keep their previous
                // contents.
                closeLoading();
            }
        });
    }
}
