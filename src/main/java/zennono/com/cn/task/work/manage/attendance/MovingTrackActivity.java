/*
 * Shows one staff member's movement track on an AMap map for a chosen time range. onCreate binds
 * the views, reads the staff id from the intent and either requests location permission (code 106)
 * or sets up the map's location display. Each onResume fetches today's schedule, and a qualifying
 * answer fills both time fields and starts the track query. getTrajectoryList checks the fields,
 * posts them with the staff id, and parses the answer into the shared points list. It then sends
 * message 1 to mHandler, which draws that list. The date pickers fill the fields, and the query
 * button sends a new request.
 */
package zennono.com.cn.task.work.manage.attendance;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.GetTodayWorkInfoBean;
import zennono.com.cn.task.bean.MovingTrackBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;
import zennono.com.cn.task.work.manage.attendance.model.AttendanceModel;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 轨迹回放Activity
 */
public class MovingTrackActivity extends BaseActivity {

    /**
     * Picker and schedule results write into these two fields; getTrajectoryList reads them back
     * as the request's startDate and endDate.
     */
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    /**
     * Set in onCreate; initMapInfo fetches it again only if it is still null.
     */
    AMap aMap;
    ProgressDialog loadDia; // 正在加载搜索
    private AttendanceModel model;//模型类
    /**
     * Shared by the track answer callback, which clears and refills it, and mHandler, which draws
     * from it and overwrites one entry in place.
     */
    List<LatLng> points = new ArrayList<>(); // 轨迹坐标点
    //我当前上班 纬度
    double mylatitude = 0.0;
    //我当前上班 经度
    double mylongitude = 0.0;

    //轨迹地图
    @BindView(R.id.map)
    TextureMapView textureMapView;

    //被查看轨迹人的id
    private String staffId = "";

    /**
     * Shows an indeterminate dialog that the user cannot cancel and keeps it in loadDia.
     */
    private void showDialog() {
        loadDia = ProgressDialog.show(this, "提示", "正在加载数据······", true, false);
    }

    //循环地图上的各个点的坐标
    private LatLng getCenter(List<LatLng> points) {
        // Returns the midpoint of the points' bounding box. The minimums come from the first
        // point, while the maximums start at 0.0 and only grow. Example: (30, 120) and (32, 122)
        // give longitudes 120..122 and latitudes 30..32, so the centre is (31, 121). An empty list
        // leaves every bound at 0.0 and returns (0, 0).
        double up_max = 0.00;     //往上的就是经度
        double down_max = 0.00;  //往下的就是经度
        double left_max = 0.00;   //往左的就是纬度
        double right_max = 0.00;  //往右的就是纬度
        // Lets only the first point seed the two minimums; starting them at 0.0 would keep them at
        // 0 for any positive coordinates.
        boolean flag = true;
        //循环
        for (int k = 0; k < points.size(); k++) {
            double latitude = (points.get(k)).latitude;
            double longtitude = (points.get(k)).longitude;
            if (flag) {
                flag = false;
                down_max = longtitude;
                left_max = latitude;
            }
            if (up_max < longtitude) //判断点是不是往上的经度
            {
                up_max = longtitude;
            }
            if (down_max > longtitude) //判断点是不是往下的经度
            {
                down_max = longtitude;
            }
            if (left_max > latitude) //判断点是不是往左的纬度
            {
                left_max = latitude;
            }
            if (right_max < latitude)//判断点是不是往右的纬度
            {
                right_max = latitude;
            }
        }
        // x is the middle longitude and y the middle latitude; LatLng takes latitude first, so the
        // arguments are (y, x).
        double x = (up_max + down_max) / 2;
        double y = (left_max + right_max) / 2;
        LatLng la = new LatLng(y, x);
        //返回中心点的坐标
        return la;
    }

