/*
 * Shows one month of online data-acquisition entries for the stored company and lets the user move
 * from month to month. The month label in tv_date drives the requests. onResume, the minus and
 * plus buttons and the date picker each turn that label, or the picked values, into a year-month
 * string and call getDataEntrys. getDataEntrys posts companyId, month and page, then replaces the
 * rows on the UI thread. Tapping a row hands that row's bean to DataAcquisitionDetailActivity.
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
import zennono.com.cn.task.adapter.work.DataAcquisitionAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.work.DataAcquisitionBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataAcquisitionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_data_acquisition)
    ListView lv_data_acquisition;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Item clicks index into this list by position, so it is reassigned to the same list that is
     * handed to the adapter whenever rows arrive.
     */
    private List<DataAcquisitionBean.DataBean.ListBean> dataAcquisitionList = new ArrayList<>();
    private DataAcquisitionAdapter acquisitionAdapter;
    /**
     * Month sent to the server in year-month form, built from the displayed label with its 年 and 月
     * markers removed.
     */
    private String date = "";
    /**
     * Starts at 0 and is only ever set back to 0 by the picker, so every request asks for the
     * first page of up to 100 rows.
     */
    private int page = 0;
    private String companyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_data_acquisition);
        ButterKnife.bind(this);

        tv_title.setText("在线数据采集列表");
        tv_date.setText(TimeDateUtils.getDateMonth());
        acquisitionAdapter = new DataAcquisitionAdapter(this);
        BaseInfoBean baseInfoBean = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        if (baseInfoBean != null) {
            companyId = String.valueOf(baseInfoBean.getCompanyId());
        }

        lv_data_acquisition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getApplicationContext(), DataAcquisitionDetailActivity.class);
                // The row travels as a Serializable extra under "dataBean", the key
                // DataAcquisitionDetailActivity reads back.
                intent.putExtra("dataBean", (Serializable) dataAcquisitionList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so coming back from the add or detail screen
        // reloads the month currently shown.
        date = tv_date.getText().toString();
        // A label of the form year年month月 becomes year-month: 年 turns into a hyphen and the
        // trailing 月 is dropped.
        date = date.replace("年", "-").replace("月", "");
        getDataEntrys(companyId, date, page);
    }

    @OnClick({R.id.fl_back, R.id.ll_date, R.id.ll_minus, R.id.ll_plus, R.id.btn_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                startActivity(new Intent(getApplicationContext(), AddDataAcquisitionActivity.class));
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_date:
                //选择月份
                onYearMonthDayTimePicker();
                break;
            case R.id.ll_minus:
                // DateUtil moves the label back one month, and date is rebuilt from the new label
                // the same way as in onResume, so the label and the request stay in step.
                tv_date.setText(DateUtil.minusMonthDateStr(tv_date.getText().toString()));
                date = tv_date.getText().toString().replace("年", "-").replace("月", "");
                getDataEntrys(companyId, date, page);
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addMonthDateStr(tv_date.getText().toString()));
                date = tv_date.getText().toString().replace("年", "-").replace("月", "");
                getDataEntrys(companyId, date, page);
                break;
        }
    }

    public void onYearMonthDayTimePicker() {
        //自定义时间范围
        Calendar c = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeStart(2018, 1, 1);//起始时间
        picker.setRangeEnd(2111, 1, 11);//结束时间
        // Calendar.MONTH counts from 0 while the picker takes months 1 to 12, hence the +1.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.green517));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.black999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {

            // Hour and minute are ignored; the label and request use only year and month, and page
            // goes back to 0 for the new month.
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                tv_date.setText(year + "年" + month + "月");
                date = year + "-" + month;
                page = 0;
                getDataEntrys(companyId, date, page);
            }
        });
        picker.show();
    }

    /**
     * Each call shows the loading indicator, and both callbacks close it; the month and page come
     * in as arguments, so callers choose what to fetch.
     */
    public void getDataEntrys(String companyId, String date, int pageIdx) {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("date", date);
        params.put("pageIdx", pageIdx);
        params.put("pageRows", "100");
        OkHttpManager.getInstance().postJson(HttpUrls.getDataEntrys, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                // A response that JsonUtil rejects is dropped and the current rows are left as
                // they are.
                if (!JsonUtil.isGoodJson(jsonObject.toString())) return;
                LogUtils.i("result = " + jsonObject);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first means a bad status or missing data leaves no rows instead
                        // of the previous month's rows.
                        dataAcquisitionList.clear();

                        DataAcquisitionBean acquisitionBean = jsonObject.toJavaObject(DataAcquisitionBean.class);
                        // Only status 0 counts as success; any other status, or absent data, ends
                        // here after the adapter is notified.
                        if (acquisitionBean.getStatus() != 0 || acquisitionBean.getData() == null) {
                            acquisitionAdapter.notifyDataSetChanged();
                            return;
                        }
                        if (acquisitionBean.getData().getList().size() > 0) {
                            dataAcquisitionList = acquisitionBean.getData().getList();
                            // The new list is handed to the adapter and the adapter is reattached,
                            // so the list view rebinds from its first row.
                            acquisitionAdapter.setData(dataAcquisitionList);
                            lv_data_acquisition.setAdapter(acquisitionAdapter);
                        } else {
                            // With an empty result the adapter is only notified;
                            // dataAcquisitionList was already cleared above.
                            acquisitionAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                showToast(DataAcquisitionActivity.this, "网络异常，请重试");
            }
        });
    }
}
