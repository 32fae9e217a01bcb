/*
 * Shows a vehicle's route between two chosen times on an AMap map view. onCreate sets up the map,
 * reads the plate from the vehicle_no extra, fills both time fields and sends the first query
 * through CarTrackPresentImpl. The presenter answers through setCarTrack, which clears the map,
 * draws start and end markers and a green line, and fits the camera to the route. The time pickers
 * only rewrite the text fields, and nothing is queried again until the query button is tapped. The
 * activity passes its own lifecycle calls on to the map view.
 */
package zennono.com.cn.task.work.manage.car;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.utils.TimeDateUtils;
import zennono.com.cn.task.work.manage.car.entity.TrackDetailResponse;
import zennono.com.cn.task.work.manage.car.present.CarTrackPresent;
import zennono.com.cn.task.work.manage.car.present.impl.CarTrackPresentImpl;
import zennono.com.cn.task.work.manage.car.view.CarTrackView;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 车辆轨迹：两个时间之间的行驶路线（起点、终点和连线）
 */
public class CarTrackActivity extends BaseActivity implements CarTrackView {

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    //轨迹地图
    @BindView(R.id.map)
    TextureMapView textureMapView;
    /**
     * Obtained once in onCreate. Every drawing call in setCarTrack goes through it, so it must not
     * be used before onCreate has run.
     */
    AMap aMap;
    private CarTrackPresent mPresent;
    //车牌号
    private String carNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_moving_track);
        ButterKnife.bind(this);
        // The map view must receive onCreate with the saved state before getMap is called.
        // onResume, onPause and onDestroy below pass on the rest of the lifecycle.
        textureMapView.onCreate(savedInstanceState);
        aMap = textureMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom level 15 only lasts until a track arrives, because setCarTrack then refits the
        // camera to the route.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // This is null if the starting Intent lacks the extra, and it is passed to the presenter
        // without a check.
        carNum = getIntent().getStringExtra("vehicle_no");
        mPresent = new CarTrackPresentImpl(this);
        // 默认查询今天零点到现在
        tv_start_time.setText(TimeDateUtils.getDateTimeStart());
        tv_end_time.setText(TimeDateUtils.getDateTime());
        // The first query runs at once with the default range, before the user touches anything.
        queryTrack();
    }

    private void queryTrack() {
        // The range is read from the text fields at call time. Whatever the pickers last wrote, or
        // the defaults, is sent as it stands, with no check that the start comes before the end.
        mPresent.queryTrackDetail(carNum, tv_start_time.getText().toString(), tv_end_time.getText().toString());
    }

    @OnClick({R.id.tv_start, R.id.ll_start_time, R.id.ll_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:    //选择开始时间
                onMonthDayTimePicker(tv_start_time);
                break;
            case R.id.ll_end_time:      //选择结束时间
                onMonthDayTimePicker(tv_end_time);
                break;
            case R.id.tv_start:         //查询
                queryTrack();
                break;
        }
    }

    /**
     * 选择年月日时分，写入所给的时间框
     */
    public void onMonthDayTimePicker(final TextView timeView) {
        // The picker always opens at the current moment, not at the value already shown in the
        // field.
        final Calendar c = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        // The picker counts months from 1, but Calendar counts from 0, hence the plus one. For
        // example, March is Calendar.MONTH 2 and is selected as 3.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // queryTrack later sends this text, so this year/month/day hour:minute layout is
                // also the format the request carries.
                timeView.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
            }
        });
        picker.show();
    }

    @Override
    public void setCarTrack(List<TrackDetailResponse.TrackDetailList> trackDetailList) {
        // Clearing removes the previous query's markers and line. It runs before the empty check,
        // so an empty answer leaves a blank map.
        aMap.clear();
        List<LatLng> points = new ArrayList<>();
        // The list must not be null. Each point becomes a LatLng in the order received, and that
        // order is also the order in which the line is drawn.
        for (TrackDetailResponse.TrackDetailList point : trackDetailList) {
            points.add(new LatLng(point.getLat(), point.getLng()));
        }
        if (points.size() == 0) {
            showToast(this, "没有轨迹点");
            return;
        }
        // The first point gets the start icon and the last point gets the end icon. With a single
        // point, both markers sit on the same spot.
        aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.nav_route_result_start_point))));
        aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.nav_route_result_end_point))));
        // The polyline is 10 wide and green, and it joins the points in list order.
        aMap.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.GREEN));
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        // The camera fits the box around all points, with 50 pixels of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));
    }

    @Override
    public TextView getStartTimeView() {
        return tv_start_time;
    }

    @Override
    public TextView getStopTimeView() {
        return tv_end_time;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passed on so the map view resumes rendering in step with the activity.
        textureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        textureMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is released after the activity's own teardown has run.
        textureMapView.onDestroy();
    }
}
