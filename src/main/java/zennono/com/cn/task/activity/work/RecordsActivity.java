/*
 * Lists the repair records of the toilet passed in as "toiletId", newest first, at most ten. The
 * list reloads in every onResume, so returning from the add or confirm screens shows current data.
 * Tapping a record opens a read-only detail screen when it is repaired and not awaiting
 * confirmation, and the confirm screen otherwise. btn_edit opens the add screen for the same
 * toilet.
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
import zennono.com.cn.task.adapter.work.RecordsAdapter;
import zennono.com.cn.task.bean.work.RecordsBean;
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

//报修日志列表页
public class RecordsActivity extends BaseActivity {

    @BindView(R.id.lv_records)
    ListView lv_records;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Item clicks index into this list. It is replaced only when a reply holds at least one
     * record, so an empty reply keeps the previous rows.
     */
    private List<RecordsBean.RecordListBean> recordsBeanList = new ArrayList<>();
    private RecordsAdapter recordsAdapter;
    private String toiletId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_records);
        ButterKnife.bind(this);
        tv_title.setText("报修日志列表");
        // The id arrives as a string extra, matching how PublicToiletsLogActivity sends it.
        toiletId = getIntent().getStringExtra("toiletId");
        recordsAdapter = new RecordsAdapter(this);
        lv_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int isRepaired = recordsBeanList.get(position).getIsRepaired();//0为未修复
                int repairedType = recordsBeanList.get(position).getRepairedType();//2为修复确认中
                // For example, isRepaired 1 with repairedType 0 opens the detail screen, while
                // isRepaired 0 or repairedType 2 opens ConfirmRepairActivity.
                if (isRepaired != 0 && repairedType != 2) {
                    Intent intent = new Intent(getApplicationContext(), RecordsDetailActivity.class);
                    // The cast requires RecordListBean to be Serializable; otherwise it throws a
                    // ClassCastException when tapped.
                    intent.putExtra("recordsBean", (Serializable) recordsBeanList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), ConfirmRepairActivity.class);
                    intent.putExtra("recordsBean", (Serializable) recordsBeanList.get(position));
                    intent.putExtra("toiletId", toiletId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first start, and refreshes the list
        // whenever a started screen finishes.
        getToiletRepairRecordPaging(toiletId);
    }

    @OnClick({R.id.fl_back, R.id.btn_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back: //返回
                onBackPressed();
                break;
            case R.id.btn_edit: //编辑
                Intent intent = new Intent(this, AddRecordsActivity.class);
                intent.putExtra("toiletId", toiletId);
                startActivity(intent);
                break;
        }
    }

    //报修记录列表
    public void getToiletRepairRecordPaging(String toiletId) {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("toiletId", toiletId));
        // Only the first ten records are requested; this class asks for no further pages.
        params.add(new Param("offset", "0"));
        params.add(new Param("count", "10"));
        // "1" asks the server for the newest records first.
        params.add(new Param("orderByTimeDescending", "1"));
        OkHttpManager.getInstance().
                post(params, HttpUrls.GetToiletRepairRecordPaging, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject result) {
                        closeLoading();
                        LogUtils.i("result = " + result);
                        if (JsonUtil.isGoodJson(result.toString())) {
                            final RecordsBean recordsBean = result.toJavaObject(RecordsBean.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This endpoint reports success as status 1. An empty record
                                    // list changes nothing on screen.
                                    if (recordsBean.getStatus() == 1 && recordsBean != null) {
                                        if (recordsBean.getRecordList().size() > 0) {
                                            recordsBeanList = recordsBean.getRecordList();
                                            recordsAdapter.setData(recordsBean.getRecordList());
                                            lv_records.setAdapter(recordsAdapter);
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

}
