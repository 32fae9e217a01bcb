/*
 * Drives the staff and vehicle management maps under Robolectric against a server StandIn.start
 * creates before each test, with admin logged in. Map contents are read straight from the AMap
 * object's private markers and polylines lists through ReflectionHelpers. A marker is tapped by
 * centring the camera on it and dispatching a touch near the view's centre; the details then
 * appear in the latest dialog. Each following screen is built from the intent the previous one
 * started, and picker results are fed back with receiveResult, so the tests walk the same path a
 * user would. Asynchronous loads are awaited by polling for an expected count.
 */
package zennono.com.cn.task.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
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
import zennono.com.cn.task.activity.LStraceActivity;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.car.CarExceptionListActivity;
import zennono.com.cn.task.work.manage.car.CarLookVideoActivity;
import zennono.com.cn.task.work.manage.car.CarManagerActivity;
import zennono.com.cn.task.work.manage.car.CarSelectListActivity;
import zennono.com.cn.task.work.manage.car.CarTrackActivity;
import zennono.com.cn.task.work.manage.car.entity.CarVehiclesStatusResponse;
import zennono.com.cn.task.work.manage.people.PeopleExceptionActivity;
import zennono.com.cn.task.work.manage.people.PeopleManagerActivity;
import zennono.com.cn.task.work.manage.people.PeopleSelectDepartmentActivity;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;

/**
 * The two management maps: staff (人员管理: the map, a person's details, exceptions, the department
 * picker, the track) and vehicles (车辆管理: the map, a vehicle's details, alarms, live video, track).
 */
@RunWith(RobolectricTestRunner.class)
public class ManagementMapsTest {
    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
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

    private static AMap amap(Activity screen, int id) {
        // The map is fetched from the MapView of that id on each call.
        return ((MapView) screen.findViewById(id)).getMap();
    }

