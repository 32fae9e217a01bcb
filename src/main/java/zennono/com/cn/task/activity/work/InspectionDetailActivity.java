/*
 * Shows one facility self-check record that InspectionFacilitiesActivity passes under the
 * "toiletBean" extra: the check time, the checker, a label for the check type and the list of
 * checked items. The record is read once in onCreate and written into the bound TextViews.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.work.InspectionFacilitiesBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionDetailActivity extends BaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout fl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_write_time)
    TextView tv_write_time;
    @BindView(R.id.tv_write_personnel)
    TextView tv_write_personnel;
    @BindView(R.id.tv_check_type)
    TextView tv_check_type;
    @BindView(R.id.tv_project)
    TextView tv_project;

    /**
     * Null when the extra is absent; in that case every view keeps its layout text.
     */
    private InspectionFacilitiesBean.RecordListBean recordBean;

    @OnClick({R.id.fl_back})
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_inspection_detail);
        ButterKnife.bind(this);

        tv_title.setText("设备设施自查日志详情页");
        // The key must match the one InspectionFacilitiesActivity uses when it starts this screen.
        recordBean = (InspectionFacilitiesBean.RecordListBean) getIntent().getSerializableExtra("toiletBean");

        if (recordBean != null) {
            tv_write_time.setText(recordBean.getCheckTime());
            tv_write_personnel.setText(recordBean.getCheckPerson());
            // Check types 1, 2 and 3 map to the opening, shift-handover and closing self-check
            // labels; any other value leaves tv_check_type unchanged.
            switch (recordBean.getCheckType()){
                case 1:
                    tv_check_type.setText("开门自查");
                    break;
                case 2:
                    tv_check_type.setText("交接班自查");
                    break;
                case 3:
                    tv_check_type.setText("关门自查");
                    break;
            }
            // The checked items come comma-separated and are shown joined by hyphens, so "a,b,c"
            // becomes "a-b-c"; as a regex the comma matches only itself.
            String strContent = recordBean.getCheckContent().replaceAll(",", "-");
            tv_project.setText(strContent);
        }
    }

    public void getToiletSelfCheckDetail() {
        showLoading();

        final List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("toiletId", ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetToiletSelfCheckDetail, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (!JsonUtil.isGoodJson(jsonObject.toString())) return;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jsonObject.getIntValue("code");
                    }

                });
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
            }
        });
    }
}
