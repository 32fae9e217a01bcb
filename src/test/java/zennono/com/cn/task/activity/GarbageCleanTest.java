/*
 * Robolectric tests that drive the garbage-clearance screens from end to end against a server that
 * StandIn starts before each test and stops after it. setUp logs in and stores the token where the
 * screens read it, so every screen built later talks to the server as that user. Helpers tap views
 * and drain the main looper, follow and build the activities a screen starts, pick entries in
 * picker lists, and fake a GPS fix and map taps. Many steps go through StandIn.waitFor, because
 * screens change only once a server answer has been handled.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.vincent.filepicker.filter.entity.ImageFile;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.utils.PreUtils;

/**
 * Each test sees fresh server data, because setUp starts a new server and tearDown stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class GarbageCleanTest {
    /**
     * Image bytes that recordingAPointSendsTheTappedMarkerAndClearsIt decodes with Base64 and
     * writes to a file, which the point form then receives as a photo picked from the gallery.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGNwXuBOEmIY1TCqYfhqAABpyCoQSgFqvgAAAABJRU5ErkJggg==";
    /**
     * Not final: refusedRecordAndLostServerShowTheirFailures stops this server and puts a newly
     * started one here, so that tearDown still has a running server to stop.
     */
    private StandInServer server;
    /**
     * Kept for unloadTripTakesTheClearedPointsAlong, which puts it into a request body that it
     * posts straight to the server.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Logs in against the server just started, so the token is valid for this run only.
        token = StandIn.login("admin", "123456");
        // saved as LoginActivity saves it: the return screen takes its token from here
        LoginBean login = new LoginBean();
        login.setToken(token);
        // Without this saved object the screens would send no token and the server would refuse
        // their calls.
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "LoginBean", login);
    }

    @After
    public void tearDown() {
        // Stops whichever server the field holds when the test ends, which may be the one a test
        // restarted.
        server.stop();
    }

    /**
     * Runs the view's click listener, then drains the main looper so that work the click posted is
     * done before the caller asserts.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog shown last (the date, then the time of a time picker). */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Draining the looper lets the next dialog (the time picker after the date picker) appear
        // before the next press.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records a started activity but does not launch it, so this checks the recorded
     * target class and builds that activity from the same intent, extras included.
     */
    private static Activity follow(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The list as the Home tile 清运量 opens it, once its first answer (none this year) is in. */
    private static ActivityController<GarbageCleanIndexActivity> openList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarbageCleanIndexActivity.class);
        // Clears any earlier toast so that an old message cannot end the wait below.
        ShadowToast.reset();
        ActivityController<GarbageCleanIndexActivity> list = Robolectric.buildActivity(GarbageCleanIndexActivity.class, intent).setup();
        // The list answers its first request with a toast, so any toast at all marks that first
        // answer as handled.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    /** Turns the start date picker's year, month and day wheels and taps 确定; the list then holds rows rows. */
    private static void pickStart(Activity list, int year, int month, int day, int rows) throws Exception {
        click(list, R.id.ll_ChoseStartTime);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the wheels in depth-first view order; the loop below takes the first three to
        // be year, month and day, in that order.
        wheels(dialog.getWindow().getDecorView(), wheels);
        int[] values = {year, month, day};
        for (int i = 0; i < values.length; i++) {
            int old = wheels.get(i).getValue();
            wheels.get(i).setValue(values[i]);
            // NumberPicker.setValue does not call the value-change listener, so the test calls it
            // by hand with the old and new values, as a user's scroll would.
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), old, values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends only once the row count equals rows, so the caller's expected count checks
        // that the new range has replaced the old answer.
        StandIn.waitFor(() -> rows(list).size() == rows);
    }

    /**
     * Depth-first walk of the view tree; a NumberPicker's own children are not searched.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The task rows on screen (indicator rows left aside). */
    private static List<View> rows(Activity list) {
        RecyclerView view = list.findViewById(R.id.rv_garcleanlist);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Only task rows hold a tv_carroad view, and this test skips rows without one.
            if (view.getChildAt(i).findViewById(R.id.tv_carroad) != null) {
                rows.add(view.getChildAt(i));
            }
        }
        return rows;
    }

    /** Taps the control, picks the named row in the list screen it starts for a result, hands the answer back. */
    private static void pick(Activity form, int control, String name) throws Exception {
        click(form, control);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // The picker's class is read from the recorded intent, so one helper serves every kind of
        // picker the form opens.
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity picker = Robolectric.buildActivity(type, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_result);
        // Waits for at least one entry, since the picker fills its list from a server answer.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Entries are compared by their whole text; every entry that matches is clicked, not
            // just the first.
            if (name.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, i);
            }
        }
        ShadowActivity answer = shadowOf(picker);
        // Hands the picker's result code and intent to the form as if the picker had finished,
        // which runs the form's onActivityResult.
        shadowOf(form).receiveResult(request.intent, answer.getResultCode(), answer.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The task map as the list's prompt opens it, the phone standing near 河南中路垃圾站, once its points are in. */
    private static Activity openMap(int trashTaskId, String cleared) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without the granted permission and an enabled provider with a last known fix, the map
        // screen would have no position for the phone.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2375);
        here.setLongitude(121.4835);
        // A current time keeps the fix from looking stale.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Intent intent = new Intent(app, GarbageCleaanCreateActivity.class)
                .putExtra("trashTaskId", trashTaskId).putExtra("unloadCount", 0);
        Activity map = Robolectric.buildActivity(GarbageCleaanCreateActivity.class, intent).setup().get();
        // cleared is the expected text of the cleared-points counter, such as "1次" once one point
        // has been recorded, so the wait also checks that count.
        StandIn.waitFor(() -> text(map.getWindow().getDecorView(), R.id.tv_cleanpointnum).equals(cleared));
        return map;
    }

    /** Taps the map where a marker at longitude,latitude stands; returns the info window then shown, or null. */
    private static View tap(Activity screen, String marker) {
        MapView map = screen.findViewById(R.id.map);
        // A marker is given as "longitude,latitude", while LatLng takes latitude first, hence
        // at[1] before at[0].
        String[] at = marker.split(",");
        map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(at[1]), Double.parseDouble(at[0]))));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the camera is centred on the marker, the touch lands at the map's centre, 4 pixels
        // above it.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f - 4;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An ACTION_DOWN and an ACTION_UP 50 ms apart at the same point make a single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Looks up the info window inside the map view, so the result is null when the tap opened
        // none.
        return map.findViewById(R.id.ll_background);
    }

    /** The colour the info window's 清运 shows: orange not cleared, blue cleared, green unloaded. */
    private static int stateColour(View window) {
        // Reads the colour the text is drawn with now, which tests compare against colour
        // resources.
        return ((TextView) window.findViewById(R.id.tv_submit)).getCurrentTextColor();
    }

    private static int colour(int id) {
        // Resolves a colour resource id to its ARGB value so that it can be compared with
        // stateColour.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void listAsksForAnotherRangeThenShowsOnlyThePickedOne() throws Exception {
        GarbageCleanIndexActivity list = openList().get();
        // The first answer for the default range is empty, so the list asks for another start
        // date.
        assertEquals("后台暂无数据，请重新选择开始时间", ShadowToast.getTextOfLatestToast());

        // An earlier start date brings two tasks: the open one first, then the finished one.
        pickStart(list, 2024, 5, 1, 2);
        View open = rows(list).get(0);
        assertEquals("沪B34567", text(open, R.id.tv_carnum));
        assertEquals("南京东路线", text(open, R.id.tv_carroad));
        // The open task has no return time yet, so its time text ends after the dash.
        assertEquals("2024/05/08 07:20 - ", text(open, R.id.tv_time));
        View done = rows(list).get(1);
        assertEquals("1次", text(done, R.id.tv_carcinum));
        assertEquals("3次", text(done, R.id.tv_cleanpointnum));
        assertEquals("2024/05/06 07:30 - 2024/05/06 11:40", text(done, R.id.tv_time));

        // a later start leaves the done task out, in place of adding the answer to the rows
        pickStart(list, 2024, 5, 7, 1);
        assertEquals("沪B34567", text(rows(list).get(0), R.id.tv_carnum));
    }

    @Test
    public void leavingTheDepotStoresATaskTheListShows() throws Exception {
        GarbageCleanIndexActivity list = openList().get();
        // The create button starts the depot-leaving form, which follow checks and builds.
        click(list, R.id.bt_create);
        Activity form = follow(list, GarbageCleanOutdoorActivity.class);
        pick(form, R.id.ll_garbagetype, "生活垃圾");
        pick(form, R.id.ll_route, "外滩线");
        pick(form, R.id.ll_carnum, "沪A12345");
        pick(form, R.id.ll_driver, "李明");
        pick(form, R.id.ll_follower, "赵磊");
        click(form, R.id.ll_outdoortime);
        // The first press confirms the date and the second the time that follows it.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        ((EditText) form.findViewById(R.id.et_outdoorvalue)).setText("35300");
        click(form, R.id.bt_submit);
        // The form finishes only after the server accepts the submission.
        StandIn.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A fresh list, built without the tile's intent, shows the new task, which is the single
        // task in the default range.
        GarbageCleanIndexActivity again = Robolectric.buildActivity(GarbageCleanIndexActivity.class).setup().get();
        StandIn.waitFor(() -> rows(again).size() == 1);
        View row = rows(again).get(0);
        assertEquals("沪A12345", text(row, R.id.tv_carnum));
        assertEquals("外滩线", text(row, R.id.tv_carroad));
        // Only the date part is checked, because the chosen time is the picker's current time.
        assertTrue(text(row, R.id.tv_time).startsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
    }

    @Test
    public void outdoorChecksRunInOrderAndTheRouteWaitsForTheType() throws Exception {
        Activity form = Robolectric.buildActivity(GarbageCleanOutdoorActivity.class).setup().get();
        // With nothing filled in, the first check to fail is the garbage type.
        click(form, R.id.bt_submit);
        assertEquals("请先选择垃圾类型", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The route picker refuses to open before a type is chosen, and starts no activity.
        click(form, R.id.ll_route);
        assertEquals("请先选择垃圾类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        pick(form, R.id.ll_garbagetype, "餐厨垃圾");
        // After the type, the checks go to car number, driver, departure time and mileage in that
        // order; route and follower are never asked for.
        click(form, R.id.bt_submit);
        assertEquals("请先选择车牌号码", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.ll_carnum, "沪B34567");
        click(form, R.id.bt_submit);
        assertEquals("请先选择驾驶人员", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.ll_driver, "张伟");
        click(form, R.id.bt_submit);
        assertEquals("请先选择出场时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_outdoortime);
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        click(form, R.id.bt_submit);
        assertEquals("请先填写出场里程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openTaskPromptLeadsToItsMapWithTheStationsNearby() throws Exception {
        ActivityController<GarbageCleanIndexActivity> controller = openList();
        pickStart(controller.get(), 2024, 5, 1, 2);
        // Pausing and resuming the list is what brings up the unfinished-task prompt.
        controller.pause().resume();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("有未完成清运任务，前去完成", shadowOf(prompt).getMessage().toString());
        // The negative button is the one that goes to the task, and it sends that task's id.
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent sent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(1452, sent.getIntExtra("trashTaskId", 0));

        // The map is built from the id that the prompt sent.
        Activity map = openMap(sent.getIntExtra("trashTaskId", 0), "0次");
        assertEquals("0次", text(map.getWindow().getDecorView(), R.id.tv_cleancarnum));
        View window = tap(map, "121.4840,31.2390");
        assertEquals("南京东路100号", text(window, R.id.tv_name));
        // Orange means this point has not been cleared.
        assertEquals(colour(R.color.orange226), stateColour(window));

        // Asking for temporary stations loads them, and their markers appear once the answer is
        // handled.
        click(map, R.id.ll_tmpclean);
        StandIn.waitFor(() -> tap(map, "121.4850,31.2370") != null);
        assertEquals("河南中路垃圾站", text(tap(map, "121.4850,31.2370"), R.id.tv_name));
        // 浦东垃圾中转站 stands about 4.8 km away
        assertNull(tap(map, "121.5300,31.2300"));
    }

    @Test
    public void recordingAPointSendsTheTappedMarkerAndClearsIt() throws Exception {
        Activity map = openMap(1452, "0次");
        // Tapping the marker's info window starts the point form with the ids of that marker.
        tap(map, "121.4800,31.2380").performClick();
        Activity form = follow(map, GarbageCleanPointCreateActivity.class);
        // The ids arrive as string extras.
        assertEquals("1475", form.getIntent().getStringExtra("pointTaskId"));
        assertEquals("1422", form.getIntent().getStringExtra("pointId"));
        assertEquals("南京东路300号", text(form.getWindow().getDecorView(), R.id.tv_pointname));
        ((EditText) form.findViewById(R.id.et_cleanbucket)).setText("3");
        ((EditText) form.findViewById(R.id.et_cleanbag)).setText("1");

        // The photo must exist on disk, since the form is handed its path only.
        File photo = new File(form.getCacheDir(), "point.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        click(form, R.id.iv_image1);
        // From the photo dialog, the gallery button starts the picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom_dialog_frag_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(photo.getPath()));
        // The form reads the picked images from the "ResultPickImage" list.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        click(form, R.id.bt_submit);
        StandIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the map waits for the counter to show one cleared point.
        Activity again = openMap(1452, "1次");
        // The recorded point turns blue, while another point stays orange.
        assertEquals(colour(R.color.bluedfd), stateColour(tap(again, "121.4800,31.2380")));
        assertEquals(colour(R.color.orange226), stateColour(tap(again, "121.4820,31.2360")));
    }

    @Test
    public void unloadTripTakesTheClearedPointsAlong() throws Exception {
        // Records one point as cleared by posting straight to the server API, without going
        // through the form.
        String data = "{\"token\":\"" + token + "\",\"trashTaskId\":\"1452\",\"isExtra\":1,\"pointTaskId\":\"1474\",\"pointId\":\"1421\","
                + "\"cleanTime\":\"2024/05/08 08:00:00\",\"pointBucketWeight\":\"2\",\"pointBagWeight\":\"\",\"pointTonWeight\":\"0\"}";
        // A status of 1 is checked first, so the unload steps below start from a known cleared
        // point.
        assertEquals(1, StandIn.post("http://203.0.113.1/appapi/app/SaveGarbageTruckItem", "data=" + URLEncoder.encode(data, "UTF-8")).getIntValue("status"));
        Activity map = openMap(1452, "1次");
        click(map, R.id.ll_addcar);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The trip dialog's title is today's date followed by the trip number, here the first.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "第1车", text(dialog.getWindow().getDecorView(), R.id.tv_car_num));
        View place = dialog.findViewById(R.id.tv_upload_place);
        place.performClick();
        ShadowActivity.IntentForResult request = shadowOf(map).getNextStartedActivityForResult();
        Activity places = Robolectric.buildActivity(GetUnloadPointListPlaceActivity.class, request.intent).setup().get();
        ListView list = places.findViewById(R.id.lv_result);
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Picks the second of the two unload places; the place label is checked after the result
        // is handed back.
        list.performItemClick(null, 1, 1);
        shadowOf(map).receiveResult(request.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("江桥焚烧厂", ((TextView) place).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_weight)).setText("2.5");
        dialog.findViewById(R.id.tv_submit).performClick();
        // The success toast shows once the server has booked the trip.
        StandIn.waitFor(() -> "新增卸载车次成功".equals(ShadowToast.getTextOfLatestToast()));
        // the booked trip's dialog closes and the next trip is the second
        assertFalse(dialog.isShowing());
        click(map, R.id.ll_addcar);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "第2车",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_car_num));

        Activity again = openMap(1452, "1次");
        // The trip counter shows the one booked trip.
        assertEquals("1次", text(again.getWindow().getDecorView(), R.id.tv_cleancarnum));
        // The point cleared by the post turns green, as it went along with the trip, while an
        // uncleared point stays orange.
        assertEquals(colour(R.color.green517), stateColour(tap(again, "121.4840,31.2390")));
        assertEquals(colour(R.color.orange226), stateColour(tap(again, "121.4800,31.2380")));
    }

    @Test
    public void refusedRecordAndLostServerShowTheirFailures() throws Exception {
        // the done task takes no more records
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarbageCleanPointCreateActivity.class)
                .putExtra("title", "南京东路100号").putExtra("trashTaskId", "1451").putExtra("pointTaskId", "1471").putExtra("pointId", "1421");
        // Ids of the finished task and one of its points, which the server refuses to take further
        // records for.
        Activity form = Robolectric.buildActivity(GarbageCleanPointCreateActivity.class, intent).setup().get();
        click(form, R.id.bt_submit);
        StandIn.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));

        Activity map = openMap(1452, "0次");
        click(map, R.id.ll_addcar);
        // The server is stopped after the dialog opens and before submit, so only the submit
        // request fails.
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> "新增失败".equals(ShadowToast.getTextOfLatestToast()));
        // Starts a new server and keeps it in the field for tearDown to stop.
        server = StandIn.start();
    }

    @Test
    public void returnBooksTimeAndMileageOnceBothAreFilled() throws Exception {
        Activity map = openMap(1452, "0次");
        click(map, R.id.ll_indoor);
        Activity form = follow(map, GarbageCleanIndoorActivity.class);
        // With neither mileage nor time filled in, the form refuses to submit.
        click(form, R.id.btn_commit);
        assertEquals("请填写未填选项!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_indoor_meters)).setText("18820");
        // the picker reaches today
        click(form, R.id.tv_indoor_time);
        press(DialogInterface.BUTTON_POSITIVE);
        // The chosen time is kept so that the list row can be checked against it later.
        String time = text(form.getWindow().getDecorView(), R.id.tv_indoor_time);
        assertTrue(time.startsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        click(form, R.id.btn_commit);
        StandIn.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        GarbageCleanIndexActivity list = openList().get();
        pickStart(list, 2024, 5, 1, 2);
        // The open task's row now shows its departure time, a dash, then the return time just
        // booked.
        assertEquals("2024/05/08 07:20 - " + time, text(rows(list).get(0), R.id.tv_time));
    }

    /** The done task's detail as a list row opens it. */
    private static Activity openDetail() throws Exception {
        GarbageCleanIndexActivity list = openList().get();
        pickStart(list, 2024, 5, 1, 2);
        // The second row is the finished task, whose tap opens its detail.
        rows(list).get(1).performClick();
        Activity detail = follow(list, GarbageCleanDetailActivity.class);
        ListView unloads = detail.findViewById(R.id.lv_clean);
        // The unload list fills from a server answer, so the helper returns only after an adapter
        // is set.
        StandIn.waitFor(() -> unloads.getAdapter() != null);
        return detail;
    }

    /** Taps the n-th point of the first unload and opens its detail. */
    private static Activity openPoint(Activity detail, int n) {
        ListView unloads = detail.findViewById(R.id.lv_clean);
        // Builds the first unload's row through the adapter and uses the point list inside it,
        // whose click listener starts the point detail from the detail activity.
        ListView points = unloads.getAdapter().getView(0, null, unloads).findViewById(R.id.lv_cleanpoint);
        points.performItemClick(null, n, n);
        return follow(detail, GarbageCleanPointDetailActivity.class);
    }

    @Test
    public void doneTaskShowsCrewUnloadsAndAPointWithItsPhotos() throws Exception {
        Activity detail = openDetail();
        View screen = detail.getWindow().getDecorView();
        assertEquals("生活垃圾", text(screen, R.id.tv_trashname));
        assertEquals("沪A12345", text(screen, R.id.tv_carname));
        assertEquals("李明", text(screen, R.id.tv_drivername));
        assertEquals("刘强", text(screen, R.id.tv_followname));
        assertEquals("35262", text(screen, R.id.tv_invalue));
        ListView unloads = detail.findViewById(R.id.lv_clean);
        View unload = unloads.getAdapter().getView(0, null, unloads);
        assertEquals("2024/05/06第1车", text(unload, R.id.tv_cleanname));
        assertEquals("3.5吨", text(unload, R.id.tv_cleanweight));
        ListView points = unload.findViewById(R.id.lv_cleanpoint);
        // The second point of the first unload counts its load in bags.
        assertEquals("6包", text(points.getAdapter().getView(1, null, points), R.id.tv_pointnum));

        Activity point = openPoint(detail, 0);
        View shown = point.getWindow().getDecorView();
        assertEquals("4桶", text(shown, R.id.tv_pointweight));
        assertEquals("2024/05/06 08:10:00", text(shown, R.id.tv_pointtime));
        assertEquals("2024/05/06第1车", text(shown, R.id.tv_unloadname));
        // Photos load after the text fields, so the test first waits for the third image view to
        // be shown.
        StandIn.waitFor(() -> point.findViewById(R.id.fpv_image3).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.fpv_image1, R.id.fpv_image2, R.id.fpv_image3}) {
            StandIn.waitFor(() -> point.findViewById(id).getVisibility() == View.VISIBLE);
            assertNotNull(((ImageView) point.findViewById(id)).getDrawable());
        }
        // With photos present, the no-photo panel is gone.
        assertEquals(View.GONE, point.findViewById(R.id.ll_nophoto).getVisibility());
    }

    @Test
    public void pointWithoutPhotosShowsTheNoPhotoPanel() throws Exception {
        // The third point of the first unload has no photos.
        Activity point = openPoint(openDetail(), 2);
        assertEquals("2桶", text(point.getWindow().getDecorView(), R.id.tv_pointweight));
        assertEquals(View.VISIBLE, point.findViewById(R.id.ll_nophoto).getVisibility());
        // With no photos, the photo panel is gone and the no-photo panel is shown.
        assertEquals(View.GONE, point.findViewById(R.id.ll_photo).getVisibility());
    }
}
