/*
 * Shows the messages left on one emergency event and lets the user post a new one. The host must
 * be EmergencyEventAllActivity, because the view setup casts to it, its event id drives the list
 * query, and its loading indicator wraps each fetch. The launching intent's "eventBean" extra
 * supplies the id used when posting. The list is fetched on every resume and again after each
 * successful post. Each fetch replaces the adapter with a new one built from the server's list.
 */
package zennono.com.cn.task.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.EmergencyEventAllActivity;
import zennono.com.cn.task.adapter.VoiceMessageAdapter;
import zennono.com.cn.task.bean.EmergencyEventBean;
import zennono.com.cn.task.bean.VoiceMessageBean;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;

import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//留言咨询
public class VoiceMessageFragment extends Fragment {

    @BindView(R.id.et_message_content)
    EditText et_message_content;
    @BindView(R.id.lv_voice_message)
    ListView lv_voice_message;
    /**
     * Created in onViewCreated, so submit relies on the view having been created first.
     */
    private IEmergencyMainInteraction mainInteraction;
    private VoiceMessageAdapter messageAdapter;
    /**
     * Event read from the launching intent; it is null when the extra is absent, and then submit
     * sends nothing.
     */
    private EmergencyEventBean.EventModelListBean bean;
    private EmergencyEventAllActivity eventAllActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_voice_message, container, false);
        ButterKnife.bind(this, view);

        // The cast throws ClassCastException under any other host activity. The activity is kept
        // so the network callbacks can reach its loading indicator and its UI thread.
        eventAllActivity = (EmergencyEventAllActivity) getActivity();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bean = (EmergencyEventBean.EventModelListBean) getActivity().getIntent().getSerializableExtra("eventBean");

        mainInteraction = new EmergencyMainInteractionImpl();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen reloads the messages.
        getEmergencyEventMessageList();
    }

    @OnClick(R.id.btn_send)
    public void submit() {
        // Trimming turns input of only spaces, e.g. "   ", into "", which is rejected with a toast
        // before any request is made.
        String content = et_message_content.getText().toString().trim();
        if ("".equals(content)) {
            Toast.makeText(getContext(), "请输入留言内容", Toast.LENGTH_SHORT).show();
            return;
        }

        Logger.e("TAG", "====:  " + bean);
        if (bean == null) {
            return;
        }

        // Request body: the message text, the event id from bean, and the user token.
        Map<String, Object> map = new HashMap<>();
        map.put("detail", content);
        map.put("emergencyId", bean.getId());
        map.put("token", LocalUser.getInstance().getToken());

        mainInteraction.AddEmergencyMessage(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                // The box is cleared and the list reloaded only on success; on error the typed
                // text stays so it can be sent again.
                et_message_content.setText("");
                Toast.makeText(getContext(), "留言成功", Toast.LENGTH_SHORT).show();

                getEmergencyEventMessageList();
            }

            @Override
            public void error(String error) {
                Toast.makeText(getContext(), "留言失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取应急事件留言列表
     */
    public void getEmergencyEventMessageList() {

        eventAllActivity.showLoading();
        // The list query takes its id from the host activity, not from bean.
        int emergencyId = eventAllActivity.getEventId();
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(HttpUrls.GetEmergencyEventMessageList + "?token=" + LocalUser.getInstance().getToken() + "&emergencyId=" + emergencyId)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp background thread, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                eventAllActivity.closeLoading();
                LogUtils.i("IOException");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The indicator is closed before parsing, so it is dismissed for any response,
                // including one that isn't valid JSON or has a status other than 1.
                eventAllActivity.closeLoading();
                String resultEmergencyEventMessage = response.body().string();
                if (JsonUtil.isGoodJson(resultEmergencyEventMessage)) {
                    LogUtils.i("resultEmergencyEventMessage = " + resultEmergencyEventMessage);
                    final VoiceMessageBean messageBean = HttpUtils.parseJsonStr2Object(resultEmergencyEventMessage, VoiceMessageBean.class);
                    // Only status 1 counts as a result; other statuses and parse failures leave
                    // the current list on screen.
                    if (messageBean != null && messageBean.getStatus() == 1) {

                        // ListView may only be changed on the main thread, hence the hop back from
                        // the network thread.
                        eventAllActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                messageAdapter = new VoiceMessageAdapter(getActivity(),
                                        messageBean.getEventMessageList());
                                lv_voice_message.setAdapter(messageAdapter);
                            }
                        });

                    }
                }
            }
        });
    }
}
