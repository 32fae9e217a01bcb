/*
 * Shows one public toilet's detail page for the facilityId extra. It covers the archive and
 * photos, a map marker with the user's distance, today's job-log counts, an evaluation pie, a
 * people-flow chart, air readings, energy and consumables, and recent alarms. onCreate starts
 * every loader at once and each callback fills only its own views, so they may finish in any
 * order. The archive response stores fib, which navigation and the job-log and environment-control
 * screens read, and it also starts a one-shot location fix. Three success conventions coexist:
 * status 1, code 200, and status 0 for the data-platform calls made through postData and
 * DataCallBack.
 */
package zennono.com.cn.task.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.work.PublicToiletDetailActivity;
import zennono.com.cn.task.activity.work.PublicToiletsLogActivity;
import zennono.com.cn.task.bean.ConstrustBaseInfoBean;
import zennono.com.cn.task.bean.GetToiletEvaluateCountBean;
import zennono.com.cn.task.bean.work.ToiletDailyLogBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.MyXFormatter;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.TimeDateUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

//设施详情：公厕的档案、照片、地图、当日日志、人流量、空气、评价、节能、报警
public class FacilityDetailActivity extends BaseActivity {

    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_shidu)
    TextView tvShidu;
    @BindView(R.id.tv_nh3_ppm)
    TextView tvNh3Ppm;
    @BindView(R.id.tv_h2s_ppm)
    TextView tvH2sPpm;
    @BindView(R.id.tv_co2_ppm)
    TextView tvCo2Ppm;
    @BindView(R.id.tv_zwlb)
    TextView tvZwlb;
    @BindView(R.id.tv_zwsj)
    TextView tvZwsj;
    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_sbsszc)
    TextView tv_sbsszc;
    @BindView(R.id.tv_rzbjzy)
    TextView tv_rzbjzy;
    @BindView(R.id.tv_bxrz)
    TextView tv_bxrz;
    @BindView(R.id.tv_glbmjc)
    TextView tv_glbmjc;
    @BindView(R.id.photo_one)
    ImageView iv_one;
    @BindView(R.id.photo_two)
    ImageView iv_two;
    @BindView(R.id.photo_three)
    ImageView iv_three;
    @BindView(R.id.rl_part_one)
    RelativeLayout rl_part_one;
    @BindView(R.id.ll_rg)
    LinearLayout ll_rg;
    @BindView(R.id.ll_people)
    LinearLayout ll_people;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.linechart)
    LineChart mChart;
    @BindView(R.id.rl_part_two)
    RelativeLayout rl_part_two;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.rl_part_three)
    RelativeLayout rl_part_three;
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.rl_part_four)
    RelativeLayout rl_part_four;
    @BindView(R.id.iv_arr_renliu)
    ImageView iv_arr_renliu;
    @BindView(R.id.iv_arr_kongqi)
    ImageView iv_arr_kongqi;
    @BindView(R.id.iv_arr_pingjia)
    ImageView iv_arr_pingjia;
    @BindView(R.id.iv_arr_jieneng)
    ImageView iv_arr_jieneng;
    @BindView(R.id.rg_rltab)
    RadioGroup rgRltab;
    @BindView(R.id.rb_rltab_left)
    RadioButton rgRltableft;
    @BindView(R.id.rb_rltab_right)
    RadioButton rgRltabright;
    @BindView(R.id.ll_soap_green)
    LinearLayout llSoapGreen;
    @BindView(R.id.ll_soap_blue)
    LinearLayout llSoapBlue;
    @BindView(R.id.ll_soap_red)
    LinearLayout llSoapRed;
    @BindView(R.id.tv_soap_content)
    TextView tvSoapContent;
    @BindView(R.id.ll_paper_green)
    LinearLayout llPaperGreen;
    @BindView(R.id.ll_paper_blue)
    LinearLayout llPaperBlue;
    @BindView(R.id.ll_paper_red)
    LinearLayout llPaperRed;
    @BindView(R.id.tv_paper_content)
    TextView tvPaperContent;
    @BindView(R.id.tv_ele_count)
    TextView tvEleCount;
    @BindView(R.id.tv_water_count)
    TextView tvWaterCount;
    @BindView(R.id.iv_nav)
    ImageView ivNav;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.tv_people)
    TextView tvPeole;
    @BindView(R.id.tv_meters)
    TextView tvMeters;
    @BindView(R.id.ll_day_toilet_log)
    LinearLayout ll_day_toilet_log;
    @BindView(R.id.iv_day_toilet)
    ImageView iv_day_toilet;
    @BindView(R.id.tv_very_satisfaction)
    TextView tv_very_satisfaction;
    @BindView(R.id.tv_satisfaction)
    TextView tv_satisfaction;
    @BindView(R.id.tv_ordinary)
    TextView tv_ordinary;

    /**
     * 0 when the extra is missing; the value is still sent as is with every request.
     */
    private int facilityId;
    /**
     * 设施档案，加载后传给环境控制和作业日志
     */
    private ConstrustBaseInfoBean.FacilityInfoBean fib;
    /**
     * Created only after the archive loads, so it stays null if that request fails; onDestroy
     * checks for this.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_detail);
        ButterKnife.bind(this);
        // TextureMapView must receive the activity lifecycle calls; onResume, onPause and
        // onDestroy below forward the rest.
        textureMapView.onCreate(savedInstanceState);

        facilityId = getIntent().getIntExtra("facilityId", 0);

        // 人流量：左边今日，右边近7天
        rgRltab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the left button selects the range that starts at
                // TimeDateUtils.getTimeByDay(-7). Each switch sends a fresh request that redraws
                // the chart.
                getPeopleCount(checkedId == R.id.rb_rltab_left ? TimeDateUtils.getDateTimeStart() : TimeDateUtils.getTimeByDay(-7));
            }
        });

        getConstrustBaseInfo();
        getToiletDailyLog();
        getToiletEvaluateCount();
        // The initial load fetches today's flow, matching the left tab; getEnergyData on its own
        // sends three requests.
        getPeopleCount(TimeDateUtils.getDateTimeStart());
        getSensorData();
        getEnergyData();
        getAlarms();
    }

    @OnClick({R.id.tv_back, R.id.iv_back})
    public void back() {
        onBackPressed();
    }

    @OnClick({R.id.iv_nav, R.id.ll_more_message, R.id.rl_day_toilet_log, R.id.ll_check_detail, R.id.rl_renliu, R.id.tv_control,
            R.id.rl_kongqi, R.id.rl_pingjia, R.id.rl_jieneng, R.id.rl_check_monitor})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_nav: //用地图应用导航
                // fib is null until the archive arrives, or if that request failed, and the tap is
                // then ignored.
                if (fib != null) {
                    // Builds a geo URI centred on the facility, with a q query whose parenthesised
                    // part labels the pin with its name, e.g. geo:lat,lng?q=lat,lng(name).
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + fib.getLatitude() + "," + fib.getLongitude()
                            + "?q=" + fib.getLatitude() + "," + fib.getLongitude() + "(" + fib.getName() + ")"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showToast(this, "没有找到地图应用");
                    }
                }
                break;
            case R.id.ll_more_message: //更多报警
                intent = new Intent(this, FacilityWarningActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_day_toilet_log: //作业日志
                intent = new Intent(this, PublicToiletsLogActivity.class);
                intent.putExtra("facilityId", facilityId);
                // This is null if the archive has not loaded yet; the same applies to the
                // environment-control extra below.
                intent.putExtra("FacilityInfoBean", fib);
                startActivity(intent);
                break;
            case R.id.ll_check_detail: //公厕档案
                intent = new Intent(this, PublicToiletDetailActivity.class);
                intent.putExtra("id", facilityId);
                startActivity(intent);
                break;
            case R.id.tv_control: //环境控制
                intent = new Intent(this, EnvControlActivity.class);
                intent.putExtra("facilityId", facilityId);
                intent.putExtra("FacilityInfoBean", fib);
                startActivity(intent);
                break;
            case R.id.rl_check_monitor: //视频监控
                startActivity(new Intent(this, VideoShowActivity.class));
                break;
            case R.id.rl_renliu:
                fold(rl_part_one, view01, iv_arr_renliu);
                break;
            case R.id.rl_kongqi:
                fold(rl_part_two, view02, iv_arr_kongqi);
                break;
            case R.id.rl_pingjia:
                fold(rl_part_three, view03, iv_arr_pingjia);
                break;
            case R.id.rl_jieneng:
                // The energy block has no divider to toggle.
                fold(rl_part_four, null, iv_arr_jieneng);
                break;
        }
    }

    /**
     * 展开或收起一块（连同它下面的分隔线），箭头跟着换：展开时是收起的图标
     */
    private void fold(View part, View line, ImageView arrow) {
        // Anything not VISIBLE (GONE or INVISIBLE) counts as folded, so a tap opens it.
        boolean open = part.getVisibility() != View.VISIBLE;
        part.setVisibility(open ? View.VISIBLE : View.GONE);
        if (line != null) {
            line.setVisibility(open ? View.VISIBLE : View.GONE);
        }
        // An opened part shows the close icon, so the next tap folds it.
        arrow.setImageResource(open ? R.mipmap.close_icon : R.mipmap.open_icon);
    }

    //获取设施档案
    public void getConstrustBaseInfo() {
        // Only this request shows the loading dialog, and both of its callbacks close it.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("facilityId", facilityId + ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetConstrustBaseInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                LogUtils.i("result = " + result);
                // isGoodJson checks the re-serialised text, and status 1 then marks success.
                if (JsonUtil.isGoodJson(result.toString()) && result.getIntValue("status") == 1) {
                    fib = result.toJavaObject(ConstrustBaseInfoBean.class).getFacilityInfo();
                    tvTitle.setText(fib.getName());
                    tvAddress.setText(fib.getAddress());
                    tvCompany.setText(fib.getCompanyName());
                    tv_street.setText(fib.getStreetName());
                    ImageView[] photos = {iv_one, iv_two, iv_three};
                    // Loads at most three images and stops early when the list is shorter or null.
                    // E.g. two images fill iv_one and iv_two and leave iv_three as laid out.
                    for (int i = 0; fib.getImages() != null && i < fib.getImages().size() && i < photos.length; i++) {
                        Glide.with(FacilityDetailActivity.this).load(fib.getImages().get(i))
                                .placeholder(R.mipmap.icon_photo).error(R.mipmap.icon_photo).into(photos[i]);
                    }
                    LatLng latLng = new LatLng(fib.getLatitude(), fib.getLongitude());
                    textureMapView.getMap().addMarker(new MarkerOptions().position(latLng).title(fib.getName()));
                    textureMapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    // Distance can only be measured once the facility's coordinates are known,
                    // which is why location starts here and not in onCreate.
                    startLocation(latLng);
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoading();
                showToast(FacilityDetailActivity.this, "网络异常");
            }
        });
    }

    /**
     * 定位一次，显示离设施的距离
     */
    private void startLocation(final LatLng facility) {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix is enough for a distance label, so the client stops after the first result.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A non-zero error code leaves the distance text unchanged.
                if (location.getErrorCode() == 0) {
                    float meters = AMapUtils.calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()), facility);
                    // Straight-line distance in metres, truncated toward zero: 123.9 is shown as
                    // 距离123米.
                    tvMeters.setText("距离" + (int) meters + "米");
                }
            }
        });
        locationClient.startLocation();
    }

    //获取设施当日日志
    public void getToiletDailyLog() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("id", facilityId + ""));
        params.add(new Param("date", TimeDateUtils.getDate()));
        OkHttpManager.getInstance().post(params, HttpUrls.getToiletDailyLog, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                ToiletDailyLogBean toiletBean = result.toJavaObject(ToiletDailyLogBean.class);
                // This endpoint signals success with code 200, unlike the status 1 used by the
                // archive and evaluation calls.
                if (toiletBean.getCode() == 200) {
                    tv_sbsszc.setText("当日:" + toiletBean.getData().getSelfCheck() + "次");
                    tv_rzbjzy.setText("当日:" + toiletBean.getData().getCleanUp() + "次");
                    tv_bxrz.setText("当日:" + toiletBean.getData().getRepairRecord() + "次");
                    tv_glbmjc.setText("当日:" + toiletBean.getData().getManagementCheck() + "次");
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("msg = " + msg);
            }
        });
    }

    //获取评价统计
    public void getToiletEvaluateCount() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("facilityId", facilityId + ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetToiletEvaluateCount, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                GetToiletEvaluateCountBean bean = result.toJavaObject(GetToiletEvaluateCountBean.class);
                if (bean.getStatus() == 1) {
                    GetToiletEvaluateCountBean.ToiletEvaluateCountBean count = bean.getToiletEvaluateCount();
                    tv_very_satisfaction.setText(count.getCount_good() + "次");
                    tv_satisfaction.setText(count.getCount_fine() + "次");
                    tv_ordinary.setText(count.getCount_bad() + "次");
                    // The chart is filled only when there is at least one vote. E.g. counts 3, 1,
                    // 0 sum to 4 and produce three entries, one of size 0; an all-zero tally
                    // leaves the chart empty.
                    if (count.getCount_good() + count.getCount_fine() + count.getCount_bad() > 0) {
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        entries.add(new PieEntry(count.getCount_good(), "非常满意"));
                        entries.add(new PieEntry(count.getCount_fine(), "满意"));
                        entries.add(new PieEntry(count.getCount_bad(), "一般"));
                        PieDataSet dataSet = new PieDataSet(entries, "");
                        dataSet.setSliceSpace(2f);
                        pieChart.getDescription().setEnabled(false);
                        pieChart.setCenterText("评价");
                        pieChart.setData(new PieData(dataSet));
                        pieChart.invalidate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("msg = " + msg);
            }
        });
    }

    /**
     * 数据平台的请求：设施和时间段（从 startTime 到现在）
     */
    private void postData(String url, String startTime, DataCallBack callBack) {
        // Unlike the other requests in this activity, it sends no token, only the facility id and
        // the time window.
        List<Param> params = new ArrayList<>();
        params.add(new Param("facilityId", facilityId + ""));
        params.add(new Param("startTime", startTime));
        params.add(new Param("endTime", TimeDateUtils.getNowTime()));
        OkHttpManager.getInstance().post(params, url, callBack);
    }

    /**
     * 数据平台的回调：status 0 且有 data 时才显示
     */
    private abstract static class DataCallBack implements OkHttpManager.HttpCallBack {
        /**
         * Called only with a response that passed the status and data check, so subclasses need
         * not repeat that check.
         */
        abstract void onData(JSONObject result);

        @Override
        public void onResponse(JSONObject result) {
            LogUtils.i("result = " + result);
            // The data platform uses status 0 for success. Any other status, and any failure, is
            // only logged and leaves the views unchanged.
            if (result.getIntValue("status") == 0 && result.get("data") != null) {
                onData(result);
            }
        }

        @Override
        public void onFailure(String msg) {
            LogUtils.d("msg = " + msg);
        }
    }

    //人流量：男、女、合计和折线
    public void getPeopleCount(String startTime) {
        postData(HttpUrls.GetpeopleCount, startTime, new DataCallBack() {
            @Override
            void onData(JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                tvMan.setText(data.getIntValue("man") + "人");
                tvWoman.setText(data.getIntValue("woman") + "人");
                tvPeole.setText(data.getIntValue("total") + "人");
                JSONArray list = data.getJSONArray("list");
                List<Entry> entries = new ArrayList<>();
                // Sized to at least one slot, so the axis formatter never receives an empty array
                // when the list is empty.
                String[] times = new String[Math.max(list.size(), 1)];
                for (int i = 0; i < list.size(); i++) {
                    // x is the list position and y the count, so the formatter maps position i
                    // back to times[i].
                    entries.add(new Entry(i, list.getJSONObject(i).getIntValue("count")));
                    // Keeps characters 5 to 15 of each time, so a value shaped like yyyy-MM-dd
                    // HH:mm:ss becomes MM-dd HH:mm.
                    times[i] = list.getJSONObject(i).getString("time").substring(5, 16);
                }
                mChart.getDescription().setEnabled(false);
                mChart.getXAxis().setValueFormatter(new MyXFormatter(times));
                mChart.setData(new LineData(new LineDataSet(entries, "人流量")));
                mChart.invalidate();
            }
        });
    }

    //空气：温度、湿度、氨气、硫化氢、二氧化碳
    public void getSensorData() {
        postData(HttpUrls.GetToiletSensorData, TimeDateUtils.getDateTimeStart(), new DataCallBack() {
            @Override
            void onData(JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                // Readings are shown as the server's strings with a unit suffix; a missing key
                // shows as null followed by the unit.
                tvTemp.setText(data.getString("temperature") + "℃");
                tvShidu.setText(data.getString("humidity") + "%");
                tvNh3Ppm.setText(data.getString("nh3") + "ppm");
                tvH2sPpm.setText(data.getString("h2s") + "ppm");
                tvCo2Ppm.setText(data.getString("co2") + "ppm");
            }
        });
    }

    //节能：今日用水、用电，洗手液和厕纸余量
    public void getEnergyData() {
        postData(HttpUrls.UseWaterCount, TimeDateUtils.getDateTimeStart(), new DataCallBack() {
            @Override
            void onData(JSONObject result) {
                // For the water and electricity endpoints, data is a single value rather than an
                // object.
                tvWaterCount.setText(result.getString("data") + "吨");
            }
        });
        postData(HttpUrls.UseElectricCount, TimeDateUtils.getDateTimeStart(), new DataCallBack() {
            @Override
            void onData(JSONObject result) {
                tvEleCount.setText(result.getString("data") + "度");
            }
        });
        postData(HttpUrls.PaperAndSoap, TimeDateUtils.getDateTimeStart(), new DataCallBack() {
            @Override
            void onData(JSONObject result) {
                // Soap and paper arrive as whole percentages in one data object.
                JSONObject data = result.getJSONObject("data");
                showLevel(data.getIntValue("soap"), llSoapGreen, llSoapBlue, llSoapRed, tvSoapContent);
                showLevel(data.getIntValue("paper"), llPaperGreen, llPaperBlue, llPaperRed, tvPaperContent);
            }
        });
    }

    /**
     * 余量：50% 以上绿色，20% 以上蓝色，不足 20% 红色
     */
    private void showLevel(int percent, View green, View blue, View red, TextView content) {
        // Exactly one of the three bars is visible for any value: 50 shows green, 35 blue and 19
        // red.
        green.setVisibility(percent >= 50 ? View.VISIBLE : View.GONE);
        blue.setVisibility(percent >= 20 && percent < 50 ? View.VISIBLE : View.GONE);
        red.setVisibility(percent < 20 ? View.VISIBLE : View.GONE);
        content.setText("余量" + percent + "%");
    }

    //近30天的报警，显示前三条
    public void getAlarms() {
        postData(HttpUrls.GetAlarms, TimeDateUtils.getTimeByDay(-30), new DataCallBack() {
            @Override
            void onData(JSONObject result) {
                JSONArray list = result.getJSONObject("data").getJSONArray("list");
                // The headline counts every alarm in the list, while only the first three get
                // rows.
                tvZwlb.setText("近30天报警" + list.size() + "次");
                // Cleared first so that a second load does not append duplicate rows.
                ll_layout.removeAllViews();
                for (int i = 0; i < list.size() && i < 3; i++) {
                    View row = LayoutInflater.from(FacilityDetailActivity.this).inflate(R.layout.item_warning, ll_layout, false);
                    ((TextView) row.findViewById(R.id.tv_warning_name)).setText(list.getJSONObject(i).getString("facilityName"));
                    ((TextView) row.findViewById(R.id.tv_warning_content)).setText(list.getJSONObject(i).getString("alarmContent"));
                    ((TextView) row.findViewById(R.id.tv_warning_time)).setText(list.getJSONObject(i).getString("alarmTime"));
                    ll_layout.addView(row);
                }
                // The empty-state text shows only when there are no alarms.
                tvZwsj.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view and location client are released after super.onDestroy, which also
        // dismisses any loading dialog through BaseActivity.
        super.onDestroy();
        textureMapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
