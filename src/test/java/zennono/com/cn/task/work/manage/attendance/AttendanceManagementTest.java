/*
 * Exercises the attendance screens under Robolectric against a local server started for each test:
 * the day totals, the staff tree opened from them, a person's day and the movement track. setUp
 * logs in and also stores a LoginBean holding the token. Helpers chain the screens in the order a
 * user reaches them. openDay waits for today's totals, openStaff taps 员工考勤 and builds the started
 * screen through follow, and rows and tap read and click the tree after forcing a layout. Some
 * tests change shared state (an expired token, a stopped server, a second login) to reach the
 * error toasts and the checks on picked times.
 */
package zennono.com.cn.task.work.manage.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.SignRecordsTest.click;
import static zennono.com.cn.task.activity.SignRecordsTest.drawn;
import static zennono.com.cn.task.activity.SignRecordsTest.pickWheels;
import static zennono.com.cn.task.activity.SignRecordsTest.text;
import static zennono.com.cn.task.activity.SignRecordsTest.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.view.WheelView;

@RunWith(RobolectricTestRunner.class)
public class AttendanceManagementTest {
    /**
     * Uses the same pattern as the date label, so it can be compared with tv_date and with the
     * date extra directly.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // the person's day reads the token from the LoginBean that LoginActivity saves
        LoginBean login = new LoginBean();
        login.setToken(StandIn.login("admin", "123456"));
        // Stored under the key LoginBean, so the screens find the same session that a real login
        // leaves.
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "LoginBean", login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the queued Intent, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checking the component first makes a wrong target fail here with its class name, not
        // later on a missing view.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured Intent keeps its extras, which is how the started screen
        // receives its parameters.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** 出勤, 正常打卡, 外勤打卡, 早退, 缺卡, 迟到, 旷工, 请假 as the day screen shows them. */
    private static String totals(Activity screen) {
        // Compared as one space-separated string; today's "7 2 2 1 3 1 1 1" reads as 7 出勤, 2 正常打卡,
        // 2 外勤打卡, 1 早退, 3 缺卡, 1 迟到, 1 旷工 and 1 请假.
        return texts(screen, R.id.tv_cqrs, R.id.tv_zcdk, R.id.tv_wqdk, R.id.tv_ztrs, R.id.tv_qkrs, R.id.tv_cdrs, R.id.tv_kgrs, R.id.tv_qjrs);
    }