    /** The markers a map shows (removed ones left aside). */
    private static List<Marker> markers(Activity screen, int id) {
        List<Marker> live = new ArrayList<>();
        // The private markers field also keeps removed markers, which isRemoved filters out.
        for (Marker marker : ReflectionHelpers.<List<Marker>>getField(amap(screen, id), "markers")) {
            if (!marker.isRemoved()) {
                live.add(marker);
            }
        }
        return live;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the marker whose object has that name and returns the dialog's view it opens. */
    private static View tap(Activity screen, int id, String name) {
        MapView view = screen.findViewById(id);
        for (Marker marker : markers(screen, id)) {
            Object item = marker.getObject();
            // Vehicle entries are named by plate and all others by staff name; any other object
            // type would fail the cast.
            String named = item instanceof CarVehiclesStatusResponse.CarVehiclesStatusList
                    ? ((CarVehiclesStatusResponse.CarVehiclesStatusList) item).getVehicleNo()
                    : ((PeopleLocationResponse.PeopleLocationEntity) item).getStaffName();
            if (named.equals(name)) {
                // Centres the camera on the matching marker, so a touch at the view's centre lands
                // on it.
                view.getMap().moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        }
        // Runs the queued main-looper work so the camera move is applied before the touch.
        shadowOf(Looper.getMainLooper()).idle();
        // The tap point is the horizontal centre and four pixels above the vertical centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the marker click handler run and its dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's decor view holds the detail fields the tests read.
        return dialog.getWindow().getDecorView();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call follows the next
        // screen in turn.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The next screen is built with the exact intent it was started with, so it sees the same
        // extras.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The picker's result, after checking it finished with RESULT_OK. */
    private static Intent result(Activity picker) {
        // The picker must have finished with RESULT_OK on the tap itself; its result intent is
        // returned for receiveResult.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /**
     * Reads only on-screen children, in display order.
     */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    // ---- staff ----

    /** The map as the Work tab's 人员管理 opens it, once the user's group (清运一班 and below) is drawn. */
    private static PeopleManagerActivity openStaffMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleManagerActivity.class);
        PeopleManagerActivity map = Robolectric.buildActivity(PeopleManagerActivity.class, intent).setup().get();
        // Waits for six markers: the staff of 清运一班 and its sub-groups.
        StandIn.waitFor(() -> markers(map, R.id.people_manager_map).size() == 6);
        return map;
    }

    /** The map counts its group's staff by state; a marker opens that person's details. */
    @Test
    public void staffMapCountsByStateAndAMarkerShowsThePersonsDetails() throws Exception {
        PeopleManagerActivity map = openStaffMap();
        // 清运一班 and its sub-groups: 王建国 李明 normal, 张伟 out of area, 刘强 黄伟 too long, 马超 offline (陈芳 of 保洁二班 left out)
        assertEquals("正常：2", text(map, R.id.tv_one));
        assertEquals("滞留过长：2", text(map, R.id.tv_two));
        assertEquals("区域外：1", text(map, R.id.tv_three));
        assertEquals("离线：1", text(map, R.id.tv_four));

        View details = tap(map, R.id.people_manager_map, "张伟");
        assertEquals("张伟", text(details, R.id.tv_car_dialog_title));
        assertEquals("区域外", text(details, R.id.tv_car_dialog_exception));
        assertEquals("某环卫公司", text(details, R.id.tv_car_dialog_company_name));
        assertEquals("清运一班", text(details, R.id.tv_car_dialog_department_name));
        assertEquals("HW0003", text(details, R.id.tv_car_dialog_device_name));
        assertEquals("司机", text(details, R.id.tv_car_dialog_driver_name));
        assertEquals("13800000003", text(details, R.id.tv_car_dialog_phone_name));
        assertEquals("08:00-17:00", text(details, R.id.tv_car_dialog_work));
        // The count of three matches the three rows in the exception list below.
        assertEquals("查看异常(3)", text(details, R.id.tv_car_dialog_look_exception));
    }

    /** The details' 查看异常 lists the group's exceptions; a department picked there narrows them. */
    @Test
    public void exceptionsListTheGroupsAndReloadForAPickedDepartment() throws Exception {
        PeopleManagerActivity map = openStaffMap();
        // The look-exception link in 张伟's details dialog opens the exception list.
        tap(map, R.id.people_manager_map, "张伟").findViewById(R.id.ll_car_dialog_look_exception).performClick();
        PeopleExceptionActivity exceptions = follow(map, PeopleExceptionActivity.class);
        RecyclerView list = exceptions.findViewById(R.id.rv_people_exception_list);
        StandIn.waitFor(() -> list.getChildCount() == 3);
        // The list is ordered 黄伟, 刘强, 张伟, and 张伟's row is the last.
        assertEquals(List.of("黄伟", "刘强", "张伟"), rows(list, R.id.tv_item_people_name));
        assertEquals(List.of("滞留过长", "滞留过长", "区域外"), rows(list, R.id.tv_item_people_exception));
        assertEquals("2024-05-06 10:20:00", text(list.getChildAt(2), R.id.tv_item_people_times));
        assertEquals("35分", text(list.getChildAt(2), R.id.tv_item_people_type));

        exceptions.findViewById(R.id.rl_cr_state_select).performClick();
        // The picker is built from the intent the list started for a result, and its answer is
        // returned with that same intent so the request matches.
        Intent pick = shadowOf(exceptions).getNextStartedActivityForResult().intent;
        PeopleSelectDepartmentActivity picker = Robolectric.buildActivity(PeopleSelectDepartmentActivity.class, pick).setup().get();
        Intent result = pickGroup(picker, "清运一班夜班组");
        shadowOf(exceptions).receiveResult(pick, Activity.RESULT_OK, result);

        assertEquals("清运一班夜班组", text(exceptions, R.id.tv_cr_state_select));
        // After the night-shift group is picked, only 黄伟's exception remains.
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("黄伟"), rows(list, R.id.tv_item_people_name));
    }

    /** Checks the named top-level group's box; returns the picker's result. */
    private static Intent pickGroup(PeopleSelectDepartmentActivity picker, String name) throws Exception {
        RecyclerView groups = picker.findViewById(R.id.rv_people_department);
        // Waits until the named group's row has been drawn.
        StandIn.waitFor(() -> groupRow(groups, name) != null);
        groupRow(groups, name).findViewById(R.id.checkbox_item_select).performClick();
        // Checking the box is expected to finish the picker at once.
        return result(picker);
    }

    /**
     * Looks only at on-screen rows and returns null when none matches, which is the condition the
     * waits poll for.
     */
    private static View groupRow(RecyclerView groups, String name) {
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (text(groups.getChildAt(i), R.id.tv_item_all_group).equals(name)) {
                return groups.getChildAt(i);
            }
        }
        return null;
    }

