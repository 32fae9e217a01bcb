/*
 * Shows one staff member's movement track on an AMap map for a chosen day and time window.
 * onCreate sets a default window and calls getPoints, which builds date-time strings from the
 * TextViews and hands them to postHistoryTrace. That method posts them to the trajectory endpoint
 * through OkHttp and parses the coordinates on a worker thread. The result comes back to mHandler
 * as message 1 with the point list, or as message 5 on any failure. The handler then draws the
 * track on the main thread, and the time pickers and replay button re-enter this same path.
 */
package zennono.com.cn.task.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.Trajectory;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LStraceActivity extends BaseActivity implements View.OnClickListener {
    MapView mMapView;
    AMap mAmap;
    List<LatLng> points;
    int staffId;
    TextView tv_startTime;
    TextView tv_endTime;
    TextView tv_choiceDate;
    TextView tv_showDate;
    TextView time_re_start;
    Calendar calendar;
    ProgressDialog loadDia;
    /**
     * Created on the activity's thread, so drawing happens there. Message 1 carries a List<LatLng>
     * in obj, or nothing when the replay button sends it; message 5 signals a failed request or
     * parse.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onDestroy sets mAmap to null first, so responses that arrive late are ignored
            // instead of touching a destroyed map.
            if(mAmap==null){
                return;
            }
            switch (msg.what){
                case 1:
                    // With a null obj, from time_re_start, points keeps the previous list and the
                    // last track is redrawn. Before any response it is still the empty list from
                    // onCreate, so the no-points toast appears.
                    if(msg.obj!=null){
                        points=(List<LatLng>)msg.obj;
                    }
                    if(loadDia!=null) loadDia.dismiss();
                    // Clears markers and lines from the previous draw before the new track is
                    // added.
                    mAmap.clear();
                    // Three cases: zero points only shows a toast, one point gets a plain marker
                    // with the camera centred on it, and two or more get start and end icons, a
                    // polyline and a moving marker.
                    if(points.size()==0){
                        getToast("没有轨迹点");
                        showToast(LStraceActivity.this,"没有轨迹点");
                    }else if(points.size()==1){
                        mAmap.addMarker(new MarkerOptions().position(points.get(0)));
                        mAmap.moveCamera(CameraUpdateFactory.newLatLng(points.get(0)));
                    }else{
                        getToast(points.size() + "");
                        showToast(LStraceActivity.this,points.size() + "");
                        //构建Marker图标
                        BitmapDescriptor startBD = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.nav_route_result_start_point));
                        BitmapDescriptor endBD = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.nav_route_result_end_point));
                        mAmap.addMarker(new MarkerOptions().position(points.get(0)).icon(startBD));
                        mAmap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(endBD));
                        mAmap.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.GREEN));
                        LatLngBounds bounds=new LatLngBounds.Builder().include(points.get(0)).include(points.get(points.size()-2)).build();
                        SmoothMoveMarker moveMarker=new SmoothMoveMarker(mAmap);
                        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                        for (int i = 0; i < points.size(); i++) {
                            boundsBuilder.include(points.get(i));
                        }
                        // Fits the camera to every point of the track with 50 pixels of padding.
                        mAmap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));
                        moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.show_to3));
                        // drivePoint is the first track point itself, so its nearest track
                        // position is at distance zero and the slice normally starts at index 0
                        // and covers the whole track. subList is a view of points, so the set and
                        // the slice both act on the stored list that a later replay reuses.
                        LatLng drivePoint=points.get(0);
                        Pair<Integer,LatLng> pairs= SpatialRelationUtil.calShortestDistancePoint(points,drivePoint);
                        points.set(pairs.first,drivePoint);
                        List<LatLng> latLngs=points.subList(pairs.first,points.size());
                        moveMarker.setPoints(latLngs);
                        // The slice is animated over a fixed total duration of 40, regardless of
                        // how many points it has.
                        moveMarker.setTotalDuration(40);
                        moveMarker.startSmoothMove();
                        LatLng center=getCenter(points);
                    }
                    break;
                case 5:
                    if(loadDia!=null) loadDia.dismiss();
                    getToast("网络连接超时，请稍后重试");
                    break;
            }
        }
    };
    boolean flag_start=false;
    boolean flag_end=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lstrace);
        mMapView = (MapView) findViewById(R.id.ls_map);
        tv_startTime = (TextView) findViewById(R.id.time_ls_start);
        tv_endTime = (TextView) findViewById(R.id.time_ls_end);
        calendar=Calendar.getInstance();
        // getData returns the current time as yyyy-MM-dd HH:mm:ss, so the first ten characters are
        // today's date part.
        String queryDate=getData().substring(0, 10);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        String endDate=sdf.format(date);
        // The default window is the last 60 minutes up to now, starting no earlier than midnight
        // of today. For example, now 15:05:00 gives 14:05:00 to 15:05:00.
        calendar.add(Calendar.MINUTE,-60);
        String startDate=sdf.format(calendar.getTime());
        // If going back 60 minutes crosses midnight, for example now 00:20:00 gives 23:20:00 of
        // the previous day, the start is reset to 00:00:00 of today.
        if(!startDate.startsWith(queryDate)){
            startDate=queryDate+" 00:00:00";
        }
        // Only the HH:mm:ss part, from index 11, goes into the TextViews; getPoints later puts the
        // date from tv_showDate back in front.
        tv_startTime.setText(startDate.substring(11));
        tv_endTime.setText(endDate.substring(11));
        tv_showDate = (TextView) findViewById(R.id.tv_showDate);
        tv_showDate.setText(queryDate);
        time_re_start = (TextView) findViewById(R.id.time_re_start);
        time_re_start.setOnClickListener(this);
        tv_startTime.setOnClickListener(this);
        tv_endTime.setOnClickListener(this);
        // The MapView must get onCreate before getMap is used; its other lifecycle calls are
        // forwarded from onResume, onPause, onDestroy and onSaveInstanceState below.
        mMapView.onCreate(savedInstanceState);
        if (mAmap == null) {
            mAmap = mMapView.getMap();
        }
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(18));
        Intent it=getIntent();
        // points starts as an empty list so the handler can read its size even before a response.
        points=new ArrayList<>();
        // A missing staffId extra yields 0, which is treated as no id, so no request is sent and
        // no dialog is shown.
        staffId=it.getIntExtra("staffId",0);
        double latitude=it.getDoubleExtra("latitude",0);
        double longitude=it.getDoubleExtra("longitude",0);
        if(staffId==0){
            getToast("未获取到人员Id");
        }else {
            getPoints(staffId);
            // The dialog is opened after the request is enqueued and is dismissed by message 1 or
            // 5.
            showDialog();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAmap is nulled so that any message still delivered makes the handler return early;
        // pending messages are then removed.
        mAmap = null;
        mMapView.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Sends staffId, startDate and endDate as a POST form to path. A new OkHttpClient is built on
     * each call.
     */
    private void postHistoryTrace(final String path,String staffId,String startTime,String endTime) {
        final OkHttpClient okHttpClient=new OkHttpClient();
        RequestBody requestBody=new FormBody.Builder()
                .add("staffId",staffId)
                .add("startDate",startTime)
                .add("endDate",endTime).build();
        Request request=new Request.Builder().url(path).post(requestBody).build();
        final Call call=okHttpClient.newCall(request);
        LogUtils.e("body == "+requestBody);
        // enqueue returns at once and the callbacks run on an OkHttp worker thread, which is why
        // they only post messages and never touch views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts both become message 5.
                mHandler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
               String result=response.body().string();
                // A body that fails JsonUtil.isGoodJson, a status other than 1, or any coordinate
                // that does not parse all end in message 5.
                if(JsonUtil.isGoodJson(result)){
                    Trajectory trajectory= JSONObject.parseObject(result).toJavaObject(Trajectory.class);
                    if(trajectory.getStatus()==1){
                        // A new list is filled on the background thread and handed to the handler
                        // with message 1.
                        final List<LatLng> newPoints=new ArrayList<>();
                        List<Trajectory.TrajectoryListEntity> trajectoryList=trajectory.getTrajectoryList();
                        for (Trajectory.TrajectoryListEntity tl:trajectoryList){
                            String latitude=tl.getLatitude();
                            String longitude=tl.getLongitude();
                            double lati;
                            double longti;
                            try {
                                lati=Double.parseDouble(latitude);
                                longti=Double.parseDouble(longitude);
                            } catch (NumberFormatException e) {
                                mHandler.sendEmptyMessage(5);
                                return;
                            }
                            LatLng la=new LatLng(lati,longti);
                            newPoints.add(la);
                        }
                        mHandler.obtainMessage(1,newPoints).sendToTarget();
                    }else{
                        mHandler.sendEmptyMessage(5);
                    }
                }else{
                    mHandler.sendEmptyMessage(5);
                }
            }
        });
    }

    private void showDialog(){
        // The dialog is indeterminate and not cancelable, so it stays until message 1 or 5
        // dismisses it.
        loadDia=ProgressDialog.show(LStraceActivity.this,"提示", "正在加载数据······",true,false);
    }

    private void getToast(String s){
        Toast.makeText(LStraceActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    public void close(View view){
        finish();
    }
    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.time_re_start:
                // Sends message 1 without a list, which redraws and replays the last fetched track
                // without a new request.
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.time_ls_start:
                showTimeDialog(1);
                break;
            case R.id.time_ls_end:
                showTimeDialog(2);
                break;
        }
    }

    /**
     * Picking a date updates calendar and tv_showDate, then fetches the same time window again on
     * the new day.
     */
    private void showDateDialog() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DATE,dayOfMonth);
                tv_showDate.setText(DateFormat.format("yyyy-MM-dd", calendar));
                getPoints(staffId);
            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE)).show();
    }

    private void showTimeDialog(final int type) {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // The seconds come from calendar, which onCreate moved back 60 minutes, so the
                // chosen time keeps that second value. Hours and minutes are not zero-padded: hour
                // 9, minute 5 and second 30 give 9:5:30.
                int second = calendar.get(Calendar.SECOND);
                if(type == 1){
                    flag_start=true;
                    tv_startTime.setText(hourOfDay+":"+minute+":"+second);
                }else{
                    flag_end=true;
                    tv_endTime.setText(hourOfDay + ":" + minute+":"+second);
                }
                getPoints(staffId);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
    /**
     * Joins the date in tv_showDate with each time TextView through a space; for example, start
     * text 14:05:00 becomes the date followed by " 14:05:00".
     */
    private void getPoints(int staffId){
        String startTime=tv_startTime.getText().toString();
        String endTime=tv_endTime.getText().toString();
        String queryDate=tv_showDate.getText().toString();
        String end = queryDate + " " + endTime;
        String start = queryDate + " " + startTime;
        postHistoryTrace(HttpUrls.GetTrajectoryList, staffId+"", start, end);
    }
    //获取中心点坐标
    private LatLng getCenter(List<LatLng> points){
        double up_max=0;
        double down_max=0;
        double left_max=0;
        double right_max=0;
        boolean flag=true;
        for (int k = 0; k < points.size(); k++) {
            double latitude=points.get(k).latitude;
            double longtitude=points.get(k).longitude;
            if(flag){
                flag=false;
                //初始状态
                down_max=longtitude;
                left_max=latitude;
            }
            if(up_max<longtitude){
                up_max=longtitude;
            }
            if(down_max>longtitude){
                down_max=longtitude;
            }
            if(left_max>latitude){
                left_max=latitude;
            }
            if(right_max<latitude){
                right_max=latitude;
            }
        }
        double x=(up_max+down_max)/2;
        double y=(left_max+right_max)/2;
        LatLng la=new LatLng(y,x);
        return la;
    }

    /**
     * Averages only the first and last points, so (30,120) and (32,122) give (31,121) whatever
     * lies between them.
     */
    private LatLng getCenter2(List<LatLng> points){
        double latitude=points.get(0).latitude+points.get(points.size()-1).latitude;
        double longtitude=points.get(0).longitude+points.get(points.size()-1).longitude;
        LatLng ls=new LatLng(latitude/2,longtitude/2);
        return ls;
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss; onCreate uses only its date part.
     */
    private String getData(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        String time=sdf.format(date);
        return time;
    }

}
