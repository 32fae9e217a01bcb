/*
 * Work-log home screen for a single public toilet. It shows today's counts of self-checks,
 * cleaning jobs, repair records and management checks, and opens four list screens for that
 * toilet. The toilet can be chosen in three ways: fixed by a facility bean in the intent, taken as
 * the first result of a type-27 search at start, or picked through rl_company. Each way sets
 * toiletId and the name label, then calls getToiletDailyLog to fill the counts. Every entry button
 * first checks that toiletId is neither empty nor "0".
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.activity.SearchInspectActivity;
import zennono.com.cn.task.bean.ConstrustBaseInfoBean;
import zennono.com.cn.task.bean.SearchTypeResultBean;
import zennono.com.cn.task.bean.work.ToiletDailyLogBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

//作业日志首页
public class PublicToiletsLogActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_sbsszc)
    TextView tv_sbsszc;
    @BindView(R.id.tv_rcbjzy)
    TextView tv_rcbjzy;
    @BindView(R.id.tv_bxjl)
    TextView tv_bxjl;
    @BindView(R.id.tv_gljcjl)
    TextView tv_gljcjl;
    private ConstrustBaseInfoBean.FacilityInfoBean fib;
    /**
     * The picker's request code; onActivityResult also requires result code 2 before it acts.
     */
    public final int REQUEST_CODE = 123;
    /**
     * Holds the numeric toilet id as a string, where "0" means no toilet. That is also the value
     * it gets when the intent carries no facilityId.
     */
    public String toiletId = "";
    private String name = "请选择公厕";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_public_toilet_log);
        ButterKnife.bind(this);
        tv_title.setText("作业日志首页");
        // getIntExtra defaults to 0, so a missing facilityId gives "0", which makes the entry
        // buttons show the toast instead of opening a screen.
        toiletId = String.valueOf(getIntent().getIntExtra("facilityId",0));
        name = getIntent().getStringExtra("name");
        tv_company_name.setText(name);
        fib = (ConstrustBaseInfoBean.FacilityInfoBean) getIntent().getSerializableExtra("FacilityInfoBean");
        // When a facility bean is passed, the toilet is fixed: the picker arrow is hidden and
        // rl_company does nothing. Daily counts are loaded for the toiletId from the intent.
        if (fib != null) {
            iv_image.setVisibility(View.GONE);
            tv_company_name.setText(fib.getName());
            getToiletDailyLog(toiletId);
        }else{
            getSeachByType();
        }
    }

    @OnClick({R.id.fl_back, R.id.rl_company, R.id.ll_Inspection_facilities, R.id.ll_daily_cleaning,
            R.id.ll_management_check, R.id.ll_records})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back: //返回
                onBackPressed();
                break;
            case R.id.rl_company: //公厕
                // When fib is set the toilet cannot be changed, so the tap is ignored.
                if(fib == null){
                Intent intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                // Search type 27 is the same type that getSeachByType queries at start.
                intent.putExtra("type", 27); //搜索公厕
                startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.ll_Inspection_facilities: //检查设施
                // The same guard is repeated in each entry case. For example, toiletId "0" or ""
                // shows the toast instead of opening the screen.
                if (!toiletId.isEmpty() && !"0".equals(toiletId)) {
                    Intent intent = new Intent(this, InspectionFacilitiesActivity.class);
                    intent.putExtra("toiletId", toiletId);
                    startActivity(intent);
                } else {
                    showToast(this, "没有公厕信息,查看是否有公厕排班信息");
                }
                break;
            case R.id.ll_daily_cleaning: //日常保洁作业
                if (!toiletId.isEmpty() && !"0".equals(toiletId)) {
                    Intent intent = new Intent(this, DailyCleaningActivity.class);
                    intent.putExtra("toiletId", toiletId);
                    startActivity(intent);
                } else {
                    showToast(this, "没有公厕信息,查看是否有公厕排班信息");
                }
                break;
            case R.id.ll_management_check: //管理检查记录
                if (!toiletId.isEmpty() && !"0".equals(toiletId)) {
                    Intent intent = new Intent(this, ManagementCheckActivity.class);
                    intent.putExtra("toiletId", toiletId);
                    startActivity(intent);
                } else {
                    showToast(this, "没有公厕信息,查看是否有公厕排班信息");
                }
                break;
            case R.id.ll_records: //报修记录
                if (!toiletId.isEmpty() && !"0".equals(toiletId)) {
                    Intent intent = new Intent(this, RecordsActivity.class);
                    intent.putExtra("toiletId", toiletId);
                    startActivity(intent);
                } else {
                    showToast(this, "没有公厕信息,查看是否有公厕排班信息");
                }
                break;
        }
    }


    /**
     * Searches type 27 with an empty keyword and takes the first result as the current toilet,
     * then loads its daily log. An empty result keeps the toiletId from the intent and leaves the
     * counts unset.
     */
    public void getSeachByType() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Requests the same search type as the rl_company picker, using an empty keyword.
        params.add(new Param("searchType", "27"));
        params.add(new Param("keyword", ""));
        OkHttpManager.getInstance().
                post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        closeLoading();
                        LogUtils.d("result = " + result);
                        if (JsonUtil.isGoodJson(result.toString())) {
                            final SearchTypeResultBean strb = result.toJavaObject(SearchTypeResultBean.class);
                            // The view updates and the follow-up request are posted to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This endpoint reports success as status 1, while
                                    // getToiletDailyLog checks for code 200.
                                    if (strb.getStatus() == 1 && strb != null) {
                                        if (strb.getSearchList().size() > 0) {
                                            tv_company_name.setText(strb.getSearchList().get(0).getItemName());
                                            toiletId = String.valueOf(strb.getSearchList().get(0).getItemId());
                                            // This chains a second request; no loading indicator
                                            // is shown while it runs.
                                            getToiletDailyLog(toiletId);
                                        }
                                    }

                                }
                            });

                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoading();
                    }
                });
    }

    //获取设施当日日志
    public void getToiletDailyLog(String id) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("id", id));
        // The counts labelled 当日 are for the date string that TimeDateUtils.getDate returns.
        params.add(new Param("date", TimeDateUtils.getDate()));
        OkHttpManager.getInstance().
                post(params, HttpUrls.getToiletDailyLog, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        LogUtils.i("result = " + result);
                        if (JsonUtil.isGoodJson(result.toString())) {
                            ToiletDailyLogBean toiletBean = result.toJavaObject(ToiletDailyLogBean.class);
                            if (toiletBean.getCode() == 200 && toiletBean != null) {
                                // Each count becomes "当日:N次"; for example, a selfCheck of 3 shows
                                // 当日:3次. These setText calls run directly in the callback, without
                                // runOnUiThread.
                                tv_sbsszc.setText("当日:" + toiletBean.getData().getSelfCheck() + "次");
                                tv_rcbjzy.setText("当日:" + toiletBean.getData().getCleanUp() + "次");
                                tv_bxjl.setText("当日:" + toiletBean.getData().getRepairRecord() + "次");
                                tv_gljcjl.setText("当日:" + toiletBean.getData().getManagementCheck() + "次");
                            }

                        } else {
                            // Only malformed JSON gives feedback; a code other than 200 leaves the
                            // counts unchanged without any message.
                            T.show(getApplicationContext(), "数据格式不正确", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.d("msg = " + msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            // A missing "id" extra gives "0", which disables the entry buttons until a valid
            // toilet is chosen.
            toiletId = String.valueOf(data.getIntExtra("id", 0));
            String name = data.getStringExtra("name");
            tv_company_name.setText(name);
            getToiletDailyLog(toiletId);

        }
    }
}