    /** The day screen as the Work tab's 考勤管理 opens it, once today's totals are shown. */
    private AttendanceManagementActivity openDay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceManagementActivity.class);
        AttendanceManagementActivity day = Robolectric.buildActivity(AttendanceManagementActivity.class, intent).setup().get();
        // Waiting for today's exact totals, not just any text, ensures the load has finished
        // before callers act.
        StandIn.waitFor(() -> "7 2 2 1 3 1 1 1".equals(totals(day)));
        return day;
    }

    @Test
    public void dayTotalsShowForTodayAndThePickedDay() throws Exception {
        AttendanceManagementActivity day = openDay();
        assertEquals(TODAY, text(day, R.id.tv_date));
        click(day, R.id.ll_date);
        pickWheels(2024, 5, 6);
        // The picked day 2024-05-06 loads one 出勤 with one 正常打卡 and zero for everything else.
        StandIn.waitFor(() -> "1 1 0 0 0 0 0 0".equals(totals(day)));
        assertEquals("2024年05月06日", text(day, R.id.tv_date));
    }

    @Test
    public void dayStepReloadsThatDaysCounts() throws Exception {
        AttendanceManagementActivity day = openDay();
        // ll_minus steps back one day; yesterday's counts are 2 出勤, 2 正常打卡 and 1 旷工.
        click(day, R.id.ll_minus);
        StandIn.waitFor(() -> "2 2 0 0 0 0 1 0".equals(totals(day)));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(yesterday.getTime()), text(day, R.id.tv_date));
        click(day, R.id.ll_plus);
        // Stepping forward brings back today's totals, so each step reloads that day's counts.
        StandIn.waitFor(() -> "7 2 2 1 3 1 1 1".equals(totals(day)));
    }

    @Test
    public void dayTotalsRefusedShowTheNetworkText() throws Exception {
        // The expired token gets the totals request refused, and the screen shows the same network
        // text used for other failures.
        LocalUser.getInstance().setToken("expired");
        Robolectric.buildActivity(AttendanceManagementActivity.class).setup();
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络不佳，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The staff screen as the day screen's 员工考勤 opens it, with its first load shown. */
    private StaffAttendanceActivity openStaff() throws Exception {
        AttendanceManagementActivity day = openDay();
        click(day, R.id.bt_staff_attendance);
        StaffAttendanceActivity staff = follow(day, StaffAttendanceActivity.class);
        // 王建国 appears only once the first load's staff are in the tree.
        StandIn.waitFor(() -> rows(staff).contains("王建国"));
        return staff;
    }

    /** The tree's rows as shown, top to bottom. */
    private static List<String> rows(Activity staff) {
        RecyclerView tree = staff.findViewById(R.id.rv);
        // Measuring and laying out in a 1000x5000 box makes the RecyclerView create children for
        // every row; without it the child count can lag behind a data change.
        tree.measure(0, 0);
        tree.layout(0, 0, 1000, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            names.add(text(tree.getChildAt(i), R.id.tvName));
        }
        return names;
    }

    /** Taps a row's name: a group loads or toggles its children, a person opens their day. */
    private static void tap(Activity staff, String name) {
        RecyclerView tree = staff.findViewById(R.id.rv);
        // For a name that isn't shown, indexOf gives -1 and getChildAt(-1) gives null, so the tap
        // fails with a NullPointerException.
        int at = rows(staff).indexOf(name);
        tree.getChildAt(at).findViewById(R.id.tvName).performClick();
        // Idling the main looper runs the work the click posted, such as loading a group's
        // children, before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void staffTreeListsGroupsThenStaffByTabAndOpensAPersonsDay() throws Exception {
        StaffAttendanceActivity staff = openStaff();
        List<String> all = rows(staff);
        // Groups are listed above staff, so 清运二组 comes before 王建国, and from 王建国 on the list holds
        // exactly the own group's four staff in order.
        assertTrue(all.indexOf("清运二组") < all.indexOf("王建国"));
        assertEquals(List.of("王建国", "李明", "张伟", "刘强"), all.subList(all.indexOf("王建国"), all.size()));

        // The second tab narrows the tree: 李明 drops out while 王建国 stays.
        click(staff, R.id.rl_two);
        StandIn.waitFor(() -> !rows(staff).contains("李明"));
        assertTrue(rows(staff).contains("王建国"));
        // Expanding 清运一组 under this tab shows 吴敏 but not 郑浩, so a group's children load under the
        // current filter.
        tap(staff, "清运一组");
        StandIn.waitFor(() -> rows(staff).contains("吴敏"));
        assertFalse(rows(staff).contains("郑浩"));

        tap(staff, "吴敏");
        // A person tap starts their day with the staff id as a String, their name, and the
        // screen's date in TODAY's format.
        Intent next = shadowOf(staff).getNextStartedActivity();
        assertEquals(AttendanceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1200", next.getStringExtra("staffId"));
        assertEquals("吴敏", next.getStringExtra("staffName"));
        assertEquals(TODAY, next.getStringExtra("date"));
    }

    /** Opens the third tab's wheel, turns it to the label and confirms. */
    private static void pickState(StaffAttendanceActivity staff, String label) {
        click(staff, R.id.rl_three);
        // rl_three opens a PopupWindow that holds a WheelView of state labels.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView wheel = popup.getContentView().findViewById(R.id.wheel);
        List<String> labels = List.of(wheel.getDisplayedValues());
        // The wheel is turned by the label's index, so the test doesn't depend on the order of the
        // labels.
        wheel.setCenterItem(labels.indexOf(label));
        // Confirming writes the label to tv_three and reloads the tree under that state.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wheelSendsOnDutyMissing7AndOffDutyMissing6() throws Exception {
        StaffAttendanceActivity staff = openStaff();
        pickState(staff, "上班未打卡");
        // Under 上班未打卡, 王建国 leaves and 刘强 stays; under 下班未打卡, 刘强 leaves as well.
        StandIn.waitFor(() -> !rows(staff).contains("王建国"));
        assertEquals("上班未打卡", text(staff, R.id.tv_three));
        assertTrue(rows(staff).contains("刘强"));

        pickState(staff, "下班未打卡");
        StandIn.waitFor(() -> !rows(staff).contains("刘强"));
        assertEquals("下班未打卡", text(staff, R.id.tv_three));
        // Under 下班未打卡, 清运一组 shows 郑浩 instead of 吴敏, the reverse of the second tab's case.
        tap(staff, "清运一组");
        StandIn.waitFor(() -> rows(staff).contains("郑浩"));
        assertFalse(rows(staff).contains("吴敏"));
    }

    @Test
    public void emptyGroupSaysNoMoreAndStaysCollapsed() throws Exception {
        StaffAttendanceActivity staff = openStaff();
        // Counted before the tap, so an expand that adds nothing leaves the count equal.
        int shown = rows(staff).size();
        tap(staff, "清运二组");
        StandIn.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, rows(staff).size());
    }

    private static AttendanceDetailsActivity openPerson(String staffId, String name, String date) {
        // The same three extras the tree puts on a person tap, given directly so the screen opens
        // without the tree.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceDetailsActivity.class)
                .putExtra("staffId", staffId).putExtra("staffName", name).putExtra("date", date);
        return Robolectric.buildActivity(AttendanceDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void personsDayShowsRouteAreaAndPunchesAndOpensTheTrack() throws Exception {
        AttendanceDetailsActivity person = openPerson("2", "李明", TODAY);
        ListView list = person.findViewById(R.id.lv_result);
        // The punch list gets its adapter only when the day's data arrives, which makes that the
        // signal that loading finished.
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals("李明", text(person, R.id.tv_staff_name));
        // The date extra uses the 年月日 form, but tv_work_date shows it with slashes.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(person, R.id.tv_work_date));
        assertEquals("中山东一路清运线路", text(person, R.id.tv_work_route));
        assertEquals("外滩", text(person, R.id.tv_route_content));
        // The row is built through the adapter rather than read from the list's children, which
        // may not be laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("排班时间: 08:00 -- 17:00", text(row, R.id.tv_title));
        assertEquals("迟到打卡", text(row, R.id.tv_time2));
        assertEquals("备注：路上堵车", text(row, R.id.tv_address));

        click(person, R.id.bt_moving_track);
        Intent track = shadowOf(person).getNextStartedActivity();
        assertEquals(MovingTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("2", track.getStringExtra("staffId"));
    }

    @Test
    public void personsEmptyDayAndFailedLoad() throws Exception {
        AttendanceDetailsActivity person = openPerson("1200", "吴敏", "2024年05月06日");
        // 吴敏 has no route on 2024-05-06, so both the route and the area show 暂无内容.
        StandIn.waitFor(() -> "暂无内容".equals(text(person, R.id.tv_work_route)));
        assertEquals("暂无内容", text(person, R.id.tv_route_content));

        // With the server stopped the next load fails; it is started again at the end so tearDown
        // has a server to stop.
        server.stop();
        openPerson("2", "李明", TODAY);
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络不佳，请稍后重试", ShadowToast.getTextOfLatestToast());
        server = StandIn.start();
    }

    private static MovingTrackActivity openTrack(String staffId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovingTrackActivity.class).putExtra("staffId", staffId);
        return Robolectric.buildActivity(MovingTrackActivity.class, intent).setup().get();
    }

    private static List<Marker> markers(Activity track) {
        return drawn(track, R.id.map, "markers");
    }

    private static List<PolylineOptions> lines(Activity track) {
        return drawn(track, R.id.map, "polylines");
    }

    @Test
    public void trackReplaysTodaysPointsForAUserOnShift() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MovingTrackActivity track = openTrack("2");
        // Today's track for staff 2 has five points joined into one polyline and three markers,
        // the first two at latitudes 31.238 and 31.242.
        StandIn.waitFor(() -> markers(track).size() == 3);
        // With no time picked, the start field shows midnight of today.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd 00:00").format(new Date()), text(track, R.id.tv_start_time));
        assertEquals(5, lines(track).get(0).getPoints().size());
        assertEquals(31.238, markers(track).get(0).getPosition().latitude, 1e-9);
        assertEquals(31.242, markers(track).get(1).getPosition().latitude, 1e-9);
        // The toast shows the number of points loaded, here 5.
        assertEquals("5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackTimesAreCheckedAndPickedTimesBoundTheTrack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandIn.login("other", "123456");
        MovingTrackActivity track = openTrack("1200");
        click(track, R.id.tv_start);
        // Starting with empty times is refused with a toast and no loading dialog shown.
        assertEquals(" 时间输入内容不能为空 !", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(track, R.id.ll_start_time);
        pickWheels(2024, 5, 6, 12, 0);
        click(track, R.id.ll_end_time);
        // An end time of 09:00 before a start of 12:00 is refused the same way.
        pickWheels(2024, 5, 6, 9, 0);
        click(track, R.id.tv_start);
        assertEquals(" 开始时间和结束时间格式不正确，请重新输入 !", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The end is picked before the start, so the order of picking doesn't matter; 09:30 to
        // 11:30 leaves two points.
        click(track, R.id.ll_end_time);
        pickWheels(2024, 5, 6, 11, 30);
        click(track, R.id.ll_start_time);
        pickWheels(2024, 5, 6, 9, 30);
        click(track, R.id.tv_start);
        StandIn.waitFor(() -> markers(track).size() == 3);
        assertEquals(2, lines(track).get(0).getPoints().size());
        assertEquals(31.2358, markers(track).get(0).getPosition().latitude, 1e-9);
        assertEquals(31.2366, markers(track).get(1).getPosition().latitude, 1e-9);
    }

    @Test
    public void refusedLocationIsReported() throws Exception {
        MovingTrackActivity track = openTrack("2");
        // Calling the result callback with a denial acts as the user refusing the system dialog.
        track.onRequestPermissionsResult(106, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("定位权限打开失败！"));
        // Even after the refusal, the track still loads its three markers.
        StandIn.waitFor(() -> markers(track).size() == 3);
    }
}
