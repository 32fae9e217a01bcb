/*
 * Drives the home tab: on creation it reads the saved login token and fires server requests whose
 * callbacks fill the header counters, the user name line, the staff-status ring chart and today's
 * shift text, and it builds the recently-used grid from the permission keys saved under
 * "listArea". Flow runs in a fixed chain: onActivityCreated sets token, getBaseInfo stores a
 * BaseInfoBean in PreUtils, and only then getDataMap reads it back and calls initViewPageOneData
 * to draw the ring. onResume refreshes the counters and the shift text each time the tab returns.
 * The fragment also launches a QR scanner whose decoded text is split by MyUtils and posted to the
 * server, and it reaches into MainActivity to switch tabs and drive SignFragment.
 */
package zennono.com.cn.task.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.ArchitectureActivity;
import zennono.com.cn.task.activity.EmergencyEventActivity;
import zennono.com.cn.task.activity.FacilityManagerIndexActivity;
import zennono.com.cn.task.activity.GarbageCleanIndexActivity;
import zennono.com.cn.task.activity.HolidayManageActivity;
import zennono.com.cn.task.activity.HomeTitleActivity;
import zennono.com.cn.task.activity.LoginActivity;
import zennono.com.cn.task.activity.MainActivity;
import zennono.com.cn.task.activity.MuckIndexActivity;
import zennono.com.cn.task.activity.MyDispatchListActivity;
import zennono.com.cn.task.activity.MyHolidayActivity;
import zennono.com.cn.task.activity.MyOvertimeActivity;
import zennono.com.cn.task.activity.NotificationMessageActivity;
import zennono.com.cn.task.activity.OilIndexActivity;
import zennono.com.cn.task.activity.OvertimeManageActivity;
import zennono.com.cn.task.activity.QualityCheckIndexActivity;
import zennono.com.cn.task.activity.SeeQualityInfoActivity;
import zennono.com.cn.task.activity.SignRecordActivity;
import zennono.com.cn.task.activity.WorkParameterActivity;
import zennono.com.cn.task.activity.WorkParameterManagerActivity;
import zennono.com.cn.task.activity.YellowMaJiaActivity;
import zennono.com.cn.task.adapter.HomeChartViewPagerAdapter;
import zennono.com.cn.task.adapter.RecentUsedAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.DataMapBean;
import zennono.com.cn.task.bean.GetTodayWorkInfoBean;
import zennono.com.cn.task.bean.HomeMessageBean;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.bean.WorkManageIconBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.MyUtils;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;
import zennono.com.cn.task.work.job.emergency.EmergencyMainActivity;
import zennono.com.cn.task.work.job.qualityCheck.ZhilianKaoHeActivity;
import zennono.com.cn.task.work.manage.attendance.AttendanceManagementActivity;
import zennono.com.cn.task.work.manage.car.CarManagerActivity;
import zennono.com.cn.task.work.manage.people.PeopleManagerActivity;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 主页
 */

public class HomeFragment extends Fragment implements MainActivity.OnAuthChangedListener {
    /**
     * Shows the user name and group name joined by three spaces once getBaseInfo succeeds; public
     * so other classes can reach it.
     */
    @BindView(R.id.tv_info)
    public TextView tv_info;
    @BindView(R.id.tv_upcoming)
    TextView tv_upcoming;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    /**
     * Pager holding the chart pages built in initViewPager; hidden in favour of tv_zwlb when the
     * staff-area request fails or returns a status other than 1.
     */
    @BindView(R.id.vp_chart)
    ViewPager vp_chart;
    @BindView(R.id.tv_normal)
    TextView tv_normal;
    @BindView(R.id.tv_overstep)
    TextView tv_overstep;
    @BindView(R.id.tv_off_line)
    TextView tv_off_line;
    @BindView(R.id.tv_retention)
    TextView tv_retention;
    @BindView(R.id.tv_zwlb)
    TextView tv_zwlb;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    /**
     * Grid of recently-used shortcuts whose tiles come from rencentlist through mAdapter.
     */
    @BindView(R.id.gv_recentused)
    GridView gv_recentused;

