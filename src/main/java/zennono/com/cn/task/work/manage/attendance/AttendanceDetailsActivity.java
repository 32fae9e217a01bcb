/*
 * Shows one staff member's attendance for one day. The staff id, name and date arrive as intent
 * extras, the date is shown in slash form, and a single POST fetches the day's records. A good
 * response fills the header with the first record's route and work area and hands the whole record
 * list to AttendanceDetailsAdapter; a failed request shows the network-error string. The
 * moving-track button opens MovingTrackActivity for the same staff id.
 */
package zennono.com.cn.task.work.manage.attendance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.AttendanceDetailsAdapter;
import zennono.com.cn.task.bean.AttendanceDetailsBean;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输配业务员考勤管理详情
 */
public class AttendanceDetailsActivity extends BaseActivity {

    /**
     * Empty-state container with its own staff name label; on success it is the detail block
     * ll_detail that is made visible instead.
     */
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    @BindView(R.id.tv_null_staff_name)
    TextView tv_null_staff_name;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.tv_staff_name)
    TextView tv_staff_name;
    @BindView(R.id.tv_work_route)
    TextView tv_work_route;
    @BindView(R.id.tv_work_date)
    TextView tv_work_date;
    @BindView(R.id.tv_route_content)
    TextView tv_route_content;


    @BindView(R.id.lv_result)
    ListView lv_result;

    /**
     * These are intent extras; getStringExtra replaces the empty defaults with null when an extra
     * is absent.
     */
    private String staffId = "";

    private String staffName = "";

    private String date = "";

    /**
     * Last parsed response, kept in a field so the UI-thread runnable can read it.
     */
    private AttendanceDetailsBean detailsBean;

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendan_detail);
        ButterKnife.bind(this);
        staffId = getIntent().getStringExtra("staffId");
        staffName = getIntent().getStringExtra("staffName");
        date = getIntent().getStringExtra("date");
        if (date != null) {
            // Turns the Chinese year-month-day text into slash form: X年Y月Z日 becomes X/Y/Z, and the
            // trailing 日 is dropped rather than replaced.
            tv_work_date.setText(date.replace("年", "/").replace("月", "/").replace("日", ""));
        }
        // Without a staff id no request is sent, and both the detail area and the empty-state area
        // stay as the layout declares them.
        if (staffId != null) {
            getOneDayCheckWorkInfoNew();
        }


    }

    //运动轨迹
    @OnClick(R.id.bt_moving_track)
    public void movingTrack() {
        Intent intent = new Intent(this, MovingTrackActivity.class);
        // Only the staff id is forwarded; the track screen receives no date.
        intent.putExtra("staffId", staffId);
        startActivity(intent);

    }


    //接口：查询单日考勤信息
    public void getOneDayCheckWorkInfoNew() {
        // Both callbacks close the loading indicator, so it is dismissed after any response or
        // failure.
        showLoading();
        List<Param> params = new ArrayList<>();
        // The token comes from the stored LoginBean. If none is stored, the request is sent
        // without a token parameter.
        LoginBean lb = (LoginBean) PreUtils.getObject(AttendanceDetailsActivity.this, "LoginBean");
        if (lb != null) {
            String token = lb.getToken();
            params.add(new Param("token", token));
        }
        params.add(new Param("date", date));
        params.add(new Param("staffId", staffId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetOneDayCheckWorkInfo_new, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                LogUtils.i("result = " + result);
                // A response that fails the JSON check, or that carries a status other than 1,
                // changes nothing on screen beyond closing the loader.
                if (JsonUtil.isGoodJson(result.toString())) {
                    detailsBean = result.toJavaObject(AttendanceDetailsBean.class);
                    if (detailsBean.getStatus() == 1) {
                        // View changes are posted with runOnUiThread so they run on the UI thread
                        // whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (detailsBean.getStatus() == 1) {
                                    tv_staff_name.setText(staffName);
                                    ll_detail.setVisibility(View.VISIBLE);
                                    if (detailsBean.getWorkList() != null) {
                                        // An empty list shows the placeholder text in both fields
                                        // and sets no adapter, so the list view keeps whatever it
                                        // had.
                                        if (detailsBean.getWorkList().isEmpty()) {
                                            tv_work_route.setText("暂无内容");
                                            tv_route_content.setText("暂无内容");
                                        } else {
                                            // Only the first record feeds the header. A blank
                                            // route name and a blank work area each fall back to
                                            // the placeholder on their own.
                                            if (TextUtils.isEmpty(detailsBean.getWorkList().get(0).getRouteName())) {
                                                tv_work_route.setText("暂无内容");
                                            } else {
                                                tv_work_route.setText(detailsBean.getWorkList().get(0).getRouteName());
                                            }
                                            if (TextUtils.isEmpty(detailsBean.getWorkList().get(0).getWorkArea())) {
                                                tv_route_content.setText("暂无内容");
                                            } else {
                                                tv_route_content.setText(detailsBean.getWorkList().get(0).getWorkArea());
                                            }
                                            lv_result.setAdapter(new AttendanceDetailsAdapter(AttendanceDetailsActivity.this, detailsBean.getWorkList()));
                                        }
                                    }
                                } else {
                                    rl_null.setVisibility(View.VISIBLE);
                                    tv_null_staff_name.setText(staffName);
                                }
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                closeLoading();
                // Failures show the shared network-error string through the application context.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }


}
