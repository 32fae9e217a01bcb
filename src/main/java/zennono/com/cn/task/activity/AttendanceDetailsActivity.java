/*
 * Shows one staff member's work records for a given date. onCreate reads the staffId, staffName
 * and date extras. When a staffId is present, getOneDayCheckWorkInfoNew posts these values with
 * the saved login token. The response is parsed into detailsBean and applied on the main thread,
 * which either fills the detail layout and result list or reveals the empty-state layout. The
 * moving-track button forwards the same staffId to MovingTrackActivity.
 */
package zennono.com.cn.task.activity;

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
import zennono.com.cn.task.adapter.AttendanceDetailsAdapter;
import zennono.com.cn.task.bean.AttendanceDetailsBean;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.work.manage.attendance.MovingTrackActivity;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_null)
    RelativeLayout rl_null;  //无当前轨迹布局
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;  //有当前轨迹布局
    @BindView(R.id.tv_null_staff_name)
    TextView tv_null_staff_name; //人员名字
    @BindView(R.id.tv_staff_name)
    TextView tv_staff_name; //人员名字
    @BindView(R.id.tv_work_route)
    TextView tv_work_route;
    @BindView(R.id.tv_route_content)
    TextView tv_route_content;
    @BindView(R.id.lv_result)
    ListView lv_result;
    /**
     * Last parsed server response; written in the network callback and read again inside the
     * Runnable posted to the main thread.
     */
    private AttendanceDetailsBean detailsBean;
    /**
     * These empty defaults are overwritten in onCreate by getStringExtra, which yields null for
     * any extra the starting Intent did not carry.
     */
    private String staffId = "";
    private String staffName = "";
    private String date = "";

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

        // Only staffId gates the request; date and staffName are used as read, without their own
        // checks.
        if (staffId != null) {
            getOneDayCheckWorkInfoNew(); //获取轨迹数据
        }
    }

    /**
     * 人员轨迹跟踪
     */
    @OnClick(R.id.bt_moving_track)
    public void movingTrack() {
        Intent intent = new Intent(this, MovingTrackActivity.class);
        intent.putExtra("staffId", staffId);
        startActivity(intent);
    }

    /**
     * 获取具体轨迹
     */
    public void getOneDayCheckWorkInfoNew() {
        showLoading();

        List<Param> params = new ArrayList<>();
        String token = "";
        // The token comes from the LoginBean stored in preferences; if none is stored, the token
        // parameter is left out entirely rather than sent empty.
        LoginBean lb = (LoginBean) PreUtils.getObject(this, "LoginBean");
        if (lb != null) {
            token = lb.getToken();
            params.add(new Param("token", token));
        }
        params.add(new Param("date", date));
        params.add(new Param("staffId", staffId));

        OkHttpManager.getInstance().post(params, HttpUrls.GetOneDayCheckWorkInfo_new, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // Loading is closed before any parsing, so the indicator goes away whatever the
                // response holds.
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    detailsBean = jsonObject.toJavaObject(AttendanceDetailsBean.class);
                    // Views are touched only for a well-formed body whose status is 1; for other
                    // responses they keep their current state.
                    if (detailsBean.getStatus() == 1) {
                        // The view updates are posted with runOnUiThread so they run on the main
                        // thread whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // A null or empty workList counts as no record for the day, so the
                                // empty-state layout shows the staff name instead.
                                if (detailsBean.getStatus() == 1 && detailsBean.getWorkList() != null
                                        && !detailsBean.getWorkList().isEmpty()) {
                                    tv_staff_name.setText(staffName);
                                    ll_detail.setVisibility(View.VISIBLE);
                                    // The header route and area come from the first work record
                                    // only; a null or empty value shows the placeholder text, e.g.
                                    // a routeName of "" yields "暂无内容".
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
                                    // The full list, first record included, backs the ListView
                                    // through AttendanceDetailsAdapter.
                                    lv_result.setAdapter(new AttendanceDetailsAdapter(AttendanceDetailsActivity.this, detailsBean.getWorkList()));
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
            public void onFailure(String errorMsg) {
                closeLoading();
                // A request failure closes loading and shows a short toast from the wangluobujia
                // string resource; the layouts keep their current visibility.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

}