    /**
     * Created once in getRecentItem; recentApply calls notifyDataSetChanged on it, so
     * getRecentItem must run before any recentApply call.
     */
    private BaseAdapter mAdapter = null;
    public HomeChartViewPagerAdapter hcvpa;
    // **扫码**
    private int REQUEST_CODE = 20; // 请求码
    public View
            v_chart_one,
            v_chart_two;
    public BarChart barChart;
    /**
     * Cleared at the start of each recentApply.
     */
    private ArrayList<String> rencentIdListRemoveList = new ArrayList<>();
    /**
     * Backing list shared by the grid adapter and the item click listener, which looks up the
     * clicked tile by position, so it must change only through recentApply followed by
     * notifyDataSetChanged.
     */
    private ArrayList<WorkManageIconBean> rencentlist = new ArrayList<>();
    public PieChart pieChart;
    public ArrayList<View> al_views;
    public String token;
    public HomeMessageBean hmb;
    MainActivity mainActivity;
    Intent intent;
    private int userId;
    private int upComingNum;
    private int remindNum;
    private int noticeNum;
    private int attentionNum;
    /**
     * Set by getDataMap from the staff list; initViewPageOneData and setData both use it as an
     * index from 0 to 3 into the label and colour choices.
     */
    private int staffStatus; // 人员状态：0正常 1越界 2滞留 3离线
    /**
     * Last schedule response, replaced on every getWorkerTodayDispatch reply.
     */
    private GetTodayWorkInfoBean getTodayWorkInfoBean;
    /**
     * Written by onAuthChangedListener; recentApply loads its own copy from PreUtils rather than
     * reading this field.
     */
    private ArrayList<String> listArea;

