/*
 * Shows one month of attendance records and opens a track screen for the current user. onCreate
 * reads the "date" extra and splits it on 年 or 月 to get the year and month. It then calls
 * getCheckWorkList, which posts them with the token and fills the title and list on the UI thread.
 * staffId comes from the BaseInfoBean stored through PreUtils, and a tap on tv_signdetail sends it
 * to MovingTrackActivity as a string extra.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.CheckWorkListAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.CheckWorkListBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.attendance.MovingTrackActivity;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SignDetailActivity extends BaseActivity {
    @BindView(R.id.lv_result)
    ListView lv_result;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_signdetail)
    TextView tv_signdetail;
    private CheckWorkListBean checkWorkListBean;
    private int staffId;

    /**
     * Back goes through onBackPressed rather than finish, so any back handling in the activity
     * chain still applies.
     */
    @OnClick(2131231046)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signdetail);
        ButterKnife.bind(this);
        String dates = getIntent().getStringExtra("date");
        // With a null or empty "date" extra no request is sent, and the list and title stay as the
        // layout defines them.
        if (!TextUtils.isEmpty(dates)) {

            // The text before the first 年 or 月 becomes the year and the text after it becomes the
            // month. The value needs at least one separator so that index 1 exists.
            String year = dates.split("年|月")[0];
            String month = dates.split("年|月")[1];
            getCheckWorkList(year, month);
        }

        // staffId is read whether or not a date was supplied, because the track link does not
        // depend on the attendance request.
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(this, "BaseInfoBean");
        staffId = bif.getUserId();
        tv_signdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SignDetailActivity.this, MovingTrackActivity.class);
                // staffId is sent as a String extra, not an int, so the receiving screen has to
                // read it with getStringExtra.
                intent.putExtra("staffId", String.valueOf(staffId));
                startActivity(intent);
            }
        });
    }

    /***
     * 获取员工出勤记录
     * 需要传参
     * year 年份
     * month 月份
     * *****/

    protected void getCheckWorkList(String year, String month) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("year", year));
        params.add(new Param("month", month));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCheckWorkList, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // Only replies that pass isGoodJson are parsed. The failure callback is empty, so
                // a network error leaves the screen unchanged.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("HttpUrls.GetCheckWorkList.getResult == " + jsonObject.toString());
                    // The parsed bean is kept in a field and read later inside the Runnable, so
                    // each reply replaces the one before it.
                    checkWorkListBean = jsonObject.toJavaObject(CheckWorkListBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty work list leaves the title and the list untouched.
                            if (!checkWorkListBean.getWorkList().isEmpty()) {
                                //设置标题
                                tv.setText(checkWorkListBean.getWorkList().get(0).getDate().substring(0, 6) + "考勤详细记录");
                                lv_result.setAdapter(new CheckWorkListAdapter(SignDetailActivity.this, checkWorkListBean.getWorkList()));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}
