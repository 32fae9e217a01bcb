/*
 * Exercises the attendance screens under Robolectric against a local server that is started and
 * logged into before each test. The screens are the month summary with its arrows and year-month
 * picker, the per-day detail list it opens, the shift schedule, and the track map. Shared helpers
 * read TextViews, click and then drain the main looper, turn the NumberPicker wheels of the latest
 * alert dialog, and read a map's drawn markers and polylines by reflection. A month's six counts
 * are compared as one space-joined string, so one equality check covers a whole reply.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.work.manage.attendance.MovingTrackActivity;

@RunWith(RobolectricTestRunner.class)
public class SignRecordsTest {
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

    public static String text(View root, int id) {
        // Works on any view tree, so it reads rows built by an adapter as well as whole screens.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The texts of the views, one space between. */
    public static String texts(Activity screen, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            // A separator is added only once something has been appended, so two ids give "a b"
            // with no leading space.
            all.append(all.length() == 0 ? "" : " ").append(text(screen, id));
        }
        return all.toString();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as showing a dialog, before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the AndroidPicker dialog on screen to the values, in order, and taps 确定. */
    public static void pickWheels(int... values) {
        // Takes the most recently shown alert dialog, so the picker must have been opened just
        // before this call.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth-first in child order. values[i] goes to the i-th wheel, so for
        // the month picker the year comes first and then the month.
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // Calls the change listener directly with the old and new values instead of scrolling.
            // The wheel's own value stays as it was, so the dialog learns of the pick only through
            // its listener.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), values[i]);
        }
        // Confirming with the positive button and then idling lets the dialog's callback reach the
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // A NumberPicker is kept whole, and its own children are not searched.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The six counts of the month screen: days due, rest, normal, leave, early, late. */
    private static String counts(Activity screen) {
        return texts(screen, R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6);
    }

    private SignRecordActivity openMonth() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignRecordActivity.class);
        SignRecordActivity month = Robolectric.buildActivity(SignRecordActivity.class, intent).setup().get();
        // tv_day1 reads "0" until the first reply is shown. This wait relies on the current
        // month's reply having a first count that is not zero.
        StandIn.waitFor(() -> !"0".equals(text(month, R.id.tv_day1)));
        return month;
    }

    /** Picks a month in the month screen's picker and waits for its counts. */
    private static void pickMonth(SignRecordActivity month, int year, int monthOfYear, String counts) throws Exception {
        click(month, R.id.ll_date);
        pickWheels(year, monthOfYear);
        // Waits for the exact six counts rather than for any change, so a late reply for the
        // previous month cannot satisfy it.
        StandIn.waitFor(() -> counts.equals(counts(month)));
    }

    @Test
    public void monthCountsFollowTheArrowsAndThePicker() throws Exception {
        SignRecordActivity month = openMonth();
        // The current month's length sets the expected rest count. With one day due, rest is days
        // - 1, e.g. 29 in a 30-day month.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), text(month, R.id.tv_date));
        assertEquals("1 " + (days - 1) + " 1 0 0 0", counts(month));

        pickMonth(month, 2024, 5, "6 25 1 1 1 1");
        assertEquals("2024年05月", text(month, R.id.tv_date));
        // The minus arrow steps back one month and fetches again. The plus arrow returns to the
        // picked month and its counts.
        click(month, R.id.ll_minus);
        StandIn.waitFor(() -> "1 29 1 0 0 0".equals(counts(month)));
        assertEquals("2024年04月", text(month, R.id.tv_date));
        click(month, R.id.ll_plus);
        StandIn.waitFor(() -> "6 25 1 1 1 1".equals(counts(month)));
    }

    @Test
    public void monthStepsCrossTheYearEnd() throws Exception {
        SignRecordActivity month = openMonth();
        pickMonth(month, 2024, 1, "0 31 0 0 0 0");
        click(month, R.id.ll_minus);
        // Stepping back from January lands on December of the prior year, so both the year and the
        // month change.
        StandIn.waitFor(() -> "1 30 0 0 0 1".equals(counts(month)));
        assertEquals("2023年12月", text(month, R.id.tv_date));
        click(month, R.id.ll_plus);
        // Between the two plus clicks the screen is handed to StandIn.answered. The second plus
        // then carries on from January to February, whose rest count is 29.
        StandIn.answered(month);
        click(month, R.id.ll_plus);
        StandIn.waitFor(() -> "0 29 0 0 0 0".equals(counts(month)));
        assertEquals("2024年02月", text(month, R.id.tv_date));
    }

    /** The May 2024 records as the month screen's 考勤详细记录 opens them. */
    private SignDetailActivity openDays() throws Exception {
        SignRecordActivity month = openMonth();
        pickMonth(month, 2024, 5, "6 25 1 1 1 1");
        click(month, R.id.tv_signdetail);
        // The detail screen is not started by Robolectric itself. The test takes the Intent the
        // month screen started and builds the activity from it, so extras such as date carry over.
        Intent next = shadowOf(month).getNextStartedActivity();
        assertEquals("2024年05月", next.getStringExtra("date"));
        SignDetailActivity days = Robolectric.buildActivity(SignDetailActivity.class, next).setup().get();
        ListView list = days.findViewById(R.id.lv_result);
        // Waits only for an adapter to be set. Row counts are checked by the callers.
        StandIn.waitFor(() -> list.getAdapter() != null);
        return days;
    }

    private static View day(SignDetailActivity days, int position) {
        ListView list = days.findViewById(R.id.lv_result);
        // Builds a fresh view for the position on each call, independent of what the list has laid
        // out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void dayRecordsShowPunchesStatesAndReasons() throws Exception {
        SignDetailActivity days = openDays();
        assertEquals("202405考勤详细记录", text(days, R.id.tv));
        assertEquals(6, ((ListView) days.findViewById(R.id.lv_result)).getAdapter().getCount());

        View normal = day(days, 0);
        // The title pairs the day with its shift window, padded with spaces. In a normal row,
        // tv_address holds the first punch's text and tv_addresssc holds the second's.
        assertEquals("20240506         08:00—17:00", text(normal, R.id.tv_title));
        assertEquals("打卡时间：07:56:00", text(normal, R.id.tv_time));
        assertEquals("上班打卡", text(normal, R.id.tv_address));
        assertEquals("下班打卡", text(normal, R.id.tv_addresssc));
        View late = day(days, 1);
        // A late punch changes the state text, and the address line turns into the remark with its
        // reason.
        assertEquals("迟到打卡", text(late, R.id.tv_time2));
        assertEquals("备注：公交晚点", text(late, R.id.tv_address));
        View early = day(days, 2);
        assertEquals("早退打卡", text(early, R.id.tv_time2sc));
        assertEquals("备注：去医院", text(early, R.id.tv_addresssc));

        // On the detail screen the same id opens the track screen, with staffId passed as a String
        // extra.
        click(days, R.id.tv_signdetail);
        Intent track = shadowOf(days).getNextStartedActivity();
        assertEquals(MovingTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("1", track.getStringExtra("staffId"));
    }

    @Test
    public void dayWithAMissingPunchShowsQueKa() throws Exception {
        SignDetailActivity days = openDays();
        View offMissing = day(days, 4);
        assertEquals("打卡时间：07:59:00", text(offMissing, R.id.tv_time));
        // A missing second punch shows the unpunched time, a 缺卡 remark, and the que marker in
        // place of the point icon.
        assertEquals("打卡时间：未打卡", text(offMissing, R.id.tv_timesc));
        assertEquals("备注：缺卡", text(offMissing, R.id.tv_addresssc));
        assertEquals(View.VISIBLE, offMissing.findViewById(R.id.tv_pointsc_que).getVisibility());
        assertEquals(View.GONE, offMissing.findViewById(R.id.iv_pointsc).getVisibility());
        View noPunch = day(days, 5);
        // Row 5 has neither punch, so both remarks read 缺卡.
        assertEquals("备注：缺卡", text(noPunch, R.id.tv_address));
        assertEquals("备注：缺卡", text(noPunch, R.id.tv_addresssc));
    }

    private static String icon(View row) {
        // Finds which drawable resource the icon was created from and turns that id into its entry
        // name, so the checks compare names rather than ids.
        int id = shadowOf(((ImageView) row.findViewById(R.id.iv_point)).getDrawable()).getCreatedFromResId();
        return row.getResources().getResourceEntryName(id);
    }

    /** The schedule as Mine's 我的排班 opens it: the user's shifts by date, today's with its own mark. */
    @Test
    public void scheduleListsShiftsAndMarksToday() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDispatchListActivity.class);
        MyDispatchListActivity screen = Robolectric.buildActivity(MyDispatchListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_schedule);
        StandIn.waitFor(() -> list.getAdapter() != null);
        // Nine shifts are listed, and the last one, row 8, is today's.
        assertEquals(9, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2023-12-29", text(first, R.id.tv_time));
        assertEquals("早班", text(first, R.id.tv_type));
        assertEquals("08:00-17:00", text(first, R.id.tv_time2));
        assertEquals("南京东路", text(first, R.id.tv_address));
        assertEquals("icon_point", icon(first));
        View today = list.getAdapter().getView(8, null, list);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(today, R.id.tv_time));
        assertEquals("icon_today", icon(today));
        // INVISIBLE keeps the space of the dash line under the today row but draws nothing there.
        assertEquals(View.INVISIBLE, today.findViewById(R.id.downdash).getVisibility());
    }

    /** A schedule reply that is not JSON is reported, not shown. */
    @Test
    public void scheduleReplyNotJsonIsReported() throws Exception {
        // Port 0 lets the system choose a free port. Every path is answered with status 200 and an
        // HTML body, so only the body's format is wrong.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] page = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        html.start();
        // Points the http.proxyPort system property at this server's port. The test then expects
        // the schedule's reply to be that HTML page and to be reported by a toast.
        System.setProperty("http.proxyPort", String.valueOf(html.getAddress().getPort()));
        try {
            Robolectric.buildActivity(MyDispatchListActivity.class).setup().get();
            StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("服务器返回数据格式不正确", ShadowToast.getTextOfLatestToast());
        } finally {
            // A delay of 0 stops the server at once, and the finally block does this even when an
            // assertion failed.
            html.stop(0);
        }
    }

    private static LStraceActivity openTrack(int staffId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LStraceActivity.class).putExtra("staffId", staffId);
        return Robolectric.buildActivity(LStraceActivity.class, intent).setup().get();
    }

    /** What a map on the screen holds: "markers" or "polylines" (the stand-in's own lists). */
    public static <T> List<T> drawn(Activity screen, int mapId, String kind) {
        // Reads the named field of the map object by reflection. The cast to List<T> is unchecked,
        // so the caller's element type must match the field.
        return ReflectionHelpers.getField(((MapView) screen.findViewById(mapId)).getMap(), kind);
    }

    private static List<Marker> markers(Activity screen) {
        return drawn(screen, R.id.ls_map, "markers");
    }

    /** Taps a time of the track screen and sets it in the time dialog. */
    private static void pickTime(LStraceActivity track, int id, int hour, int minute) {
        click(track, id);
        // The latest dialog is assumed to be the time picker. If another dialog was shown last,
        // this cast throws a ClassCastException.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the dialog's hour and minute, and the positive button then hands them to
        // the screen.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trackShowsTheWindowsPointsAndPickedTimesQueryAgain() throws Exception {
        LStraceActivity track = openTrack(2);
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.MINUTE, -60);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(track, R.id.tv_showDate));
        // the last hour, starting no earlier than today's midnight
        String start = today.equals(new SimpleDateFormat("yyyy-MM-dd").format(hourAgo.getTime()))
                ? new SimpleDateFormat("HH:mm").format(hourAgo.getTime()) : "00:00";
        // Only the first five characters, HH:mm, are compared.
        assertEquals(start, text(track, R.id.time_ls_start).substring(0, 5));
        // the last hour's query has gone; the points are looked at from a start picked at midnight
        StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pickTime(track, R.id.time_ls_start, 0, 0);
        StandIn.waitFor(() -> markers(track).size() == 3);
        // The 1e-9 delta compares the latitudes exactly, apart from floating-point rounding.
        assertEquals(31.238, markers(track).get(0).getPosition().latitude, 1e-9);
        assertEquals(31.242, markers(track).get(1).getPosition().latitude, 1e-9);
        List<PolylineOptions> lines = drawn(track, R.id.ls_map, "polylines");
        // The first polyline joins five points, while three markers are drawn.
        assertEquals(5, lines.get(0).getPoints().size());

        // an end at midnight leaves no point in the window
        pickTime(track, R.id.time_ls_end, 0, 0);
        StandIn.waitFor(() -> markers(track).isEmpty());
        // The end field shows hour and minute unpadded, as "0:0:" for midnight, unlike the start
        // field's HH:mm.
        assertTrue(text(track, R.id.time_ls_end).startsWith("0:0:"));
        assertEquals("没有轨迹点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackWithoutStaffIdOrPointsSaysSo() throws Exception {
        // With staffId 0 the screen reports a missing id as soon as it opens.
        LStraceActivity none = openTrack(0);
        assertEquals("未获取到人员Id", ShadowToast.getTextOfLatestToast());
        // replaying with no query sent, so no loading dialog made
        none.findViewById(R.id.time_re_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有轨迹点", ShadowToast.getTextOfLatestToast());
        // Staff 3's reply holds no points, so the same toast shows and no markers are drawn.
        LStraceActivity track = openTrack(3);
        StandIn.waitFor(() -> "没有轨迹点".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(markers(track).isEmpty());
    }
}