    @OnClick(R.id.img_scan)
    public void scan() {
        // Without camera permission the scanner is not opened; PermissionGen asks for it under
        // code 105, and the annotated handlers for 105 only show a toast, so the user must tap
        // scan again after granting.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            PermissionGen.needPermission(this, 105, new String[]{Manifest.permission.CAMERA});
        else {
            intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @OnClick(R.id.rl_daiban)
    public void daiban() {
        // Each header counter opens the same HomeTitleActivity, told apart by the "title" extra,
        // and passes the count cached by getMessageNumbers under its own key.
        intent = new Intent(getActivity(), HomeTitleActivity.class);
        intent.putExtra("title", "待办");
        intent.putExtra("upComingNum", upComingNum);
        startActivity(intent);
    }

    @OnClick(R.id.rl_tixing)
    public void tixin() {
        intent = new Intent(getActivity(), HomeTitleActivity.class);
        intent.putExtra("title", "提醒");
        intent.putExtra("remindNum", remindNum);
        startActivity(intent);
    }

    @OnClick(R.id.rl_gonggao)
    public void gonggao() {
        intent = new Intent(getActivity(), HomeTitleActivity.class);
        intent.putExtra("title", "公告");
        intent.putExtra("noticeNum", noticeNum);
        startActivity(intent);
    }

    @OnClick(R.id.rl_baojin)
    public void baojin() {
        intent = new Intent(getActivity(), HomeTitleActivity.class);
        intent.putExtra("title", "报警");
        intent.putExtra("attentionNum", attentionNum);
        startActivity(intent);
    }

    @OnClick(R.id.rl_signclick)
    public void sign() {
        LogUtils.d("click");
        // Switches to tab index 2 and casts the fragment there to SignFragment, so index 2 of
        // MainActivity must hold a SignFragment or the cast throws.
        mainActivity.getIntent().putExtra("id", 2);
        mainActivity.setFragment(2);
        SignFragment signFragment = (SignFragment) mainActivity.getFragment(2);
        // Fields on SignFragment are set before its click is simulated so the handler sees them;
        // if that fragment's view is not yet bound, ll_signclick is null and no click is made.
        signFragment.mSign = false;
        signFragment.id = 2;
        if (signFragment.ll_signclick != null)
            signFragment.ll_signclick.callOnClick();
    }


    public void initViewPager(LayoutInflater inflater) {
        // Both chart pages are inflated without a parent so the pager adapter can attach them; the
        // layout params come from the pager, not the inflater.
        View v_chart_one = inflater.inflate(R.layout.vp_chart_one, null),
                v_chart_two = inflater.inflate(R.layout.vp_chart_two, null);
        this.v_chart_one = v_chart_one;
        this.v_chart_two = v_chart_two;
        pieChart = (PieChart) v_chart_one.findViewById(R.id.pieChart);
        barChart = (BarChart) v_chart_two.findViewById(R.id.barChart);
        // Only the pie page is added to al_views, so the pager shows a single page; barChart is
        // still found so initViewPageTwoData can configure it.
        al_views = new ArrayList<>();
        al_views.add(v_chart_one);
        hcvpa = new HomeChartViewPagerAdapter(al_views);
        vp_chart.setAdapter(hcvpa);
    }

    /**
     * Draws a one-slice ring for the current user's status and sets the four counters beside it to
     * 1 for the matching status and 0 for the rest.
     */
    public void initViewPageOneData() {
        pieChart.getDescription().setEnabled(false);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        pieChart.setCenterText("总排班人数");

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setDrawEntryLabels(false);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Label colours match the colour list in setData, in the same index order, so the
        // highlighted label and the ring share one colour.
        tv_normal.setTextColor(getResources().getColor(R.color.blueef6));
        tv_overstep.setTextColor(getResources().getColor(R.color.orangee9B));
        tv_off_line.setTextColor(getResources().getColor(R.color.redf4d));
        tv_retention.setTextColor(getResources().getColor(R.color.black999));
        // Status mapping: 0 marks tv_normal, 1 tv_overstep, 2 tv_off_line (text 滞留) and 3
        // tv_retention (text 离线); the chosen label is dimmed to half alpha. A value outside 0 to 3
        // adds no entry and leaves the labels as they were.
        if (this.staffStatus == 0) {
            // A single entry of 100 fills the whole ring, and PercentFormatter shows it as 100
            // percent; the number only sets the slice share, not a head count.
            entries.add(new PieEntry(100, ""));
            tv_normal.setAlpha(0.5f);
            tv_normal.setText("正常：1");
            tv_overstep.setText("越界：0");
            tv_off_line.setText("滞留：0");
            tv_retention.setText("离线：0");
        } else if (this.staffStatus == 1) {
            entries.add(new PieEntry(100, ""));
            tv_normal.setText("正常：0");
            tv_overstep.setText("越界：1");
            tv_overstep.setAlpha(0.5f);
            tv_off_line.setText("滞留：0");
            tv_retention.setText("离线：0");
        } else if (this.staffStatus == 2) {
            entries.add(new PieEntry(100, ""));
            tv_normal.setText("正常：0");
            tv_overstep.setText("越界：0");
            tv_off_line.setText("滞留：1");
            tv_off_line.setAlpha(0.5f);
            tv_retention.setText("离线：0");
        } else if (this.staffStatus == 3) {
            entries.add(new PieEntry(100, ""));
            tv_normal.setText("正常：0");
            tv_overstep.setText("越界：0");
            tv_off_line.setText("滞留：0");
            tv_retention.setText("离线：1");
            tv_retention.setAlpha(0.5f);
        }
        setData(entries);
    }

    /**
     * Builds the pie data from the given entries and colours it by staffStatus.
     */
    private void setData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(4f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are indexed by status, so for example staffStatus 2 picks redf4d for the whole
        // ring; any value outside 0 to 3 falls back to cycling all four colours.
        colors.add(getResources().getColor(R.color.blueef6));
        colors.add(getResources().getColor(R.color.orangee9B));
        colors.add(getResources().getColor(R.color.redf4d));
        colors.add(getResources().getColor(R.color.black999));
        if (staffStatus >= 0 && staffStatus < colors.size()) {
            dataSet.setColor(colors.get(staffStatus));
        } else {
            dataSet.setColors(colors);
        }
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        // Clearing highlights stops a slice tapped on the previous data from staying raised after
        // the data is replaced.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    //#region 柱状图
    private void setBarData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each value is a random number from 0 up to 50 plus 50/3, so bars fall between about
            // 16.67 and 66.67.
            yVals1.add(new BarEntry(i, (float) (Math.random() * 50f) + 50f / 3f));
        }
        BarDataSet set1;
        // When the chart already has a dataset, only its values are swapped and both the data and
        // chart are notified; otherwise a new dataset with colours is built, so styling is set
        // once.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, "日期设置");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            barChart.setData(data);
            barChart.setFitBars(true);
        }
        barChart.invalidate();
    }

