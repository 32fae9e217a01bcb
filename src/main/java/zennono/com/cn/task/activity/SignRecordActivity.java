/*
 * Shows a month's attendance tallies and lets the user move between months. The shown month is
 * held in two places, the tv_date label and the searchdate field, and every path that changes the
 * month updates both. The minus and plus buttons and the date picker then call
 * getHmjCheckWorkCount, which posts the token, year and month and writes the returned counts into
 * the day text views on the UI thread. The detail link forwards searchdate to SignDetailActivity
 * as the "date" extra.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @描述: 签到记录
 **/
public class SignRecordActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_day1)
    TextView tv_day1;
    @BindView(R.id.tv_day2)
    TextView tv_day2;
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day4)
    TextView tv_day4;
    @BindView(R.id.tv_day5)
    TextView tv_day5;
    @BindView(R.id.tv_day6)
    TextView tv_day6;
    @BindView(R.id.tv_day7)
    TextView tv_day7;
    @BindView(R.id.tv_day8)
    TextView tv_day8;

    @BindView(R.id.tv_signdetail)
    TextView tv_signdetail;

    /**
     * Month last requested, which the detail link passes on. It starts empty, but onCreate fills
     * it before any click can read it.
     */
    String searchdate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signrecord);
        ButterKnife.bind(this);
        tv_date.setText(TimeDateUtils.getDateMonth());
        searchdate = new SimpleDateFormat("yyyy年M月").format(new Date());
        Calendar cal =Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to send the month as 1 to 12.
        getHmjCheckWorkCount(String.valueOf(cal.get(Calendar.YEAR)),String.valueOf(cal.get(Calendar.MONTH)+1));
    }

    @OnClick({R.id.ll_date, R.id.ll_minus, R.id.ll_plus, R.id.fl_back, R.id.tv_signdetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_date:
                onYearMonthDayPicker();
                break;
            case R.id.ll_minus:
                // The minus and plus cases read the year and month back out of the new label by
                // position: characters 0 to 3 are the year and 5 to 6 the month. The label must
                // therefore keep a four-digit year, one separator character and a two-digit month.
                tv_date.setText(DateUtil.minusMonthDateStr(tv_date.getText().toString()));
                String date = tv_date.getText().toString();
                searchdate = tv_date.getText().toString();
                getHmjCheckWorkCount(date.substring(0,4),date.substring(5,7));
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addMonthDateStr(tv_date.getText().toString()));
                String dateAdd = tv_date.getText().toString();
                searchdate = tv_date.getText().toString();
                getHmjCheckWorkCount(dateAdd.substring(0,4),dateAdd.substring(5,7));
                break;
            case R.id.tv_signdetail:
                Intent intent =new Intent(SignRecordActivity.this,SignDetailActivity.class);
                intent.putExtra("date",searchdate);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a date wheel preselected on today's date. Only the year and month of a pick are used.
     */
    public void onYearMonthDayPicker() {
        Calendar c = Calendar.getInstance();

        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2050, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked year and month strings go into both searchdate and the label, then
                // trigger a reload. The picked day is dropped.
                searchdate = year + "年" + month + "月";
                tv_date.setText(year + "年" + month + "月");
                getHmjCheckWorkCount(year,month);
            }
        });
        // Each wheel callback rebuilds the title from the value just wheeled plus the picker's
        // current selection for the other two columns, so the title follows the wheels while they
        // scroll.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay() + "日");
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "年" + month + "月" + picker.getSelectedDay() + "日");
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月" + day + "日");
            }


        });
        picker.show();
    }

    /**
     * Fetches the counts for one month. The loading indicator closes on both response and failure.
     * On failure, on a body that is not good JSON, or on a status other than 1, the views keep the
     * previous month's numbers.
     */
    protected void getHmjCheckWorkCount(String year, final String month)
    {

        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("year", year));
        params.add(new Param("month", month));
        OkHttpManager.getInstance().post(params, HttpUrls.GetHmjCheckWorkCount, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.containsKey("status") && 1 == (jsonObject.getIntValue("status"))) {
                        LogUtils.e("GetHmjCheckWorkCount == " + jsonObject.toString());
                        // Views are updated through runOnUiThread because the callback is not
                        // assumed to run on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_day1.setText(jsonObject.getString("showDays"));
                                tv_day2.setText(jsonObject.getString("restDays"));
                              // compareTo compares strings, so any value that sorts before "0" is
                              // shown as 0. For "-3", '-' (45) minus '0' (48) gives -3, which is
                              // below zero. An empty string also compares below "0".
                              if(jsonObject.getString("restDays").compareTo("0")<0)
                                  tv_day2.setText("0");
                                tv_day3.setText(jsonObject.getString("normalDays"));
                                tv_day4.setText(jsonObject.getString("leaveDays"));
                                tv_day5.setText(jsonObject.getString("earlyDays"));
                                tv_day6.setText(jsonObject.getString("lateDays"));
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
            }
        });
    }
}