    /** rl_search: the picker lists the sub-groups, an arrow unfolds a row's own, and the picked one redraws the map. */
    @Test
    public void pickedSubDepartmentComesBackAndRedrawsTheMap() throws Exception {
        PeopleManagerActivity map = openStaffMap();
        map.findViewById(R.id.rl_search).performClick();
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        PeopleSelectDepartmentActivity picker = Robolectric.buildActivity(PeopleSelectDepartmentActivity.class, pick).setup().get();
        RecyclerView groups = picker.findViewById(R.id.rv_people_department);
        StandIn.waitFor(() -> groupRow(groups, "清运一班夜班组") != null);
        // Both sub-groups of 清运一班 are listed at the top level.
        assertTrue(groupRow(groups, "清运一组") != null);

        // The arrow unfolds the row's own child list, which is awaited until it holds one entry.
        groupRow(groups, "清运一班夜班组").findViewById(R.id.iv_item_all_group).performClick();
        StandIn.waitFor(() -> ((ListView) groupRow(groups, "清运一班夜班组").findViewById(R.id.lv_item_group)).getCount() == 1);
        ListView children = groupRow(groups, "清运一班夜班组").findViewById(R.id.lv_item_group);
        // The child row is built fresh from the adapter, and its checkbox is what picks it.
        View child = children.getAdapter().getView(0, null, children);
        assertEquals("夜班机扫组", text(child, R.id.tv_item_all_group));
        child.findViewById(R.id.checkbox_item_select).performClick();

        Intent result = result(picker);
        // The picked group travels as a GroupEntity under people_group_entity, with id 1601.
        assertEquals(1601, ((GroupEntity) result.getSerializableExtra("people_group_entity")).getGroupId());
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, result);
        // The map shows the picked group's name and redraws for it.
        assertEquals("夜班机扫组", text(map, R.id.tv_person));
        // only 马超 (offline) is in 夜班机扫组: the other markers go
        StandIn.waitFor(() -> markers(map, R.id.people_manager_map).size() == 1);
        assertEquals("正常：0", text(map, R.id.tv_one));
        assertEquals("离线：1", text(map, R.id.tv_four));
    }

    /** The details' 查看轨迹 opens the person's track (LStraceActivity) with the person's id and position. */
    @Test
    public void trackLinkShowsThePersonsTrack() throws Exception {
        PeopleManagerActivity map = openStaffMap();
        tap(map, R.id.people_manager_map, "李明").findViewById(R.id.ll_car_dialog_look_track).performClick();
        // peekNextStartedActivity leaves the intent queued, so follow can still build the track
        // screen from it.
        Intent next = shadowOf(map).peekNextStartedActivity();
        assertEquals(2, next.getIntExtra("staffId", 0));
        assertEquals(31.242, next.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(121.4888, next.getDoubleExtra("longitude", 0), 1e-9);
        LStraceActivity track = follow(map, LStraceActivity.class);
        // the start of its own last-hour window is picked at midnight
        StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        track.findViewById(R.id.time_ls_start).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the start to 00:00 and confirms it, which reloads the track for the wider window.
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> !ReflectionHelpers.<List<PolylineOptions>>getField(amap(track, R.id.ls_map), "polylines").isEmpty());
        List<PolylineOptions> lines = ReflectionHelpers.getField(amap(track, R.id.ls_map), "polylines");
        // Five points are drawn, and the last one lies at the person's current latitude, 31.242,
        // the same as the latitude extra.
        assertEquals(5, lines.get(0).getPoints().size());
        assertEquals(31.242, lines.get(0).getPoints().get(4).latitude, 1e-9);
    }

    // ---- vehicles ----

    /** The map as Home's 车辆管理 tile opens it, location allowed, once the company's vehicles are drawn. */
    private static CarManagerActivity openCarMap() throws Exception {
        // The permission is granted before setup, so the activity finds location allowed when it
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CarManagerActivity map = Robolectric.buildActivity(CarManagerActivity.class, mapIntent()).setup().get();
        // Waits for the company's three vehicles.
        StandIn.waitFor(() -> markers(map, R.id.car_manager_map).size() == 3);
        return map;
    }

    private static Intent mapIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), CarManagerActivity.class);
    }

    /** Taps the plate's marker; returns the details dialog's view once the detail answers are in. */
    private static View details(CarManagerActivity map, String plate, String exceptions) throws Exception {
        View details = tap(map, R.id.car_manager_map, plate);
        // The driver field and the alarm count come in separately, so the wait needs both, with
        // the count matching the expected text exactly.
        StandIn.waitFor(() -> !text(details, R.id.tv_car_dialog_driver_name).isEmpty()
                && text(details, R.id.tv_car_dialog_look_exception).equals(exceptions));
        return details;
    }

    private static String icon(Marker marker) {
        // The marker bitmap's source resource id is turned into its entry name, so icons are
        // compared by name.
        int id = shadowOf(marker.getIcon().getBitmap()).getCreatedFromResId();
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    /** The company's vehicles: counts by state, a marker each with its state's icon, turned by its heading. */
    @Test
    public void fleetMapCountsVehiclesByStateAndDrawsThem() throws Exception {
        CarManagerActivity map = openCarMap();
        assertEquals("某环卫公司", text(map, R.id.tv_car_company_name));
        assertEquals("正常: 1", text(map, R.id.tv_one));
        assertEquals("异常：1", text(map, R.id.tv_two));
        assertEquals("离线: 1", text(map, R.id.tv_three));
        List<Marker> markers = markers(map, R.id.car_manager_map);
        assertEquals("沪A12345", ((CarVehiclesStatusResponse.CarVehiclesStatusList) markers.get(0).getObject()).getVehicleNo());
        // Marker order is online, offline, exception, with each icon named by its vehicle's state.
        assertEquals("icon_car_manager_online", icon(markers.get(0)));
        assertEquals("icon_car_manager_offline", icon(markers.get(1)));
        assertEquals("icon_car_manager_excepion", icon(markers.get(2)));
        // Each marker's rotation follows its heading: 90 for the first and 180 for the exception
        // vehicle.
        assertEquals(90f, markers.get(0).getRotateAngle(), 0);
        assertEquals(180f, markers.get(2).getRotateAngle(), 0);
    }

    /** An online vehicle's details: department, type, driver and phone, and its alarms of the last ten days. */
    @Test
    public void markerShowsTheVehiclesDetails() throws Exception {
        View details = details(openCarMap(), "沪A12345", "查看异常(1)");
        assertEquals("沪A12345", text(details, R.id.tv_car_dialog_title));
        assertEquals("在线", text(details, R.id.tv_car_dialog_exception));
        assertEquals("某环卫公司", text(details, R.id.tv_car_dialog_company_name));
        assertEquals("清运一班", text(details, R.id.tv_car_dialog_department_name));
        assertEquals("压缩式垃圾车", text(details, R.id.tv_car_dialog_device_name));
        assertEquals("李明", text(details, R.id.tv_car_dialog_driver_name));
        // These fields are filled by the detail answers that details() waits for.
        assertEquals("13800000002", text(details, R.id.tv_car_dialog_phone_name));
    }

    /** A vehicle in exception with no department or driver: its latest alarm as the state, and the placeholders. */
    @Test
    public void exceptionVehicleShowsItsLatestAlarmAndPlaceholders() throws Exception {
        // the ten-day count leaves out its 30-day-old alarm
        View details = details(openCarMap(), "沪B34567", "查看异常(2)");
        // For a vehicle in exception, the state line shows its latest alarm's text instead of a
        // state word.
        assertEquals("油耗异常：百公里油耗高出设定值30%", text(details, R.id.tv_car_dialog_exception));
        assertEquals("暂无内容", text(details, R.id.tv_car_dialog_department_name));
        assertEquals("扫路车", text(details, R.id.tv_car_dialog_device_name));
        assertEquals("暂未同步排班", text(details, R.id.tv_car_dialog_driver_name));
        assertEquals("暂未同步排班", text(details, R.id.tv_car_dialog_phone_name));
    }

    /** The details' 查看异常: that plate's alarms of the alarm window (a 30-day-old one too), a row unfolding its text. */
    @Test
    public void vehicleAlarmsListThePlatesAlarmsAndUnfold() throws Exception {
        CarManagerActivity map = openCarMap();
        details(map, "沪B34567", "查看异常(2)").findViewById(R.id.ll_car_dialog_look_exception).performClick();
        CarExceptionListActivity alarms = follow(map, CarExceptionListActivity.class);
        // The car filter row is hidden when the list is opened for a single vehicle.
        assertEquals(View.GONE, alarms.findViewById(R.id.rl_cr_state_select).getVisibility());
        RecyclerView list = alarms.findViewById(R.id.rv_car_exception_list);
        // Three alarms are listed, including the 30-day-old one that the dialog's count of two
        // leaves out.
        StandIn.waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("油耗异常", "超速", "停车超时"), rows(list, R.id.tv_item_cat_exception_type));
        View latest = list.getChildAt(0);
        assertEquals("沪B34567", text(latest, R.id.tv_item_cat_exception_num));
        assertTrue(text(latest, R.id.tv_item_cat_exception_start_content).endsWith(",于延安东路"));
        assertEquals("未结束,于延安东路", text(latest, R.id.tv_item_cat_exception_stop_content));

        // The detail area starts hidden, and the arrow makes it visible with the alarm's full
        // text.
        View detail = latest.findViewById(R.id.rl_item_cat_exception_detail);
        assertEquals(View.GONE, detail.getVisibility());
        latest.findViewById(R.id.iv_item_cat_exception_arrows).performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("油耗异常：百公里油耗高出设定值30%", text(latest, R.id.tv_item_cat_exception_detail_content));
    }

    /** tv_yichang: every plate's alarms and the car row; a picked car shows its own. */
    @Test
    public void allAlarmsNarrowToAPickedCar() throws Exception {
        CarManagerActivity map = openCarMap();
        map.findViewById(R.id.tv_yichang).performClick();
        CarExceptionListActivity alarms = follow(map, CarExceptionListActivity.class);
        // Opened from tv_yichang, the list shows the car filter row.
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
        // The first car is 沪A12345, which the list then narrows to.
        cars.getChildAt(0).findViewById(R.id.item_car_select).performClick();
        shadowOf(alarms).receiveResult(pick, Activity.RESULT_OK, result(picker));

        assertEquals("沪A12345", text(alarms, R.id.tv_select_car));
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("线路偏离"), rows(list, R.id.tv_item_cat_exception_type));
    }

    /** The details' 实时视频 loads the plate's video page. */
    @Test
    public void liveVideoLoadsThePlatesPage() throws Exception {
        CarManagerActivity map = openCarMap();
        details(map, "沪A12345", "查看异常(1)").findViewById(R.id.ll_car_dialog_look_video).performClick();
        CarLookVideoActivity video = follow(map, CarLookVideoActivity.class);
        // Only the start of the URL is checked: the host, the page and the plate given as
        // vehiIdno.
        String url = shadowOf((WebView) video.findViewById(R.id.wv_car_video)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://203.0.113.10/808gps/open/hls/index.html?lang=zh&vehiIdno=%E6%B2%AAA12345&"));
    }

    /** The details' 查看轨迹: today's path as a line between start and end markers. */
    @Test
    public void trackShowsTodaysPath() throws Exception {
        CarManagerActivity map = openCarMap();
        details(map, "沪A12345", "查看异常(1)").findViewById(R.id.ll_car_dialog_look_track).performClick();
        CarTrackActivity track = follow(map, CarTrackActivity.class);
        // The start time shows 00:00, so the window begins at midnight.
        assertTrue(text(track, R.id.tv_start_time).endsWith(" 00:00"));
        StandIn.waitFor(() -> !ReflectionHelpers.<List<PolylineOptions>>getField(amap(track, R.id.map), "polylines").isEmpty());
        List<PolylineOptions> lines = ReflectionHelpers.getField(amap(track, R.id.map), "polylines");
        // yesterday's point is outside the window
        assertEquals(5, lines.get(0).getPoints().size());
        // The map's markers here are the path's ends: index 0 is the start and index 1 the end.
        List<Marker> ends = ReflectionHelpers.getField(amap(track, R.id.map), "markers");
        assertEquals(31.231, ends.get(0).getPosition().latitude, 1e-9);
        assertEquals(31.235, ends.get(1).getPosition().latitude, 1e-9);
    }

    /** Without stored company information nothing is asked; the search row opens the car picker. */
    @Test
    public void noCompanyInfoIsReported() throws Exception {
        // Clears the stored BaseInfoBean before the map opens.
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "BaseInfoBean", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CarManagerActivity map = Robolectric.buildActivity(CarManagerActivity.class, mapIntent()).setup().get();
        // Runs the posted work so the toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("公司信息不能为空", ShadowToast.getTextOfLatestToast());
        // With no company information, no vehicles are drawn.
        assertTrue(markers(map, R.id.car_manager_map).isEmpty());

        map.findViewById(R.id.rl_search).performClick();
        // The search row still opens the car picker without company information.
        assertEquals(CarSelectListActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    /** Location refused: reported, and the vehicles are still drawn. */
    @Test
    public void refusedLocationIsReportedAndVehiclesStillShow() throws Exception {
        // No permission is granted here, yet the vehicles are still awaited and drawn.
        CarManagerActivity map = Robolectric.buildActivity(CarManagerActivity.class, mapIntent()).setup().get();
        StandIn.waitFor(() -> markers(map, R.id.car_manager_map).size() == 3);
        // Calls the permission callback directly with a denial.
        map.onRequestPermissionsResult(106, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位权限打开失败！", ShadowToast.getTextOfLatestToast());
        // The counts drawn before the denial are left as they were.
        assertEquals("离线: 1", text(map, R.id.tv_three));
    }
}
