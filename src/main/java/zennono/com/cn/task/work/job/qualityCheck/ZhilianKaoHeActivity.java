/*
 * Shows the assessment sheets for one month, optionally filtered to a chosen company, and lets the
 * user step between months, open a sheet or start a new one. onCreate reads the title and
 * qualityScoreCheck extras to decide which controls show. It sets date to the current month as
 * yyyy-MM and calls initData, and every month change or qualifying return from a child screen
 * calls initData again to ask the presenter for that month's sheets. The presenter answers through
 * setKaoHeList, which hands the list to the adapter. The date and selectedCompany fields are the
 * state that every query reads.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.activity.SearchActivity;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.work.job.qualityCheck.adapter.ZhilLianKaoHeAdapter;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeEntity;
import zennono.com.cn.task.work.job.qualityCheck.present.IZhilianKaoHePresent;
import zennono.com.cn.task.work.job.qualityCheck.present.impl.ZhilianKaoHePresentImpl;
import zennono.com.cn.task.work.job.qualityCheck.view.ZhilianKaoHeListView;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 工作考核界面
 */

public class ZhilianKaoHeActivity extends BaseActivity implements ZhilianKaoHeListView {

    @BindView(R.id.rl_company)
    RelativeLayout rl_company;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.ll_kao_he_select_com)
    LinearLayout ll_kao_he_select_com;

    @BindView(R.id.tv_kao_he_select)
    TextView tv_kao_he_select;

    /**
     * Empty list handed to the adapter at creation; later results reach the adapter through
     * setKaoHeList, not through this field.
     */
    List<ZhilLianKaoHeEntity> lists;

    private ZhilLianKaoHeAdapter mAdapter;
    private IZhilianKaoHePresent mPresent;
    /**
     * Month being queried, kept as yyyy-MM while tv_date shows the same month as yyyy年MM月, so the
     * two must be changed together.
     */
    private String date;
    private static final int NEW_KAO_HE_REQUEST = 1001;
    /**
     * Filled from the title extra in onCreate; a non-empty value hides btn_edit and shows
     * rl_company, overriding what qualityScoreCheck chose.
     */
    public String title = "";
    private static final int REQUEST_COMPANY_CODE = 1004;


    private static final int LOOK_KAO_HE_REQUEST = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiliangkaohe);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");

        lists = new ArrayList<>();

        mPresent = new ZhilianKaoHePresentImpl(this);

        // Both come from the current time: date feeds the query, and the label is what ll_minus
        // and ll_plus later parse back into date.
        date = DateUtil.longToString(System.currentTimeMillis(), "yyyy-MM");
        tv_date.setText(DateUtil.longToString(System.currentTimeMillis(), "yyyy年MM月"));


        mAdapter = new ZhilLianKaoHeAdapter(lists, getApplicationContext());
        lv.setAdapter(mAdapter);


        // Null when the extra is absent; TextUtils.isEmpty below treats null and empty the same
        // way.
        qualityScoreCheck = getIntent().getStringExtra("qualityScoreCheck");

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ZhiLiangKaoHeDetailActivity.class);

                // The detail screen gets the tapped sheet and the same qualityScoreCheck value;
                // coming back with RESULT_OK reloads this list.
                intent.putExtra("zhi_lian_detail", mAdapter.getItem(position));
                intent.putExtra("qualityScoreCheck", qualityScoreCheck);

                startActivityForResult(intent, LOOK_KAO_HE_REQUEST);
            }
        });

        // An empty qualityScoreCheck allows creating sheets and hides the company selector;
        // otherwise the create button is hidden but keeps its space (INVISIBLE) and the selector
        // shows.
        if (TextUtils.isEmpty(qualityScoreCheck)) {
            btn_edit.setVisibility(View.VISIBLE);

            ll_kao_he_select_com.setVisibility(View.GONE);
        } else {
            btn_edit.setVisibility(View.INVISIBLE);

            ll_kao_he_select_com.setVisibility(View.VISIBLE);
        }

        // Runs after the block above, so whenever a title is present btn_edit ends up GONE.
        if (title != null && !title.equals("")) {
            tv_title.setText(title);
            btn_edit.setVisibility(View.GONE);
            rl_company.setVisibility(View.VISIBLE);
        }

        initData();
    }


    /**
     * This passes the id of the company picked in onActivityResult, or null while none is picked,
     * so the list stays filtered to the company shown in tv_kao_he_select.
     */
    private void initData() {
        mPresent.getAssessmentZXByMonth(date, selectedCompany == null ? null : selectedCompany.getItemId());
    }

    /**
     * Null until a company comes back from SelectCompanyActivity; once set it stays set, so later
     * month changes keep the filter.
     */
    private CarSelectListEntity selectedCompany;


    @OnClick({R.id.fl_back, R.id.btn_edit, R.id.ll_date, R.id.rl_company, R.id.ll_minus, R.id.ll_plus, R.id.ll_kao_he_select_com})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_edit:     // 创建新的考核表
                Intent intentEdit = new Intent(getApplicationContext(), NewKaoHeActivity.class);
                startActivityForResult(intentEdit, NEW_KAO_HE_REQUEST);
                break;
            case R.id.ll_date:
                onYearMonthDayPicker();
                break;

            case R.id.rl_company:
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                // Started without a request code, so nothing comes back to onActivityResult from
                // the search screen.
                startActivity(intent);
                break;

            case R.id.ll_kao_he_select_com:  // 选择考核公司
                // The company pick returns through onActivityResult under REQUEST_COMPANY_CODE.
                Intent intentCom = new Intent(ZhilianKaoHeActivity.this, SelectCompanyActivity.class)
                        .putExtra("kao_he_qing_k", "kao_he_qing_k");

                startActivityForResult(intentCom, REQUEST_COMPANY_CODE);
                break;


            case R.id.ll_minus:
                // The month arithmetic works on the displayed label, and the result is turned into
                // the query format by swapping 年 for a dash and dropping 月, so a label yyyy年MM月
                // becomes yyyy-MM.
                tv_date.setText(DateUtil.minusMonthDateStr(tv_date.getText().toString()));
                String timeMin = tv_date.getText().toString().replace("年", "-").replace("月", "");
                Logger.e("TAG", "==timeE==: " + timeMin);
                date = timeMin;

                initData();
                break;

            case R.id.ll_plus:
                // Same as ll_minus, one month forward.
                tv_date.setText(DateUtil.addMonthDateStr(tv_date.getText().toString()));
                String timeAdd = tv_date.getText().toString().replace("年", "-").replace("月", "");
                Logger.e("TAG", "==timeD==: " + timeAdd);
                date = timeAdd;

                initData();
                break;
        }
    }


    // 已考核的评分详情页 如果有修改就刷新页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so backing out of the new-sheet screen also refreshes
        // the list.
        if (requestCode == NEW_KAO_HE_REQUEST) { // 新建考核表返回刷新
            initData();
        } else if (requestCode == LOOK_KAO_HE_REQUEST && resultCode == RESULT_OK) {
            initData();
        } else if (requestCode == REQUEST_COMPANY_CODE && resultCode == RESULT_OK) { // 设置考核组织
            // Stored before querying so that later calls to initData keep this company's filter;
            // the query here is the same one initData would make.
            CarSelectListEntity company = (CarSelectListEntity) data.getSerializableExtra("company_entity");
            selectedCompany = company;

            mPresent.getAssessmentZXByMonth(date, company.getItemId());   // 查询已考核的考核表
            // An empty name leaves the previous label in place even though the filter has changed.
            if (!TextUtils.isEmpty(company.getItemName()))
                tv_kao_he_select.setText(company.getItemName());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void setKaoHeList(List<ZhilLianKaoHeEntity> lists) {
        mAdapter.notifyData(lists);
    }


    private String qualityScoreCheck = "";

    /**
     * Opens a date picker starting on today, bounded by the range set below; only the picked year
     * and month are used and the day is discarded.
     */
    public void onYearMonthDayPicker() {
        Calendar c = Calendar.getInstance();
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar.MONTH counts from zero, hence the +1 for the picker's one-based month.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tv_date.setText(year + "年" + month + "月");
                // Keeps date and tv_date on the same picked month before reloading.
                date = year + "-" + month;

                initData();
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // Each wheel listener rebuilds the title from the wheel just moved plus the other
                // two current selections, so the title always shows the full pending date.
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
