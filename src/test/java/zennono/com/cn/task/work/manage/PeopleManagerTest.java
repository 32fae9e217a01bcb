package zennono.com.cn.task.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.util.ReflectionHelpers;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.activity.LStraceActivity;
import zennono.com.cn.task.work.manage.people.PeopleExceptionActivity;
import zennono.com.cn.task.work.manage.people.PeopleManagerActivity;
import zennono.com.cn.task.work.manage.people.PeopleSelectDepartmentActivity;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;

/** Staff management (人员管理): the staff map, a person's details, exceptions, the department picker and the track. */
@RunWith(RobolectricTestRunner.class)
public class PeopleManagerTest {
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

    /** The map as the Work tab's 人员管理 opens it, once the user's group (清运一班 and below) is drawn. */
    private static PeopleManagerActivity openMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleManagerActivity.class);
        PeopleManagerActivity map = Robolectric.buildActivity(PeopleManagerActivity.class, intent).setup().get();
        StandIn.waitFor(() -> markers(map).size() == 6);
        return map;
    }

    private static AMap amap(Activity screen, int id) {
        return ((MapView) screen.findViewById(id)).getMap();
    }

    private static List<Marker> markers(Activity map) {
        List<Marker> live = new ArrayList<>();
        for (Marker marker : ReflectionHelpers.<List<Marker>>getField(amap(map, R.id.people_manager_map), "markers")) {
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

    /** Taps the named person's marker and returns the details dialog's view. */
    private static View tap(PeopleManagerActivity map, String name) {
        MapView view = map.findViewById(R.id.people_manager_map);
        for (Marker marker : markers(map)) {
            if (((PeopleLocationResponse.PeopleLocationEntity) marker.getObject()).getStaffName().equals(name)) {
                view.getMap().moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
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

    /** The map counts its group's staff by state; a marker opens that person's details. */
    @Test
    public void staffMapCountsByStateAndAMarkerShowsThePersonsDetails() throws Exception {
        PeopleManagerActivity map = openMap();
        // 清运一班 and its sub-groups: 王建国 李明 normal, 张伟 out of area, 刘强 黄伟 too long, 马超 offline (陈芳 of 保洁二班 left out)
        assertEquals("正常：2", text(map, R.id.tv_one));
        assertEquals("滞留过长：2", text(map, R.id.tv_two));
        assertEquals("区域外：1", text(map, R.id.tv_three));
        assertEquals("离线：1", text(map, R.id.tv_four));

        View details = tap(map, "张伟");
        assertEquals("张伟", text(details, R.id.tv_car_dialog_title));
        assertEquals("区域外", text(details, R.id.tv_car_dialog_exception));
        assertEquals("某环卫公司", text(details, R.id.tv_car_dialog_company_name));
        assertEquals("清运一班", text(details, R.id.tv_car_dialog_department_name));
        assertEquals("HW0003", text(details, R.id.tv_car_dialog_device_name));
        assertEquals("司机", text(details, R.id.tv_car_dialog_driver_name));
        assertEquals("13800000003", text(details, R.id.tv_car_dialog_phone_name));
        assertEquals("08:00-17:00", text(details, R.id.tv_car_dialog_work));
        assertEquals("查看异常(3)", text(details, R.id.tv_car_dialog_look_exception));
    }

    /** The details' 查看异常 lists the group's exceptions; a department picked there narrows them. */
    @Test
    public void exceptionsListTheGroupsAndReloadForAPickedDepartment() throws Exception {
        PeopleManagerActivity map = openMap();
        tap(map, "张伟").findViewById(R.id.ll_car_dialog_look_exception).performClick();
        PeopleExceptionActivity exceptions = follow(map, PeopleExceptionActivity.class);
        RecyclerView list = exceptions.findViewById(R.id.rv_people_exception_list);
        StandIn.waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("黄伟", "刘强", "张伟"), rows(list, R.id.tv_item_people_name));
        assertEquals(List.of("滞留过长", "滞留过长", "区域外"), rows(list, R.id.tv_item_people_exception));
        assertEquals("2024-05-06 10:20:00", text(list.getChildAt(2), R.id.tv_item_people_times));
        assertEquals("35分", text(list.getChildAt(2), R.id.tv_item_people_type));

        exceptions.findViewById(R.id.rl_cr_state_select).performClick();
        Intent pick = shadowOf(exceptions).getNextStartedActivityForResult().intent;
        PeopleSelectDepartmentActivity picker = Robolectric.buildActivity(PeopleSelectDepartmentActivity.class, pick).setup().get();
        Intent result = pickGroup(picker, "清运一班夜班组");
        shadowOf(exceptions).receiveResult(pick, Activity.RESULT_OK, result);

        assertEquals("清运一班夜班组", text(exceptions, R.id.tv_cr_state_select));
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("黄伟"), rows(list, R.id.tv_item_people_name));
    }

    /** Checks the named top-level group's box; returns the picker's result. */
    private static Intent pickGroup(PeopleSelectDepartmentActivity picker, String name) throws Exception {
        RecyclerView groups = picker.findViewById(R.id.rv_people_department);
        StandIn.waitFor(() -> groupRow(groups, name) != null);
        groupRow(groups, name).findViewById(R.id.checkbox_item_select).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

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
        PeopleManagerActivity map = openMap();
        map.findViewById(R.id.rl_search).performClick();
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        PeopleSelectDepartmentActivity picker = Robolectric.buildActivity(PeopleSelectDepartmentActivity.class, pick).setup().get();
        RecyclerView groups = picker.findViewById(R.id.rv_people_department);
        StandIn.waitFor(() -> groupRow(groups, "清运一班夜班组") != null);
        assertTrue(groupRow(groups, "清运一组") != null);

        groupRow(groups, "清运一班夜班组").findViewById(R.id.iv_item_all_group).performClick();
        StandIn.waitFor(() -> ((ListView) groupRow(groups, "清运一班夜班组").findViewById(R.id.lv_item_group)).getCount() == 1);
        ListView children = groupRow(groups, "清运一班夜班组").findViewById(R.id.lv_item_group);
        View child = children.getAdapter().getView(0, null, children);
        assertEquals("夜班机扫组", text(child, R.id.tv_item_all_group));
        child.findViewById(R.id.checkbox_item_select).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        GroupEntity picked = (GroupEntity) shadowOf(picker).getResultIntent().getSerializableExtra("people_group_entity");
        assertEquals(1601, picked.getGroupId());
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("夜班机扫组", text(map, R.id.tv_person));
        // only 马超 (offline) is in 夜班机扫组: the other markers go
        StandIn.waitFor(() -> markers(map).size() == 1);
        assertEquals("正常：0", text(map, R.id.tv_one));
        assertEquals("离线：1", text(map, R.id.tv_four));
    }

    /** The details' 查看轨迹 opens the person's track: the last hour's points as a line. */
    @Test
    public void trackLinkShowsThePersonsLastHour() throws Exception {
        PeopleManagerActivity map = openMap();
        tap(map, "李明").findViewById(R.id.ll_car_dialog_look_track).performClick();
        LStraceActivity track = follow(map, LStraceActivity.class);
        StandIn.waitFor(() -> !ReflectionHelpers.<List<PolylineOptions>>getField(amap(track, R.id.ls_map), "polylines").isEmpty());
        List<PolylineOptions> lines = ReflectionHelpers.getField(amap(track, R.id.ls_map), "polylines");
        assertEquals(5, lines.get(0).getPoints().size());
        assertEquals(31.242, lines.get(0).getPoints().get(4).latitude, 1e-9);
    }
}
