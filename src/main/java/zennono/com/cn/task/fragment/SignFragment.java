/*
 * Shows the attendance map and runs check-in. On resume it fetches today's schedule; for a
 * scheduled user it then fetches the attendance areas, draws them as polygons and registers them
 * as geofences, and a broadcast receiver tracks whether the user is inside one. The map's location
 * layer keeps the latest coordinates, while a separate location client supplies the street address
 * and location type and reposts each fix on EventBus. A tap on the check-in circle, or an
 * automatic check-in when id is 2, posts the coordinates and current area id, and a successful
 * reply opens a dialog chosen by the returned sign state. Shared fields such as isInArea, areaId,
 * mSign and the enabled state of ll_signclick tie these steps together.
 */
package zennono.com.cn.task.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.LoginActivity;
import zennono.com.cn.task.activity.MainActivity;
import zennono.com.cn.task.bean.Area;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.GetTodayWorkInfoBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.apkfuns.logutils.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 考勤
 */
public class SignFragment extends Fragment implements AMapLocationListener {
    /**
     * These views are bound by ButterKnife.bind in onCreateView, so they are null until the view
     * has been inflated, and every handler below depends on that having happened.
     */
    @BindView(R.id.map)
    TextureMapView textureMapView;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    /**
     * Serves both as the check-in button and as the in-flight lock: addCheckWork disables it while
     * a request is pending, and its gray or green background shows whether a check-in is currently
     * allowed.
     */
    @BindView(R.id.ll_signclick)
    LinearLayout ll_signclick;
    @BindView(R.id.btn_locationBack)
    Button btn_locationBack;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Created and configured in initMapInfo and started by startLocation; its callback,
     * onLocationChanged, supplies the address and location type, not the coordinates sent with a
     * check-in.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    AMap aMap;
    MainActivity mainActivity;
    /**
     * Refreshed on every client callback, even a failed one, and sent as the type parameter by
     * getUpdateUserPostion.
     */
    private int locationType;
    private int userId;
    private String address;
    /**
     * Compared with 2 in several places: with that value an automatic check-in runs once, and
     * submitting a reason in the dialog switches MainActivity to fragment 0.
     */
    public int id;
    /**
     * Once true, the automatic check-in paths in the receiver and createGeofence no longer fire
     * for this instance; a manual tap also sets it, and when id is 2 it controls whether the
     * missing-schedule toast is shown.
     */
    public boolean mSign = false;//是否 自动打卡
    /**
     * Today's schedule from getWorkerTodayDispatch; until it is non-null with isWork equal to 1, a
     * tap on the check-in circle can at most show a toast.
     */
    GetTodayWorkInfoBean getTodayWorkInfoBean;
    /**
     * Attendance areas filled by postArea; its size tells the receiver how many broadcasts to
     * treat as initial fence states.
     */
    List<Area.AreaEntity> selfArea = new ArrayList<Area.AreaEntity>();
    GeoFenceClient mGeoFenceClient = null;
    /**
     * Written by the map's my-location callback, not by mLocationClient; these start at 0.0, so a
     * check-in before the first fix sends 0.0 for both coordinates.
     */
    double mylatitude = 0.0;
    double mylongitude = 0.0;
    /**
     * Despite the name it holds the whole latest position; the locate-back button does nothing
     * while it is still null.
     */
    private LatLng latitude;
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    /**
     * The random suffix makes the action unique to this fragment instance, so the receiver reacts
     * only to the pending intent created by its own GeoFenceClient.
     */
    private final String geoFenceAction = GEOFENCE_BROADCAST_ACTION + "." + UUID.randomUUID().toString();
    /**
     * Counts broadcasts since createGeofence last reset it; while it is below the number of areas,
     * the receiver is in its initial phase.
     */
    int geoFenceCount = 0;
    /**
     * True after a broadcast with status 1, false after status 2 or 0; the check-in tap uses it to
     * allow a normal in-area check-in.
     */
    boolean isInArea = false;
    /**
     * Loaded from preferences in onCreateView; any entry containing outSign allows check-in
     * outside every area, which several places show by turning the check-in circle green.
     */
    private ArrayList<String> listArea;
    /**
     * Takes a fence's custom id while inside and returns to 0 when outside; it is sent with each
     * check-in, and showSignDialog tests it to choose the in-area or out-of-area wording.
     */
    String areaId = "0";//默认区域外   不在考勤区域内
    private String customId;

