/*
 * Shows the list of management-department check records for the toilet whose id arrives as the
 * "toiletId" intent extra. Each onResume posts a request for the first page (offset 0, count 10,
 * newest first). A reply with status 1 and at least one record replaces the list and attaches the
 * adapter on the UI thread. The edit click forwards the same id to AddManagementCheckActivity, and
 * coming back from it runs onResume again, which reloads the list.
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.work.ManagementCheckAdapter;
import zennono.com.cn.task.bean.work.ManagementCheckBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagementCheckActivity extends BaseActivity {

    @BindView(R.id.lv_management)
    ListView lv_management;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ManagementCheckAdapter checkAdapter;
    /**
     * Replaced as a whole by the response's record list, never appended to.
     */
    private List<ManagementCheckBean.RecordListBean> checkList = new ArrayList<>();
    /**
     * Set once in onCreate from the intent. getStringExtra yields null when the extra is absent,
     * and that null is then sent to the server and forwarded by edit().
     */
    private String toiletId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_management_check);
        /* 注解ButterKnife */
        ButterKnife.bind(this);

        tv_title.setText("管理部门检查记录列表");

        // Created early but attached to the ListView only after the first successful response, so
        // the list stays empty until data arrives.
        checkAdapter = new ManagementCheckAdapter(this);
        toiletId = getIntent().getStringExtra("toiletId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate makes the list refresh every time the screen
        // returns to the foreground, for example after adding a record.
        getToiletManagementCheckPaging(toiletId);
    }

    /**
     * 获取厕所管理部门的检查记录列表(带分页)
     */
    public void getToiletManagementCheckPaging(String toiletId) {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("toiletId", toiletId));
        // Only the first page is ever asked for, so at most ten records are shown.
        params.add(new Param("offset", "0"));
        params.add(new Param("count", "10"));
        params.add(new Param("orderByTimeDescending", "1"));

        OkHttpManager.getInstance().post(params, HttpUrls.GetToiletManagementCheckPaging, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The loading indicator is closed before the JSON check, so it goes away even when
                // the body is rejected.
                closeLoading();
                LogUtils.i("result = " + result);
                if (JsonUtil.isGoodJson(result.toString())) {
                    final ManagementCheckBean checkBean = result.toJavaObject(ManagementCheckBean.class);
                    // View changes are posted with runOnUiThread, so they land on the main thread
                    // whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // A status other than 1 or an empty record list leaves the previous
                            // list and adapter as they were, and no message is shown.
                            if (checkBean.getStatus() == 1 && checkBean != null && checkBean.getRecordList().size() > 0) {
                                checkList = checkBean.getRecordList();
                                checkAdapter.setData(checkList);
                                lv_management.setAdapter(checkAdapter);
                            }
                        }
                    });
                }
            }

            // A failure only hides the loading indicator. The list keeps its earlier contents and
            // the user gets no notice.
            @Override
            public void onFailure(String msg) {
                /* 关闭加载动画 */
                closeLoading();
            }
        });
    }

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(2131230803)
    public void edit() {
        Intent intent = new Intent(this, AddManagementCheckActivity.class);
        intent.putExtra("toiletId", toiletId);
        startActivity(intent);
    }
}
