/*
 * Displays one day's patrol records fetched from the server, with one-day stepping, a
 * year-month-day picker, a detail view per record and a screen to add one. tv_date holds the day
 * as text with 年, 月 and 日, and each navigation rewrites it and then reloads through
 * getQualityList. Each usable reply with a non-empty list builds a new QualityAdapter and click
 * listener over that reply's own list, so a tapped position maps into the rows on screen.
 * Returning from the add screen with result code 2 reloads the displayed day.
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
import zennono.com.cn.task.adapter.QualityAdapter;
import zennono.com.cn.task.bean.QualityBean;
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

public class QualityCheckIndexActivity extends BaseActivity {

    @BindView(R.id.tv_zwsj)
    TextView tv_zwsj;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.lv)
    ListView lv;
    /**
     * Null until the first non-empty reply; getQualityList clears it before each request so old
     * rows vanish while loading.
     */
    QualityAdapter qa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_check_index);
        ButterKnife.bind(this);

        // The initial text must be in the 年/月/日 form that the request conversion and the DateUtil
        // day steps work on.
        tv_date.setText(TimeDateUtils.getDateByChinaese());
        getQualityList(tv_date.getText().toString());
    }

    /**
     * Only the add screen is started for a result; detail screens are opened with startActivity
     * and report nothing back.
     */
    public static final int REQUESTCODE = 123;

    @OnClick({R.id.btn_edit, R.id.fl_back, R.id.ll_date, R.id.ll_minus, R.id.ll_plus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                Intent intent = new Intent(getApplicationContext(),AddQualityCheckActivity.class);
                startActivityForResult(intent,REQUESTCODE);
                break;
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_date:
                onYearMonthDayPicker();
                break;
            case R.id.ll_minus:
                // Steps one day back, or forward in the next case, and reloads from the rewritten
                // text, so setText must come first.
                tv_date.setText(DateUtil.minusDateStr(tv_date.getText().toString(),1));
                getQualityList(tv_date.getText().toString());
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addDateStr(tv_date.getText().toString(),1));
                getQualityList(tv_date.getText().toString());
                break;
        }
    }

    public void getQualityList(String date) {
        if (qa != null) {
            qa.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Turns 年 and 月 into slashes and drops 日, so a year, 年, then 5月7日 becomes the year
        // followed by /5/7.
        params.add(new Param("date", date.replace("年", "/").replace("月","/").replace("日","")));
        OkHttpManager.getInstance().post(params, HttpUrls.GetQualityList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                // Replies failing isGoodJson are dropped without a message, leaving the cleared
                // list.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.d("result = " + jsonObject);
                    final QualityBean qb = jsonObject.toJavaObject(QualityBean.class);
                    // The runnable is posted for every usable reply; the emptiness check happens
                    // inside it, and an empty list leaves the cleared adapter as it is.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(qb != null && qb.getPatrolList() != null && qb.getPatrolList().size() > 0) {
                                qa = new QualityAdapter(qb.getPatrolList(),getApplicationContext());
                                lv.setAdapter(qa);
                                // The listener is replaced with each reply and captures qb, so
                                // position indexes the same list the new adapter displays.
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getApplicationContext(),QualityDetailActivity.class);
                                        // QualityDetailActivity reads this extra under the key
                                        // QualityBean as a QualityBean.PatrolListBean and then
                                        // allows adding issues to it.
                                        intent.putExtra("QualityBean",qb.getPatrolList().get(position));
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for this request code triggers a reload; a cancelled add screen
        // changes nothing.
        if(resultCode == 2 && requestCode == REQUESTCODE) {
            getQualityList(tv_date.getText().toString());
        }
    }

    public void onYearMonthDayPicker() {
        final Calendar c = Calendar.getInstance();
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar.MONTH is zero-based, so one is added to select the current month on the
        // picker's 1 to 12 scale.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The same 年/月/日 string is written to tv_date and passed to getQualityList, so the
                // request matches what is displayed.
                tv_date.setText(year+"年"+month+"月"+day+"日");
                getQualityList(year+"年"+month+"月"+day+"日");
            }
        });
        // Keeps the dialog title in step with the wheels: the wheel that moved gives its new
        // value, and the other two are read from the picker's current selection.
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
}
