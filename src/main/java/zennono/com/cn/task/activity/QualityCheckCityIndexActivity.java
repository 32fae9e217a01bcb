/*
 * Displays one month's issue records fetched from the server, and lets the user step a month at a
 * time, pick a month, open an item in RelProDetailActivity or start CreateRelProActivity. The text
 * in tv_date is the month the screen works from: each navigation action rewrites it and then
 * passes that text to getQualityCityList. getQualityCityList clears the current adapter, posts the
 * request and, on a usable reply for the month still displayed, refills mDatalist and attaches a
 * fresh adapter. Screens launched with REQUESTCODE cause the displayed month to reload when they
 * return result code 2.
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
import zennono.com.cn.task.adapter.QualityRelProAdapter;
import zennono.com.cn.task.bean.RelProListBean;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QualityCheckCityIndexActivity extends BaseActivity {

    @BindView(R.id.tv_zwsj)
    TextView tv_zwsj;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv)
    ListView lv;
    private QualityRelProAdapter qra;
    /**
     * Backing list for the adapter and for the item click listener, which indexes it by position,
     * so it must hold exactly the rows the ListView shows.
     */
    private ArrayList<RelProListBean.IssueListBean> mDatalist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_check_index);
        ButterKnife.bind(this);
        tv_title.setText("质量巡查详情");

        // The initial text must use the same year-年, month-月 form that the picker writes and that
        // getQualityCityList converts.
        tv_date.setText(TimeDateUtils.getDateMonth());
        getQualityCityList(tv_date.getText().toString());

        mDatalist = new ArrayList<>();
        // This adapter is built but not attached to lv; the list gets an adapter only when a reply
        // is applied.
        qra = new QualityRelProAdapter(mDatalist, getApplicationContext());
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QualityCheckCityIndexActivity.this, RelProDetailActivity.class);
                intent.putExtra("isEdit", true);
                // isEdit is true for items opened here, while QualityDetailActivity passes false
                // for records it got from SeeQualityInfoBean.
                intent.putExtra("RelProListBean", mDatalist.get(position));
                startActivityForResult(intent, REQUESTCODE);
            }
        });
    }

    /**
     * Both the edit and the create launch share this code, so onActivityResult treats their
     * results the same way.
     */
    public static final int REQUESTCODE = 123;

    @OnClick({R.id.btn_edit, R.id.fl_back, R.id.ll_date, R.id.ll_minus, R.id.ll_plus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                Intent intent = new Intent(getApplicationContext(), CreateRelProActivity.class);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_date:
                onYearMonthPicker();
                break;
            case R.id.ll_minus:
                // setText must run before the text is read back, because the request is built from
                // the already shifted month.
                tv_date.setText(DateUtil.minusMonthDateStr(tv_date.getText().toString()));
                getQualityCityList(tv_date.getText().toString());
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addMonthDateStr(tv_date.getText().toString()));
                getQualityCityList(tv_date.getText().toString());
                break;
        }
    }

    /**
     * date is final because the posted runnable compares it with the month displayed when the
     * reply arrives.
     */
    public void getQualityCityList(final String date) {
        // qra is still null on the first call from onCreate. On later calls, clearing empties the
        // visible rows at once, so the previous month's rows do not stay while loading or after an
        // empty reply.
        if (qra != null) {
            qra.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("Page", "1"));
        // Only page 1 of 50 rows is requested, so a month shows at most 50 issues.
        params.add(new Param("PageSize", "50"));
        // Replaces 年 with a hyphen and drops 月, so a year, 年, then 5月 becomes the year, a hyphen
        // and 5, with no zero padding added.
        params.add(new Param("month", date.replace("年", "-").replace("月", "")));
        OkHttpManager.getInstance().post(params, HttpUrls.GetQuestionList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The loading indicator is hidden before any checks, so it disappears whether or
                // not the reply is usable.
                closeLoading();
                // A reply that fails isGoodJson is ignored without a message, and the cleared list
                // stays empty.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.d("result = " + jsonObject);
                    final RelProListBean rpb = jsonObject.toJavaObject(RelProListBean.class);
                    // If the list is null or empty, the adapter is not replaced and the ListView
                    // stays empty, as it was cleared when the request was sent.
                    if (rpb != null && rpb.getIssueList() != null && rpb.getIssueList().size() > 0) {
                        // The list update and setAdapter are posted to the UI thread because the
                        // callback thread is not assumed to be it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the user moved to another month while this request was
                                // pending, its reply is discarded, so quick minus or plus taps
                                // never show an older month's rows.
                                if (!date.equals(tv_date.getText().toString())) {
                                    return;
                                }
                                mDatalist.clear();
                                mDatalist.addAll(rpb.getIssueList());
                                // The new adapter is the one the next reload's qra.clear() will
                                // act on.
                                qra = new QualityRelProAdapter(mDatalist, QualityCheckCityIndexActivity.this);
                                lv.setAdapter(qra);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // On failure a short toast appears, and the list stays cleared.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 reloads; RESULT_OK (-1) and RESULT_CANCELED (0) leave the list
        // unchanged.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            getQualityCityList(tv_date.getText().toString());
        }
    }

    public void onYearMonthPicker() {
        final Calendar c = Calendar.getInstance();
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setRangeStart(2015, 1, 1);
        picker.setRangeEnd(2100, 12, 30);
        // Calendar months are zero-based (January is 0), so one is added to match the picker's 1
        // to 12 months.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picked values are rebuilt in the 年/月 form, so the request conversion and the
                // minus and plus steps keep working on them.
                tv_date.setText(year + "年" + month + "月");
                getQualityCityList(tv_date.getText().toString());
            }
        });
        picker.show();
    }
}
