/*
 * Collects an overtime request and posts it to the server. Four choices come from different
 * places: the date from a picker dialog, the hours from plus and minus buttons kept between 0 and
 * 24, and the people and the type from other screens whose results arrive in onActivityResult. A
 * settlement option and up to three pictures per pick can also be set. These choices are stored in
 * fields (sbUserIds, typeId, number, settleType, tv_data's text). On submit,
 * AddIncreaseWorkOverTime checks them in order, and AddOverTimeOkhttps sends them as form
 * parameters and closes the screen when the server reports success.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.ImgAdapter;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.bean.Statuss;
import zennono.com.cn.task.bean.WorkOverTimeBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.ScrollListView;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.work.job.emergency.adapter.AddEmergencyPeopleAdapter;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoEntity;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OvertimeRequestActivity extends BaseActivity {
    private final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.et_task_content)
    EditText et_task_content;
    @BindView(R.id.gv_push_imgs)
    GridView gv_push_imgs;
    @BindView(R.id.lv_add_emergency_people)
    ScrollListView lv_add_emergency_people;
    @BindView(R.id.tv_related_events)
    TextView tv_related_events;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private boolean flag = true;
    private int type = 0;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult to tell the people
     * picker's result from the type picker's.
     */
    private static final int SELECT_TYPE_RESULT = 1003;
    private static final int SELECT_PEOPLE_RESULT = 1004;
    private String noticeSendType = "1";
    private AddEmergencyPeopleAdapter peopleAdapter;
    /**
     * People picked so far, in pick order; the adapter is refreshed from it and sbUserIds is
     * rebuilt from it after each new pick.
     */
    private List<PeopleSelectEntity> peopleDatas;
    private ImgAdapter imgAdapter;
    /**
     * Local paths of chosen images shown by imgAdapter; new picks are appended, so the list grows
     * across picks.
     */
    ArrayList<String> imgPaths;
    private EmergencyPutIntoEntity putIntoEntity;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * Overtime hours, mirrored in tv_number and kept within 0 to 24 by the plus and minus buttons.
     */
    public int number;
    /**
     * Comma-separated staff ids; null until the first person is picked.
     */
    private StringBuilder sbUserIds;
    private String tvData;
    private String etTaskContent;
    /**
     * 1 when the tv_add_work option is chosen, which is the default, and 0 for tv_haodian; sent as
     * settleType.
     */
    private int settleType=1;
    /**
     * Set from the type picker result as the string form of its integer id; null until a type is
     * picked.
     */
    private String typeId;
    @BindView(R.id.tv_haodian)
    TextView tv_day_off;
    @BindView(R.id.tv_add_work)
    TextView tv_day_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_for_overtime);
        ButterKnife.bind(this);
        tv_title.setText("加班申请");
        tv_sub_title.setText("说明");
        // Seeds the counter from the text the layout puts in tv_number; parseInt throws if that
        // text is not an integer.
        number=Integer.parseInt(tv_number.getText().toString());
        // Only captures the initial text; submit reads the field again before sending.
        etTaskContent = et_task_content.getText().toString().trim();
        peopleDatas = new ArrayList<>();
        // The adapter starts with its own empty list and is then given peopleDatas through
        // notifyData, the same call used after each pick.
        peopleAdapter = new AddEmergencyPeopleAdapter(this, new ArrayList<PeopleSelectEntity>());
        lv_add_emergency_people.setAdapter(peopleAdapter);
        imgPaths = new ArrayList<>();
        // imgAdapter is built on imgPaths, so appending paths and calling notifyDataSetChanged is
        // enough to show new images.
        imgAdapter = new ImgAdapter(imgPaths, this);
        gv_push_imgs.setAdapter(imgAdapter);
        peopleAdapter.notifyData(peopleDatas);
    }

    @OnClick({R.id.rl_data, R.id.fl_back, R.id.bt_submit, R.id.iv_photo_one,
            R.id.btn_sub, R.id.btn_add, R.id.tv_related_events, R.id.tv_type,
            R.id.tv_add_work, R.id.tv_haodian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_data:
                // Both the initial selection and the lower bound of the range are the current
                // time, so earlier moments cannot be picked.
                Calendar c = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY) , c.get(Calendar.MINUTE));
                endDate.set(2030, 11, 31, 23,60);
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The text formatted here is what submit sends as date; for example, half
                        // past nine in the evening gives a time part of 21:30:00.
                        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        tv_data.setText(s.format(date));
                        // Switches to black text so the user can see that a date has been picked.
                        tv_data.setTextColor(getResources().getColor(R.color.black000));
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                        .isDialog(true)
                        .setDate(c)
                        .setRangDate(c, endDate)
                        .build();
                pvTime.show();
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.bt_submit:
               AddIncreaseWorkOverTime();
                break;
            case R.id.iv_photo_one:
                Widget build = Widget.newLightBuilder(this)
                        .title("选择图片")    // Image selector title.
                        .build();
                // Each result is appended to imgPaths; selectCount limits one pick to three
                // images, but repeated picks keep adding.
                Album.image(this)
                        .multipleChoice()
                        .widget(build)
                        .requestCode(686)// Request code.
                        .selectCount(3)  // Select up to three pictures.
                        .columnCount(3)  // Show 3 pictures per row.
                        .camera(true)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                // Only the 686 request code set above is accepted; any other code
                                // shows an error message instead.
                                if (requestCode == 686) {
                                    if (result != null && result.size() > 0) {
                                        for (int i = 0; i < result.size(); i++) {
                                            imgPaths.add(result.get(i).getPath());
                                        }
                                        imgAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    showMessage("图片选择失败");
                                }
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                            }
                        })
                        .start();
                break;
            case R.id.btn_sub:
                // Example: at 0 the minus button leaves number at 0 and shows a message; at 24 the
                // plus button does the same.
                if (number > 0) {
                    number--;
                    tv_number.setText(String.valueOf(number));
                }else{
                    showMessage("不能小于0时");
                }
                break;
            case R.id.btn_add:
                if (number < 24) {
                    number++;
                    tv_number.setText(String.valueOf(number));
                }else{
                    showMessage("不能超过24时");
                }
                break;
            case R.id.tv_related_events:
                // The chosen person comes back in onActivityResult under SELECT_PEOPLE_RESULT.
                startActivityForResult(new Intent(this, PeopleSelectActivity.class), SELECT_PEOPLE_RESULT);
                break;
            case R.id.tv_type:
                Intent intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                // Extra type 21 is passed to the search screen; its answer is read under
                // SELECT_TYPE_RESULT with result code 2.
                intent.putExtra("type",21);
                startActivityForResult(intent, SELECT_TYPE_RESULT);
                break;
            case R.id.tv_add_work:
                // The two settlement options work as a pair: the chosen one turns green, the other
                // turns gray, and settleType records the choice.
                tv_day_pay.setTextColor(getResources().getColor(R.color.green));
                tv_day_pay.setBackground(getResources().getDrawable(R.drawable.event_green));
                tv_day_off.setTextColor(getResources().getColor(R.color.graydark));
                tv_day_off.setBackground(getResources().getDrawable(R.drawable.event_gray));
                settleType=1;
                break;
            case R.id.tv_haodian:
                tv_day_off.setTextColor(getResources().getColor(R.color.green));
                tv_day_off.setBackground(getResources().getDrawable(R.drawable.event_green));
                tv_day_pay.setTextColor(getResources().getColor(R.color.graydark));
                tv_day_pay.setBackground(getResources().getDrawable(R.drawable.event_gray));
                settleType=0;
                break;
        }
    }

    private void AddIncreaseWorkOverTime() {

        // Checks run in order and stop at the first failure with one message: people, type, date,
        // then hours. TextUtils.isEmpty treats a null sbUserIds as empty, so submitting before
        // anyone is picked stops here.
        if (TextUtils.isEmpty(sbUserIds)) {
            showMessage("加班人员不能为空");
        } else if (TextUtils.isEmpty(tv_type.getText().toString())) {
            showMessage("加班类型不能为空");
        } else if (TextUtils.isEmpty(tv_data.getText().toString().trim())) {
            showMessage("加班日期不能为空");
        } else if (number==0){
            showMessage("加班时间不能为0时");
        } else {
            // Read the reason at submit time, not only when the screen opens.
            etTaskContent = et_task_content.getText().toString().trim();
            WorkOverTimeBean workOverTimeBean=new WorkOverTimeBean(
                    typeId,
                    LocalUser.getInstance().getToken(),
                    settleType,
                    tv_data.getText().toString().trim(),
                    number,
                    etTaskContent,
                    sbUserIds.toString()
            );
            Gson gson=new Gson();
            String s = gson.toJson(workOverTimeBean);
            // The request is built from the activity's fields as separate form parameters inside
            // AddOverTimeOkhttps.
            AddOverTimeOkhttps(HttpUrls.AddIncreaseWork);
        }
    }

    private void AddOverTimeOkhttps(String url) {
        // The loading indicator shown here is closed in both callbacks below.
        showLoading();
        List<Param> params = new ArrayList<>();
        // The token comes from the saved LoginBean; if none is stored, the request goes out
        // without a token parameter.
        LoginBean lb = (LoginBean) PreUtils.getObject(this, "LoginBean");
        if (lb != null) {
            String token = lb.getToken();
            params.add(new Param("token", token));
        }
        // typeId, sbUserIds and etTaskContent are read straight from fields, so this must run only
        // after the checks in AddIncreaseWorkOverTime pass; a null sbUserIds would throw here.
        params.add(new Param("typeId", typeId));
        params.add(new Param("userIds", sbUserIds.toString()));
        params.add(new Param("settleType", String.valueOf(settleType)));
        params.add(new Param("date", tv_data.getText().toString().trim()));
        params.add(new Param("duration",  String.valueOf(number)));
        params.add(new Param("reason", etTaskContent));

        // Both callbacks close the loading indicator. A failure shows a short message.
        OkHttpManager.getInstance().post(params, url, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                // Status 1 shows a success toast and closes the screen, status 0 shows a failure
                // toast, and any other status only logs the result. A reply that isn't valid JSON
                // shows a request-failed toast.
                if (JsonUtil.isGoodJson(jsonObject.toString())){
                    LogUtils.d("result = "+jsonObject);
                    if (jsonObject.getIntValue("status")==1){
                        T.show(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT);
                        finish();
                    }else if (jsonObject.getIntValue("status")==0){
                        T.show(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT);
                    }
                }else{
                    T.show(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                T.show(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Posts data as a single multipart form field named data using a fresh OkHttpClient, then
     * parses the reply into Statuss.
     */
    private void AddOverTime(String url,String data) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("data",data);
        MultipartBody build = builder.build();
        Request request = new Request.Builder()
                .post(build)
                .url(url)
                .build();
        LogUtils.e("build == "+build);
        LogUtils.e(request+"request");
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, not the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            // A network failure closes the screen without a message.
            finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() consumes the body, so it is read once into s and reused for
                // logging and parsing.
                String s = response.body().string();
                LogUtils.e(response + " == " + s);
                boolean result = JsonUtil.isGoodJson(s);
                if (result){
                    LogUtils.e(response + " == " + s);
                    Statuss status = HttpUtils.parseJsonStr2Object(s, Statuss.class);
                    // A status of 1 means success and closes the screen; any other value shows a
                    // failure toast.
                    if (status.getStatus()==1) {
                        showToast(OvertimeRequestActivity.this,"申请成功");
                        finish();
                    } else {
                        showToast(OvertimeRequestActivity.this,"申请失败");
                    }
                }else {
                    showToast(OvertimeRequestActivity.this,"服务器返回数据格式不正确");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A person already in the list is ignored; contains relies on PeopleSelectEntity's equals
        // to spot repeats.
        if (requestCode == SELECT_PEOPLE_RESULT && resultCode == RESULT_OK) {
            PeopleSelectEntity entity = (PeopleSelectEntity) data.getSerializableExtra("people_entity");
            if (!peopleDatas.contains(entity)) {
                peopleDatas.add(entity);
                peopleAdapter.notifyData(peopleDatas);
                // The id string is rebuilt from the whole list each time; for example, staff ids 7
                // and 12 give "7,12" with no trailing comma.
                sbUserIds = new StringBuilder();
                for (int i = 0; i < peopleDatas.size(); i++) {
                    if (i == peopleDatas.size() - 1) {
                        sbUserIds.append(peopleDatas.get(i).getStaffId());
                    } else {
                        sbUserIds.append(peopleDatas.get(i).getStaffId()).append(",");
                    }
                }
            }
        }

        // The type picker signals success with result code 2 rather than RESULT_OK; if the id
        // extra is absent it defaults to 0, giving typeId "0".
        if (resultCode==2 && requestCode==SELECT_TYPE_RESULT){
            String name=data.getStringExtra("name");
            typeId=String.valueOf(data.getIntExtra("id", 0));
            tv_type.setText(name);
        }

    }
}
