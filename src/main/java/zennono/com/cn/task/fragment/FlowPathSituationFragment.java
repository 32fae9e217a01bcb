/*
 * Loads the flow history of an emergency event and shows it in a list. Each onResume calls
 * getEmergencyEventHistory. That method builds a GET URL with the token and the host activity's
 * event id, enqueues it on a new OkHttpClient and parses the body on the OkHttp callback thread.
 * When the parsed status is 1, it moves to the UI thread, copies entries into listBeanArrayList
 * and installs a new adapter built from the response's list.
 */
package zennono.com.cn.task.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.EmergencyEventAllActivity;
import zennono.com.cn.task.adapter.FlowPathSituationAdapter;
import zennono.com.cn.task.bean.FlowPathSituationBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FlowPathSituationFragment extends Fragment {


    @BindView(R.id.lv_flow_path)
    ListView lv_flow_path;
    private FlowPathSituationAdapter situationAdapter;
    private List<FlowPathSituationBean.ListBean> listBeanArrayList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow_path_situation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history is fetched again on every resume, so returning from another screen shows
        // current data.
        getEmergencyEventHistory();
    }

    public void getEmergencyEventHistory() {
        EmergencyEventAllActivity eventAllActivity = (EmergencyEventAllActivity) getActivity();
        // The id stays 0 when the fragment has no host activity at the time of the call.
        int id = 0;
        if (eventAllActivity != null) {
            id = eventAllActivity.getEventId();
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(HttpUrls.GetEmergencyEventHistory + "?token=" + LocalUser.getInstance().getToken()
                        + "&id=" + id)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, which is why
        // the view update is posted through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in this string for the check, the
                // log and the parse.
                String resultEmergencyEventHistory = response.body().string();
                // Bodies that are not well-formed JSON are neither logged nor parsed.
                if (JsonUtil.isGoodJson(resultEmergencyEventHistory)) {
                    LogUtils.i("resultEmergencyEventHistory = " + resultEmergencyEventHistory);
                    final FlowPathSituationBean situationBean = HttpUtils.parseJsonStr2Object(
                            resultEmergencyEventHistory, FlowPathSituationBean.class
                    );
                    // Status 1 is the only response treated as success.
                    if (situationBean != null && situationBean.getStatus() == 1) {
                        eventAllActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The first loop copies the arrive time of every entry. The second
                                // starts at index 1 and copies the operation fields of all but the
                                // first entry. For 3 entries, this appends 3 plus 2, which is 5
                                // items.
                                for (int i = 0; i < situationBean.getList().size(); i++) {
                                    FlowPathSituationBean.ListBean listBean = new FlowPathSituationBean.ListBean();
                                    listBean.setArriveTime(situationBean.getList().get(i).getArriveTime());
                                    listBeanArrayList.add(listBean);
                                }
                                for (int j=1;j<situationBean.getList().size();j++){
                                    FlowPathSituationBean.ListBean listBean = new FlowPathSituationBean.ListBean();
                                    listBean.setOperationTime(situationBean.getList().get(j).getOperationTime());
                                    listBean.setOperator(situationBean.getList().get(j).getOperator());
                                    listBean.setRemark(situationBean.getList().get(j).getRemark());
                                    listBean.setOperationType(situationBean.getList().get(j).getOperationType());
                                    listBeanArrayList.add(listBean);
                                }
                                // Each successful load replaces the adapter with one built from
                                // this response's list.
                                situationAdapter = new FlowPathSituationAdapter(getActivity(), situationBean.getList());
                                lv_flow_path.setAdapter(situationAdapter);
                            }
                        });
                    }
                }
            }
        });
    }

}
