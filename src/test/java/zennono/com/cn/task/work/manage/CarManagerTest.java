package zennono.com.cn.task.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.car.CarExceptionListActivity;
import zennono.com.cn.task.work.manage.car.CarLookVideoActivity;
import zennono.com.cn.task.work.manage.car.CarManagerActivity;
import zennono.com.cn.task.work.manage.car.CarSelectListActivity;
import zennono.com.cn.task.work.manage.car.CarTrackActivity;
import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;

/** Vehicle management (车辆管理): the fleet map, a vehicle's details, its alarms, live video and track. */
@RunWith(RobolectricTestRunner.class)
public class CarManagerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The map as Home's 车辆管理 tile opens it, location allowed, once the company's vehicles are drawn. */
    private static CarManagerActivity openMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CarManagerActivity map = Robolectric.buildActivity(CarManagerActivity.class, mapIntent()).setup().get();
        StandIn.waitFor(() -> markers(map).size() == 3);
        return map;
    }

    private static Intent mapIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), CarManagerActivity.class);
    }

    private static AMap amap(Activity screen, int id) {
        return ((MapView) screen.findViewById(id)).getMap();
    }

    private static List<Marker> markers(Activity map) {
        return ReflectionHelpers.getField(amap(map, R.id.car_manager_map), "markers");
    }

    private static CarVehiclesStatusResponse.CarVehiclesStatusList car(Marker marker) {
        return (CarVehiclesStatusResponse.CarVehiclesStatusList) marker.getObject();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the plate's marker; returns the details dialog's view once the detail answers are in. */
    private static View tap(CarManagerActivity map, String plate, String exceptions) throws Exception {
        MapView view = map.findViewById(R.id.car_manager_map);
        for (Marker marker : markers(map)) {
            if (car(marker).getVehicleNo().equals(plate)) {
                view.getMap().moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View details = dialog.getWindow().getDecorView();
        StandIn.waitFor(() -> !text(details, R.id.tv_car_dialog_driver_name).isEmpty()
                && text(details, R.id.tv_car_dialog_look_exception).equals(exceptions));
        assertTrue(dialog.isShowing());
        return details;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    private static String icon(Marker marker) {
        int id = shadowOf(marker.getIcon().getBitmap()).getCreatedFromResId();
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    /** The company's vehicles: counts by state, a marker each with its state's icon, turned by its heading. */
    @Test
    public void fleetMapCountsVehiclesByStateAndDrawsThem() throws Exception {
        CarManagerActivity map = openMap();
        assertEquals("某环卫公司", text(map, R.id.tv_car_company_name));
        assertEquals("正常: 1", text(map, R.id.tv_one));
        assertEquals("异常：1", text(map, R.id.tv_two));
        assertEquals("离线: 1", text(map, R.id.tv_three));
        List<Marker> markers = markers(map);
        assertEquals("沪A12345", car(markers.get(0)).getVehicleNo());
        assertEquals("icon_car_manager_online", icon(markers.get(0)));
        assertEquals("icon_car_manager_offline", icon(markers.get(1)));
        assertEquals("icon_car_manager_excepion", icon(markers.get(2)));
        assertEquals(90f, markers.get(0).getRotateAngle(), 0);
        assertEquals(180f, markers.get(2).getRotateAngle(), 0);
    }

    /** An online vehicle's details: department, type, driver and phone, and its alarms of the last ten days. */
    @Test
    public void markerShowsTheVehiclesDetails() throws Exception {
        View details = tap(openMap(), "沪A12345", "查看异常(1)");
        assertEquals("沪A12345", text(details, R.id.tv_car_dialog_title));
        assertEquals("在线", text(details, R.id.tv_car_dialog_exception));
        assertEquals("某环卫公司", text(details, R.id.tv_car_dialog_company_name));
        assertEquals("清运一班", text(details, R.id.tv_car_dialog_department_name));
        assertEquals("压缩式垃圾车", text(details, R.id.tv_car_dialog_device_name));
        assertEquals("李明", text(details, R.id.tv_car_dialog_driver_name));
        assertEquals("13800000002", text(details, R.id.tv_car_dialog_phone_name));
    }

    /** A vehicle in exception with no department or driver: its latest alarm as the state, and the placeholders. */
    @Test
    public void exceptionVehicleShowsItsLatestAlarmAndPlaceholders() throws Exception {
        // the ten-day count leaves out its 30-day-old alarm
        View details = tap(openMap(), "沪B34567", "查看异常(2)");
        assertEquals("油耗异常：百公里油耗高出设定值30%", text(details, R.id.tv_car_dialog_exception));
        assertEquals("暂无内容", text(details, R.id.tv_car_dialog_department_name));
        assertEquals("扫路车", text(details, R.id.tv_car_dialog_device_name));
        assertEquals("暂未同步排班", text(details, R.id.tv_car_dialog_driver_name));
        assertEquals("暂未同步排班", text(details, R.id.tv_car_dialog_phone_name));
    }

    /** The details' 查看异常: that plate's alarms of the alarm window (a 30-day-old one too), a row unfolding its text. */
    @Test
    public void vehicleAlarmsListThePlatesAlarmsAndUnfold() throws Exception {
        CarManagerActivity map = openMap();
        tap(map, "沪B34567", "查看异常(2)").findViewById(R.id.ll_car_dialog_look_exception).performClick();
        CarExceptionListActivity alarms = follow(map, CarExceptionListActivity.class);
        assertEquals(View.GONE, alarms.findViewById(R.id.rl_cr_state_select).getVisibility());
        RecyclerView list = alarms.findViewById(R.id.rv_car_exception_list);
        StandIn.waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("油耗异常", "超速", "停车超时"), rows(list, R.id.tv_item_cat_exception_type));
        View latest = list.getChildAt(0);
        assertEquals("沪B34567", text(latest, R.id.tv_item_cat_exception_num));
        assertTrue(text(latest, R.id.tv_item_cat_exception_start_content).endsWith(",于延安东路"));
        assertEquals("未结束,于延安东路", text(latest, R.id.tv_item_cat_exception_stop_content));

        View detail = latest.findViewById(R.id.rl_item_cat_exception_detail);
        assertEquals(View.GONE, detail.getVisibility());
        latest.findViewById(R.id.iv_item_cat_exception_arrows).performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("油耗异常：百公里油耗高出设定值30%", text(latest, R.id.tv_item_cat_exception_detail_content));
    }

    /** tv_yichang: every plate's alarms and the car row; a picked car shows its own. */
    @Test
    public void allAlarmsNarrowToAPickedCar() throws Exception {
        CarManagerActivity map = openMap();
        map.findViewById(R.id.tv_yichang).performClick();
        CarExceptionListActivity alarms = follow(map, CarExceptionListActivity.class);
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.rl_cr_state_select).getVisibility());
        RecyclerView list = alarms.findViewById(R.id.rv_car_exception_list);
        // the 1000-day-old alarm of 沪A12345 lies outside the window
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 5);

        alarms.findViewById(R.id.rl_cr_state_select).performClick();
        Intent pick = shadowOf(alarms).getNextStartedActivityForResult().intent;
        assertEquals(CarSelectListActivity.class.getName(), pick.getComponent().getClassName());
        CarSelectListActivity picker = Robolectric.buildActivity(CarSelectListActivity.class, pick).setup().get();
        RecyclerView cars = picker.findViewById(R.id.rv_car_select_list);
        StandIn.waitFor(() -> cars.getChildCount() == 3);
        cars.getChildAt(0).findViewById(R.id.item_car_select).performClick();
        shadowOf(alarms).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("沪A12345", text(alarms, R.id.tv_select_car));
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("线路偏离"), rows(list, R.id.tv_item_cat_exception_type));
    }

    /** The details' 实时视频 loads the plate's video page. */
    @Test
    public void liveVideoLoadsThePlatesPage() throws Exception {
        CarManagerActivity map = openMap();
        tap(map, "沪A12345", "查看异常(1)").findViewById(R.id.ll_car_dialog_look_video).performClick();
        CarLookVideoActivity video = follow(map, CarLookVideoActivity.class);
        String url = shadowOf((WebView) video.findViewById(R.id.wv_car_video)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://203.0.113.10/808gps/open/hls/index.html?lang=zh&vehiIdno=%E6%B2%AAA12345&"));
    }

    /** The details' 查看轨迹: today's path as a line between start and end markers. */
    @Test
    public void trackShowsTodaysPath() throws Exception {
        CarManagerActivity map = openMap();
        tap(map, "沪A12345", "查看异常(1)").findViewById(R.id.ll_car_dialog_look_track).performClick();
        CarTrackActivity track = follow(map, CarTrackActivity.class);
        assertTrue(text(track, R.id.tv_start_time).endsWith(" 00:00"));
        StandIn.waitFor(() -> !ReflectionHelpers.<List<PolylineOptions>>getField(amap(track, R.id.map), "polylines").isEmpty());
        List<PolylineOptions> lines = ReflectionHelpers.getField(amap(track, R.id.map), "polylines");
        // yesterday's point is outside the window
        assertEquals(5, lines.get(0).getPoints().size());
        List<Marker> ends = ReflectionHelpers.getField(amap(track, R.id.map), "markers");
        assertEquals(31.231, ends.get(0).getPosition().latitude, 1e-9);
        assertEquals(31.235, ends.get(1).getPosition().latitude, 1e-9);
    }

    /** Without stored company information nothing is asked; the search row opens the car picker. */
    @Test
    public void noCompanyInfoIsReported() throws Exception {
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "BaseInfoBean", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CarManagerActivity map = Robolectric.buildActivity(CarManagerActivity.class, mapIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("公司信息不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(markers(map).isEmpty());

        map.findViewById(R.id.rl_search).performClick();
        assertEquals(CarSelectListActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    /** Location refused: reported, and the vehicles are still drawn. */
    @Test
    public void refusedLocationIsReportedAndVehiclesStillShow() throws Exception {
        CarManagerActivity map = Robolectric.buildActivity(CarManagerActivity.class, mapIntent()).setup().get();
        StandIn.waitFor(() -> markers(map).size() == 3);
        map.onRequestPermissionsResult(106, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位权限打开失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("离线: 1", text(map, R.id.tv_three));
    }
}
