/*
 * Drives MainActivity under Robolectric through the jobs of its Home, Sign and Mine tabs. Each
 * test checks the toast, dialog, text view or server record that a job leaves behind. Each test
 * starts a server with StandIn.start, grants camera, location and storage permissions, logs in
 * through StartTest, and stops the server afterwards. Position comes from the shadowed
 * LocationManager through moveTo, which must run before code that reads the last fix. The main
 * looper is idled by hand so that posted work runs, while StandIn.waitFor polls for results that
 * arrive later. Expected punch headings depend on the wall clock, so the tests compute them from
 * LocalTime.now().
 */
package zennono.com.cn.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.amap.api.location.AMapLocationClient;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.activity.MainActivity;
import zennono.com.cn.task.activity.StartTest;
import zennono.com.cn.task.service.LocationService;
import zennono.com.cn.task.utils.LocalUser;

/**
 * The tabs' own jobs: scanning a toilet's code, clocking in and out on the map (with a reason, from Home),
 * position reports, clearing the cache, checking for updates; then the sign rules.
 */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Granted before login so the scanner, sign tab and cache code run without a runtime
        // prompt; the grant test denies fine location again to reach the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        // Robolectric's main looper runs posted messages only when idled, so a click that posts
        // work leaves views unchanged until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the device at a position, as Android's LocationManager reports it. */
    private static void moveTo(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(latitude);
        at.setLongitude(longitude);
        at.setTime(System.currentTimeMillis());
        // The last-known fix serves code that reads it when it starts, while simulateLocation
        // reaches listeners already registered, so moveTo works both before login and in the
        // middle of a test.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
        shadowOf(manager).simulateLocation(at);
    }

    /** Opens the Sign tab and waits for the line the areas bring. */
    private static void signTab(MainActivity main, String line) throws Exception {
        main.findViewById(R.id.btn_dock_sign).performClick();
        idle();
        TextView attention = main.signFragment.getView().findViewById(R.id.tv_attention);
        // The attention line is exact text, so matching it shows the tab has its areas and a fix
        // before the caller taps anything.
        StandIn.waitFor(() -> line.equals(attention.getText().toString()));
    }

    /** Waits for the punch dialog a sign brings. */
    private static Dialog punchDialog() throws Exception {
        // A one-slot array lets the lambda record the dialog, because locals captured by a lambda
        // must be effectively final.
        Dialog[] punch = new Dialog[1];
        StandIn.waitFor(() -> {
            // A punch dialog is recognised by its tv_head view; the isShowing check skips a punch
            // dialog dismissed earlier in the same test, so a second punch finds the new dialog.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_head) != null) punch[0] = d;
            return punch[0] != null;
        });
        return punch[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Scans a code (null: the scanner fails) and waits for the toast it brings. */
    private static void scan(MainActivity main, String code, String toast) throws Exception {
        // Reset so the wait below cannot be satisfied by a toast with the same text left by an
        // earlier scan.
        ShadowToast.reset();
        main.homeFragment.getView().findViewById(R.id.iv_scan).performClick();
        idle();
        // The scan icon must start CaptureActivity, and its intent is needed to answer it with a
        // result.
        Intent capture = StartTest.nextScreen(main);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // A null code selects RESULT_FAILED, which takes the scanner-failure branch; any other
        // code goes back as a successful result string.
        Intent result = new Intent().putExtra(CodeUtils.RESULT_TYPE, code == null ? CodeUtils.RESULT_FAILED : CodeUtils.RESULT_SUCCESS)
            .putExtra(CodeUtils.RESULT_STRING, code);
        // Delivered through the activity's result callback, as if the scanner screen had finished
        // with this intent.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, result);
        StandIn.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scanningAToiletsCodeEntersItSignsInOrRefusesAnotherCompanysDevice() throws Exception {
        MainActivity main = StartTest.loginFromStart("admin");
        // The four scans differ only in toiletId or a null code: 2 opens management and switches
        // to the Sign tab, 1 signs in, 999 is refused, and null is a failed scan.
        scan(main, "http://qr/toilet?code=A1&toiletId=2&time=1700000000&sign=x", "进入管理界面成功");
        assertTrue(main.signFragment.isVisible());
        // Each later scan starts from Home, because the scan icon lives in homeFragment's view.
        main.findViewById(R.id.btn_dock_home).performClick();
        scan(main, "http://qr/toilet?code=A1&toiletId=1&time=1700000000&sign=x", "签到成功");
        main.findViewById(R.id.btn_dock_home).performClick();
        scan(main, "http://qr/toilet?code=A1&toiletId=999&time=1700000000&sign=x", "设备不属于你公司");
        main.findViewById(R.id.btn_dock_home).performClick();
        scan(main, null, "解析二维码失败");
    }

    @Test
    public void clockingOutInsideTheAreaShowsThePunchWithItsState() throws Exception {
        MainActivity main = StartTest.loginFromStart("admin");
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location inside = new Location(LocationManager.GPS_PROVIDER);
        inside.setLatitude(31.236);
        inside.setLongitude(121.475);
        // Only the last-known fix is set here, with no simulated update, so the in-range line must
        // come from the fix the tab reads when it opens.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, inside);

        main.findViewById(R.id.btn_dock_sign).performClick();
        idle();
        TextView line = main.signFragment.getView().findViewById(R.id.tv_attention);
        StandIn.waitFor(() -> "当前在考勤范围内".equals(line.getText().toString()));
        main.signFragment.ll_signclick.performClick();
        Dialog[] punch = new Dialog[1];
        StandIn.waitFor(() -> {
            // No isShowing check is needed here because this test opens a single punch dialog.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_head) != null) punch[0] = d;
            return punch[0] != null;
        });
        Dialog dialog = punch[0];
        // admin's shift today is 08:00-17:00 and already holds its on-duty punch
        String head = LocalTime.now().isBefore(LocalTime.of(17, 0)) ? "早退打卡" : "下班打卡";
        // Before 17:00 the second punch of the day counts as early, so the heading is worked out
        // from the clock at the moment of the check.
        assertEquals(head, ((TextView) dialog.findViewById(R.id.tv_head)).getText().toString());
    }

    @Test
    public void clearingTheCacheReportsWhatWasClearedThenThatItIsEmpty() throws Exception {
        MainActivity main = StartTest.loginFromStart("admin");
        // 4096 bytes make the expected report exactly 4.00KB; the first clear reports that size
        // and resets the shown size, and the second finds nothing to clear.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "picture.jpg"))) {
            out.write(new byte[4096]);
        }
        main.findViewById(R.id.btn_dock_mine).performClick();
        idle();
        main.mineFragment.getView().findViewById(R.id.ll_clearcache).performClick();
        // Asserted without waiting, so the clear and its toast happen during the click itself.
        assertEquals("已清理4.00KB", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", ((TextView) main.mineFragment.getView().findViewById(R.id.tv_cachesize)).getText().toString());
        main.mineFragment.getView().findViewById(R.id.ll_clearcache).performClick();
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkingForUpdatesWithNoNewerReleaseSaysSoFromMineAndNothingAtStart() throws Exception {
        // With installs already allowed, start-up is not sent to the unknown-apps screen, as it is
        // in the newer-release test below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = StartTest.loginFromStart("admin");
        // The sleep and idle give any start-up check time to answer; the assertion requires that
        // start-up stays silent about being up to date.
        Thread.sleep(500);
        idle();
        assertTrue(!"已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.btn_dock_mine).performClick();
        idle();
        main.mineFragment.getView().findViewById(R.id.ll_checkupdate).performClick();
        StandIn.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOutOfAreaSignTakesAReasonWhoseSubmitIsStored() throws Exception {
        // Starting inside and then moving out proves the line follows new fixes through the
        // listener, not just the fix read at start.
        moveTo(31.236, 121.475);
        MainActivity main = StartTest.loginFromStart("admin");
        signTab(main, "当前在考勤范围内");
        moveTo(31.300, 121.600);
        TextView attention = main.signFragment.getView().findViewById(R.id.tv_attention);
        StandIn.waitFor(() -> "当前不在考勤范围内".equals(attention.getText().toString()));
        main.signFragment.ll_signclick.performClick();
        Dialog dialog = punchDialog();
        assertEquals("不在考勤区域内", text(dialog, R.id.tv_area));
        ((TextView) dialog.findViewById(R.id.tv_trafficreason)).performClick();
        assertEquals("未通知上级:", text(dialog, R.id.et_reason));
        dialog.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homesSignButtonOpensTheSignTabWhichSignsInsideAnAreaOrAtOnceWithOutSign() throws Exception {
        moveTo(31.231, 121.474);
        MainActivity main = StartTest.loginFromStart("cleaner");
        // Home's ll_btn switches to the Sign tab and, inside an area, opens the punch dialog with
        // no further tap.
        main.homeFragment.getView().findViewById(R.id.ll_btn).performClick();
        idle();
        assertTrue(main.signFragment.isVisible());
        Dialog dialog = punchDialog();
        assertEquals(LocalTime.now().isAfter(LocalTime.of(8, 0)) ? "迟到打卡" : "上班打卡", text(dialog, R.id.tv_head));
        assertEquals("在考勤区域内", text(dialog, R.id.tv_area));
        dialog.dismiss();

        // Emptied before the second login, which comes as admin from a position outside every
        // area.
        LocalUser.getInstance().setToken("");
        moveTo(31.300, 121.600);
        main = StartTest.loginFromStart("admin");
        main.homeFragment.getView().findViewById(R.id.ll_btn).performClick();
        // Here admin is outside the area, and the punch dialog still opens, labelled as outside.
        assertEquals("不在考勤区域内", text(punchDialog(), R.id.tv_area));
    }

    @Test
    public void theServiceReportsTheSignTabsFixesAtTheSchedulesIntervalAndTheTrackShowsThem() throws Exception {
        moveTo(31.236, 121.475);
        MainActivity main = StartTest.loginFromStart("admin");
        // Started before the Sign tab opens, so fixes the tab receives can reach the service.
        startLocationService();
        signTab(main, "当前在考勤范围内");
        String day = LocalDate.now().toString();
        // The query spans the whole of today, so any point reported during the test is counted.
        String track = "staffId=1&startDate=" + day + " 00:00:00&endDate=" + day + " 23:59:59";
        // fixes keep coming, as on a device; the service drops them until its schedule has come
        StandIn.waitFor(() -> {
            // Moving on each poll keeps fresh fixes arriving until one is reported; the count must
            // reach exactly 1, not merely at least 1.
            moveTo(31.237, 121.476);
            return points(track) == 1;
        });
        // the next fix comes within the schedule's 60 s interval: not reported
        moveTo(31.238, 121.477);
        // The sleep and idle give a wrongly early report time to land before the count is checked
        // again.
        Thread.sleep(500);
        idle();
        assertEquals(1, points(track));
    }

    /** Starts the LocationService that MainActivity asked for, as Android would. */
    private static void startLocationService() {
        Intent started;
        // Started services are queued in order, and this skips others until the LocationService
        // intent; an empty queue returns null and the loop would throw, so login must have asked
        // for the service.
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LocationService.class.getName().equals(started.getComponent().getClassName()));
        // Built with the same intent and given flags 0 and start id 1, so it runs onCreate then
        // onStartCommand as the system would.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void theLocationGrantAskedForByTheSignTabStartsTheFixesThatAreReported() throws Exception {
        // Denied so that opening the Sign tab must ask for fine location, which the test then
        // grants.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        moveTo(31.236, 121.475);
        MainActivity main = StartTest.loginFromStart("admin");
        startLocationService();
        main.findViewById(R.id.btn_dock_sign).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // Robolectric does not answer a permission request on its own, so the grant is recorded in
        // the shadow first and the callback is then called by hand with the same request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TextView attention = main.signFragment.getView().findViewById(R.id.tv_attention);
        StandIn.waitFor(() -> "当前在考勤范围内".equals(attention.getText().toString()));
        String day = LocalDate.now().toString();
        // A point is reported only after the grant, proving the fixes started from the permission
        // result.
        StandIn.waitFor(() -> {
            moveTo(31.237, 121.476);
            return points("staffId=1&startDate=" + day + " 00:00:00&endDate=" + day + " 23:59:59") == 1;
        });
    }

    private static int points(String track) {
        try {
            // Counts the entries the server returns for the query; any exception becomes an
            // AssertionError, so callers such as the waitFor lambdas need not handle checked
            // exceptions.
            return StandIn.post("http://203.0.113.1/appapi/app/GetTrajectoryList", track).getJSONArray("trajectoryList").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndHandedToTheInstallerAfterTheUnknownAppsScreen() throws Exception {
        // Registers release 2.0 with a 20000-byte file, Base64-encoded and then URL-encoded so it
        // fits in one form field.
        StandIn.post("http://203.0.113.1/standin/AddRelease", "versionCode=2&versionName=2.0&releaseNote=修复问题&file="
            + java.net.URLEncoder.encode(Base64.getEncoder().encodeToString(new byte[20000]), "UTF-8"));
        MainActivity main = StartTest.loginFromStart("admin");
        Intent settings;
        // With installs not yet allowed, start-up first opens the unknown-apps settings screen;
        // the loop skips other started activities until that one.
        do settings = shadowOf(main).getNextStartedActivity();
        while (!Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(settings.getAction()));
        // The settings intent must name this app's own package.
        assertEquals("package:zennono.com.cn.task", settings.getDataString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Installs are allowed before the settings screen returns, as if the user had switched
        // them on; only then is the offer dialog awaited.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        AlertDialog[] offer = new AlertDialog[1];
        StandIn.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof AlertDialog && "发现新版本 v2.0".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) offer[0] = (AlertDialog) d;
            return offer[0] != null;
        });
        // Accepting the offer starts the download, shown in a progress dialog titled with the same
        // version.
        offer[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog
            && "正在下载 v2.0".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).findFirst().get();
        Intent[] install = new Intent[1];
        // getNextStartedActivity returns null until the installer intent starts, so this waits for
        // the download to finish, and the progress is then 100.
        StandIn.waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(100, progress.getProgress());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The file is handed over through the app's FileProvider as Download/v2.apk, named after
        // the version code.
        assertEquals("content://zennono.com.cn.task.fileProvider/external_files/Download/v2.apk", install[0].getDataString());
    }

    @Test
    public void outsideEveryAreaWithoutOutSignNothingHappensAndWithoutAShiftTheScheduleIsAskedFor() throws Exception {
        MainActivity main = StartTest.loginFromStart("worker");
        // worker has no attendance area, so the tab shows the no-area line.
        signTab(main, "暂未设置考勤区域");
        ShadowToast.reset();
        main.signFragment.ll_signclick.performClick();
        Thread.sleep(500);
        idle();
        // Neither a toast nor a punch dialog appears, so the tap did nothing.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.tv_head) != null));

        LocalUser.getInstance().setToken("");
        main = StartTest.loginFromStart("other");
        signTab(main, "今天没有排班");
        main.signFragment.ll_signclick.performClick();
        // With no shift today, the tap answers at once with a toast asking the user to wait or
        // refresh the schedule.
        assertEquals("排班情报获取中，请稍后。或请刷新排班后重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstPunchIsOnDutyOrLateByTheStartTimeAndTheNextEarlyOrOffDutyByTheEndTime() throws Exception {
        moveTo(31.231, 121.474);
        MainActivity main = StartTest.loginFromStart("cleaner");
        signTab(main, "当前在考勤范围内");
        main.signFragment.ll_signclick.performClick();
        Dialog first = punchDialog();
        assertEquals(LocalTime.now().isAfter(LocalTime.of(8, 0)) ? "迟到打卡" : "上班打卡", text(first, R.id.tv_head));
        // Dismissed and idled so the first dialog stops showing and punchDialog then picks up the
        // second.
        first.dismiss();
        idle();
        main.signFragment.ll_signclick.performClick();
        Dialog second = punchDialog();
        assertEquals(LocalTime.now().isBefore(LocalTime.of(17, 0)) ? "早退打卡" : "下班打卡", text(second, R.id.tv_head));
    }

    @Test
    public void aPunchIsStoredWithTheStreetAndNumberTheGeocoderGivesForTheFix() throws Exception {
        moveTo(31.231, 121.474);
        MainActivity main = StartTest.loginFromStart("cleaner");
        signTab(main, "当前在考勤范围内");
        Address place = new Address(Locale.CHINA);
        place.setThoroughfare("南京东路");
        place.setSubThoroughfare("100号");
        Field client = SignFragment.class.getDeclaredField("mLocationClient"), geocoder = AMapLocationClient.class.getDeclaredField("geocoder");
        Field address = SignFragment.class.getDeclaredField("address");
        for (Field f : new Field[]{client, geocoder, address}) f.setAccessible(true);
        // Reflection reaches the Geocoder inside the fragment's AMapLocationClient, so its shadow
        // answers reverse lookups with this street and number.
        shadowOf((Geocoder) geocoder.get(client.get(main.signFragment))).setFromLocation(List.of(place));
        // A new fix, moved slightly, makes the client look up the address again.
        moveTo(31.2311, 121.4741);
        StandIn.waitFor(() -> {
            try {
                // The private address field must become thoroughfare followed by subThoroughfare
                // before the punch is taken.
                return "南京东路100号".equals(address.get(main.signFragment));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        main.signFragment.ll_signclick.performClick();
        punchDialog();
        LocalDate today = LocalDate.now();
        // The month query uses the token of the current login and today's year and month.
        String month = "token=" + LocalUser.getInstance().getToken() + "&year=" + today.getYear() + "&month=" + today.getMonthValue();
        // The only punch made today is the first entry, and its stored address must be the
        // geocoded one.
        assertEquals("南京东路100号", StandIn.post("http://203.0.113.1/appapi/app/GetCheckWorkList_new", month)
            .getJSONArray("workList").getJSONObject(0).getString("getupAddress"));
    }
}