    //记录轨迹Handler对象
    Handler mHandler = new Handler() {
        // Runs the drawing for code 1 and the failure toast for code 5; other codes do nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 draws the track posted by getTrajectoryList and code 5 reports a failed answer.
            // Handling runs on the looper this Handler was created on.
            switch (msg.what) {
                case 5:
                    showToast(MovingTrackActivity.this, "网络连接超时，请稍后重试");
                    break;
                case 1: {
                    // Clearing first removes the markers and line from the previous answer, even
                    // when the new list turns out empty.
                    aMap.clear();
                    if (points != null) {
                        if (points.size() == 0) {
                            showToast(MovingTrackActivity.this, "没有轨迹点");
                            return;
                        }
                        // A single point cannot form a line, so it gets a plain marker and the
                        // camera centres on it.
                        if (points.size() == 1) {
                            aMap.addMarker(new MarkerOptions().position(points.get(0)));
                            aMap.moveCamera(CameraUpdateFactory.newLatLng(points.get(0)));
                            return;
                        }
                        // Shows the point count as a toast.
                        showToast(MovingTrackActivity.this, points.size() + "");
                        // Start and end icons go on the first and last points, and a 10-px green
                        // line joins all points in order.
                        aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.nav_route_result_start_point))));
                        aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.nav_route_result_end_point))));
                        aMap.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.GREEN));
                        LatLngBounds bounds = new LatLngBounds.Builder().include(points.get(0)).include(points.get(points.size() - 2)).build();
                        SmoothMoveMarker moveMarker = new SmoothMoveMarker(aMap);

                        // Includes every point so the animated camera fits the whole track with 50
                        // px of padding.
                        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

                        for (int i = 0; i < points.size(); i++) {
                            boundsBuilder.include(points.get(i));
                        }

                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));

                        //添加SmoothMoveMarker的需要参数并开始动画
                        moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.show_to3));
                        // calShortestDistancePoint returns an index in points and the nearest
                        // point on the track to drivePoint. Writing drivePoint at that index makes
                        // the moving marker's path start there. subList is a view backed by
                        // points, so the set call also changes points itself.
                        LatLng drivePoint = points.get(0);
                        Pair<Integer, LatLng> pairs = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
                        points.set(pairs.first, drivePoint);
                        List<LatLng> latLngs = points.subList(pairs.first, points.size());
                        moveMarker.setPoints(latLngs);
                        //设置平滑移动的总时间
                        moveMarker.setTotalDuration(40);
                        // 开始移动
                        moveMarker.startSmoothMove();

                        // Its return value is not stored.
                        getCenter(points);

                    } else {
                        showToast(MovingTrackActivity.this, "未排班，暂无轨迹展示");
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_moving_track);
        ButterKnife.bind(this);
        // The map view gets the saved state here, and onResume, onPause and onDestroy pass on the
        // matching lifecycle calls.
        textureMapView.onCreate(savedInstanceState);
        staffId = getIntent().getStringExtra("staffId");
        //初始化数据
        model = new AttendanceModel();
        // The track is drawn on the map whether or not location is allowed.
        aMap = textureMapView.getMap();
        // Map setup waits for location permission. Code 106 ties this request to doLocation and
        // doFailLocation.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The grant result comes back through onRequestPermissionsResult, where PermissionGen
            // calls doLocation or doFailLocation.
            PermissionGen.needPermission(this, 106, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            //初始化地图
            initMapInfo();
        }
    }

    /**
     * 获取当天排班信息
     */
    private void getWorkerTodayDispatch() {
        // userId is added only when a BaseInfoBean is stored in preferences; token and today's
        // date are always sent.
        List<Param> params = new ArrayList<>();
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        if (bif != null) {
            int userId = bif.getUserId();
            params.add(new Param("userId", userId + ""));
        }
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("date", TimeDateUtils.getDate()));

        OkHttpManager
                .getInstance()
                .post(params, HttpUrls.TodayWorkInfo, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            GetTodayWorkInfoBean getTodayWorkInfoBean = jsonObject.toJavaObject(GetTodayWorkInfoBean.class);
                            if (getTodayWorkInfoBean != null) {
                                // Only isWork 1 with a non-null workTime starts a query. 0 and 2
                                // stop at the outer test, and any other value fails the inner one.
                                if (getTodayWorkInfoBean.getIsWork() != 0 && getTodayWorkInfoBean.getIsWork() != 2) {
                                    if (getTodayWorkInfoBean.getIsWork() == 1 && getTodayWorkInfoBean.getWorkTime() != null) {
                                        // The start field gets TimeDateUtils.getDateTimeStart and
                                        // the end field the current date-time. This runs after
                                        // every resume, so it overwrites times the user picked.
                                        tv_start_time.setText(TimeDateUtils.getDateTimeStart());
                                        tv_end_time.setText(TimeDateUtils.getDateTime());
                                        // 获取轨迹数据的封装方法
                                        initData();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });

    }

    //初始化展示轨迹的相关数据
    private void initData() {
        // 获取轨迹数据的封装方法
        getTrajectoryList();
    }

    /**
     * PermissionGen calls this when request 106 is granted.
     */
    @PermissionSuccess(requestCode = 106)
    public void doLocation(){
        //初始化地图
        initMapInfo();
    }

    /**
     * Passing the result to PermissionGen is what makes it call the annotated doLocation or
     * doFailLocation for code 106.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * On refusal only the toast appears; initMapInfo is not run, so the location style and
     * listener are never set.
     */
    @PermissionFail(requestCode = 106)
    public void doFailLocation(){
        T.show(this, "定位权限打开失败！", Toast.LENGTH_SHORT);
    }

    //初始化地图
    private void initMapInfo() {
        // Keeps initMapInfo usable even if the map was not taken in onCreate.
        if (aMap == null) {
            aMap = textureMapView.getMap();
        }
        // Hides the zoom buttons and starts at zoom level 15.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        //定位蓝点相关样式设置
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Continuous location with the dot turned to face the device's heading.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);//连续定位，定位点随设备方向旋转

        // Ten seconds between fixes in continuous mode.
        myLocationStyle.interval(10 * 1000); //设置连续定位模式下的定位间隔，单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        //显示定位蓝点
        aMap.setMyLocationEnabled(true);
        //定位到我当前当前的位置
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                //定位回调
                mylatitude = location.getLatitude();//获取纬度
                mylongitude = location.getLongitude();//获取经度
            }
        });
    }

    /**
     * 获取轨迹相关数据
     */
    public void getTrajectoryList() {
        // Each of the four exits closes the loading view: inverted range, empty fields, answer and
        // network failure.
        showLoading();
        // Rejects blank fields and the picker placeholder texts, so both times must be real values
        // before any request.
        if (!TextUtils.isEmpty(tv_start_time.getText().toString().trim())
                && !TextUtils.isEmpty(tv_end_time.getText().toString().trim())
                && !TextUtils.equals("请选择开始时间", tv_start_time.getText().toString().trim())
                && !TextUtils.equals("请选择结束时间", tv_end_time.getText().toString().trim())) {

            // The times are compared as plain strings. Example: "2019/05/01 08:00" before
            // "2019/05/01 17:30" gives a negative result. An inverted range shows the toast and
            // no request is sent.
            if (tv_start_time.getText().toString().trim().compareTo(tv_end_time.getText().toString().trim())
                    > 0) {
                showToast(MovingTrackActivity.this, " 开始时间和结束时间格式不正确，请重新输入 !");
                closeLoading();
                return;
            }
            // staffId comes from the intent, and the two times are sent as they appear in the
            // fields.
            List<Param> params = new ArrayList<>();
            params.add(new Param("staffId", staffId));
            params.add(new Param("startDate", tv_start_time.getText().toString().trim()));
            params.add(new Param("endDate", tv_end_time.getText().toString().trim()));
            OkHttpManager
                    .getInstance()
                    .post(params, HttpUrls.GetTrajectoryList, new OkHttpManager.HttpCallBack() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            closeLoading();
                            // Logs the whole raw answer before parsing.
                            LogUtils.i("result = " + jsonObject);
                            if (JsonUtil.isGoodJson(jsonObject.toString())) {
                                MovingTrackBean movingTrackBean = jsonObject.toJavaObject(MovingTrackBean.class);
                                if (movingTrackBean.getStatus() == 1) {                    // 状态为 1 时成功
                                    // Each answer replaces the points of the one before; an empty
                                    // list draws nothing and shows 没有轨迹点. Any status other
                                    // than 1 is ignored silently.
                                    points.clear();
                                    // Null entries are skipped, so the point count can be lower
                                    // than the list size.
                                    for (MovingTrackBean.TrajectoryListBean trajectoryListBean : movingTrackBean.getTrajectoryList()) {
                                        if (trajectoryListBean != null) {
                                            // Double.parseDouble throws NumberFormatException on
                                            // non-numeric text and NullPointerException on null.
                                            // Either one reports the failed answer and ends this
                                            // callback before the handler is told to draw.
                                            Double latitude;
                                            Double longitude;
                                            try {
                                                // After a failure, points keeps the entries parsed
                                                // before it until the next successful answer clears
                                                // them.
                                                latitude = Double.parseDouble(trajectoryListBean.getLatitude());
                                                longitude = Double.parseDouble(trajectoryListBean.getLongitude());
                                            } catch (RuntimeException e) {
                                                mHandler.sendEmptyMessage(5);
                                                return;
                                            }
                                            LatLng la = new LatLng(latitude, longitude);
                                            if (points != null) {
                                                points.add(la);
                                            }
                                        }
                                    }
                                    //发送消息 绘制坐标点
                                    mHandler.sendEmptyMessage(1);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // Network failure leaves the previous drawing and points as they were
                            // and only shows a toast.
                            closeLoading();
                            T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
                        }
                    });

        } else {
            closeLoading();
            showToast(MovingTrackActivity.this, " 时间输入内容不能为空 !");
        }
    }

    /**
     * The two time rows open the picker with 1 for start and 2 for end; tv_start runs the query
     * with the current fields.
     */
    @OnClick({R.id.tv_start, R.id.ll_start_time, R.id.ll_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:    //选择开始时间
                onMonthDayTimePicker(1);
                break;
            case R.id.ll_end_time:      //选择结束时间
                onMonthDayTimePicker(2);
                break;
            case R.id.tv_start:         //查询
                getTrajectoryList();
                break;
        }
    }

    /**
     * Every return to the screen re-reads today's schedule, which may refill the times and redraw
     * the track.
     */
    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();
        getWorkerTodayDispatch();
    }

    /**
     * 选择年月日时分
     */
    public void onMonthDayTimePicker(final int timeStatus) {
        // 获取系统时间的Calendar对象
        final Calendar c = Calendar.getInstance();
        // The picker allows dates from 2018-01-01 to 2030-11-11.
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        // Calendar.MONTH counts from 0 and the picker from 1. Example: May gives 4, and +1 selects
        // 5.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.black999));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black000), getResources().getColor(R.color.black999));
        // Writes "year/month/day hour:minute" into the start field for 1 or the end field for 2.
        // Any other timeStatus changes nothing.
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (timeStatus == 1) {
                    tv_start_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else if (timeStatus == 2) {
                    tv_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                }
            }
        });
        picker.show();
    }

    /**
     * Pauses the map view along with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    /**
     * Releases the map view's resources when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        textureMapView.onDestroy();
    }

}