    /**
     * Receives the geofence pending-intent broadcasts and turns each status into UI state,
     * isInArea and areaId; it is registered in fenceListenter and again in onActivityCreated when
     * a filter already exists.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also carries the connectivity-change action, so this check drops every
            // broadcast that is not from this instance's geofence pending intent.
            if (geoFenceAction.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                int status = bundle.getInt("event");
                // The fence's custom id is the area id passed to addGeoFence in createGeofence, so
                // it can be sent straight back as the check-in areaId.
                customId = bundle.getString("customId");
                bundle.getString("fenceid");
                GeoFence fence = bundle.getParcelable("fence");
                // For the first selfArea.size() broadcasts only status 1 changes state. With two
                // areas, a 1 from one fence marks the user inside and adopts its id, and a 2 from
                // the other fence in the same phase is ignored rather than overwriting that. From
                // the third broadcast on, the else branch handles every status.
                if (geoFenceCount < selfArea.size()) {
                    if (status == 1) {
                        tv_attention.setText("当前在考勤范围内");
                        tv_attention.setTextColor(getResources().getColor(R.color.green517));
                        ll_signclick.setBackgroundResource(R.drawable.circle_green);
                        isInArea = true;
                        areaId = customId;
                        // The first inside report during the initial phase triggers the automatic
                        // check-in when id is 2; setting mSign first keeps later reports from
                        // submitting again.
                        if (id == 2 && !mSign) {
                            mSign = true;
                            addCheckWork("" + mylatitude, "" + mylongitude, areaId);
                        }
                    }
                    // Counted for every status, not just 1, so the initial phase ends after
                    // exactly as many broadcasts as there are areas.
                    geoFenceCount++;
                } else {
                    if (status == 1) {
                        tv_attention.setText("当前在考勤范围内");
                        ll_signclick.setBackgroundResource(R.drawable.circle_green);
                        tv_attention.setTextColor(getResources().getColor(R.color.green517));
                        isInArea = true;
                        areaId = customId;
                    } else if (status == 2) {//当前不在考勤范围内
                        tv_attention.setText("当前不在考勤范围内");
                        tv_attention.setTextColor(getResources().getColor(R.color.red400));
                        ll_signclick.setBackgroundResource(R.drawable.circle_gray);

                        // Out-of-area check-in permission overrides the gray background, so the
                        // circle stays green even though the user is outside.
                        for (String s : listArea) {
                            if (s.contains("outSign")) {
                                ll_signclick.setBackgroundResource(R.drawable.circle_green);
                                break;
                            }
                        }
                        isInArea = false;
                        areaId = "0";
                    } else if (status == 0) {
                        tv_attention.setText("你还没有考勤范围");
                        tv_attention.setTextColor(getResources().getColor(R.color.red400));
                        ll_signclick.setBackgroundResource(R.drawable.circle_gray);
                        for (String s : listArea) {
                            if (s.contains("outSign")) {
                                ll_signclick.setBackgroundResource(R.drawable.circle_green);
                                break;
                            }
                        }
                        isInArea = false;
                        areaId = "0";
                    }
                }
                Log.e("LYZ", status + "---" + customId);
            }
        }
    };
    /**
     * Built only in fenceListenter after a successful fence creation; while it is null,
     * onActivityCreated registers nothing.
     */
    private IntentFilter filter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign, container, false);
        // Read before ButterKnife binds the views; the check-in tap, the receiver and
        // createGeofence all iterate it, so it has to be set before any of them runs.
        listArea = (ArrayList<String>) PreUtils.loadArrayListByKey(getActivity(), "listArea");
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view must receive onCreate before initMapInfo calls getMap; the later lifecycle
        // methods forward onResume, onPause, onSaveInstanceState and onDestroy to it in the same
        // way.
        textureMapView.onCreate(savedInstanceState);
        // The cast assumes the host is MainActivity; the reference is later used to switch
        // fragments after a reason is submitted.
        mainActivity = (MainActivity) getActivity();
        initMapInfo();
        // Without fine location permission, the request is sent with code 106, and doLocation or
        // doFailLocation runs once the result comes back through onRequestPermissionsResult;
        // otherwise location starts at once.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.needPermission(this, 106, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            startLocation();
        }
        // Covers a view that is created again after fences were already built: the stored filter
        // lets the receiver be registered without waiting for another fence creation.
        if (filter != null) {
            getActivity().registerReceiver(mGeoFenceReceiver, filter);
        }
        // Shows the cached user name when one is stored; if nothing is cached, the label keeps its
        // layout text.
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getActivity(), "BaseInfoBean");
        if (bif != null) {
            tvName.setText(bif.getUserName());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null callback is ignored entirely, while a non-null one with an error code still
        // updates locationType and is reposted.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationType(0);
                // The address is street plus street number and is replaced only on a successful
                // fix, so the last good address remains for addCheckWork.
                address = aMapLocation.getStreet() + aMapLocation.getStreetNum();
            }
            locationType = aMapLocation.getLocationType();
            // Forwards every non-null fix, including failed ones, to EventBus subscribers
            // elsewhere in the app.
            EventBus.getDefault().post(aMapLocation);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated for request code 106
        // as success or failure.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 106)
    public void doLocation() {
        // Starts the location client that initMapInfo has already configured; onActivityCreated
        // runs initMapInfo before any permission request, so the client exists by the time this
        // runs.
        startLocation();
    }

    @PermissionFail(requestCode = 106)
    public void doFailLocation() {
        T.show(getActivity(), "定位权限打开失败！", Toast.LENGTH_SHORT);
    }

    /**
     * 初始化地图相关信息
     */
    private void initMapInfo() {
        // initMapInfo needs the map view to have received onCreate, and it must run before
        // startLocation because it creates mLocationClient.
        aMap = textureMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏默认的缩放按钮
        // 缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        com.amap.api.maps.model.MyLocationStyle myLocationStyle = new com.amap.api.maps.model.MyLocationStyle();
        // The map's location layer updates every 10000 ms, and its callback below is the only
        // source of the coordinates used for check-in.
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(10000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // Keeps mylatitude, mylongitude and latitude in step with the map layer; the receiver, the
        // tap handler and createGeofence read them when posting a check-in.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                mylatitude = location.getLatitude();
                mylongitude = location.getLongitude();
                latitude = new LatLng(mylatitude, mylongitude);
            }
        });
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置持续定位
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //上班签到
        ll_signclick.setOnClickListener(new View.OnClickListener() {
            // Manual check-in: allowed only for a user scheduled today (isWork 1), either inside
            // an area or, outside, when listArea permits outSign; otherwise the tap either does
            // nothing or shows the schedule toast.
            @Override
            public void onClick(View view) {
                if (getTodayWorkInfoBean != null) {
                    if (getTodayWorkInfoBean.getIsWork() == 1) {//只有排班的人才能打卡
                        boolean doCheck = false;
                        // Inside an area a normal check-in is always allowed; outside, the loop
                        // below looks for out-of-area permission.
                        if (isInArea) { //在考勤区域内正常打卡
                            doCheck = true;
                        } else { //非考勤区域内 看签到规则是否允许随时打卡
                            for (String s : listArea) {
                                if (s.contains("outSign")) {
                                    doCheck = true;
                                    break;
                                }
                            }
                        }
                        if (doCheck) {
                            addCheckWork(mylatitude + "", mylongitude + "", areaId);
                            // mSign is set even if addCheckWork returns early because a previous
                            // request is still pending, so a tap while a request is in flight also
                            // switches off the automatic check-in.
                            mSign = true;
                        }
                        // Returning here means a scheduled user outside an area without outSign
                        // gets no feedback at all, rather than falling through to the toast.
                        return;
                    }
                }

                // Reached when the schedule is missing or isWork is not 1; while an automatic
                // check-in for id 2 is still pending, the toast is suppressed.
                if (id != 2 || mSign) {//自动打卡尚未完成时不提示
                    Toast.makeText(getActivity(), "排班情报获取中，请稍后。或请刷新排班后重试。", Toast.LENGTH_SHORT).show();
                }
            }
        });
        LogUtils.e("mSign == " + mSign);

        btn_locationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animates back to the last known position at zoom 15 with no tilt or bearing.
                if (latitude != null) {
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latitude, 15, 0, 0)));
                }
            }
        });

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetching the schedule also rebuilds the areas and fences when the user is
                // scheduled today.
                getWorkerTodayDispatch();
            }
        });

    }

    /**
     * 开始定位
     */
    private void startLocation() {
        mLocationClient.startLocation();
    }

    /**
     * 上报用户当前位置
     */
    private void getUpdateUserPostion() {
        // Reports the current map coordinates and last location type, with the session token, to
        // the area-info endpoint; both callbacks ignore the result.
        List<Param> params = new ArrayList<>();
        params.add(new Param("latitude", String.valueOf(mylatitude)));
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("longitude", String.valueOf(mylongitude)));
        params.add(new Param("type", String.valueOf(locationType)));
        OkHttpManager.getInstance().post(params, HttpUrls.areaInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * 获取用户今日的排班信息
     */
    private void getWorkerTodayDispatch() {
        // Fetches today's schedule for the session token and date; the reply drives the hint text,
        // a logout on 4096 or 4097, or postArea for a scheduled user.
        List<Param> params = new ArrayList<>();
        if (getActivity() != null) {
            // Reads the cached user id, but the request below carries only the token and date.
            BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getActivity(), "BaseInfoBean");
            if (bif != null) {
                userId = bif.getUserId();
            }
        }
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("date", TimeDateUtils.getDate()));
        OkHttpManager.getInstance().post(params, HttpUrls.TodayWorkInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Stored before the status is checked, so a failed reply still replaces the
                // previous schedule, and the tap handler then sees its isWork value.
                getTodayWorkInfoBean = jsonObject.toJavaObject(GetTodayWorkInfoBean.class);
                if (getTodayWorkInfoBean != null && getActivity() != null) {
                    // UI changes are posted to the main thread, and the attachment is checked
                    // again inside the runnable because the fragment can detach between posting
                    // and running.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            int status = getTodayWorkInfoBean.getStatus();
                            // With status 1, isWork 0 and 2 gray the circle with a message and 1
                            // continues to the area request; any other isWork value leaves the
                            // screen unchanged.
                            if (status == 1) {
                                if (getTodayWorkInfoBean.getIsWork() == 0) {//今日没有排班
                                    tv_attention.setText("今天没有排班");
                                    ll_signclick.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.circle_gray));
                                } else if (getTodayWorkInfoBean.getIsWork() == 2) {//从来没有排过班
                                    tv_attention.setText("从来没有排过班");
                                    ll_signclick.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.circle_gray));
                                } else if (getTodayWorkInfoBean.getIsWork() == 1) {
                                    // Only a user scheduled today loads areas, so for the other
                                    // cases fences and the receiver are never set up.
                                    postArea();
                                }
                            } else if (status == 4096 || status == 4097) {//账号密码可能失效,请重新登录!
                                Toast.makeText(getActivity(), "账号密码可能失效,请重新登录!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.putExtra("account", LocalUser.getInstance().getAccount());
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), "服务器响应失败!", Toast.LENGTH_SHORT).show();
                            }


                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A network failure only clears the hint text; the previous schedule and fences
                // stay in place.
                tv_attention.setText("");
            }
        });
    }

    /**
     * 开启地理围栏
     */
    private void createGeofence(List<Area.AreaEntity> selfArea) {
        // Resets the circle to gray and turns it green if any listArea entry contains outSign; in
        // that case an id 2 instance that has not yet checked in does so at once with the current
        // areaId, which is still 0 unless a fence already reported inside.
        ll_signclick.setBackgroundResource(R.drawable.circle_gray);
        for (int i = 0; i < listArea.size(); i++) {
            if (!listArea.get(i).contains("outSign")) {
                continue;
            } else {
                Logger.e("", "outSign ==  区域外打卡");
                ll_signclick.setBackgroundResource(R.drawable.circle_green);
                if (id == 2 && !mSign) {
                    mSign = true;
                    addCheckWork("" + mylatitude, "" + mylongitude, areaId);
                }
                break;
            }
        }

        // An existing client has its fences removed and is replaced, so fences from an earlier
        // schedule refresh do not keep sending broadcasts.
        if (mGeoFenceClient == null) {
            mGeoFenceClient = new GeoFenceClient(getActivity().getApplicationContext());
        } else {
            mGeoFenceClient.removeGeoFence();
            mGeoFenceClient = new GeoFenceClient(getActivity().getApplicationContext());
        }

        // The activate action and the listener are set before any fence is added, so the creation
        // result reaches fenceListenter.
        mGeoFenceClient.setActivateAction(3);
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        if (selfArea.size() > 0) {
            // Restarts the receiver's initial phase for the new set of fences.
            geoFenceCount = 0;
            for (Area.AreaEntity area : selfArea) {
                // This local areaId shadows the field; it becomes the fence's custom id, and the
                // receiver later copies it into the field.
                String areaId = area.getAreaId()+"";
                List<Area.AreaEntity.CoordinateEntity> coordinate = area.getCoordinate();
                List<LatLng> latLngs = new ArrayList<>();
                List<DPoint> points = new ArrayList<DPoint>();
                for (int x = 0; x < coordinate.size(); x++) {
                    // Coordinates come as strings and go through Double.parseDouble, so a
                    // non-numeric value throws NumberFormatException out of createGeofence.
                    double lat = Double.parseDouble(coordinate.get(x).getLatitude());
                    double lng = Double.parseDouble(coordinate.get(x).getLongitude());
                    LatLng latlng = new LatLng(lat, lng);
                    points.add(new DPoint(lat, lng));
                    latLngs.add(latlng);
                }
                // An area with no points gets no polygon, but addGeoFence is still called with the
                // empty point list.
                if (latLngs.size() > 0) {
                    // The fill colour string has an alpha byte, so the area is drawn translucent
                    // over the map, with a green outline of width 5.
                    aMap.addPolygon(new PolygonOptions().
                            addAll(latLngs).fillColor(Color.parseColor("#3300a517")).
                            strokeColor(Color.GREEN).strokeWidth(5));
                }
                mGeoFenceClient.addGeoFence(points, areaId);
            }
        } else {
            // An empty area list only shows a message; no fence is added, so the receiver gets no
            // fence broadcasts and isInArea keeps its last value.
            tv_attention.setTextColor(getResources().getColor(R.color.red400));
            tv_attention.setText("暂未设置考勤区域");
        }
    }

    GeoFenceListener fenceListenter = new GeoFenceListener() {
        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
            // The pending intent and the receiver are set up only after a successful creation,
            // while the fragment is still attached. This is also the only place filter becomes
            // non-null.
            if (errorCode == 0 && getActivity() != null) {
                // The pending intent's action equals geoFenceAction, which is what both the filter
                // below and the check in onReceive match against.
                mGeoFenceClient.createPendingIntent(geoFenceAction);
                filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                filter.addAction(geoFenceAction);
                try {
                    // Unregistering first means repeated successful creations after each schedule
                    // refresh leave a single registration; unregisterReceiver throws
                    // IllegalArgumentException when nothing is registered, which is caught below.
                    getActivity().unregisterReceiver(mGeoFenceReceiver);
                } catch (IllegalArgumentException e) {
                    // not registered yet
                }
                getActivity().registerReceiver(mGeoFenceReceiver, filter);
            } else {
                Log.e("LYZ", "geofence failed");
            }
        }
    };

    /**
     * Builds the check-in result dialog from the reply of addCheckWork. signState 1 to 4 choose
     * the header, and the reason section appears for states 2 and 3, or for 1 and 4 when areaId is
     * 0. Any other state leaves the layout defaults with only the time and a cancel button.
     */
    private void showSignDialog(String signTime, final String signId, int signState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_signaction, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);//设置点击对话框外部不会自动消失
        //绑定控件
        final LinearLayout ll_head = (LinearLayout) dialogView.findViewById(R.id.ll_head);
        final LinearLayout ll_body = (LinearLayout) dialogView.findViewById(R.id.ll_body);
        ImageView iv_head = (ImageView) dialogView.findViewById(R.id.iv_head);
        final TextView tv_head = (TextView) dialogView.findViewById(R.id.tv_head);
        final TextView tv_area = (TextView) dialogView.findViewById(R.id.tv_area);
        final TextView tv_time = (TextView) dialogView.findViewById(R.id.tv_time);
        final TextView tv_personreason = (TextView) dialogView.findViewById(R.id.tv_personreason);
        final TextView tv_trafficreason = (TextView) dialogView.findViewById(R.id.tv_trafficreason);
        final TextView tv_otherreason = (TextView) dialogView.findViewById(R.id.tv_otherreason);
        final TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        final TextView tv_submit = (TextView) dialogView.findViewById(R.id.tv_submit);
        final EditText et_reason = (EditText) dialogView.findViewById(R.id.et_reason);
        // signTime is shown as the server returned it, without formatting.
        tv_time.setText(signTime);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // For state 1 inside an area, the dialog is only a confirmation: the reason body and
        // cancel are hidden and submit just closes it.
        if (signState == 1) {//上班打卡
            ll_head.setBackgroundColor(Color.parseColor("#EBFFE5"));
            iv_head.setImageResource(R.mipmap.sbdk);
            tv_head.setTextColor(Color.parseColor("#00A517"));
            tv_head.setText("上班打卡");
            // areaId is read when the dialog is built, so it reflects the area state at the moment
            // the reply arrives, not the moment of the tap.
            tv_area.setText(areaId.equals("0") ? "不在考勤区域内" : "在考勤区域内");

            ll_body.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Out of area, the same dialog is reworked into the reason form; the submit listener
            // set here replaces the plain dismiss listener above.
            if (areaId.equals("0")) {//在考勤范围外
                iv_head.setImageResource(R.mipmap.sbdk);
                ll_head.setBackgroundColor(Color.parseColor("#FFE5E5"));
                tv_head.setTextColor(Color.parseColor("#FF5400"));
                tv_head.setText("上班打卡");
                tv_area.setText("不在考勤区域内");
                tv_personreason.setText("已通知上级");
                tv_trafficreason.setText("未通知上级");
                ll_body.setVisibility(View.VISIBLE);
                tv_otherreason.setTextColor(Color.parseColor("#FF5400"));
                tv_otherreason.setBackgroundResource(R.drawable.ll_reason_pressed);
                tv_trafficreason.setTextColor(Color.parseColor("#999999"));
                tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_default);
                tv_personreason.setTextColor(Color.parseColor("#999999"));
                tv_personreason.setBackgroundResource(R.drawable.ll_reason_default);
                // The other reason starts selected, and the input is prefilled with the selected
                // label followed by a colon; the user types after it.
                et_reason.setText(tv_otherreason.getText().toString() + ":");

                // Final copies let the click listeners reach the views; each listener highlights
                // its own label, resets the other two and rewrites the input with its label.
                final TextView otherReason = tv_otherreason;
                final TextView trafficReason = tv_trafficreason;
                final TextView personReason = tv_personreason;
                tv_personreason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_personreason.setTextColor(Color.parseColor("#FF5400"));
                        tv_personreason.setBackgroundResource(R.drawable.ll_reason_pressed);
                        tv_trafficreason.setTextColor(Color.parseColor("#999999"));
                        tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_default);
                        otherReason.setTextColor(Color.parseColor("#999999"));
                        otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                        et_reason.setText(tv_personreason.getText().toString() + ":");
                    }
                });
                tv_trafficreason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trafficReason.setTextColor(Color.parseColor("#FF5400"));
                        trafficReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                        personReason.setTextColor(Color.parseColor("#999999"));
                        personReason.setBackgroundResource(R.drawable.ll_reason_default);
                        otherReason.setTextColor(Color.parseColor("#999999"));
                        otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                        et_reason.setText(trafficReason.getText().toString() + ":");
                    }
                });
                tv_otherreason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        otherReason.setTextColor(Color.parseColor("#FF5400"));
                        otherReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                        trafficReason.setTextColor(Color.parseColor("#999999"));
                        trafficReason.setBackgroundResource(R.drawable.ll_reason_default);
                        personReason.setTextColor(Color.parseColor("#999999"));
                        personReason.setBackgroundResource(R.drawable.ll_reason_default);
                        et_reason.setText(otherReason.getText().toString() + ":");
                    }
                });
                // Submits the typed text as the record's description; for id 2 the host switches
                // to fragment 0, and the dialog closes without waiting for the request.
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateCheckWorkDescription(signId, et_reason.getText().toString());
                        if (id == 2) {
                            mainActivity.setFragment(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        } else if (signState == 2) {//迟到打卡
            ll_head.setBackgroundColor(Color.parseColor("#FFECE3"));
            iv_head.setImageResource(R.mipmap.cddk);
            tv_head.setTextColor(Color.parseColor("#FF5400"));
            tv_head.setText("迟到打卡");
            tv_area.setText(areaId.equals("0") ? "不在考勤区域内" : "在考勤区域内");

            tv_personreason.setText("已通知上级");
            tv_trafficreason.setText("未通知上级");
            ll_body.setVisibility(View.VISIBLE);
            tv_otherreason.setTextColor(Color.parseColor("#FF5400"));
            tv_otherreason.setBackgroundResource(R.drawable.ll_reason_pressed);
            tv_trafficreason.setTextColor(Color.parseColor("#999999"));
            tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_default);
            tv_personreason.setTextColor(Color.parseColor("#999999"));
            tv_personreason.setBackgroundResource(R.drawable.ll_reason_default);
            // Same default as above: the other reason is selected and the input starts with its
            // label and a colon.
            et_reason.setText(tv_otherreason.getText().toString() + ":");

            final TextView otherReason = tv_otherreason;
            final TextView trafficReason = tv_trafficreason;
            final TextView personReason = tv_personreason;
            tv_personreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personReason.setTextColor(Color.parseColor("#FF5400"));
                    personReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                    trafficReason.setTextColor(Color.parseColor("#999999"));
                    trafficReason.setBackgroundResource(R.drawable.ll_reason_default);
                    otherReason.setTextColor(Color.parseColor("#999999"));
                    otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                    et_reason.setText(personReason.getText().toString() + ":");
                }
            });
            tv_trafficreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trafficReason.setTextColor(Color.parseColor("#FF5400"));
                    trafficReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                    personReason.setTextColor(Color.parseColor("#999999"));
                    personReason.setBackgroundResource(R.drawable.ll_reason_default);
                    otherReason.setTextColor(Color.parseColor("#999999"));
                    otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                    et_reason.setText(trafficReason.getText().toString() + ":");
                }
            });
            tv_otherreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    otherReason.setTextColor(Color.parseColor("#FF5400"));
                    otherReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                    trafficReason.setTextColor(Color.parseColor("#999999"));
                    trafficReason.setBackgroundResource(R.drawable.ll_reason_default);
                    personReason.setTextColor(Color.parseColor("#999999"));
                    personReason.setBackgroundResource(R.drawable.ll_reason_default);
                    et_reason.setText(otherReason.getText().toString() + ":");
                }
            });
            // Same submit behaviour as the other reason forms: it sends the description for signId
            // and, for id 2, switches MainActivity to fragment 0.
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateCheckWorkDescription(signId, et_reason.getText().toString());
                    if (id == 2) {
                        mainActivity.setFragment(0);
                    }
                    dialog.dismiss();
                }
            });
        } else if (signState == 3) {//早退打卡
            ll_head.setBackgroundColor(Color.parseColor("#FFE5E5"));
            iv_head.setImageResource(R.mipmap.ztdk);
            tv_head.setTextColor(Color.parseColor("#FF5400"));
            tv_head.setText("早退打卡");
            tv_area.setText(areaId.equals("0") ? "不在考勤区域内" : "在考勤区域内");
            tv_personreason.setText("已通知上级");
            tv_trafficreason.setText("未通知上级");
            ll_body.setVisibility(View.VISIBLE);
            tv_otherreason.setTextColor(Color.parseColor("#FF5400"));
            tv_otherreason.setBackgroundResource(R.drawable.ll_reason_pressed);
            tv_trafficreason.setTextColor(Color.parseColor("#999999"));
            tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_default);
            tv_personreason.setTextColor(Color.parseColor("#999999"));
            tv_personreason.setBackgroundResource(R.drawable.ll_reason_default);
            et_reason.setText(tv_otherreason.getText().toString() + ":");

            final TextView otherReason = tv_otherreason;
            final TextView trafficReason = tv_trafficreason;
            final TextView personReason = tv_personreason;
            tv_personreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personReason.setTextColor(Color.parseColor("#FF5400"));
                    personReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                    trafficReason.setTextColor(Color.parseColor("#999999"));
                    trafficReason.setBackgroundResource(R.drawable.ll_reason_default);
                    otherReason.setTextColor(Color.parseColor("#999999"));
                    otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                    et_reason.setText(personReason.getText().toString() + ":");
                }
            });
            tv_trafficreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trafficReason.setTextColor(Color.parseColor("#FF5400"));
                    trafficReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                    personReason.setTextColor(Color.parseColor("#999999"));
                    personReason.setBackgroundResource(R.drawable.ll_reason_default);
                    otherReason.setTextColor(Color.parseColor("#999999"));
                    otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                    et_reason.setText(trafficReason.getText().toString() + ":");
                }
            });
            tv_otherreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    otherReason.setTextColor(Color.parseColor("#FF5400"));
                    otherReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                    trafficReason.setTextColor(Color.parseColor("#999999"));
                    trafficReason.setBackgroundResource(R.drawable.ll_reason_default);
                    personReason.setTextColor(Color.parseColor("#999999"));
                    personReason.setBackgroundResource(R.drawable.ll_reason_default);
                    et_reason.setText(otherReason.getText().toString() + ":");
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateCheckWorkDescription(signId, et_reason.getText().toString());
                    if (id == 2) {
                        mainActivity.setFragment(0);
                    }
                    dialog.dismiss();
                }
            });
        } else if (signState == 4) {//下班打卡
            ll_head.setBackgroundColor(Color.parseColor("#FFE5E5"));
            tv_head.setTextColor(Color.parseColor("#00A517"));
            iv_head.setImageResource(R.mipmap.xbdk);
            tv_head.setText("下班打卡");
            tv_area.setText(areaId.equals("0") ? "不在考勤区域内" : "在考勤区域内");

            // Cancel is hidden, so the only way to close the dialog is submit, since
            // setCancelable(false) blocks outside taps.
            ll_body.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // When outside, the reason form replaces the confirmation, and the submit listener
            // below overrides the plain dismiss one.
            if (areaId.equals("0")) {//在考勤范围外
                ll_head.setBackgroundColor(Color.parseColor("#FFE5E5"));
                tv_head.setTextColor(Color.parseColor("#FF5400"));
                iv_head.setImageResource(R.mipmap.xbdk);
                tv_head.setText("下班打卡");
                tv_area.setText("不在考勤区域内");
                ll_body.setVisibility(View.VISIBLE);
                tv_personreason.setText("已通知上级");
                tv_trafficreason.setText("未通知上级");
                tv_otherreason.setTextColor(Color.parseColor("#FF5400"));
                tv_otherreason.setBackgroundResource(R.drawable.ll_reason_pressed);
                tv_trafficreason.setTextColor(Color.parseColor("#999999"));
                tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_default);
                tv_personreason.setTextColor(Color.parseColor("#999999"));
                tv_personreason.setBackgroundResource(R.drawable.ll_reason_default);
                et_reason.setText(tv_otherreason.getText().toString() + ":");

                // Only the other label needs a final copy here; the listeners use the other two
                // views directly as captured final locals.
                final TextView otherReason = tv_otherreason;
                tv_personreason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_personreason.setTextColor(Color.parseColor("#FF5400"));
                        tv_personreason.setBackgroundResource(R.drawable.ll_reason_pressed);
                        tv_trafficreason.setTextColor(Color.parseColor("#999999"));
                        tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_default);
                        otherReason.setTextColor(Color.parseColor("#999999"));
                        otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                        et_reason.setText(tv_personreason.getText().toString() + ":");
                    }
                });
                tv_trafficreason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_trafficreason.setTextColor(Color.parseColor("#FF5400"));
                        tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_pressed);
                        tv_personreason.setTextColor(Color.parseColor("#999999"));
                        tv_personreason.setBackgroundResource(R.drawable.ll_reason_default);
                        otherReason.setTextColor(Color.parseColor("#999999"));
                        otherReason.setBackgroundResource(R.drawable.ll_reason_default);
                        et_reason.setText(tv_trafficreason.getText().toString() + ":");
                    }
                });
                otherReason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        otherReason.setTextColor(Color.parseColor("#FF5400"));
                        otherReason.setBackgroundResource(R.drawable.ll_reason_pressed);
                        tv_trafficreason.setTextColor(Color.parseColor("#999999"));
                        tv_trafficreason.setBackgroundResource(R.drawable.ll_reason_default);
                        tv_personreason.setTextColor(Color.parseColor("#999999"));
                        tv_personreason.setBackgroundResource(R.drawable.ll_reason_default);
                        et_reason.setText(otherReason.getText().toString() + ":");
                    }
                });
                // Sends the reason with signId; the dialog closes at once, and the reply only
                // shows a toast on success.
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateCheckWorkDescription(signId, et_reason.getText().toString());
                        if (id == 2) {
                            mainActivity.setFragment(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }

        // Window attributes are changed after show, so the size applies to the window that is
        // actually displayed.
        dialog.show();
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置
        // The width is 85 percent of the screen: on a 1080 px wide display that is 918 px, and the
        // height wraps the content.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    //计算点集外接矩形的宽和高
    private float[] getCenter(List<LatLng> points) {

        // Computes the extent of a point set in metres. Points (30.00, 120.00) and (30.01, 120.02)
        // give latitude range 30.00 to 30.01 and longitude range 120.00 to 120.02. The first value
        // is the distance across the latitude range at longitude 120.02, and the second is the
        // distance across the longitude range at latitude 30.00.
        double up_max = 0d;        //经度最大值
        double down_max = 0d;    //经度最小值
        double left_max = 0d;    //纬度最小值
        double right_max = 0d;    //纬度最大值

        // The first point seeds the two minimum trackers; the two maximum trackers start at 0 and
        // are raised only by larger values.
        boolean flag = true;
        for (int k = 0; k < points.size(); k++) {
            double latitude = points.get(k).latitude;//点的纬度
            double longtitude = points.get(k).longitude;//点的经度

            if (flag) {
                flag = false;
                down_max = longtitude;
                left_max = latitude;
            }

            if (up_max < longtitude) {
                up_max = longtitude;
            }

            if (down_max > longtitude) {
                down_max = longtitude;
            }

            if (left_max > latitude) {
                left_max = latitude;
            }

            if (right_max < latitude) {
                right_max = latitude;
            }
        }

        // The three corners share one point, lu, so both distances are measured from the same
        // corner along one edge each.
        LatLng lu = new LatLng(left_max, up_max);

        LatLng ru = new LatLng(right_max, up_max);

        LatLng ldown = new LatLng(left_max, down_max);

        //使用范围内的最大值和最小值作为计算范围
        float width = AMapUtils.calculateLineDistance(lu, ru);
        // calculateLineDistance returns metres as a float, and the array holds the latitude-span
        // distance first and the longitude-span distance second.
        float height = AMapUtils.calculateLineDistance(lu, ldown);

        float[] distan = {width, height};
        return distan;
    }

    /**
     * 用户考勤区域
     */
    protected void postArea() {
        // Requests the user's attendance areas with the session token; a reply with status 1
        // replaces selfArea and rebuilds fences and polygons through createGeofence.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(params, HttpUrls.workplace, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Parsing happens before the status check, but the area list is used only when
                // status is 1.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Area area = jsonObject.toJavaObject(Area.class);
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        // The list is cleared rather than reassigned, so the reference passed to
                        // createGeofence and the size read by the receiver stay the same object.
                        selfArea.clear();
                        List<Area.AreaEntity> area1 = area.getArea();
                        selfArea.addAll(area1);
                        // createGeofence receives the field itself, so later changes to selfArea
                        // are visible through the same list.
                        createGeofence(selfArea);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * 考勤打卡
     */
    protected void addCheckWork(String latitude, String longitude, String areaId) {
        // The enabled state of the circle works as a lock: while a request is pending, further
        // calls, manual or automatic, return here without posting.
        if (!ll_signclick.isEnabled()) {
            return;
        }
        // Disabled before the request is built, so a second tap in the meantime is rejected by the
        // check above.
        ll_signclick.setEnabled(false);
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("latitude", latitude));
        params.add(new Param("longitude", longitude));
        // The address comes from the location client and is sent as an empty string until a
        // successful fix has set it.
        params.add(new Param("address", address == null ? "" : address));
        params.add(new Param("areaId", areaId));
        // Posts the check-in; the reply status selects between the result dialog, a toast, a log
        // entry or a return to login.
        OkHttpManager.getInstance().post(params, HttpUrls.daka, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                try {
                    // A reply that fails the JSON check or has no status leaves the UI unchanged
                    // apart from re-enabling the circle in the finally block.
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        if (jsonObject.containsKey("status")) {
                            if (jsonObject.getIntValue("status") == 1) {//考勤成功
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // signState selects the dialog variant, and signId is
                                            // kept by the dialog so a reason can later be attached
                                            // to this record.
                                            showSignDialog(jsonObject.getString("signTime"), jsonObject.getString("signId"), jsonObject.getIntValue("signState"));
                                        }
                                    });
                                }
                            } else if (jsonObject.getIntValue("status") == 0) {//服务器响应失败
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), "服务器响应失败!", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            } else if (jsonObject.getIntValue("status") == 2) {//暂无排班
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), "暂无排班!", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            } else if (jsonObject.getIntValue("status") == 3) {//不匹配
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String msg = "SignFragment: 不匹配-" + jsonObject.toString();
                                            LogUtils.e(msg);
                                        }
                                    });
                                }

                            } else if (jsonObject.getIntValue("status") == 4) {//参数不正确
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String msg = "SignFragment: 参数不正确-" +
                                                    jsonObject.toString();
                                            LogUtils.e(msg);
                                        }
                                    });
                                }

                            } else if (jsonObject.getIntValue("status") == 4096 || jsonObject.getIntValue("status") == 4097) {//需重新登录
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), "账号密码可能失效,请重新登录!", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            intent.putExtra("account", LocalUser.getInstance().getAccount());
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    });
                                }


                            }
                        }
                    }
                } finally {
                    // The finally block runs once the reply handler finishes, which can be before
                    // the posted dialog appears, so a new check-in can start while the dialog is
                    // still pending.
                    ll_signclick.setEnabled(true);
                }


            }

            @Override
            public void onFailure(String errorMsg) {
                // A network failure also releases the lock, so the user can tap again.
                ll_signclick.setEnabled(true);
            }
        });
    }

    /**
     * 考勤备注
     */
    protected void updateCheckWorkDescription(String signId, String description) {
        // Attaches a description to the check-in record named by signId, as chosen in the dialog.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("signId", signId));
        params.add(new Param("description", description));
        OkHttpManager.getInstance().post(params, HttpUrls.dakaDescribe, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.containsKey("status")) {
                        // Only status 1 gives feedback; any other reply is silent.
                        if (jsonObject.getIntValue("status") == 1) {//提交成功
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                T.show(getActivity(), "提交失败", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        textureMapView.onResume();
        // The schedule is fetched again on every resume, which can rebuild fences and redraw
        // polygons each time the fragment comes back into view.
        getWorkerTodayDispatch();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the map is paused; the location client and the geofences keep running until
        // onDestroy.
        textureMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state together with the fragment's.
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the map is destroyed, fences are removed so they send no more broadcasts, and the
        // receiver is unregistered; the exception from an unregister without a prior registration
        // is caught and only printed.
        textureMapView.onDestroy();
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        try {
            getActivity().unregisterReceiver(mGeoFenceReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The location client exists only if onActivityCreated ran initMapInfo, because onDestroy
        // uses it without a null check.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child manager field by reflection so that a
            // later attach starts without the previous one; the field name must match the
            // library's, and if it does not exist the method fails with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
