/*
 * Shows the user's ledger records in a list, lets the user move a displayed date with a picker or
 * one-day steps, and checks before a new ledger entry is created. Each onResume posts the token to
 * the list endpoint and rebuilds the ListView adapter from the parsed WorkParameterBean. Tapping a
 * row opens the details screen with that record's id. The create button first asks the info
 * endpoint whether today's record exists, and opens the create screen only when it does not. Both
 * requests show a loading indicator and close it on response or failure.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.WorkParameterAdapter;
import zennono.com.cn.task.bean.WorkParameterBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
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

public class WorkParameterManagerActivity extends BaseActivity {
    @BindView(R.id.lv_worklist)
    ListView lv_worklist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tv_date;
    public void date(){
        onYearMonthDayPicker();
    }

    /**
     * Current list adapter. It stays null until the first response with at least one record, and
     * each reload with records replaces it with a new adapter.
     */
    private WorkParameterAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_work_parameter);
        ButterKnife.bind(this);
        tvTitle.setText("台账管理");
        // Starts the date label at today's date; the plus and minus buttons read this label back
        // and rewrite it one day later or earlier.
        tv_date.setText(TimeDateUtils.getDateByChinaese());
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user comes back,
        // for example from the create or details screen.
        getLedgerList();
    }

    @OnClick({R.id.fl_back,R.id.ll_date,R.id.ll_plus,R.id.ll_minus,R.id.bt_create_work})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fl_back:
                finish();
                break;
			case R.id.ll_date:
			    onYearMonthDayPicker();
				break;
            case R.id.ll_plus:
                // The one-day step works only from the label's current text; nothing else stores
                // the selected date.
                String dataStr = tv_date.getText().toString();
                tv_date.setText(DateUtil.addDateStr(dataStr,1));
                break;
            case R.id.ll_minus:
                String dataStr1 = tv_date.getText().toString();
                tv_date.setText(DateUtil.minusDateStr(dataStr1,1));
                break;
            case R.id.bt_create_work:
                //创建台账
                getLedgerInfo();
                break;
        }
    }


    public void onYearMonthDayPicker() {
        // Limits the picker to 2015-01-01 through 2111-01-11 and preselects today. Calendar.MONTH
        // counts from 0, hence the +1, so March arrives as 2 and is shown as 3.
        Calendar c = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0F));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A confirmed pick replaces the label with the year, month and day joined by 年, 月
                // and 日.
                tv_date.setText(year+"年"+month+"月"+day+"日");
            }
        });
        // While a wheel turns, the title joins that wheel's new value with the other two current
        // selections, so it previews the date before it is confirmed.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay()+"日");
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "年" + month + "月" + picker.getSelectedDay()+"日");
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月" + day+"日");
            }
        });
        picker.show();
    }







    public void getLedgerList(){
        // Empties the previous adapter, if one exists, before reloading; on the first call it is
        // still null.
        if(adapter!=null){
            adapter.clear();
        }
        showLoading();
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        // Always requests page 0; no later pages are fetched here.
        paramList.add(new Param("page",String.valueOf(0)));
        OkHttpManager.getInstance().post(paramList, HttpUrls.GetLedgerList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                LogUtils.i("result = " + result);
                final WorkParameterBean wp = result.toJavaObject(WorkParameterBean.class);
                // Only a non-empty record list replaces the adapter; with zero records nothing on
                // screen changes beyond the earlier clear.
                if(wp != null && wp.getWorkRecordList().size() > 0){
                    // View changes go through runOnUiThread so they run on the main thread
                    // whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter = new WorkParameterAdapter(wp.getWorkRecordList(),getApplication());
                            lv_worklist.setAdapter(adapter);
                            lv_worklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(WorkParameterManagerActivity.this,WorkParameterDetailsActivity.class);
                                    // position indexes the same list that backs the adapter, so
                                    // row n opens record n; the id is sent as a String extra named
                                    // workRecordId.
                                    intent.putExtra("workRecordId",String.valueOf(wp.getWorkRecordList().get(position).getWorkRecordId()));
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // A failed request only shows the network message; the list keeps whatever it held
                // after the clear.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });

    }


    /**
     * Asks the server whether today's ledger record already exists before it opens the create
     * screen.
     */
    public void getLedgerInfo() {
        showLoading();
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(paramList, HttpUrls.GetLedgerInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject result) {
                closeLoading();
                LogUtils.i("result = " + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int status = result.getIntValue("status");
                        // Only status 1 is acted on; any other status closes the loading indicator
                        // and shows nothing.
                        if (status == 1) {
                            String isRecord = result.getString("isRecord");
                            // isRecord "1" means today's record is already filled in, which only
                            // shows a toast. Any other value, including a missing field, opens the
                            // create screen.
                            if ("1".equals(isRecord)) {
                                Toast.makeText(WorkParameterManagerActivity.this, "今天已填写过台账", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(WorkParameterManagerActivity.this,CreateWorkParameterActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }
}
