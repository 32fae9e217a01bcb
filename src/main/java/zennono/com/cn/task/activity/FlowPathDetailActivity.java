/*
 * Shows the handled and unhandled flow nodes of one emergency event in two lists. onCreate binds
 * the views, reads the event id from the launching intent and starts one asynchronous GET request.
 * The callback parses the reply and, when the status is 1, builds both adapters on the UI thread.
 * The loading indicator is shown before the call and closed on both the failure path and the
 * response path.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.FlowPathDetailAdapter;
import zennono.com.cn.task.adapter.FlowPathDetailTwoAdapter;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventDisposeResponse;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FlowPathDetailActivity extends BaseActivity{

    @BindView(R.id.lv_flow_path)
    ListView lv_flow_path;

    @BindView(R.id.lv_flow_path2)
    ListView lv_flow_path2;

    private FlowPathDetailTwoAdapter detailTwoAdapter;
    private FlowPathDetailAdapter detailAdapter;

    /**
     * Event id taken from the "id" extra; it is 0 when the intent has no such extra, and 0 is
     * still sent to the server.
     */
    private int id;

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_flow_path_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id",0);
        // Must come after ButterKnife.bind, because the response fills lv_flow_path and
        // lv_flow_path2.
        getEmergencyEventFlowNode(id);
    }


    /*
                        事件和任务流转节点（已办、待办）
                        */
    public void getEmergencyEventFlowNode(int id) {
        showLoading();
        // A new client is built for each call, and the token and id travel as query parameters,
        // for example ...?token=<token>&id=12.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(HttpUrls.GetEmergencyEventFlowNode + "?token=" + LocalUser.getInstance().getToken() + "&id=" + id)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the indicator and logs; the lists stay empty and
                // the user sees no message.
                closeLoading();
                LogUtils.i("IOException");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoading();
                String resultEmergencyEventFlowNode = response.body().string();
                // Replies that are not valid JSON, that parse to null or whose status is not 1 are
                // dropped silently after the indicator has closed.
                if (JsonUtil.isGoodJson(resultEmergencyEventFlowNode)) {
                    LogUtils.i("resultEmergencyEventFlowNode = " + resultEmergencyEventFlowNode);

                    EmergencyEventDisposeResponse detailBean = HttpUtils.parseJsonStr2Object(resultEmergencyEventFlowNode, EmergencyEventDisposeResponse.class);

                    if (detailBean != null) {
                        if (detailBean.getStatus() == 1) {   //1是成功
                            // OkHttp runs enqueue callbacks off the main thread, so the adapters
                            // are attached through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The first list receives getHandlerNodeList and the second
                                    // receives getUnHandlerNodeList; each successful request
                                    // replaces both adapters.
                                    detailAdapter = new FlowPathDetailAdapter(FlowPathDetailActivity.this,detailBean.getHandlerNodeList());
                                    lv_flow_path.setAdapter(detailAdapter);
                                    detailTwoAdapter = new FlowPathDetailTwoAdapter(FlowPathDetailActivity.this,detailBean.getUnHandlerNodeList());
                                    lv_flow_path2.setAdapter(detailTwoAdapter);
                                }
                            });
                        }
                    }
                }
            }
        });

    }


}
