/*
 * Shows a fleet map of vehicles. Once location permission is granted, it configures the map and a
 * one-shot high-accuracy location source. The presenter created in initData receives this activity
 * as its CarManagerView and can call the view methods below. makerCarLocation places one flat,
 * rotated marker per vehicle and attaches the vehicle's status record. Tapping a marker opens a
 * dialog whose views are kept in fields, so setDialogInfo and showException can fill them later.
 * Status strings drive both icon and label ("1"/"2" online, "0" offline, "3" exception); lifecycle
 * methods forward to the MapView, and onPause also stops location.
 */
package zennono.com.cn.task.work.manage.car;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;
import zennono.com.cn.task.work.manage.car.present.ICarManagerPresent;
import zennono.com.cn.task.work.manage.car.present.impl.CarManagerPresentImpl;
import zennono.com.cn.task.work.manage.car.view.CarManagerView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CarManagerActivity extends BaseActivity implements GeoFenceListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, AMap.OnMyLocationChangeListener, CarManagerView {
    @BindView(R.id.car_manager_map)
    MapView mMapView;

    private GeoFenceClient fenceClient = null;
    private float fenceRadius = 0; // 围栏半径
    private int activatesAction = 1; //GEOFENCE_IN
    private MarkerOptions markerOption = null;
    private List<Marker> markerList = new ArrayList<>();
    AMap mAMap;

    /**
     * Last position reported by onMyLocationChange; both stay 0 until the first fix arrives.
     */
    double mylatitude = 0	;
    double mylongitude = 0;

    /**
     * Callback AMap hands in through activate; passing a fix to it draws the location dot. It is
     * null between deactivate and the next activate, and onLocationChanged drops fixes while it is
     * null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed in deactivate; the null check in activate keeps a
     * second activate from starting another client while one exists.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_car_company_name)
    TextView tv_car_company_name;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_car_manager);
        ButterKnife.bind(this);
        findViewById(R.id.rl_search).setOnClickListener(this::onClick);
        // Without fine location, map setup waits for the PermissionGen callback with request code
        // 106 (doLocation); with it, the map is set up at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.needPermission(this, 106, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            initMapInfo();
        }
        mMapView.onCreate(bundle);
        // Runs in both permission branches, so presenter callbacks can come before init has
        // assigned mAMap.
        initData();
    }

    /**
     * Reached from onCreate or doLocation; init's null check keeps the map from being configured
     * twice, while fenceClient and markerOption are recreated on each call.
     */
    private void initMapInfo() {
        init();
        fenceClient = new GeoFenceClient(this);
        markerOption = new MarkerOptions().draggable(true);
    }

    private void initData() {
        mPresent = new CarManagerPresentImpl(this);
        mPresent.getVehiclesStatus();
        mPresent.vehicleCount();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Guard so a repeated call keeps the first configuration.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            // zoomBy is relative: it adds 6 levels to the map's current zoom rather than setting
            // zoom level 6.
            mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            setUpMap();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result to the method annotated with the matching request code,
        // here doLocation or doFailLocation for 106.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 106)
    public void doLocation() {
        initMapInfo();
    }

    @PermissionFail(requestCode = 106)
    public void doFailLocation() {
        showMessage("定位权限打开失败！");
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering this activity as LocationSource means AMap calls activate when the location
        // layer is enabled below, and deactivate when it is turned off.
        mAMap.setOnMapClickListener(this);
        mAMap.setLocationSource(this);
        mAMap.setOnMyLocationChangeListener(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        // The zero-alpha stroke, zero width and transparent fill set below leave only the
        // gps_point icon visible, with no accuracy circle.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));//设置定位的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(0);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
        mAMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mAMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * The committed binding wires only tv_yichang; onCreate hands rl_search to this handler too.
     */
    @OnClick(R.id.tv_yichang)
    public void onClick(View view) {
        // rl_search opens the vehicle picker; tv_yichang opens the exception list with no vehicle
        // filter, unlike the dialog's exception button, which passes vehicle_no.
        switch (view.getId()) {
            case R.id.rl_search:
                Intent intent = new Intent(getApplicationContext(), CarSelectListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_yichang:
                startActivity(new Intent(this, CarExceptionListActivity.class));
                break;
        }
    }


    /**
     * Dialog views live in fields rather than locals because setDialogInfo and showException write
     * to them after showExceptionDialog returns; each new dialog replaces them, so those callbacks
     * always target the most recent dialog.
     */
    private AlertDialog alertDialog;
    private ImageView delete;
    private TextView title;
    private TextView exception;
    private TextView company;
    private TextView tvDepartment;
    private TextView device;
    private TextView tvDriver;
    private TextView tvPhone;
    private RelativeLayout lookException;
    private RelativeLayout lookVideo;
    private RelativeLayout dialogTrack;
    private TextView tvException;
    /**
     * Status of the vehicle in the latest dialog, read by showException to decide whether the
     * alarm text replaces the label.
     */
    private String carStatus;
    /**
     * Builds a fresh dialog on each marker tap: plate and company are filled at once, and the
     * presenter is asked for the car details and alarms that fill the rest.
     */
    private void showExceptionDialog(CarVehiclesStatusResponse.CarVehiclesStatusList list) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.custom_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_car_exception, null, false);

        delete = (ImageView) view.findViewById(R.id.iv_car_dialog_delete);
        title = (TextView) view.findViewById(R.id.tv_car_dialog_title);
        exception = (TextView) view.findViewById(R.id.tv_car_dialog_exception);
        company = (TextView) view.findViewById(R.id.tv_car_dialog_company_name);
        tvDepartment = (TextView) view.findViewById(R.id.tv_car_dialog_department_name);
        device = (TextView) view.findViewById(R.id.tv_car_dialog_device_name);
        tvDriver = (TextView) view.findViewById(R.id.tv_car_dialog_driver_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_car_dialog_phone_name);
        lookException = (RelativeLayout) view.findViewById(R.id.ll_car_dialog_look_exception);
        lookVideo = (RelativeLayout) view.findViewById(R.id.ll_car_dialog_look_video);
        dialogTrack = (RelativeLayout) view.findViewById(R.id.ll_car_dialog_look_track);
        tvException = (TextView) view.findViewById(R.id.tv_car_dialog_look_exception);
        carStatus = list.getStatus();
        title.setText(list.getVehicleNo());
        company.setText(list.getCompanyName());
        // The details lookup uses the ERP vehicle number, while alarms, track, exceptions and
        // video all use the plain vehicle number.
        mPresent.getCarInfoByCarNumber(list.getErpVehicleNo());
        mPresent.pagingAlarms(list.getVehicleNo());
        // "1" or "2" shows a green online label and "0" a grey offline one; "3" only turns the
        // label red and leaves its text to showException; any other value keeps the layout's
        // default label.
        if (TextUtils.equals("1", list.getStatus()) || TextUtils.equals("2", list.getStatus())) {
            exception.setTextColor(getResources().getColor(R.color.green517));
            exception.setText("在线");
        } else if (TextUtils.equals("0", list.getStatus())) {
            exception.setTextColor(getResources().getColor(R.color.black999));
            exception.setText("离线");
        } else if (TextUtils.equals("3", list.getStatus())) {
            exception.setTextColor(getResources().getColor(R.color.red000));
            mPresent.pagingAlarms(list.getVehicleNo());
        }
        // alertDialog is assigned further down, before show(), so it is set by the time the close
        // icon can be tapped.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Each of the three actions opens its screen with the vehicle number under the key
        // vehicle_no.
        dialogTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarManagerActivity.this, CarTrackActivity.class);
                intent.putExtra("vehicle_no", list.getVehicleNo());
                startActivity(intent);
            }
        });
        lookException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarManagerActivity.this, CarExceptionListActivity.class);
                intent.putExtra("vehicle_no", list.getVehicleNo());
                startActivity(intent);
            }
        });
        lookVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarManagerActivity.this, CarLookVideoActivity.class);
                intent.putExtra("vehicle_no", list.getVehicleNo());
                startActivity(intent);
            }
        });
        alert.setView(view);
        alertDialog = alert.create();
        // Tapping outside dismisses the dialog, just as the close icon does.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }


    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is forwarded only while AMap has an active listener; error code 0 means success,
        // and any other code is logged with its message instead of being shown.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // If a client already exists, a repeated activate only swaps the listener and starts no
        // new request.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener and nulling the client lets the next activate build a fresh
        // client; onPause calls this as well as AMap.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onMyLocationChange(Location location) {
        mylatitude = location.getLatitude();
        mylongitude = location.getLongitude();
        Logger.e("TAG","=================mylatitude: "+"====="+ mylatitude);
        Logger.e("TAG","=================mylongitude: "+"====="+ mylongitude);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops location work while the screen is not visible.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private ICarManagerPresent mPresent;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setCarOnline(Integer count) {
        // A count of 5 gives "正常: 5"; a null Integer prints as "null" through string
        // concatenation, and the same holds for the two setters below.
        tv_one.setText("正常: " + count);
    }

    @Override
    public void setOffLine(Integer count) {
        tv_three.setText("离线: " + count);
    }

    @Override
    public void setExceptionCar(Integer count) {
        tv_two.setText("异常：" + count);
    }

    @Override
    public void setDialogInfo(String department, String carConfig, String diver, String phone) {
        // Null or empty values get placeholder text: one placeholder for department and equipment,
        // another for driver and phone.
        tvDepartment.setText(TextUtils.isEmpty(department) ? "暂无内容" : department);
        device.setText(TextUtils.isEmpty(carConfig) ? "暂无内容" : carConfig);
        tvDriver.setText(TextUtils.isEmpty(diver) ? "暂未同步排班" : diver);
        tvPhone.setText(TextUtils.isEmpty(phone) ? "暂未同步排班" : phone);
    }

    @Override
    public void showException(String exMessage, Integer exNum) {
        // Only a vehicle in exception ("3") shows its latest alarm; 在线/离线 stay.
        if (TextUtils.equals("3", carStatus)) {
            exception.setText(exMessage);
        }
        // An exNum of 3 shows "查看异常(3)", whatever the vehicle's status.
        tvException.setText("查看异常(" + exNum + ")");
    }

    @Override
    public TextView setCompanyName() {
        // Returns the bound company TextView so the caller can set its text itself.
        return tv_car_company_name;
    }

    /**
     * One listener shared by every vehicle marker, and markers without a status record attached
     * are ignored. Returning false leaves the click unconsumed, so the map's own marker handling
     * still runs.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Logger.e("TAG","====: "+marker.getPosition().latitude);
            if (marker.getObject()instanceof CarVehiclesStatusResponse.CarVehiclesStatusList){
                CarVehiclesStatusResponse.CarVehiclesStatusList   list =  (CarVehiclesStatusResponse.CarVehiclesStatusList) marker.getObject();
                Logger.e("TAG","====list: "+list.getLat());
                showExceptionDialog(list);
            }
            return false;
        }
    };

    @Override
    public void makerCarLocation(List<CarVehiclesStatusResponse.CarVehiclesStatusList> lists) {
        // A null list adds nothing; existing markers aren't removed, so each call adds to those
        // already on the map.
        if (lists == null) return;
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            CarVehiclesStatusResponse.CarVehiclesStatusList list = lists.get(i);
            LatLng latLng = new LatLng(list.getLat(), list.getLng());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);//设置Marker不可拖动

            // Same status mapping as the dialog; a status other than "0" to "3" sets no icon, so
            // the marker keeps the default one.
            if (TextUtils.equals("1", list.getStatus()) || TextUtils.equals("2", list.getStatus())) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_manager_online)));
            } else if (TextUtils.equals("0", list.getStatus())) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_manager_offline)));
            } else if (TextUtils.equals("3", list.getStatus())) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_manager_excepion)));
            }

            //  将Marker设置为贴地显示，可以双指下拉地图查看效果
            markerOptions.setFlat(true);
            // mAMap is still null while location permission is pending; the map view's own map
            // is the same object.
            Marker addMarker = mMapView.getMap().addMarker(markerOptions);
            // The status record travels with the marker so markerClickListener can recover it on
            // tap.
            addMarker.setObject(list);
            // Rotates the marker by the record's getHx value converted to float.
            addMarker.setRotateAngle(Float.valueOf(list.getHx()));
            // Set on every pass, but it is always the same listener object.
            mMapView.getMap().setOnMarkerClickListener(markerClickListener);
        }
    }


}
