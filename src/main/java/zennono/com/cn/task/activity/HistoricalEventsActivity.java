/*
 * Lists emergency events for a chosen month, with four summary counts above the list. The "status"
 * extra decides the mode: "createTask" hides the summary block and turns a tap into a pick
 * returned with result code 2. "historicalEvents" shows the block and opens a detail screen
 * instead. The date header starts at the current month; the minus/plus buttons and a date picker
 * change it, and each change reloads through getEmergencyEventList. Both callbacks close the
 * loading indicator.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.HistoricalAdapter;
import zennono.com.cn.task.bean.EmergencyEventBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HistoricalEventsActivity extends BaseActivity {
    @BindView(R.id.tv_bjgs)
    TextView tv_bjgs;
    @BindView(R.id.tv_bygs)
    TextView tv_bygs;
    @BindView(R.id.tv_sjzs)
    TextView tv_sjzs;
    @BindView(R.id.tv_wcsj)
    TextView tv_wcsj;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.lv_historical)
    ListView lv_historical;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    private HistoricalAdapter historicalAdapter;
    /**
     * Holds the mode from the intent; the click handler checks it again together with ll_history's
     * visibility.
     */
    private String status = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_historical_events);
        ButterKnife.bind(this);

        // The header holds a year年month月 string, which the minus/plus buttons later parse and
        // shift.
        tv_date.setText(TimeDateUtils.getDateMonth());
        status = getIntent().getStringExtra("status");
        // The mode is stored in ll_history's visibility, which the item click handler reads to
        // choose between returning a pick and opening details.
        switch (status) {
            case "createTask":
                ll_history.setVisibility(View.GONE);
                break;
            case "historicalEvents":
                ll_history.setVisibility(View.VISIBLE);
                break;
        }

        // The first load uses today's full date, while later loads through the buttons use the
        // first day of the shown month.
        getEmergencyEventList(TimeDateUtils.getDate());
    }


    @OnClick({R.id.fl_back, R.id.ll_date, R.id.ll_minus, R.id.ll_plus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_date:
                onYearMonthDayPicker();
                break;
            case R.id.ll_minus:
                // After shifting the header by a month, its first day is sent as the query date, in
                // the same year/month/day form as the first load and the picker.
                tv_date.setText(DateUtil.minusMonthDateStr(tv_date.getText().toString()));
                // For a header of the form YYYY年M月, the two replaces give YYYY/M/01, the first day
                // of that month.
                getEmergencyEventList(tv_date.getText().toString().replace("年", "/").replace("月", "/01"));
                break;
            case R.id.ll_plus:
                // Same conversion as the minus case, after moving the header forward one month.
                tv_date.setText(DateUtil.addMonthDateStr(tv_date.getText().toString()));
                getEmergencyEventList(tv_date.getText().toString().replace("年", "/").replace("月", "/01"));
                break;
        }
    }

    /**
     * Opens a year/month/day picker set to today; a pick updates the header and reloads that exact
     * day.
     */
    public void onYearMonthDayPicker() {
        Calendar calendar = Calendar.getInstance();

        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar months start at 0, so 1 is added to match the picker's 1-based months.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.black999));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black000), getResources().getColor(R.color.black999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Only year and month go into the header so the minus/plus buttons can keep
                // shifting it, while the request uses the full picked day.
                tv_date.setText(year + "年" + month + "月");
                getEmergencyEventList(year + "/" + month + "/" + day);
            }
        });
        picker.show();
    }


    /**
     * Sends a GET with token, type=2 and the date added straight into the query string, using a
     * new OkHttpClient for each call.
     */
    public void getEmergencyEventList(String date) {
        showLoading();

        OkHttpClient okHttpClient1 = new OkHttpClient();
        Request request = new Request.Builder()
                .url(HttpUrls.GetEmergencyEventList + "?token=" + LocalUser.getInstance().getToken() + "&type=2&date=" + date)
                .build();
        Call call = okHttpClient1.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request closes the loading indicator, clears the previous counts and
                // list, and tells the user.
                closeLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_sjzs.setText("");
                        tv_wcsj.setText("");
                        tv_bygs.setText("");
                        tv_bjgs.setText("");
                        lv_historical.setAdapter(null);
                        Toast.makeText(HistoricalEventsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoading();
                // The body is read as a string once here and then reused for the JSON check,
                // parsing and logging.
                String resultEventList = response.body().string();
                LogUtils.i("resultEventList = " + resultEventList);
                if (JsonUtil.isGoodJson(resultEventList)) {
                    final EmergencyEventBean eventBean = HttpUtils.parseJsonStr2Object(resultEventList, EmergencyEventBean.class);
                    // Only status 1 updates the screen; any other status or parse result leaves
                    // the previous counts and list as they are.
                    if (eventBean != null && eventBean.getStatus() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Fills the four counters from the response, then replaces the
                                // list adapter with the new event list.
                                tv_sjzs.setText(String.valueOf(eventBean.getRowNumber()));
                                tv_wcsj.setText(String.valueOf(eventBean.getApprovedNumber()));
                                tv_bygs.setText(String.valueOf(eventBean.getBetterCount()));
                                tv_bjgs.setText(String.valueOf(eventBean.getBadCount()));
                                historicalAdapter = new HistoricalAdapter(getApplicationContext(), eventBean.getEventModelList());
                                lv_historical.setAdapter(historicalAdapter);

                                lv_historical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // GONE together with "createTask" returns the tapped
                                        // event's name and id; in GONE with any other status, taps
                                        // do nothing.
                                        if (ll_history.getVisibility() == View.GONE) {
                                            if ("createTask".equals(status)) {
                                                Intent intent = new Intent();
                                                intent.putExtra("name", eventBean.getEventModelList().get(position).getEventName());
                                                intent.putExtra("id", eventBean.getEventModelList().get(position).getId());
                                                setResult(2, intent);
                                                finish();
                                            }
                                        } else if (ll_history.getVisibility() == View.VISIBLE) {
                                            Intent intent = new Intent(getApplicationContext(), EmergencyEventAllActivity.class);
                                            // The cast is needed so putExtra takes the
                                            // Serializable overload and the event object reaches
                                            // the detail screen.
                                            intent.putExtra("eventBean", (Serializable) eventBean.getEventModelList().get(position));
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

    }
}
