/*
 * Runs the form that creates a sanitation/quality check record and posts it to the server. On
 * creation the time is set to now and the user name comes from the stored BaseInfoBean. A one-shot
 * AMap location fills the address. The type, street, company and vehicle are chosen in
 * SearchInspectActivity, all under one request code. The shared position field records which
 * selector was opened, so onActivityResult knows which id and label to fill. commit checks the ids
 * and text, builds a Param list and posts it through OkHttpManager. On status 1 it sets result 2
 * and finishes.
 */
package zennono.com.cn.task.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.DictationUtils;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.MyUtils;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新建卫生状况检查
 */

public class AddQualityCheckActivity extends BaseActivity implements AMapLocationListener, LocationSource {
    /**
     * Reused for every picker launch; each launch replaces it, so it only holds the most recent
     * request.
     */
    Intent intent; //传递intent
    /**
     * One request code is shared by all pickers, so onActivityResult cannot tell them apart by
     * code and relies on position instead.
     */
    public static final int REQUESTCODE = 123;
    /**
     * Selector opened last: 0 type, 1 street, 2 company, 3 vehicle; onActivityResult uses it to
     * choose which id and label the returned result fills.
     */
    public int position = 0;
    /**
     * Request code for the microphone permission prompt, matched in onRequestPermissionsResult.
     */
    private final static int RESULT_CODE_STARTAUDIO = 20006;
    /**
     * Ids returned by the pickers, where 0 means nothing chosen yet. commit refuses to submit
     * while t_id, s_id or c_id is 0, but car_id is sent as 0 when no vehicle was picked.
     */
    private int t_id = 0, s_id = 0, c_id = 0, car_id = 0;
    /**
     * Options for the weather picker; commit sends the chosen text itself, not its index.
     */
    private String str_weather[] = {"晴", "多云", "阴", "小雨", "中雨", "阵雨", "大雨", "暴雨", "雪", "沙尘暴", "雾", "中雪", "大雪", "暴雪",};
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.tv_xuncha_typ)
    TextView tv_xuncha_typ;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * 返回
     */
    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    /**
     * 显示日期选择对话框
     */
    @OnClick(R.id.rl_time)
    public void showDate() {
        onYearMonthDayTimePicker();
    }

    /**
     * 显示天气选择对话框
     */
    @OnClick(R.id.rl_weather)
    public void showWeather() {
        onWeatherPicker();
    }

    /**
     * 检查类型
     */
    @OnClick(R.id.rl_xuncha_type)
    public void searchType() {
        // position is set before launching so the result lands in t_id. The type extra (5 here, 6
        // for street, 7 or 17 for company, 4 for vehicle) is the only thing that tells these
        // launches apart for the search screen.
        position = 0;
        intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
        intent.putExtra("type", 5);
        startActivityForResult(intent, REQUESTCODE);

    }

    /**
     * 责任街道
     */
    @OnClick(R.id.rl_street)
    public void streetType() {
        position = 1;
        intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
        intent.putExtra("type", 6);
        startActivityForResult(intent, REQUESTCODE);

    }

    /**
     * 立即跳转到  提交到某人
     */
    @OnClick(R.id.rl_people)
    public void selectPeople() {
        intent = new Intent(getApplicationContext(), ChoiceReceiverActivity.class);
        intent.putExtra("choose_type", 1);
        startActivityForResult(intent, REQUESTCODE);

    }

    /**
     * 公司名称
     */
    @OnClick(R.id.rl_company)
    public void companyType() {
        position = 2;
        intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
        intent.putExtra("type", 7);
        List<String> listRes = PreUtils.loadArrayListByKey(getApplicationContext(), "listArea");
        // Switches to type 17 when the list stored under "listArea" holds
        // "qualityJuxtaposeCompany"; otherwise type 7 stays.
        if (listRes.contains("qualityJuxtaposeCompany")) {
            intent.putExtra("type", 17);
        }
        startActivityForResult(intent, REQUESTCODE);

    }


    /**
     * 巡查车辆
     */
    @OnClick(R.id.rl_car)
    public void carType() {
        position = 3;
        intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("title", "巡查车辆");
        startActivityForResult(intent, REQUESTCODE);

    }

    @OnClick(R.id.btn_luyin)
    public void luyin() {
        // If permission is already granted, dictation starts at once, tied to the description
        // field. Otherwise the system prompt is shown, and this tap does not start dictation.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            DictationUtils.initSpeech(this, et_content);
        } else {
            String[] perms = {Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(this, perms, RESULT_CODE_STARTAUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions,
                                           int[] grantResults) {
        switch (permsRequestCode) {
            case RESULT_CODE_STARTAUDIO: {
                // 请求被中断时结果数组为空
                boolean albumAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Granting only answers the prompt; dictation is not started here, so the user
                // taps the record button again. A denial shows a hint.
                if (!albumAccepted)
                    showMessage("请开启应用录音权限");

            }
            break;
            default:

                break;
        }
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // Checks run in form order and stop at the first failure, so only one toast appears per
        // tap.
        if (t_id == 0) {
            T.show(getApplicationContext(), "请选择巡查类型", Toast.LENGTH_SHORT);
            return;
        }
        if (s_id == 0) {
            T.show(getApplicationContext(), "请选择巡查街道", Toast.LENGTH_SHORT);
            return;
        }
        if (c_id == 0) {
            T.show(getApplicationContext(), "请选择巡查公司", Toast.LENGTH_SHORT);
            return;
        }
        // The description is compared untrimmed, unlike the address below, which is trimmed before
        // its empty check.
        if (et_content.getText().toString().equals("")) {
            T.show(getApplicationContext(), "请填写巡查描述", Toast.LENGTH_SHORT);
            return;
        }
        String address = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showMessage("请填写地址");
            return;
        }

        // Both HTTP callbacks close the loading indicator shown here.
        showLoading();
        List<Param> params = new ArrayList<Param>();
        // Token and userId are added only when the matching object is stored in preferences; the
        // request is sent without them otherwise.
        LoginBean lb = (LoginBean) PreUtils.getObject(AddQualityCheckActivity.this, "LoginBean");
        if (lb != null) {
            String token = lb.getToken();
            params.add(new Param("token", token));
        }
        // The time is sent exactly as shown: the default from DateUtil set in onCreate, or the
        // picker's year/month/day hour:minute text.
        params.add(new Param("time", tv_time.getText().toString()));
        params.add(new Param("typeId", String.valueOf(t_id)));
        params.add(new Param("streetId", String.valueOf(s_id)));

        BaseInfoBean baseInfoBean = (BaseInfoBean) PreUtils.getObject(AddQualityCheckActivity.this, "BaseInfoBean");
        if (baseInfoBean != null) {
            int u_id = baseInfoBean.getUserId();
            params.add(new Param("userId", String.valueOf(u_id)));
        }
        params.add(new Param("companyId", String.valueOf(c_id)));
        params.add(new Param("carId", String.valueOf(car_id)));
        // Weather is sent as whatever tv_weather currently shows, whether or not the picker was
        // used.
        params.add(new Param("weather", tv_weather.getText().toString()));
        params.add(new Param("address", address));

        params.add(new Param("detail", et_content.getText().toString()));

        OkHttpManager.getInstance().post(params, HttpUrls.PostCheckResult, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                // Only status 1 closes the screen. Status 0 shows an error toast. Any other
                // status, or JSON that fails the check, just ends the loading state with no
                // message.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.d("result = " + jsonObject);
                    if (jsonObject.getIntValue("status") == 1) {
                        //提交成功
                        T.show(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT);

                        // Result code 2 is set before finish so the launching screen receives it.
                        setResult(2);

                        finish();
                    } else if (jsonObject.getIntValue("status") == 0) {
                        T.show(getApplicationContext(), "提交失败，后台数据有问题", Toast.LENGTH_SHORT);

                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // A network failure only hides the loading indicator; the form stays filled, so
                // the user can tap submit again.
                closeLoading();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quality_check);
        ButterKnife.bind(this);
        // Prefills the current time so commit has a value even if the date picker is never opened.
        tv_time.setText(DateUtil.currentTimeFormat());
        //获取人员信息
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        // The name is for display only; commit reads userId from the same stored object on its
        // own.
        if (bif != null)
            tv_people.setText(bif.getUserName());

        //初始化定位
        location();

    }

    @Override
    protected void onResume() {
        super.onResume();

        BaseInfoBean object = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Created by location() from onCreate and released in onDestroy, which assumes it is non-null.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Requests a single high-accuracy fix with address lookup and mock locations disallowed; the
     * result arrives in onLocationChanged.
     */
    private void location() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取地址
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();


    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is a successful fix. On failure the address stays empty for manual
            // entry, and commit then asks for it.
            if (aMapLocation.getErrorCode() == 0) {


                // Street and street number are joined with no separator. This replaces any text
                // already typed if the fix arrives after the user starts editing.
                et_address.setText(aMapLocation.getStreet() + aMapLocation.getStreetNum());

            }
        }
    }


    @Override
    public void onDestroy() {
        // Stops and frees the client created in onCreate, so it no longer delivers results to this
        // screen.
        super.onDestroy();
        //销毁定位客户端
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected; all other events go straight to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MyUtils.isShouldHideInput(v, ev)) {
                if (MyUtils.hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 天气选择器
     */
    public void onWeatherPicker() {
        OptionPicker picker = new OptionPicker(this, str_weather);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(getResources().getColor(R.color.green517), 40);
        // Index 1, the second option, is preselected as the wheel's starting position.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override

            public void onOptionPicked(int index, String item) {
                tv_weather.setText(item);
                // Black text marks the field as chosen, replacing the layout's initial style.
                tv_weather.setTextColor(getResources().getColor(R.color.black));
            }
        });
        picker.show();
    }


    /**
     * 日期选择器
     */
    public void onYearMonthDayTimePicker() {
        DateTimePicker picker = new DateTimePicker(this, 3);
        // Selectable dates run from 2017-01-01 to the end of the current year, and times from 9:00 to 20:30.
        picker.setDateRangeStart(2017, 1, 1);
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR), 12, 31);
        picker.setTimeRangeStart(9, 0);
        picker.setTimeRangeEnd(20, 30);
        picker.setTopLineColor(0x99FF0000);
        picker.setDividerColor(0xFFFF0000);
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: in March it returns 2 and the picker
        // receives 3.
        picker.setSelectedItem(cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) + 1), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Written as year/month/day hour:minute; commit sends this string as the time.
                tv_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
            }
        });
        picker.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with the shared request code counts as a selection; any other result,
        // such as a cancelled picker, changes nothing.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            sv.smoothScrollTo(0, 20);
            // Extras are read without a null check, so a result with code 2 must carry an Intent.
            String name = data.getStringExtra("name");
            // Example: after companyType sets position 2, a result with id 15 stores c_id = 15 and
            // shows the name in black. A missing id reads as 0, which commit treats as not chosen.
            switch (position) {
                case 0:
                    // 巡查类型
                    t_id = data.getIntExtra("id", 0);
                    tv_xuncha_typ.setText(name);
                    break;
                case 1:
                    // 街道
                    s_id = data.getIntExtra("id", 0);
                    tv_street.setText(name);
                    break;
                case 2:
                    // 公司
                    c_id = data.getIntExtra("id", 0);
                    tv_company.setText(name);
                    tv_company.setTextColor(getResources().getColor(R.color.black));


                    break;
                case 3:
                    // 车辆
                    car_id = data.getIntExtra("id", 0);
                    tv_car.setText(name);
                    tv_car.setTextColor(getResources().getColor(R.color.black));

                    break;
            }


        }
    }
}
