/*
 * Builds the emergency home screen. On creation it starts six independent loads: weather, air
 * quality, the monthly theme title, pending tasks, notices and events. Each load fills its own
 * views when its answer arrives. The OkHttp-based loads parse the body on a background thread and
 * post view updates through runOnUiThread. The list loaders also attach click listeners that open
 * a detail screen with the tapped item. The loads share no state beyond the bound views and the
 * login token, so they may finish in any order.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.EmergencyTaskAdapter;
import zennono.com.cn.task.adapter.HistoricalAdapter;
import zennono.com.cn.task.adapter.HomeGongGaoAdapter;
import zennono.com.cn.task.bean.AirQualityBean;
import zennono.com.cn.task.bean.EmergencyEventBean;
import zennono.com.cn.task.bean.HomeGongGaoBean;
import zennono.com.cn.task.bean.EmergencyTaskBean;
import zennono.com.cn.task.bean.JsonStrBean;
import zennono.com.cn.task.bean.Weather;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.work.job.emergency.EmergencyMainActivity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventTitleResponse;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EmergencyEventActivity extends BaseActivity {

    @BindView(R.id.lv_yingji_shijan)
    ListView lv_yingji_shijan;
    @BindView(R.id.lv_yingji_gonggao)
    ListView lv_yingji_gonggao;
    @BindView(R.id.lv_handle_task)
    ListView lv_handle_task;
    @BindView(R.id.iv_weather)
    ImageView iv_weather;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_wendu)
    TextView tv_wendu;
    @BindView(R.id.tv_air_quality)
    TextView tv_air_quality;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created in onCreate before getEmergencyThemeName runs, because that method calls through it;
     * calling it any earlier would hit a null field.
     */
    private IEmergencyMainInteraction iEmergencyMainInteraction;
    /**
     * Kept as fields so the adapter set on each list stays reachable after the callback that built
     * it returns; each successful load replaces the previous one.
     */
    private HistoricalAdapter historicalAdapter;
    private EmergencyTaskAdapter emergencyAdapter;
    private String code = "";

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_emergency_event);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // every request callback below writes to these bound fields.
        ButterKnife.bind(this);

        iEmergencyMainInteraction = new EmergencyMainInteractionImpl();

        // Each call only enqueues or posts its request and returns at once, so these six run
        // concurrently and their callbacks may arrive in any order.
        getWeather();
        getAirQuality();
        getEmergencyThemeName();
        getEmergencyTaskList();
        getNoticeLists();
        getEmergencyEventList();
    }
    /**
     * Dispatches on the tapped view's id; every link starts its screen on top of this one, and
     * only fl_back finishes it.
     */
    @OnClick({R.id.fl_back,R.id.tv_yingji_gonggao,R.id.bt_create_event,R.id.tv_emergency_event,R.id.tv_chuli_renwu})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_back:// 返回
                finish();
                break;
            case R.id.tv_yingji_gonggao: //应急公告
                intent = new Intent(this,EmergencyNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_chuli_renwu: //处理任务
                intent = new Intent(this,EmergencyMainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_emergency_event: //历史事件
                intent = new Intent(this, HistoricalEventsActivity.class);
                // HistoricalEventsActivity receives the fixed marker "historicalEvents" under the
                // key "status".
                intent.putExtra("status","historicalEvents");
                startActivity(intent);
                break;
            case R.id.bt_create_event: //应急事件
                intent = new Intent(this, SelectTypeActivity.class);
                startActivity(intent);
                break;
        }
    }

    //获取天气
    public void getWeather() {
        // A new client is made for each request; the callback below runs on OkHttp's dispatcher
        // thread, not the main thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(HttpUrls.GetWeatherInfoByToken + "?token=" + LocalUser.getInstance().getToken())
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException  {
                // A response body can be read only once, so it is read fully here and the string
                // is reused for logging and parsing.
                final String result = response.body().string();
                LogUtils.i("resultWeather = " + result);
                if (JsonUtil.isGoodJson(result.toString())) {
                    // The payload is wrapped: the outer JSON carries a string field, and that
                    // string is parsed again as the Weather object.
                    JsonStrBean str = HttpUtils.parseJsonStr2Object(result,JsonStrBean.class);
                    final Weather weather = HttpUtils.parseJsonStr2Object(str.getJsonStr(),Weather.class);
                    if (weather != null) {
                        // View updates must happen on the main thread, hence the post from this
                        // background callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first HeWeather6 entry is used; its condition text and
                                // wind direction are joined with a space, so "Sunny" and "N" give
                                // "Sunny N".
                                tv_name.setText(weather.getHeWeather6().get(0).getNow().getCond_txt() + " "+ weather.getHeWeather6().get(0).getNow().getWind_dir());
                                // Shows the current tmp in degrees. For example, tmp "25" gives
                                // "25℃".
                                tv_wendu.setText(weather.getHeWeather6().get(0).getNow().getTmp()+"℃");
                                // Looks up a mipmap named "w" plus the condition code, so code
                                // "100" gives "w100"; getIdentifier returns 0 when no resource has
                                // that name.
                                int rid = getResources().getIdentifier("w"+weather.getHeWeather6().get(0).getNow().getCond_code(),"mipmap",getPackageName());
                                iv_weather.setImageResource(rid);
                            }
                        });
                    }
                }
            }
        });
    }

    //获取空气质量
    public void getAirQuality() {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(HttpUrls.GetAirQualityInfoByToken + "?token=" + LocalUser.getInstance().getToken())
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.i("resultAirQuality = " + result);
                if (JsonUtil.isGoodJson(result.toString())) {
                    // Same two-step parse as getWeather: the outer JSON first, then its inner
                    // string as an AirQualityBean.
                    JsonStrBean str = HttpUtils.parseJsonStr2Object(result,JsonStrBean.class);
                    final AirQualityBean airQualityBean = HttpUtils.parseJsonStr2Object(str.getJsonStr(),AirQualityBean.class);
                    if (airQualityBean != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the quality label from the city reading of the first
                                // HeWeather6 entry.
                                tv_air_quality.setText(airQualityBean.getHeWeather6().get(0).getAir_now_city().getQlty());
                            }
                        });

                    }
                }
            }
        });
    }

    //获取应急主题
    public void getEmergencyThemeName() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // Results come back through the interaction's listener rather than a raw OkHttp callback;
        // the success path and the error path both set the title.
        iEmergencyMainInteraction.GetEmergencyThemeNames(params, new IBaseInteraction.BaseListener<EmergencyEventTitleResponse>() {
            @Override
            public void success(EmergencyEventTitleResponse response) {
                LogUtils.e("getEmergencyThemeName ：response" + response);
                // A null response or an empty name falls back to the fixed default title, so every
                // outcome of this call leaves some title shown.
                if (response == null) {
                    tv_title.setText("当月应急主题");
                }else {
                    tv_title.setText(TextUtils.isEmpty(response.getName()) ? "当月应急主题" :response.getName());
                }
            }

            @Override
            public void error(String str) {
                tv_title.setText("当月应急主题");
                // Besides resetting the title, the error text is shown to the user.
                showMessage(str);
            }
        });
    }

    //获取处理应急任务
    public void getEmergencyTaskList() {
        String url = HttpUrls.GetEmergencyTaskList;
        // The service takes a POST with the token plus fixed "0" values for type, eventId, page
        // and taskId.
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        paramList.add(new Param("type", "0"));
        paramList.add(new Param("eventId", "0"));
        paramList.add(new Param("page", "0"));
        paramList.add(new Param("taskId", "0"));
        OkHttpManager.getInstance().post(paramList, url, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                //请求成功
                final EmergencyTaskBean taskBean = JSONObject.parseObject(response.toString(), EmergencyTaskBean.class);
                if (JsonUtil.isGoodJson(response.toString())){
                    // Only status 1 counts as success; any other status, or a null bean, leaves
                    // the task list without an adapter.
                    if (taskBean != null && taskBean.getStatus() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emergencyAdapter = new EmergencyTaskAdapter(getApplicationContext(), taskBean.getEmergencyTaskModelList());
                                lv_handle_task.setAdapter(emergencyAdapter);
                                lv_handle_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Every row opens the same task screen; the tapped
                                        // position is not passed on.
                                        Intent intent = new Intent(getApplicationContext(),EmergencyMainActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                //请求失败
            }
        });
    }

    //获取应急公告
    public void getNoticeLists() {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(HttpUrls.GetNoticeLists + "?token=" + LocalUser.getInstance().getToken() + "&type=2" + "&page=1" + "&pagesize=10" + "&read=0")
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.i("resultNoticeList = " + result);
                if (JsonUtil.isGoodJson(result.toString())) {
                    // Unlike the weather and air responses, the body itself is the bean, with no
                    // inner string to unwrap.
                    final HomeGongGaoBean emergencyNotificationBean = HttpUtils.parseJsonStr2Object(result,HomeGongGaoBean.class);
                    // As with tasks, only status 1 fills the list; otherwise the notice list is
                    // left as it was.
                    if (emergencyNotificationBean != null && emergencyNotificationBean.getStatus() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HomeGongGaoAdapter notificationAdapter = new HomeGongGaoAdapter(emergencyNotificationBean.getList(), getApplicationContext());
                                lv_yingji_gonggao.setAdapter(notificationAdapter);
                                lv_yingji_gonggao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // position indexes the same list the adapter was built
                                        // from; the detail screen shows the item it is handed.
                                        Intent intent = new Intent(getApplicationContext(),GongGaoDetailActivity.class);
                                        intent.putExtra("HomeGongGaoBean",emergencyNotificationBean.getList().get(position));
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    //获取事件列表
    public void getEmergencyEventList() {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(HttpUrls.GetEmergencyEventList + "?token=" + LocalUser.getInstance().getToken() + "&type=1" + "&date=")
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.i("resultEventList = " + result);
                if (JsonUtil.isGoodJson(result.toString())) {
                    final EmergencyEventBean eventBean = HttpUtils.parseJsonStr2Object(result,EmergencyEventBean.class);
                    if (eventBean != null && eventBean.getStatus() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stored in historicalAdapter, replacing any adapter an earlier
                                // load set.
                                historicalAdapter = new HistoricalAdapter(getApplicationContext(), eventBean.getEventModelList());
                                lv_yingji_shijan.setAdapter(historicalAdapter);
                                lv_yingji_shijan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getApplicationContext(), EmergencyEventAllActivity.class);
                                        // Passes the tapped event under "eventBean", the key
                                        // EmergencyEventAllActivity reads back as a serializable
                                        // extra to build its tabs.
                                        intent.putExtra("eventBean", eventBean.getEventModelList().get(position));
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }
}
