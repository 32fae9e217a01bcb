/*
 * Shows staff positions as status-coloured markers on an AMap map and lets the user switch the
 * view to one department. onCreate binds the views, sets up the map and its location layer, asks
 * the presenter for the first staff list, and subscribes to RxBus under "people_group_entity" so
 * that each posted group starts a per-group fetch. Results come back through the view callback
 * staffListAndArea, which replaces every marker and recounts the four status totals. Tapping a
 * marker opens a details dialog that links to the exception and track screens. The activity also
 * forwards its lifecycle to the MapView and acts as the map's LocationSource, running a one-shot
 * location client between activate and deactivate.
 */
package zennono.com.cn.task.work.manage.people;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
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
import zennono.com.cn.task.activity.LStraceActivity;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.RxBus;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;
import zennono.com.cn.task.work.manage.people.present.IPeopleManagerPresent;
import zennono.com.cn.task.work.manage.people.present.Impl.PeopleManagerPresentImpl;
import zennono.com.cn.task.work.manage.people.view.PeopleManagerView;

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

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;


public class PeopleManagerActivity extends BaseActivity implements GeoFenceListener, AMap.OnMapClickListener, LocationSource,
        AMapLocationListener, AMap.OnMyLocationChangeListener, PeopleManagerView {
    @BindView(R.id.people_manager_map)
    MapView mMapView;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    AMap mAMap;
    private Observable<GroupEntity> messageRsh;
    private GeoFenceClient fenceClient = null;
    private float fenceRadius = 0;
    private int activatesAction = 1;
    private MarkerOptions markerOption = null;
    /**
     * Markers now on the map for the last staff list; staffListAndArea removes and clears them
     * before adding new ones, so two departments never show together.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Callback handed over by the map in activate and cleared in deactivate; onLocationChanged
     * forwards fixes only while it is non-null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Built lazily in activate and destroyed and set to null in deactivate, so a later activate
     * builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private IPeopleManagerPresent mPresent;
    private AlertDialog alertDialog;
    double mylatitude = 0;
    double mylongitude = 0;
    /**
     * Count of status 1 plus status 2 from the latest staffListAndArea, shown in the dialog's
     * exception link; it stays 0 until the first answer arrives.
     */
    int exPeopl = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_manager);
        ButterKnife.bind(this);
        fenceClient = new GeoFenceClient(this);
        // The MapView needs its own onCreate with the saved state before init() reads the map from
        // it.
        mMapView.onCreate(savedInstanceState);
        markerOption = new MarkerOptions().draggable(true);
        init();
        // The presenter is created after init(), so mAMap is already set when its answer adds
        // markers.
        mPresent = new PeopleManagerPresentImpl(this);
        // With no group id this loads the first staff list, before any department is picked.
        mPresent.getStaffListAndAreaInfo_new();
        // Each GroupEntity posted under "people_group_entity" fetches that group's staff.
        messageRsh = RxBus.get().register("people_group_entity", GroupEntity.class);
        messageRsh.subscribe(new Consumer<GroupEntity>() {
            @Override
            public void accept(GroupEntity groupEntity) throws Exception {
                mPresent.getStaffListAndAreaInfo_new(groupEntity.getGroupId());
            }
        });
    }
    private void init() {
        // Guards against setting the map up twice; listeners and style are applied only the first
        // time.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            // zoomBy is relative, so this adds 6 levels to the map's starting zoom.
            mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            setUpMap();
        }
    }
    /**
     * Registers this activity as the map's click listener, location source and location-change
     * listener, then styles the my-location point.
     */
    private void setUpMap() {
        mAMap.setOnMapClickListener(this);
        mAMap.setLocationSource(this);
        mAMap.setOnMyLocationChangeListener(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));
        // A transparent stroke and fill with zero width hide the accuracy circle, leaving only the
        // gps_point icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        // Turning the location layer on makes the map call activate with its listener.
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }
    /**
     * rl_search opens the department picker with request code 200, which onActivityResult matches;
     * tv_yichang opens the exception screen with no entity.
     */
    @OnClick({R.id.rl_search, R.id.tv_yichang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Intent intentS = new Intent(getApplicationContext(),PeopleSelectDepartmentActivity.class);
                startActivityForResult(intentS , 200);
                break;
            case R.id.tv_yichang:
                Intent intentE = new Intent(getApplicationContext(),PeopleExceptionActivity.class);
                startActivity(intentE);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with RESULT_OK is handled, and data is read without a null check, so
        // the picker must return an intent holding a GroupEntity under "people_group_entity". This
        // only relabels tvPerson; the new fetch is done by the RxBus subscriber set up in
        // onCreate.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            GroupEntity entity = (GroupEntity) data.getSerializableExtra("people_group_entity");
            tvPerson.setText(entity.getGroupName());
            tvPerson.setTextColor(getResources().getColor(R.color.black));
        }
    }
    /**
     * Builds a new dialog on each call and keeps it in alertDialog, so the close icon dismisses
     * the one now showing.
     */
    private void showExceptionDialog(final PeopleLocationResponse.PeopleLocationEntity entity) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.custom_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_people_info, null, false);
        ImageView iv_car_dialog_delete = (ImageView) view.findViewById(R.id.iv_car_dialog_delete);
        ImageView ivCarDialogHead = (ImageView) view.findViewById(R.id.iv_car_dialog_head);
        TextView tv_car_dialog_title = (TextView) view.findViewById(R.id.tv_car_dialog_title);
        TextView tv_car_dialog_exception = (TextView) view.findViewById(R.id.tv_car_dialog_exception);
        TextView tv_car_dialog_look_exception = (TextView) view.findViewById(R.id.tv_car_dialog_look_exception);
        TextView tv_car_dialog_company_name = (TextView) view.findViewById(R.id.tv_car_dialog_company_name);
        TextView tv_car_dialog_department_name = (TextView) view.findViewById(R.id.tv_car_dialog_department_name);
        TextView tv_car_dialog_device_name = (TextView) view.findViewById(R.id.tv_car_dialog_device_name);
        TextView tv_car_dialog_driver_name = (TextView) view.findViewById(R.id.tv_car_dialog_driver_name);
        TextView tv_car_dialog_phone_name = (TextView) view.findViewById(R.id.tv_car_dialog_phone_name);
        TextView tv_car_dialog_work = (TextView) view.findViewById(R.id.tv_car_dialog_work);
        RelativeLayout ll_car_dialog_look_exception = (RelativeLayout) view.findViewById(R.id.ll_car_dialog_look_exception);
        RelativeLayout ll_car_dialog_look_track = (RelativeLayout) view.findViewById(R.id.ll_car_dialog_look_track);
        tv_car_dialog_title.setText(entity.getStaffName());
        // Statuses 0 to 3 each pick a label and colour; any other value leaves the layout's
        // default text in the status view.
        if (entity.getStaffStatus() == 0) {
            tv_car_dialog_exception.setText("\u6b63\u5e38");
            tv_car_dialog_exception.setTextColor(getResources().getColor(R.color.blue4f1));
        }else if(entity.getStaffStatus()  == 1){
            tv_car_dialog_exception.setText("\u533a\u57df\u5916");
            tv_car_dialog_exception.setTextColor(getResources().getColor(R.color.red000));
        }else if(entity.getStaffStatus()  == 2){
            tv_car_dialog_exception.setText("\u6ede\u7559\u8fc7\u957f");
            tv_car_dialog_exception.setTextColor(getResources().getColor(R.color.orangee00));
        }
        else if(entity.getStaffStatus()  == 3){
            tv_car_dialog_exception.setText("\u79bb\u7ebf");
            tv_car_dialog_exception.setTextColor(getResources().getColor(R.color.graydark));
        }
        // The number shown is exPeopl, the group-wide total from the last list, not a count for
        // this person.
        tv_car_dialog_look_exception.setText("\u67e5\u770b\u5f02\u5e38(" + exPeopl +")");
        // Null or empty fields are shown as an empty string.
        tv_car_dialog_company_name.setText(TextUtils.isEmpty(entity.getCompanyName()) ? "" : entity.getCompanyName());
        tv_car_dialog_department_name.setText(TextUtils.isEmpty(entity.getGroupName()) ? "" : entity.getGroupName());
        // The views get other fields than their ids suggest: the device view shows the work number
        // and the driver view the post name.
        tv_car_dialog_device_name.setText(TextUtils.isEmpty(entity.getWorkNumber()) ? "" : entity.getWorkNumber());
        tv_car_dialog_driver_name.setText(TextUtils.isEmpty(entity.getPostName()) ? "" : entity.getPostName());
        tv_car_dialog_phone_name.setText(TextUtils.isEmpty(entity.getPhoneNumber()) ? "" : entity.getPhoneNumber());
        tv_car_dialog_work.setText(TextUtils.isEmpty(entity.getWorkTime()) ? "" : entity.getWorkTime());
        // The exception link passes the tapped entity under the extra "people_entity".
        ll_car_dialog_look_exception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PeopleManagerActivity.this,PeopleExceptionActivity.class);
                intent.putExtra("people_entity", entity);
                startActivity(intent);
            }
        });
        ll_car_dialog_look_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LStraceActivity draws one person's track from these three extras.
                Intent intent = new Intent(PeopleManagerActivity.this,LStraceActivity.class);
                intent.putExtra("staffId", entity.getStaffId());
                intent.putExtra("latitude", entity.getLatitude());
                intent.putExtra("longitude", entity.getLongitude());
                startActivity(intent);
            }
        });
        // alertDialog is assigned before show(), so it is set by the time the close icon can be
        // tapped.
        iv_car_dialog_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alert.setView(view);
        alertDialog = alert.create();
        // Tapping outside the dialog also closes it.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
    /**
     * Only markers whose attached object is a PeopleLocationEntity open the dialog. Returning
     * false lets the map's default marker-click handling run as well.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if(marker.getObject() instanceof PeopleLocationResponse.PeopleLocationEntity){
                PeopleLocationResponse.PeopleLocationEntity list = (PeopleLocationResponse.PeopleLocationEntity) marker.getObject();
                Logger.e("TAG","====list: "+list.getLatitude());
                showExceptionDialog(list);
            }
            return false;
        }
    };
    @Override
    public Context getContext() {
        return this;
    }
    /**
     * A null list changes nothing, not even the counts; an empty list removes all markers and sets
     * all four counts to 0. Example: statuses [0,1,2,2,3] give tv_one 1, tv_two 2, tv_three 1,
     * tv_four 1 and exPeopl 3.
     */
    @Override
    public void staffListAndArea(List<PeopleLocationResponse.PeopleLocationEntity> staffList) {
        if(staffList == null){
            return;
        }
        // The markers of the previous answer (another department) go first.
        for (Marker old : markerList) {
            old.remove();
        }
        markerList.clear();
        int rightCount = 0;
        int wrongCount = 0;
        int guoCount = 0;
        int lixianCount = 0;
        int size = staffList.size();
        for (int i = 0; i < size; i++) {
            PeopleLocationResponse.PeopleLocationEntity entity = staffList.get(i);
            LatLng latLng = new LatLng(entity.getLatitude(), entity.getLongitude());
            // A fresh local MarkerOptions for each person, which hides the field of the same name.
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.draggable(false);
            // A status outside 0 to 3 is counted nowhere and keeps the map's default marker icon.
            if(entity.getStaffStatus() == 0){
                rightCount ++;
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_people_manager_a1)));
            }else if(entity.getStaffStatus()  == 1){
                wrongCount ++;
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_people_manager_a2)));
            }else if(entity.getStaffStatus()  == 2){
                guoCount ++;
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_people_manager_a3)));
            }else if(entity.getStaffStatus()  == 3){
                lixianCount ++;
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_people_manager_a4)));
            }
            markerOption.setFlat(true);
            Marker marker = mAMap.addMarker(markerOption);
            // Attaching the entity is what lets markerClickListener find the person behind a
            // tapped marker.
            marker.setObject(entity);
            markerList.add(marker);
            // The same listener is set again for each marker; with an empty list this call never
            // sets it.
            mAMap.setOnMarkerClickListener(markerClickListener);
        }
        tv_one.setText("\u6b63\u5e38\uff1a" + rightCount);
        // tv_two shows the status 2 count and tv_three the status 1 count, so the labels are not
        // in status order.
        tv_two.setText("\u6ede\u7559\u8fc7\u957f\uff1a" + guoCount);
        tv_three.setText("\u533a\u57df\u5916\uff1a" + wrongCount);
        tv_four.setText("\u79bb\u7ebf\uff1a" + lixianCount);
        // Only statuses 1 and 2 count toward the exception total; status 3 is left out.
        exPeopl = wrongCount + guoCount;
    }
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);
            } else {
                String errText = "\u5b9a\u4f4d\u5931\u8d25," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }
    @Override
    public void onMapClick(LatLng latLng) {
    }
    /**
     * The map calls this when the location layer is enabled. A client is built only if none
     * exists, so a second call just swaps the listener. Once-location mode means each client
     * delivers a single fix.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }
    @Override
    public void deactivate() {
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
        RxBus.get().unregister("people_group_entity", messageRsh);
        mMapView.onDestroy();
    }
}