    /**
     * Sets axes, legend and animation on barChart before filling it, since setBarData only
     * supplies values.
     */
    public void initViewPageTwoData() {
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        barChart.animateY(2500);
        Legend l = barChart.getLegend();
        l.setEnabled(false);
        setBarData();
    }

    //#endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initViewPager because that method uses the bound vp_chart;
        // the host activity is cast to MainActivity, so this fragment only works inside it.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        mainActivity = (MainActivity) getActivity();
        initViewPager(inflater);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Token comes from the LoginBean saved at login; with no saved bean the token stays null
        // and the later requests send it as null.
        LoginBean lb = (LoginBean) PreUtils.getObject(getActivity(), "LoginBean");
        if (lb != null) {
            token = lb.getToken();
            if (token != null) {
                getBaseInfo(token);
            } else {
                postTokenLogin(token);
            }
        }
        // Scanner display setup must happen before the scan button opens CaptureActivity.
        ZXingLibrary.initDisplayOpinion(getActivity());
        // Both calls read the token field set just above, so they must follow it.
        getMessageNumbers();
        getRecentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageNumbers();
        getWorkerTodayDispatch();
    }

    /**
     * 获取主页待办、提醒、公告、报警的数目
     */
    public void getMessageNumbers() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        OkHttpManager.getInstance().post(params, HttpUrls.GetTitleMessageNumbers, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("GetTitleMessageNumbers.result == " + jsonObject.toString());
                    hmb = jsonObject.toJavaObject(HomeMessageBean.class);
                    if (hmb != null) {
                        if (hmb.getList() != null && hmb.getList().size() > 0) {
                            HomeMessageBean.ListBean lb = hmb.getList().get(0);
                            upComingNum = lb.getBacklogCount();
                            tv_upcoming.setText(String.valueOf(lb.getBacklogCount()));
                            remindNum = lb.getRemindCount();
                            tv_remind.setText(String.valueOf(lb.getRemindCount()));
                            noticeNum = lb.getNoticeBulletinCount();
                            tv_notice.setText(String.valueOf(lb.getNoticeBulletinCount()));
                            attentionNum = lb.getWarnCount();
                            tv_attention.setText(String.valueOf(lb.getWarnCount()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e("msg = " + msg);
            }
        });
    }

    /**
     * Uses xUtils rather than OkHttpManager; cache age 0 forces a fresh response. On status 1 the
     * parsed BaseInfoBean is stored under "BaseInfoBean", which getDataMap and
     * getWorkerTodayDispatch later read, and getDataMap is started only from here.
     */
    public void getBaseInfo(String token) {
        RequestParams params = new RequestParams(HttpUrls.selfInfo);
        params.setCacheMaxAge(0);
        params.addBodyParameter("token", token);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (JsonUtil.isGoodJson(result)) {
                        JSONObject json = JSONObject.parseObject(result);
                        if (json.getIntValue("status") == 1) {
                            BaseInfoBean bib = json.toJavaObject(BaseInfoBean.class);
                            PreUtils.saveObject(getActivity(), "BaseInfoBean", bib);
                            tv_info.setText(bib.getUserName() + "   " + bib.getGroupName());
                            LogUtils.e("BaseInfoBean" + result);
                            getDataMap();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Checks the token with the server and, when it comes back as "disable" or empty, shows a
     * toast and opens LoginActivity.
     */
    private void postTokenLogin(String token) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        OkHttpManager.getInstance().post(params, HttpUrls.TokenUrl, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.containsKey("token")) {
                        if (jsonObject.getString("token").equals("disable") || TextUtils.isEmpty(jsonObject.getString("token"))) {
                            Toast.makeText(getActivity(), "账号密码失效,请重新登录!", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Posts the stored group id to the staff-area endpoint and draws the ring from the reply; with
     * either saved bean missing, the request goes out with no parameters.
     */
    private void getDataMap() {
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getActivity(), "BaseInfoBean");
        LoginBean lb = (LoginBean) PreUtils.getObject(getActivity(), "LoginBean");
        List<Param> params = new ArrayList<>();
        if (bif != null && lb != null) {
            int groupId = bif.getGroupId();
            params.add(new Param("token", token));
            params.add(new Param("groupId", String.valueOf(groupId)));
        }
        OkHttpManager.getInstance().post(params, HttpUrls.staffArea, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The ring reads resources, which a fragment no longer attached can't.
                if (getActivity() == null) {
                    return;
                }
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    DataMapBean dataMap = JSONObject.parseObject(jsonObject.toString(), DataMapBean.class);
                    if (1 == dataMap.getStatus()) {
                        List<DataMapBean.StaffListBean> staffList = dataMap.getStaffList();
                        if (staffList != null) {
                            // Each staff entry overwrites staffStatus, so the last one wins:
                            // statuses [0, 3] leave 3 and the ring shows 离线.
                            for (int i = 0; i < staffList.size(); i++) {
                                staffStatus = staffList.get(i).getStaffStatus();
                            }
                        }
                        initViewPageOneData();
                    } else {
                        tv_zwlb.setVisibility(View.VISIBLE);
                        vp_chart.setVisibility(View.GONE);
                        tv_normal.setVisibility(View.GONE);
                        tv_overstep.setVisibility(View.GONE);
                        tv_off_line.setVisibility(View.GONE);
                        tv_retention.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                tv_zwlb.setVisibility(View.VISIBLE);
                vp_chart.setVisibility(View.GONE);
                tv_normal.setVisibility(View.GONE);
                tv_overstep.setVisibility(View.GONE);
                tv_off_line.setVisibility(View.GONE);
                tv_retention.setVisibility(View.GONE);
            }
        });
    }

    //设置最近使用的
    private void getRecentItem() {
        mAdapter = new RecentUsedAdapter<WorkManageIconBean>(rencentlist, R.layout.gridviewitem) {
            @Override
            public void bindView(ViewHolder holder, WorkManageIconBean obj) {
                holder.setImageResource(R.id.img_icon, obj.picName);
                holder.setText(R.id.txt_icon, obj.lableName);
            }
        };

        gv_recentused.setAdapter(mAdapter);
        gv_recentused.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Routing uses recentId, not position in the fixed arrays, so tiles work in
                // whatever order listArea gave them; an id with no branch does nothing.
                WorkManageIconBean workManageIconBean = rencentlist.get(position);
                if (workManageIconBean.recentId.equals("trashCleanRecord")) {//清运量
                    startActivity(new Intent(getActivity(), GarbageCleanIndexActivity.class));
                } else if (workManageIconBean.recentId.equals("muckCheck")) {//建筑渣土
                    startActivity(new Intent(getActivity(), ArchitectureActivity.class));
                } else if (workManageIconBean.recentId.equals("qualityPatrolRecord")) {//质量巡查
                    startActivity(new Intent(getActivity(), QualityCheckIndexActivity.class));
                } else if (workManageIconBean.recentId.equals("qualityScoreRecord")) {//质量考核
                    startActivity(new Intent(getActivity(), ZhilianKaoHeActivity.class));
                } else if (workManageIconBean.recentId.equals("emergencyEventRecord")) {//应急事件
                    startActivity(new Intent(getActivity(), EmergencyEventActivity.class));
                } else if (workManageIconBean.recentId.equals("workRecordSelf")) {//工作台账
                    startActivity(new Intent(getActivity(), WorkParameterActivity.class));
                } else if (workManageIconBean.recentId.equals("gasolineRecord")) {//加油记录
                    startActivity(new Intent(getActivity(), OilIndexActivity.class));
                } else if (workManageIconBean.recentId.equals("yellowJacketSelf")) {//黄马夹
                    startActivity(new Intent(getActivity(), YellowMaJiaActivity.class));
                } else if (workManageIconBean.recentId.equals("emergencyTaskRecord")) {//应急任务
                    startActivity(new Intent(getActivity(), EmergencyMainActivity.class));
                } else if (workManageIconBean.recentId.equals("dealwith")) {//待办审核
                    intent = new Intent(getActivity(), HomeTitleActivity.class);
                    intent.putExtra("title", "待办");
                    startActivity(intent);
                } else if (workManageIconBean.recentId.equals("notice")) {//通知信息
                    startActivity(new Intent(getActivity(), NotificationMessageActivity.class));
                } else if (workManageIconBean.recentId.equals("peopleManage")) {//人员管理
                    startActivity(new Intent(getActivity(), PeopleManagerActivity.class));
                } else if (workManageIconBean.recentId.equals("carManage")) {//车辆管理
                    startActivity(new Intent(getActivity(), CarManagerActivity.class));
                } else if (workManageIconBean.recentId.equals("facilityManage")) {//设施管理
                    startActivity(new Intent(getActivity(), FacilityManagerIndexActivity.class));
                } else if (workManageIconBean.recentId.equals("muckRecord")) {//渣土运输
                    startActivity(new Intent(getActivity(), MuckIndexActivity.class));
                } else if (workManageIconBean.recentId.equals("qualityPatrolCheck")) {//巡查情况
                    startActivity(new Intent(getActivity(), SeeQualityInfoActivity.class));
                } else if (workManageIconBean.recentId.equals("qualityScoreCheck")) {//考核情况
                    // Quality score check reuses ZhilianKaoHeActivity and is told apart only by
                    // the "qualityScoreCheck" extra.
                    startActivity(new Intent(getActivity(), ZhilianKaoHeActivity.class).putExtra("qualityScoreCheck", "qualityScoreCheck"));
                } else if (workManageIconBean.recentId.equals("signManage")) {//考勤管理
                    startActivity(new Intent(getActivity(), AttendanceManagementActivity.class));
                } else if (workManageIconBean.recentId.equals("holidayManage")) {//请假管理
                    startActivity(new Intent(getActivity(), HolidayManageActivity.class));
                } else if (workManageIconBean.recentId.equals("workRecordManage")) {//台账管理
                    startActivity(new Intent(getActivity(), WorkParameterManagerActivity.class));
                } else if (workManageIconBean.recentId.equals("holidaySelf")) {//我的请假
                    intent = new Intent(getActivity(), MyHolidayActivity.class);
                    intent.putExtra("typeJump", "首页");
                    // Started for result with code 1; onActivityResult switches to tab 0 when this
                    // screen returns result code 0.
                    startActivityForResult(intent, 1);
                } else if (workManageIconBean.recentId.equals("overtimeSelf")) {//我的加班
                    intent = new Intent(getActivity(), MyOvertimeActivity.class);
                    intent.putExtra("typeJump", "首页");
                    startActivity(intent);
                } else if (workManageIconBean.recentId.equals("overtimeManage")) {//加班管理
                    startActivity(new Intent(getActivity(), OvertimeManageActivity.class));
                } else if (workManageIconBean.recentId.equals("signSelf")) {//我的考勤
                    startActivity(new Intent(getActivity(), SignRecordActivity.class));
                } else if (workManageIconBean.recentId.equals("workArrange")) {//我的排班
                    startActivity(new Intent(getActivity(), MyDispatchListActivity.class));
                }
            }
        });

        recentApply();
    }

    /**
     * Rebuilds the grid from the permission keys saved under "listArea". mAdapter must already
     * exist, which getRecentItem ensures.
     */
    private void recentApply() {
        // Both lists are cleared first, so a null or empty listArea leaves the grid empty after
        // the notify below.
        rencentlist.clear();
        rencentIdListRemoveList.clear();
        ArrayList<String> listArea = PreUtils.loadArrayListByKey(getActivity(), "listArea");
        if (listArea != null && listArea.size() > 0) {
            String[] recentName = {"建筑渣土", "质量巡查", "质量考核", "应急事件", "工作台账", "加油记录", "应急任务", "清运量", "黄马夹", "待办审核", "通知信息", "人员管理", "车辆管理", "设施管理", "渣土运输", "巡查情况", "考核情况", "考勤管理", "请假管理", "台账管理", "我的请假", "我的考勤", "我的排班", "我的加班", "加班管理"};

            int[] recentImgArray = {R.mipmap.work_tu, R.mipmap.work_zhiliang, R.mipmap.work_kaohe, R.mipmap.work_chuli, R.mipmap.work_taizhang, R.mipmap.work_jiayou, R.mipmap.officeemergencytask, R.mipmap.work_clean, R.mipmap.work_majia, R.mipmap.manager_daiban, R.mipmap.manager_tongzhi, R.mipmap.manager_renyuan, R.mipmap.manager_cheliang, R.mipmap.manager_sheshi, R.mipmap.manager_tu, R.mipmap.manager_xuncha, R.mipmap.manager_kaohe, R.mipmap.manager_kaoqing, R.mipmap.manager_holiday, R.mipmap.officeworkrecordmanage, R.mipmap.mine_leave, R.mipmap.mine_checkin, R.mipmap.mine_arrange, R.mipmap.mine_overtime, R.mipmap.overtime_manage};

            String[] tempRecentArray = {"muckCheck", "qualityPatrolRecord", "qualityScoreRecord", "emergencyEventRecord", "workRecordSelf", "gasolineRecord", "emergencyTaskRecord", "trashCleanRecord", "yellowJacketSelf", "dealwith", "notice", "peopleManage", "carManage", "facilityManage", "muckRecord", "qualityPatrolCheck", "qualityScoreCheck", "signManage", "holidayManage", "workRecordManage", "holidaySelf", "signSelf", "workArrange", "overtimeSelf", "overtimeManage"};

            if (listArea != null) {

                // Tiles follow listArea order, not array order: listArea ["notice", "muckCheck"]
                // gives 通知信息 with manager_tongzhi first, then 建筑渣土; a key listed twice gives two
                // tiles and an unknown key gives none.
                for (int i = 0; i < listArea.size(); i++) {
                    String s1 = listArea.get(i);
                    for (int j = 0; j < tempRecentArray.length; j++) {
                        String s2 = tempRecentArray[j];
                        if (s1.equals(s2)) {
                            WorkManageIconBean workManageIconBean = new WorkManageIconBean();
                            workManageIconBean.recentId = tempRecentArray[j];
                            workManageIconBean.picName = recentImgArray[j];
                            workManageIconBean.lableName = recentName[j];
                            rencentlist.add(workManageIconBean);

                        }
                    }
                }

            }
            mAdapter.notifyDataSetChanged();// 提醒更新数据
            return;
        }
        mAdapter.notifyDataSetChanged();// 提醒更新数据
    }

    /**
     * Fetches today's shift for the token and shows it in tvWorkTime; userId is read from the
     * stored BaseInfoBean, but only token and date go in the request.
     */
    private void getWorkerTodayDispatch() {
        List<Param> params = new ArrayList<>();
        if (getActivity() != null) {
            BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getActivity(), "BaseInfoBean");
            if (bif != null) {
                userId = bif.getUserId();
            }
        }
        params.add(new Param("token", token));
        params.add(new Param("date", TimeDateUtils.getDate()));

        OkHttpManager.getInstance().post(params, HttpUrls.TodayWorkInfo, new OkHttpManager.HttpCallBack() {
            // These fields live on the callback object, so across loop iterations a null time
            // keeps the value from the previous shift.
            private String offTime, upTime;

            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    getTodayWorkInfoBean = jsonObject.toJavaObject(GetTodayWorkInfoBean.class);
                    if (getTodayWorkInfoBean != null) {
                        // isWork 0 means no shift today, 2 means never scheduled and 1 means times
                        // are listed; any other value leaves the text unchanged.
                        if (getTodayWorkInfoBean.getIsWork() == 0) { //无排班
                            tvWorkTime.setText("今天没有排班");
                        } else if (getTodayWorkInfoBean.getIsWork() == 2) { //从没有排过
                            tvWorkTime.setText("从来没有排过班");
                        } else if (getTodayWorkInfoBean.getIsWork() == 1) {//有排班
                            if (getTodayWorkInfoBean.getWorkTime() != null) {
                                for (int i = 0; i < getTodayWorkInfoBean.getWorkTime().size(); i++) {
                                    String getupTime = getTodayWorkInfoBean.getWorkTime().get(i).getGetupTime();
                                    String getoffTime = getTodayWorkInfoBean.getWorkTime().get(i).getGetoffTime();
                                    if (getupTime != null) {
                                        // Dropping the last three characters strips the seconds,
                                        // so "08:30:00" becomes "08:30".
                                        upTime = getupTime.substring(0, getupTime.length() - 3);
                                    }
                                    if (getoffTime != null) {
                                        offTime = getoffTime.substring(0, getoffTime.length() - 3);
                                    }
                                    // Text is set on every iteration, so with several shifts only
                                    // the last pair stays shown.
                                    tvWorkTime.setText(upTime + " -- " + offTime);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                tvWorkTime.setText("");
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // code, here 105.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        T.show(getActivity(), "相机权限已开启", Toast.LENGTH_SHORT);
    }

    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        T.show(getActivity(), "相机权限打开失败！", Toast.LENGTH_SHORT);
    }


    /**
     * 处理二维码扫描结果 & 处理请假页返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 20 carries the scanner bundle; a missing intent or bundle is ignored, success posts
        // the decoded text and failure shows a toast.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    Log.e("result ====", "" + result);
                    postBarCodeToServer(result);
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    T.show(getActivity(), "解析二维码失败", Toast.LENGTH_SHORT);
                }
            }
        } else if (requestCode == 1 && resultCode == 0) {
            mainActivity.setFragment(0);
        }
    }

    /**
     * 将扫码的code发送到服务器
     */
    public void postBarCodeToServer(String barCode) {
        // The decoded text is split by MyUtils; a null result stops here, and otherwise the first
        // four items are sent in order as code, toiletId, time and sign.
        ArrayList<String> al = MyUtils.ParsBarCode(barCode);
        if (al == null) {
            return;
        }
        List<Param> params = new ArrayList<>();
        params.add(new Param("code", al.get(0)));
        params.add(new Param("toiletId", al.get(1)));
        params.add(new Param("time", al.get(2)));
        params.add(new Param("sign", al.get(3)));
        params.add(new Param("token", token));
        OkHttpManager.getInstance().post(params, HttpUrls.saoMa, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.d("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // enterStatus 1 ends handling at once; otherwise signStatus 1 and enterStatus
                    // 2 are checked independently, so both toasts and both tab switches can happen
                    // for one reply.
                    if (jsonObject.getIntValue("enterStatus") == 1) {
                        T.show(getActivity(), "进入管理界面成功", Toast.LENGTH_SHORT);
                        gotoSignFragment();
                        return;
                    }
                    if (jsonObject.getIntValue("signStatus") == 1) {
                        T.show(getActivity(), "签到成功", Toast.LENGTH_SHORT);
                        gotoSignFragment();
                    }
                    if (jsonObject.getIntValue("enterStatus") == 2) {
                        T.show(getActivity(), "设备不属于你公司", Toast.LENGTH_SHORT);
                        gotoSignFragment();
                    }
                } else {
                    T.show(getActivity(), "服务器返回数据格式不正确", Toast.LENGTH_SHORT);
                }
            }

            // Every successful scan outcome lands on tab 2, the sign page.
            private void gotoSignFragment() {
                mainActivity.setFragment(2);
            }

            @Override
            public void onFailure(String msg) {
                // Closes the loading indicator on MainActivity before reporting the server error.
                mainActivity.closeLoading();
                LogUtils.e("msg==" + msg);
                T.show(getActivity(), "服务器错误", Toast.LENGTH_SHORT);

            }
        });
    }

    @Override
    public void onAuthChangedListener() {
        listArea = PreUtils.loadArrayListByKey(getActivity(), "listArea");
        recentApply();
    }
}
