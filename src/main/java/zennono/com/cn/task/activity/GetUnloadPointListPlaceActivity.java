/*
 * Loads the unload points for the task id passed in the "trashTaskId" extra and shows them in a
 * list. A request with the token and the task id runs behind a loading indicator, which both
 * callbacks close. When the response is good JSON with status 1 and at least one point, the list
 * is shown on the UI thread. A tap returns that point's name and id with result code 2 and
 * finishes. The back button just finishes.
 */
package zennono.com.cn.task.activity;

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
import zennono.com.cn.task.adapter.UnloadPointListPlaceAdapter;
import zennono.com.cn.task.bean.UnloadPointListPlaceBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取卸载点列表（场所类）
 */

public class GetUnloadPointListPlaceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_result)
    ListView lvResult;
    /**
     * Read once in onCreate and sent unchanged as the request's task id.
     */
    private String trashTaskId;
    private UnloadPointListPlaceAdapter unloadPointAdapter;
    private UnloadPointListPlaceBean unloadPointListPlaceBean;
    /**
     * Receives a copy of each returned point's id and name; the adapter itself is given the
     * response's own list.
     */
    private List<UnloadPointListPlaceBean.UnloadListBean> unloadListBeanList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getunloadpointlistplace);
        ButterKnife.bind(this);
        tvTitle.setText("卸载点");
        trashTaskId = getIntent().getStringExtra("trashTaskId");
        unloadListBeanList = new ArrayList<>();
        GetUnloadPointListPlace();
    }

    private void GetUnloadPointListPlace() {
        // Paired with closeLoading in both onResponse and onFailure, so the indicator closes
        // whatever the outcome.
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("trashTaskId", trashTaskId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetUnloadPointList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                if (JsonUtil.isGoodJson(result.toString())) {
                    unloadPointListPlaceBean = result.toJavaObject(UnloadPointListPlaceBean.class);
                    // Only status 1 with a non-empty list is shown; any other response leaves the
                    // list blank with no message.
                    if (unloadPointListPlaceBean.getStatus() == 1 && !unloadPointListPlaceBean.getUnloadList().isEmpty()) {
                        final List<UnloadPointListPlaceBean.UnloadListBean> unloadList = unloadPointListPlaceBean.getUnloadList();
                        for (UnloadPointListPlaceBean.UnloadListBean unload : unloadList) {
                            UnloadPointListPlaceBean.UnloadListBean unloadListBean = new UnloadPointListPlaceBean.UnloadListBean();
                            unloadListBean.setUnloadPointId(unload.getUnloadPointId());
                            unloadListBean.setUnloadPointName(unload.getUnloadPointName());
                            unloadListBeanList.add(unloadListBean);
                            // One runnable is posted per point, and each builds an adapter over
                            // the full list; with three points the adapter is set three times and
                            // the last one stays.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    unloadPointAdapter = new UnloadPointListPlaceAdapter(getApplicationContext(),
                                            unloadPointListPlaceBean.getUnloadList());
                                    lvResult.setAdapter(unloadPointAdapter);
                                    lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                            Intent intent = new Intent();
                                            // position indexes unloadList, the same list the
                                            // adapter shows, so the tapped row and the returned
                                            // data match.
                                            intent.putExtra("name", unloadList.get(position).getUnloadPointName());
                                            intent.putExtra("id", unloadList.get(position).getUnloadPointId());
                                            // Result code 2 with "name" and "id" extras, the same
                                            // shape the other picker screens return.
                                            setResult(2, intent);
                                            finish();
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(String string) {
                closeLoading();
            }
        });
    }

    /**
     * Bound only to fl_back, so the switch has a single case that closes the screen.
     */
    @OnClick(R.id.fl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;

        }
    }
}
