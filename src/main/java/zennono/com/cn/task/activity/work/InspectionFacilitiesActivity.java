/*
 * Lists facility self-check records for one toilet, whose id comes in the "toiletId" extra. Each
 * onResume asks GetToiletSelfCheckPaging for the newest ten records and hands them to the adapter
 * on the UI thread. Tapping a row opens InspectionDetailActivity with that record. The edit button
 * opens AddInspectionFacilitiesActivity with the same toilet id, so a record added there appears
 * when this screen resumes.
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.work.InspectionFacilitiesAdapter;
import zennono.com.cn.task.bean.work.InspectionFacilitiesBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备设施自查日志
 */
public class InspectionFacilitiesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_sheshi)
    ListView lv_sheshi;

    /**
     * getStringExtra returns null when the extra is absent, so this empty default is then replaced
     * by null, and that is the value sent.
     */
    private String toiletId = "";
    private InspectionFacilitiesAdapter facilitiesAdapter;
    /**
     * Item clicks index into this list, so it is set to the same list the adapter receives.
     */
    private List<InspectionFacilitiesBean.RecordListBean> toiletBeanList = new ArrayList<>();

    @OnClick({R.id.fl_back})
    public void onClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_edit)
    public void addFacilities(){
        Intent intent = new Intent(InspectionFacilitiesActivity.this, AddInspectionFacilitiesActivity.class);
        intent.putExtra("toiletId", toiletId);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_inspection_facilities);
        ButterKnife.bind(this);

        tv_title.setText("设备设施自查列表");
        toiletId = getIntent().getStringExtra("toiletId");
        facilitiesAdapter = new InspectionFacilitiesAdapter(this);
        lv_sheshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getApplicationContext(), InspectionDetailActivity.class);
                // The cast needs the record to be Serializable; InspectionDetailActivity reads it
                // back with the same key.
                intent.putExtra("toiletBean", (Serializable) toiletBeanList.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the records each time the screen comes
        // back to the front.
        getToiletSelfCheckPaging(toiletId);
    }

    public void getToiletSelfCheckPaging(String toiletId) {
        showLoading();
        final List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("toiletId", toiletId));
        // offset 0 with count 10 fetches only the first ten records, and orderByTimeDescending "1"
        // puts the newest first.
        params.add(new Param("offset", "0"));
        params.add(new Param("count", "10"));
        params.add(new Param("orderByTimeDescending", "1"));

        OkHttpManager.getInstance().post(params, HttpUrls.GetToiletSelfCheckPaging, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (!JsonUtil.isGoodJson(jsonObject.toString())) return;

                // The response is turned into the bean before the post, so the UI runnable only
                // reads fields.
                final InspectionFacilitiesBean facilitiesBean = jsonObject.toJavaObject(InspectionFacilitiesBean.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 1 counts as success here; any other status leaves the rows
                        // shown before.
                        if (facilitiesBean.getStatus() != 1 || facilitiesBean == null) {
                            return;
                        }
                        // An empty record list also keeps the previous rows, while a non-empty one
                        // replaces them and reattaches the adapter.
                        if (facilitiesBean.getRecordList().size() > 0) {
                            toiletBeanList = facilitiesBean.getRecordList();
                            facilitiesAdapter.setData(toiletBeanList);
                            lv_sheshi.setAdapter(facilitiesAdapter);
                        }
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
