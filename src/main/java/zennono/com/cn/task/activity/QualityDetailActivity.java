/*
 * Displays one patrol record in two tabs, a details tab filled from a bean in the launching intent
 * and an issue-list tab loaded from the server when it is opened. The record arrives in one of two
 * extras, QualityBean from the day list or SeeQualityInfoBean; when the latter is present the add
 * button is hidden and issues open with isEdit false. flag records which tab is active: change_one
 * and change_two act only when switching, and entering the issue tab fetches issues for the
 * record's patrolRecordId. Issue and create screens returning result code 2 trigger a refetch of
 * that list.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.QualityRelProAdapter;
import zennono.com.cn.task.bean.QualityBean;
import zennono.com.cn.task.bean.RelProListBean;
import zennono.com.cn.task.bean.SeeQualityInfoBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class QualityDetailActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_street)
    TextView tv_street;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_people)
    TextView tv_people;

    @BindView(R.id.tv_weather)
    TextView tv_weather;

    @BindView(R.id.tv_car)
    TextView tv_car;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.sv)
    ScrollView sv;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;

    @BindView(R.id.rl_two)
    RelativeLayout rl_two;

    @BindView(R.id.rl_lv)
    RelativeLayout rl_lv;

    @BindView(R.id.tv_one)
    TextView tv_one;

    @BindView(R.id.tv_two)
    TextView tv_two;

    @BindView(R.id.v_line_one)
    View v_one;

    @BindView(R.id.v_line_two)
    View v_two;

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.btn_edit)
    Button btn_edit;

    /**
     * Either bean may be null; each is checked separately, and if both are set the second one's
     * values overwrite the first's in the views.
     */
    private QualityBean.PatrolListBean patrolListBean;
    private SeeQualityInfoBean.PatrolListBean spatrolListBean;

    /**
     * True while the details ScrollView is shown and false while the issue list is shown; starting
     * true makes a first tap on tab one do nothing.
     */
    private boolean flag = true;

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    public static final int REQUESTCODE = 123;

    @OnClick(R.id.btn_edit)
    public void add() {
        Intent intent = new Intent(getApplicationContext(), CreateRelProActivity.class);
        // The record is attached only when it came from QualityBean; otherwise the create screen
        // is started without a record extra.
        if(patrolListBean != null){
            intent.putExtra("PatrolListBean",patrolListBean);
        }
        startActivityForResult(intent,REQUESTCODE);
    }

    @OnClick(R.id.rl_one)
    public void change_one() {
        // Tapping the tab that is already active does nothing, so the colours and visibility are
        // not reapplied.
        if (!flag) {
            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));
            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
            rl_lv.setVisibility(View.GONE);
            flag = true;
        }
    }

    @OnClick(R.id.rl_two)
    public void change_two() {
        if (flag) {
            sv.setVisibility(View.GONE);
            rl_lv.setVisibility(View.VISIBLE);
            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));
            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);
            // The issue list is fetched every time tab two is entered, so switching away and back
            // reloads it; with neither bean present nothing is requested.
            if(patrolListBean != null || spatrolListBean != null) {
                getQuestionDataFromServer();
            }
            flag = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_detail);
        ButterKnife.bind(this);
        // getSerializableExtra returns null for an absent key, so whichever extra was not sent
        // leaves its field null.
        patrolListBean = (QualityBean.PatrolListBean) getIntent().getSerializableExtra("QualityBean");
        spatrolListBean = (SeeQualityInfoBean.PatrolListBean) getIntent().getSerializableExtra("SeeQualityInfoBean");

        initDatas();
    }

    public void initDatas() {

        if (patrolListBean != null) {
            tv_time.setText(patrolListBean.getTime());
            // tv_xuncha_typ is declared further down, but ButterKnife.bind has already run in
            // onCreate, so it is bound by the time initDatas uses it.
            tv_xuncha_typ.setText(patrolListBean.getTypeName());
            tv_street.setText(patrolListBean.getStreetName());
            tv_address.setText(patrolListBean.getAddress());
            tv_company.setText(patrolListBean.getCompanyName());
            tv_people.setText(patrolListBean.getUserName());
            tv_weather.setText(patrolListBean.getWeather());
            tv_car.setText(patrolListBean.getCarNumber());
            tv_content.setText(patrolListBean.getDetail());
        }

        if(spatrolListBean != null){
            // INVISIBLE hides the add button but keeps its space in the layout, unlike GONE.
            btn_edit.setVisibility(View.INVISIBLE);
            tv_time.setText(spatrolListBean.getTime());
            tv_xuncha_typ.setText(spatrolListBean.getTypeName());
            tv_street.setText(spatrolListBean.getStreetName());
            tv_address.setText(spatrolListBean.getAddress());
            tv_company.setText(spatrolListBean.getCompanyName());
            tv_people.setText(spatrolListBean.getUserName());
            tv_weather.setText(spatrolListBean.getWeather());
            tv_car.setText(spatrolListBean.getCarNumber());
            tv_content.setText(spatrolListBean.getDetail());
        }
    }

    @BindView(R.id.tv_xuncha_typ)
    TextView tv_xuncha_typ;

    public void getQuestionDataFromServer() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // The patrolRecordId parameter comes from whichever bean is present.
        if(patrolListBean != null)
        params.add(new Param("patrolRecordId",String.valueOf(patrolListBean.getPatrolRecordId())));
        if(spatrolListBean != null)
        params.add(new Param("patrolRecordId",String.valueOf(spatrolListBean.getPatrolRecordId())));
        params.add(new Param("scoreId","0"));
        // Uses the same GetQuestionList endpoint as the monthly city list, but filters by
        // patrolRecordId rather than by month and page.
        OkHttpManager.getInstance().post(params, HttpUrls.GetQuestionList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final RelProListBean rpb = jsonObject.toJavaObject(RelProListBean.class);
                    // An empty issue list still gets an adapter, so rows from a previous fetch are
                    // replaced by an empty list.
                    if(rpb != null && rpb.getIssueList() != null) {
                        lv.setAdapter(new QualityRelProAdapter(rpb.getIssueList(),getApplicationContext()));
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getApplicationContext(),RelProDetailActivity.class);
                                // For QualityBean records no isEdit extra is put, so
                                // RelProDetailActivity sees that key as absent; only
                                // SeeQualityInfoBean records set it to false.
                                if(patrolListBean != null)
                                intent.putExtra("patrolRecordId",String.valueOf(patrolListBean.getPatrolRecordId()));
                                if(spatrolListBean != null) {
                                    intent.putExtra("isEdit",false);
                                    intent.putExtra("patrolRecordId",String.valueOf(spatrolListBean.getPatrolRecordId()));
                                }
                                // rpb is captured by the listener, so position indexes the same
                                // issue list the adapter displays.
                                intent.putExtra("RelProListBean",rpb.getIssueList().get(position));
                                startActivityForResult(intent,REQUESTCODE);
                            }
                        });
                    }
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
        // Only result code 2 for this request code refetches; the details tab is not reloaded.
        if(resultCode == 2 && requestCode == REQUESTCODE) {
            getQuestionDataFromServer();
        }
    }
}
