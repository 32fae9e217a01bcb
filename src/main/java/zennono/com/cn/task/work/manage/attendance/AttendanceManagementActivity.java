/*
 * Shows one day's attendance counts for staff and lets the user change the day. The date text view
 * is the only record of the chosen day: it starts at today in Chinese year-month-day form, and the
 * minus and plus buttons and the date picker rewrite it. Each change is followed by a fresh POST
 * for that day's counts. A good response fills eight count fields, and the staff-attendance button
 * passes the same date text on to StaffAttendanceActivity.
 */
package zennono.com.cn.task.work.manage.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.OneDayCheckWorkCountBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AttendanceManagementActivity extends BaseActivity {

    /**
     * Holds the selected day as Chinese year-month-day text; every request and the staff screen
     * read their date from here.
     */
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_all_number)
    TextView tv_all_number;//考核人数
    @BindView(R.id.tv_cqrs)
    TextView tv_cqrs;//出勤人数
    @BindView(R.id.tv_zcdk)
    TextView tv_zcdk;//正常打卡
    @BindView(R.id.tv_wqdk)
    TextView tv_wqdk;//外勤打卡
    @BindView(R.id.tv_ztrs)
    TextView tv_ztrs;//早退人数
    @BindView(R.id.tv_qkrs)
    TextView tv_qkrs;//缺卡人数
    @BindView(R.id.tv_cdrs)
    TextView tv_cdrs;//迟到人数
    @BindView(R.id.tv_kgrs)
    TextView tv_kgrs;//旷工人数
    @BindView(R.id.tv_qjrs)
    TextView tv_qjrs;//请假人数


    @BindView(R.id.rl_middle)
    LinearLayout rlMiddle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendance_management);
        ButterKnife.bind(this);
        tv_date.setText(TimeDateUtils.getDateByChinaese());
        // The first load uses the date just written to the text view, so the display and the
        // request agree.
        getOneDayCheckWorkCountNew(tv_date.getText().toString());


    }

    @OnClick({R.id.fl_back, R.id.ll_minus, R.id.ll_plus, R.id.ll_date, R.id.bt_staff_attendance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_minus:
                // DateUtil shifts the displayed date by one day, and its result becomes the new
                // displayed date before the reload.
                tv_date.setText(DateUtil.minusDateStr(tv_date.getText().toString(), 1));
                getOneDayCheckWorkCountNew(tv_date.getText().toString());
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addDateStr(tv_date.getText().toString(), 1));
                getOneDayCheckWorkCountNew(tv_date.getText().toString());
                break;

            case R.id.ll_date:
                onYearMonthDayPicker();
                break;

            case R.id.bt_staff_attendance:
                Intent intent = new Intent(AttendanceManagementActivity.this, StaffAttendanceActivity.class);
                // The staff screen receives the date in the same Chinese form shown here.
                intent.putExtra("date", tv_date.getText().toString());
                startActivity(intent);
                break;
        }
    }


    public void onYearMonthDayPicker() {
        // Calendar months start at zero, so one is added to preselect today; for example,
        // Calendar.MONTH 0 selects month 1 on the picker.
        Calendar c = Calendar.getInstance();
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The picker only offers days between the end and start values given here, with months
        // counted from one as in the preselected date.
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined into the same 年月日 text that the minus and plus
                // buttons parse, and then that day is loaded.
                tv_date.setText(year + "年" + month + "月" + day + "日");
                getOneDayCheckWorkCountNew(tv_date.getText().toString());
            }
        });
        // The wheel listeners only change the dialog title. Each one combines the value just
        // turned with the other two current selections, and nothing is loaded until a date is
        // picked.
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

    //接口：获取某一天的考勤统计:getOneDayCheckWorkCount_new
    public void getOneDayCheckWorkCountNew(String date) {
        showLoading();
        List<Param> params = new ArrayList<>();
        // Unlike the details screen, this screen takes the token from LocalUser.
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("date", date));
        OkHttpManager.getInstance().post(params, HttpUrls.GetOneDayCheckWorkCount_new, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The loader is closed first in both callbacks, so it goes away after any reply.
                closeLoading();
                LogUtils.i("result = " + result);
                // A body that fails the JSON check is ignored silently. A parsed bean that is null
                // or has a status other than 1 shows the network-error toast instead.
                if (JsonUtil.isGoodJson(result.toString())) {
                    final OneDayCheckWorkCountBean occb = result.toJavaObject(OneDayCheckWorkCountBean.class);
                    if (occb != null && occb.getStatus() == 1) {
                        // Counts are written on the UI thread, and String.valueOf turns each count
                        // into text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_cqrs.setText(String.valueOf(occb.getAttendCount()));//出勤人数
                                tv_zcdk.setText(String.valueOf(occb.getNormalCount()));//正常打卡
                                tv_wqdk.setText(String.valueOf(occb.getOutCount()));//外勤打卡
                                tv_ztrs.setText(String.valueOf(occb.getEralyCount()));//早退人数
                                tv_qkrs.setText(String.valueOf(occb.getLostCount()));//缺卡人数
                                tv_cdrs.setText(String.valueOf(occb.getLateCount()));//迟到人数
                                tv_kgrs.setText(String.valueOf(occb.getAbsentCount()));//旷工人数
                                tv_qjrs.setText(String.valueOf(occb.getHolidayCount()));//请假人数
                                // The total-staff field is blanked with a single space rather than
                                // filled from the response.
                                tv_all_number.setText(" ");
                            }
                        });

                    } else {
                        T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                closeLoading();
                // A transport failure shows the same network-error string as a bad status.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }


}
