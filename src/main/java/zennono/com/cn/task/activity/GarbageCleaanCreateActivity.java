/*
 * Shows one trash task on a map and records unload trips for it. onCreate wires the buttons and
 * map and then calls getGarbageTruckItemInfo_new, which draws one marker per task point and
 * collects the ids that getCreateTrain later submits with a trip. The temporary-clean toggle
 * switches between that task view and nearby refuse stations from getAllRefuseStationList, whose
 * marker states come from the extraPointList kept by the last task load. Tapping a marker opens
 * the InfoWindow adapter, which records the marker's ids; tapping that window opens the point
 * screen with them.
 */
package zennono.com.cn.task.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.SearchResultAdapter;
import zennono.com.cn.task.bean.AllRefuseStationListBean;
import zennono.com.cn.task.bean.GarbageTruckItemInfoBean;
import zennono.com.cn.task.bean.RefuseTypeBean;
import zennono.com.cn.task.bean.SearchResultBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.apkfuns.logutils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GarbageCleaanCreateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_cleanpointnum)
    TextView tv_cleanpointnum;

    @BindView(R.id.tv_cleancarnum)
    TextView tv_cleancarnum;

    @BindView(R.id.ll_tmpclean)
    LinearLayout ll_tmpclean;

    @BindView(R.id.tv_tmpclean)
    TextView tv_tmpclean;

    @BindView(R.id.ll_addcar)
    LinearLayout ll_addcar;

    @BindView(R.id.ll_indoor)
    LinearLayout ll_indoor;

    @BindView(R.id.map)
    MapView map;

    /**
     * Set by showAddcarDialog to the cancel label of the newest add-trip dialog; the refuse-type
     * list in showAddcarDialogTest writes the picked name and id into it.
     */
    TextView tv_test;
    ListView lv_result;
    /**
     * Rebuilt by getRefuseType and shown by lv_result; the list's item click indexes into it by
     * position.
     */
    List<SearchResultBean> searchResults;

    AMap aMap;
    InfoWindow windowAdapter;

    /**
     * Latest position from the location listener; both stay 0 until the first fix, so a station
     * search before that measures distances from 0,0.
     */
    double mylatitude = 0;
    double mylongitude = 0;

    String token = "";
    String trashTaskId = "";
    /**
     * The task id that is actually sent to the server and passed on to other screens, read from
     * the "trashTaskId" int extra, default 0.
     */
    private int trashTaskIdint;
    /**
     * Trip number for the dialog label and unloadName; starts from the "unloadCount" extra, with 0
     * or a missing extra becoming 1, and goes up by one after each successful submit.
     */
    private int unloadCount;

    /**
     * Extra points and their states from the last task load; getAllRefuseStationList looks
     * stations up here by pointId.
     */
    List<GarbageTruckItemInfoBean.ExtraPointListBean> extraPointList;

    /**
     * True while the temporary-clean view, which shows nearby stations, is on.
     */
    boolean ll_tmpclean_flag = false;


    /**
     * Last tapped marker, kept so that a tap on empty map can hide its info window.
     */
    Marker oldMarker;
    private Dialog dialog;
    private View dialogView;
    private TextView tvCarNum;
    private TextView tvUploadPlace;
    private TextView tv_cancel;
    private EditText etWeight;

    /**
     * Unload place chosen in GetUnloadPointListPlaceActivity and returned through
     * onActivityResult; the id stays 0 until a place is picked.
     */
    private int unloadPointId;
    private String unloadPointName;
    /**
     * Set by InfoWindow.initData from the tapped marker's snippet and passed on when its window is
     * clicked.
     */
    private String pointTaskId;
    private String pointId;
    /**
     * Ids of state-1 points, each followed by a comma, filled by the task load and cleared after a
     * successful submit.
     */
    private StringBuilder sbIds;
    private String pointIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbagecleancreate);
        ButterKnife.bind(this);

        sbIds = new StringBuilder();

        // The token is read once here and reused by every request except getCreateTrain, which
        // reads it again.
        token = LocalUser.getInstance().getToken();
        extraPointList = new ArrayList<>();


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_tmpclean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag. Turning the view off reloads the task, and on success
                // that load clears the map, stations included; turning it on adds stations without
                // clearing, so they appear over the task markers.
                if (ll_tmpclean_flag) {
                    ll_tmpclean_flag = false;
                    ll_tmpclean.setBackgroundResource(R.drawable.tmpclean_default);
                    tv_tmpclean.setTextColor(getResources().getColor(R.color.red000));

                    getGarbageTruckItemInfo_new(token, trashTaskId, new SimpleDateFormat("yyyy/MM/dd").format(new Date()));

                } else {
                    ll_tmpclean_flag = true;
                    ll_tmpclean.setBackgroundResource(R.drawable.tmpclean_pressed);
                    tv_tmpclean.setTextColor(getResources().getColor(R.color.whitefff));

                    getAllRefuseStationList(token);

                }

            }
        });

        ll_addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddcarDialog(true);
            }
        });


        ll_indoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GarbageCleaanCreateActivity.this, GarbageCleanIndoorActivity.class);
                // Task ids are passed to other screens as strings, for example 42 becomes "42".
                intent.putExtra("trashTaskId",""+trashTaskIdint);
                startActivity(intent);
            }
        });



        // MapView must get onCreate before getMap is used, and the later lifecycle methods are
        // forwarded the same way.
        map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = map.getMap();
        }

        // Returning true marks the click as handled; the marker is kept so that onMapClick can
        // hide its window.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                oldMarker = marker;
                marker.showInfoWindow();
                return true;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);

        AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (oldMarker != null)
                    oldMarker.hideInfoWindow();
            }
        };
        aMap.setOnMapClickListener(mapClickListener);


        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        // Location updates are asked for every 10000 ms, and each update refreshes mylatitude and
        // mylongitude through the listener below.
        myLocationStyle.interval(10000);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);

        windowAdapter = new InfoWindow();
        aMap.setInfoWindowAdapter(windowAdapter);


        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                mylatitude = location.getLatitude();
                mylongitude = location.getLongitude();
            }
        });

        // These extras must be read before the request below, because getGarbageTruckItemInfo_new
        // sends trashTaskIdint.
        trashTaskIdint = getIntent().getIntExtra("trashTaskId", 0);
        unloadCount = getIntent().getIntExtra("unloadCount", 1);
        if (unloadCount == 0) {
            unloadCount = 1;
        }

        getGarbageTruckItemInfo_new(token, trashTaskId, new SimpleDateFormat("yyyy/MM/dd").format(new Date()));

    }

    /**
     * Posts the task id and the date formatted as yyyy/MM/dd, then on status 1 clears the map,
     * shows the point and trip counts, stores the extra points, rebuilds sbIds and adds a marker
     * for each point that has a position. Any other reply, and any failure, only hides the loading
     * view, so the old markers and counts stay.
     */
    protected void getGarbageTruckItemInfo_new(String token, String trashTaskId, String date) {

        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("trashTaskId", "" + trashTaskIdint));
        params.add(new Param("date", date));
        OkHttpManager.getInstance().post(params, HttpUrls.GetGarbageTruckItemInfo_new, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.containsKey("status")) {
                        if (jsonObject.getIntValue("status") == 1) {
                            // Clearing removes the station markers too, which is how switching the
                            // temporary-clean view off hides them.
                            aMap.clear();
                            final GarbageTruckItemInfoBean garbageTruckItemInfoBean = jsonObject.toJavaObject(GarbageTruckItemInfoBean.class);

                            // View and marker changes are posted to the UI thread, so the text
                            // updates and markers are applied after this callback returns.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_cleanpointnum.setText(garbageTruckItemInfoBean.getPointCount() + "次");
                                    tv_cleancarnum.setText(garbageTruckItemInfoBean.getUnloadCount() + "次");
                                }
                            });

                            // A missing list keeps the previous extra points instead of emptying
                            // them.
                            if (garbageTruckItemInfoBean.getExtraPointList() != null) {
                                extraPointList.clear();
                                extraPointList.addAll(garbageTruckItemInfoBean.getExtraPointList());

                            }

                            // Points in state 1 are collected in sbIds, emptied first, as "id,"
                            // with a trailing comma, for example "12,15,". getCreateTrain strips
                            // the final comma before sending.
                            sbIds.setLength(0);
                            for (final GarbageTruckItemInfoBean.PointListBean pointListBean : garbageTruckItemInfoBean.getPointList()) {

                                if (pointListBean.getState() == 1) {
                                    String pointTaskId = pointListBean.getPointTaskId();
                                    sbIds.append(pointTaskId);
                                    sbIds.append(",");
                                }

                                if (pointListBean.getMarker() != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MarkerOptions markerOption = new MarkerOptions();
                                            String[] tmpMarker = pointListBean.getMarker().split(",");
                                            // The marker string holds longitude first, so
                                            // "116.40,39.90" gives LatLng(39.90, 116.40).
                                            markerOption.position(new LatLng(Double.parseDouble(tmpMarker[1]), Double.parseDouble(tmpMarker[0])));
                                            // The snippet is "pointId,state,pointTaskId".
                                            // InfoWindow reads field 1 of it to pick the colours.
                                            markerOption.title(pointListBean.getPointName()).snippet(pointListBean.getPointId() + "," + pointListBean.getState() + "," + pointListBean.getPointTaskId());
                                            markerOption.draggable(false);
                                            // State 1 gets the cleaning icon, 2 the cleaned icon,
                                            // and any other value the not-cleaned icon.
                                            if (pointListBean.getState() == 1) {
                                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_cleaning)));
                                            } else if (pointListBean.getState() == 2) {
                                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_cleaned)));
                                            } else {
                                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_noclean)));
                                            }

                                            markerOption.setFlat(true);
                                            aMap.addMarker(markerOption);
                                        }
                                    });
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(final String errorMsg) {
                closeLoading();
            }
        });

    }

    /**
     * Posts the token, then for each returned station parses its position and adds a marker only
     * when it lies under 800 metres, the unit AMapUtils.calculateLineDistance returns, from the
     * last known position. A station's state comes from the matching extra point, or 3 when none
     * matches.
     */
    protected void getAllRefuseStationList(String token) {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        OkHttpManager.getInstance().post(params, HttpUrls.GetAllRefuseStationList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.containsKey("status")) {
                        if (jsonObject.getIntValue("status") == 1) {

                            AllRefuseStationListBean allRefuseStationListBean = jsonObject.toJavaObject(AllRefuseStationListBean.class);

                            LatLng mylatlng = new LatLng(mylatitude, mylongitude);

                            for (final AllRefuseStationListBean.PointListBean pointListBean : allRefuseStationListBean.getPointList()) {

                                String[] tmpMarker = pointListBean.getMarker().split(",");
                                final LatLng tmplatlng = new LatLng(Double.parseDouble(tmpMarker[1]), Double.parseDouble(tmpMarker[0]));

                                // For example, a station 650 m away is drawn and one 900 m away is
                                // skipped.
                                if (AMapUtils.calculateLineDistance(mylatlng, tmplatlng) < 800) {
                                    // 3 is not 1, 2, 4 or 5, so unmatched stations get the
                                    // not-cleaned icon and the orange info window.
                                    int tmppointstatus = 3;
                                    for (GarbageTruckItemInfoBean.ExtraPointListBean extraPointListBean : extraPointList) {
                                        if (extraPointListBean.getPointId().equals(pointListBean.getPointId())) {
                                            tmppointstatus = extraPointListBean.getState();
                                            break;
                                        }
                                    }

                                    final int finalTmppointstatus = tmppointstatus;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MarkerOptions markerOption = new MarkerOptions();
                                            markerOption.position(tmplatlng);
                                            // This snippet has only two fields, so initData sends
                                            // pointTaskId "0" for stations.
                                            markerOption.title(pointListBean.getPointName()).snippet(pointListBean.getPointId() + "," + finalTmppointstatus);
                                            markerOption.draggable(false);
                                            // 4 selects the temporary-cleaning icon, 5 the
                                            // temporary-cleaned icon, and anything else the
                                            // temporary-not-cleaned icon.
                                            if (finalTmppointstatus == 4) {
                                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tmpcleaning)));
                                            } else if (finalTmppointstatus == 5) {
                                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tmpcleaned)));
                                            } else {
                                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tmpnoclean)));
                                            }

                                            markerOption.setFlat(true);
                                            aMap.addMarker(markerOption);
                                        }
                                    });

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(final String errorMsg) {
                closeLoading();
            }
        });

    }

    /**
     * Builds a new add-trip dialog on each call and keeps its views in fields, so the submit, the
     * place result and getCreateTrain all work on the newest dialog. Because it cannot be
     * cancelled, only the cancel label or a successful submit closes it.
     */
    private void showAddcarDialog(boolean flag) {
        dialog = new Dialog(this, R.style.dialog_style);
        dialogView = View.inflate(this, R.layout.dialog_addcarci, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        final TextView tv_submit_dialog = (TextView) dialogView.findViewById(R.id.tv_submit);
        tvCarNum = (TextView) dialogView.findViewById(R.id.tv_car_num);
        tvUploadPlace = (TextView) dialogView.findViewById(R.id.tv_upload_place);
        etWeight = (EditText) dialogView.findViewById(R.id.et_weight);
        // The label is today's date followed by the trip number; with unloadCount 3 it reads the
        // date and "第3车", matching the unloadName that getCreateTrain sends.
        tvCarNum.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "第" + unloadCount + "车");

        tv_test = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Submit only recolours itself and posts; the dialog stays open until the server answers
        // status 1.
        tv_submit_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_submit_dialog.setTextColor(getResources().getColor(R.color.red000));
                getCreateTrain();
            }
        });
        tvUploadPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GarbageCleaanCreateActivity.this, GetUnloadPointListPlaceActivity.class);
                intent.putExtra("trashTaskId", "" + trashTaskIdint);
                // The place screen is started with request code 2, and onActivityResult checks the
                // result code for the reply.
                startActivityForResult(intent, 2);

            }
        });


        dialog.show();

        // Size and gravity are set after show(), once the dialog's window exists; the width is 85%
        // of the screen, so 1080 px gives 918 px.
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);// 居中显示
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

    }

    /**
     * Opens a list dialog of refuse types; getRefuseType fills it later, and picking a row writes
     * its name and id into tv_test and closes the dialog.
     */
    private void showAddcarDialogTest(boolean flag) {

        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        View dialogView = View.inflate(this, R.layout.dialog_listview, null);
        dialog.setContentView(dialogView);

        searchResults = new ArrayList<>();
        lv_result = (ListView) dialogView.findViewById(R.id.lv_result);
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_test.setText(searchResults.get(position).getName() + searchResults.get(position).getId());
                dialog.dismiss();
            }
        });

        // The request is asynchronous, so the dialog shows empty until the adapter is set.
        getRefuseType();

        dialog.show();

        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);// 居中显示
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    /**
     * Posts the token and rebuilds searchResults from the returned trash list, then sets a new
     * adapter on the UI thread. It depends on showAddcarDialogTest having created searchResults
     * and lv_result, and a failure leaves the list as it was.
     */
    protected void getRefuseType() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));

        OkHttpManager.getInstance().post(params, HttpUrls.GetRefuseType, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                if (JsonUtil.isGoodJson(jsonObject.toString())) {

                    RefuseTypeBean refuseTypeBean = jsonObject.toJavaObject(RefuseTypeBean.class);
                    LogUtils.e("refuseTypeBean == " + refuseTypeBean);
                    if (refuseTypeBean != null) {
                        searchResults.clear();
                        for (RefuseTypeBean.TrashListBean trashListBean : refuseTypeBean.getTrashList()) {
                            SearchResultBean searchResultBean = new SearchResultBean();
                            searchResultBean.setName(trashListBean.getTrashName());
                            searchResultBean.setId("" + trashListBean.getTrashId());
                            searchResults.add(searchResultBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lv_result.setAdapter(new SearchResultAdapter(GarbageCleaanCreateActivity.this, searchResults));
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }


    /**
     * Each lifecycle call is forwarded to the MapView so that it can render, pause and release its
     * resources in step with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        map.onResume();
    }

    /**
     * The map's state is saved in the same bundle that onCreate later passes to map.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Builds a custom window for whichever marker is shown and stores that marker's data, so that
     * tapping the window can open the point screen for it. Its fields and the activity's pointId
     * and pointTaskId always describe the most recently shown marker.
     */
    class InfoWindow implements AMap.InfoWindowAdapter, View.OnClickListener {

        LatLng latLng;
        String tv_title;
        String tv_snip;
        String id;
        int period;
        LinearLayout ll_info;
        TextView tv_info1;
        TextView tv_info2;
        ImageView iv_info2;

        /**
         * The map calls this when a marker's window is shown; data is read before the view is
         * built, so the title is ready for it.
         */
        @Override
        public View getInfoWindow(Marker marker) {
            initData(marker);
            View view = initView(marker);
            return view;
        }

        private View initView(Marker marker) {

            // A new view is inflated on each call, and the window background is the only part with
            // a click listener.
            View vi = View.inflate(getBaseContext(), R.layout.amap_infowindows, null);
            ll_info = (LinearLayout) vi.findViewById(R.id.ll_background);
            ll_info.setOnClickListener(this);
            tv_info1 = (TextView) vi.findViewById(R.id.tv_name);
            tv_info2 = (TextView) vi.findViewById(R.id.tv_submit);
            iv_info2 = (ImageView) vi.findViewById(R.id.iv_submit);
            tv_info1.setText(tv_title);
            // Field 1 of the snippet picks the colour: 1 or 4 gives blue, 2 or 5 gives green, and
            // anything else, such as the station default 3, gives orange.
            if (marker.getSnippet().split(",")[1].equals("1") || marker.getSnippet().split(",")[1].equals("4")) {
                ll_info.setBackgroundResource(R.mipmap.infobg_blue);
                tv_info2.setTextColor(getResources().getColor(R.color.bluedfd));
                iv_info2.setImageResource(R.mipmap.inforight_blue);

            } else if (marker.getSnippet().split(",")[1].equals("2") || marker.getSnippet().split(",")[1].equals("5")) {
                ll_info.setBackgroundResource(R.mipmap.infobg_green);
                tv_info2.setTextColor(getResources().getColor(R.color.green517));
                iv_info2.setImageResource(R.mipmap.inforight_green);
            } else {
                ll_info.setBackgroundResource(R.mipmap.infobg_orange);
                tv_info2.setTextColor(getResources().getColor(R.color.orange226));
                iv_info2.setImageResource(R.mipmap.inforight_orange);
            }
            return vi;
        }

        private void initData(Marker marker) {
            latLng = marker.getPosition();
            tv_title = marker.getTitle();
            tv_snip = marker.getSnippet();
            id = marker.getId();
            period = marker.getPeriod();
            // The tapped marker's ids; a station has no pointTaskId and sends "0".
            pointId = tv_snip.split(",")[0];
            pointTaskId = tv_snip.split(",").length > 2 ? tv_snip.split(",")[2] : "0";
        }

        /**
         * Returning null here leaves the content to the full window built by getInfoWindow.
         */
        @Override
        public View getInfoContents(Marker marker) {

            return null;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_background) {
                Log.e("QRS", "infowinfclick");

                Intent it = new Intent(GarbageCleaanCreateActivity.this, GarbageCleanPointCreateActivity.class);
                it.putExtra("title", tv_title);
                // The marker's period value is passed as the "staffId" extra.
                it.putExtra("staffId", period);
                it.putExtra("trashTaskId", "" + trashTaskIdint);
                it.putExtra("pointTaskId", "" + pointTaskId);
                it.putExtra("pointId", "" + pointId);
                // The coordinates come from the stored marker position, so they match the marker
                // whose window was tapped.
                double longitude = latLng.longitude;
                double latitude = latLng.latitude;
                it.putExtra("latitude", latitude);
                it.putExtra("longitude", longitude);
                startActivity(it);
            }
        }
    }



    /**
     * Posts a new unload trip: the task id, the state-1 point task ids, the trip label, the chosen
     * unload place and the weight typed into the dialog. On status 1 it shows a message and then,
     * on the UI thread, advances unloadCount, empties sbIds and closes the dialog.
     */
    private void getCreateTrain() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("trashTaskId", "" + trashTaskIdint));

        pointIds = sbIds.toString();

        if (!TextUtils.isEmpty(pointIds)) {
            pointIds = sbIds.toString();
            LogUtils.e("pointIdList ==" + pointIds);
            // Removes the trailing comma, so "12,15," becomes "12,15".
            pointIds = pointIds.substring(0, pointIds.length() - 1);
            params.add(new Param("pointIdList", pointIds));

        } else {
            // With no state-1 points, "0" is sent as the list.
            params.add(new Param("pointIdList", "0"));
        }
        params.add(new Param("unloadName", new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "第" + unloadCount + "车"));
        params.add(new Param("unloadPointId", "" + unloadPointId));
        params.add(new Param("unloadPointName", "" + unloadPointName));
        // The weight is sent as trimmed text, so an empty box sends an empty string.
        params.add(new Param("unloadWeight", etWeight.getText().toString().trim()));

        OkHttpManager.getInstance().post(params, HttpUrls.carCounts, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject object) {
                closeLoading();
                if (JsonUtil.isGoodJson(object.toString())) {
                    // Unlike the map loads, the status key is read without a containsKey check,
                    // and any status other than 1 gives no message.
                    if (object.getIntValue("status") == 1) {
                        showMessage("新增卸载车次成功");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Emptying sbIds means the next trip sends "0" until the task is
                                // loaded again, as in onCreate or when the temporary-clean view is
                                // switched off.
                                unloadCount++;
                                sbIds.setLength(0);
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                } else {
                    // Shown when the reply is not valid JSON.
                    showMessage("数据错误");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // A network failure leaves the dialog open, so the user can submit again.
                showMessage("新增失败");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is accepted by result code 2 whatever the request code; it carries the place
        // name and an int id, which default to 0 when absent.
        if (resultCode == 2) {
            unloadPointName = data.getStringExtra("name");

            // tvUploadPlace belongs to the dialog opened most recently, the same one that started
            // the place screen.
            tvUploadPlace.setText("" + unloadPointName);
            unloadPointId = data.getIntExtra("id", 0);
        }
    }

}
