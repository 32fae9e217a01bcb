/*
 * Shows one month's quality figures for one branch company: four counts and a list of patrol
 * records, each of which opens QualityDetailActivity. The month text in tv_date and the company id
 * c_id together define the query. getInfoData reloads whenever either changes, whether through the
 * month arrows, the year-month picker, or a company chosen in SearchInspectActivity with type 7.
 * The month label is converted to the request format inside getInfoData.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.SeeQualityAdapter;
import zennono.com.cn.task.bean.SeeQualityInfoBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SeeQualityInfoActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_part_one)
    TextView tv_part_one;

    @BindView(R.id.tv_part_two)
    TextView tv_part_two;

    @BindView(R.id.tv_part_three)
    TextView tv_part_three;

    @BindView(R.id.tv_part_four)
    TextView tv_part_four;

    @BindView(R.id.lv)
    ListView lv;

    /**
     * Request code for the company picker. onActivityResult matches it together with result code
     * 2.
     */
    public int REQUESTCODE = 123;

    public SeeQualityAdapter sqa;

    /**
     * Selected company id. It stays 0 until the user picks a company and is sent as-is in the
     * first request.
     */
    public int c_id = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_quality_info);
        ButterKnife.bind(this);
        // The first load uses the current month as formatted by TimeDateUtils, with c_id still 0.
        tv_date.setText(TimeDateUtils.getDateMonth());
        getInfoData(tv_date.getText().toString());
    }

    @OnClick({R.id.ll_minus, R.id.ll_date, R.id.ll_plus, R.id.fl_back, R.id.rl_company})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_company:
                //分公司
                intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent.putExtra("type", 7);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.ll_minus:
                // Moves the displayed month back one step via DateUtil on the label text, then
                // reloads; the plus button does the same forward. The label is the only place the
                // month is stored.
                tv_date.setText(DateUtil.minusMonthDateStr(tv_date.getText().toString()));
                getInfoData(tv_date.getText().toString());
                break;
            case R.id.ll_date:
                onYearMonthPicker();
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addMonthDateStr(tv_date.getText().toString()));
                getInfoData(tv_date.getText().toString());
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchInspectActivity sets result code 2 when an entry is picked. Backing out of it
        // gives a different code, so the company and the data stay as they were.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String name = data.getStringExtra("name");
            tv_company.setText(name);
            tv_company.setTextColor(getResources().getColor(R.color.black));
            // Falls back to 0 if the id extra is missing.
            c_id = data.getIntExtra("id", 0);
            getInfoData(tv_date.getText().toString());
        }
    }

    public void onYearMonthPicker() {
        Calendar c = Calendar.getInstance();
        // mode 1: year and month only
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Mode 1 offers only year and month, limited to this range ending at the current month.
        picker.setRangeStart(2016, 10, 14);
        picker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, hence the +1. In March it yields 3 for both the range end
        // and the preselected month.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Writes the label in the same year年month月 form that getInfoData parses.
                tv_date.setText(year + "年" + month + "月");
                getInfoData(tv_date.getText().toString());

            }
        });
        picker.show();
    }

    public void getInfoData(String date) {
        // Calls clear on the current adapter before loading. A reply without patrol entries does
        // not replace that adapter.
        if (sqa != null) {
            sqa.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("companyId", String.valueOf(c_id)));
        // Converts the label to the request format by turning 年 into a slash and dropping 月, so
        // "2017年3月" becomes "2017/3".
        params.add(new Param("month", date.replace("年", "/").replace("月", "")));
        OkHttpManager.getInstance().post(params, HttpUrls.GetQualityInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("result = " + jsonObject);
                // Replies rejected by JsonUtil.isGoodJson leave the counts and the list as they
                // were.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final SeeQualityInfoBean sqifa = jsonObject.toJavaObject(SeeQualityInfoBean.class);
                    if (sqifa != null) {
                        // The four counts are set whenever the bean parses, even if its patrol
                        // list is empty.
                        tv_part_one.setText(String.valueOf(sqifa.getPatrolCount()));
                        tv_part_two.setText(String.valueOf(sqifa.getHandleCount()));
                        tv_part_three.setText(String.valueOf(sqifa.getIssueCount()));
                        tv_part_four.setText(String.valueOf(sqifa.getCheckCount()));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a non-empty patrol list replaces the adapter and the item
                                // listener.
                                if (sqifa != null && sqifa.getPatrolList() != null && sqifa.getPatrolList().size() > 0) {

                                    // Overlapping requests have no sequence check here, so
                                    // whichever reply is handled last decides the list.
                                    sqa = new SeeQualityAdapter(sqifa.getPatrolList(), getApplicationContext());
                                    lv.setAdapter(sqa);
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent(getApplicationContext(), QualityDetailActivity.class);
                                            // The record is cast to Serializable so it can travel
                                            // as an intent extra.
                                            intent.putExtra("SeeQualityInfoBean", (Serializable) sqifa.getPatrolList().get(position));
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        });

                    }


                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // On failure the previous counts stay and a short toast from the string resource
                // appears.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);

            }
        });
    }


}
