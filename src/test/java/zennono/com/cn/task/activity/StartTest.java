/*
 * Walks the app from launch under Robolectric against a local server started fresh for each test.
 * The launcher screen either forwards to login or stays, login submits the form and starts the
 * main screen, and the main screen's docked tabs fill grids whose tiles start other screens. The
 * helpers chain: launch starts the manifest's launcher, loginScreen builds login from the Intent
 * that was started, type fills and submits the form, and loginFromStart joins them. Started
 * screens are never run by the platform; each one is read from the shadow's queue of started
 * Intents, and those without a component are skipped.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.activity.work.PublicToiletInfoActivity;
import zennono.com.cn.task.activity.work.PublicToiletsLogActivity;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.PreUtils;

/** The start: the launcher's token gate, login, the four tabs and the screens their tiles open. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The manifest's launcher activity, started as Android starts it. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher Intent comes from the package manager, so a change to the manifest's
        // launcher makes this MainActivity check fail.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs what the screen posted while starting, such as starting the next screen,
        // before the caller looks at the queue.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static LoginActivity loginScreen(Activity from) {
        // The Intent is taken through nextScreen, so queued permission requests are passed over
        // first.
        Intent next = nextScreen(from);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    static void type(Activity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(account);
        ((EditText) screen.findViewById(R.id.et_pass)).setText(password);
        screen.findViewById(R.id.bt_submit).performClick();
    }

    /** Logs in from a fresh install through the login screen; returns the main screen it opens. */
    public static MainActivity loginFromStart(String account) throws Exception {
        Activity gate = launch();
        assertTrue(gate.isFinishing());
        LoginActivity login = loginScreen(gate);
        type(login, account, "123456");
        // The login screen finishes once the server accepts, so its finishing marks the end of the
        // request.
        StandIn.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // tv_info fills from a later reply. Waiting for it means the user's data has arrived
        // before the tests read other views.
        StandIn.waitFor(() -> text(main, R.id.tv_info).length() > 0);
        return main;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The next screen started, passing over the platform's permission requests. */
    public static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    /** The screens a grid's tiles open, tile by tile. */
    static List<String> opened(Activity main, int grid) {
        GridView view = main.findViewById(grid);
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Tiles are reached through getChildAt, so only tiles the grid has laid out as
            // children are clicked. The index serves as both position and id.
            view.performItemClick(view.getChildAt(i), i, i);
            Intent next = nextScreen(main);
            // A tile that starts nothing records null. Otherwise only the simple class name is
            // kept, e.g. ".work.PublicToiletInfoActivity" becomes "PublicToiletInfoActivity".
            screens.add(next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        }
        return screens;
    }

    static List<String> sorted(String... names) {
        List<String> list = new ArrayList<>(java.util.Arrays.asList(names));
        // Nulls sort first, so lists with missing screens compare the same whatever the tile
        // order.
        list.sort(java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder()));
        return list;
    }

    @Test
    public void loginFromAFreshInstallOpensTheMainScreenAndTheNextStartSkipsIt() throws Exception {
        MainActivity main = loginFromStart("admin");
        assertEquals("王建国   清运一班", text(main, R.id.tv_info));
        StandIn.waitFor(() -> text(main, R.id.tv_work_time).equals("08:00 -- 17:00"));

        // The second launch finds the saved login, so it neither finishes nor starts anything.
        Activity again = launch();
        assertTrue(!again.isFinishing());
        assertNull(nextScreen(again));
    }

    @Test
    public void homesRingShowsTheStatusTheGroupsStaffAnswerWith() throws Exception {
        // the first start after login; the last of 清运一班's positioned staff (马超) is offline
        MainActivity main = loginFromStart("admin");
        StandIn.waitFor(() -> text(main, R.id.tv_retention).equals("离线：1"));
        assertEquals("正常：0 越界：0 滞留：0", text(main, R.id.tv_normal) + " " + text(main, R.id.tv_overstep) + " " + text(main, R.id.tv_off_line));
        // The offline count is drawn at half alpha, and a delta of 0 requires exactly 0.5.
        assertEquals(0.5f, main.findViewById(R.id.tv_retention).getAlpha(), 0f);
    }

    @Test
    public void homeShowsNoDataInsteadOfTheRingWhenTheRingsRequestFails() throws Exception {
        // HttpUrls.staffArea is a mutable static, so it is saved here and restored in finally.
        // Otherwise later tests would keep the broken path.
        String ring = HttpUrls.staffArea;
        // a path the stand-in doesn't serve: the base info is answered, the ring's own request fails
        HttpUrls.staffArea = ring + "_gone";
        try {
            MainActivity main = loginFromStart("admin");
            // tv_zwlb becoming visible marks the failure path, and the chart pager is then hidden.
            StandIn.waitFor(() -> main.findViewById(R.id.tv_zwlb).getVisibility() == android.view.View.VISIBLE);
            assertEquals(android.view.View.GONE, main.findViewById(R.id.vp_chart).getVisibility());
        } finally {
            HttpUrls.staffArea = ring;
        }
    }

    @Test
    public void loginAnswersWrongPasswordUnknownAccountAndIgnoresBlankFields() throws Exception {
        LoginActivity login = loginScreen(launch());
        type(login, "admin", "654321");
        StandIn.waitFor(() -> "账号密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, "nobody", "123456");
        StandIn.waitFor(() -> "登录失败，请确认账号是否输入错误".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the recorded toasts lets the blank-password case be checked by the absence of
        // any toast.
        ShadowToast.reset();
        type(login, "admin", "   ");
        // There is no reply to wait for, so a short sleep and an idle of the main looper give any
        // stray reply time to show before the absence checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // the clear icon empties the account; the eye shows the password
        login.findViewById(R.id.iv_phonedel).performClick();
        assertEquals("", text(login, R.id.et_phone));
        EditText pass = login.findViewById(R.id.et_pass);
        login.findViewById(R.id.iv_passshow).performClick();
        login.findViewById(R.id.iv_passshow).performClick();
        // After two taps on the eye, the password field uses HideReturnsTransformationMethod,
        // which shows the characters as typed.
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void theTokenGateSendsNoEmptyOrDisabledTokenOn() throws Exception {
        // A null token, an empty token and "disable" each make the gate finish and start login at
        // once, with no wait.
        for (String token : new String[]{null, "", "disable"}) {
            LocalUser.getInstance().setToken(token);
            Activity gate = launch();
            assertTrue(token, gate.isFinishing());
            assertEquals(LoginActivity.class.getName(), nextScreen(gate).getComponent().getClassName());
        }
        // a token the server no longer knows: GetUserBasicInfo answers 4096
        LocalUser.getInstance().setToken("stale");
        // A stale token needs the server's reply before the gate can decide, so finishing is
        // waited for rather than checked at once.
        Activity stale = launch();
        StandIn.waitFor(stale::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreen(stale).getComponent().getClassName());
    }

    @Test
    public void everyTileOfHomeAndWorkOpensItsScreenForAnAccountAllowedToUseIt() throws Exception {
        MainActivity main = loginFromStart("admin");
        List<String> home = opened(main, R.id.gv_recentused);
        // For this account, each of the 25 home tiles must start a screen.
        assertEquals(25, home.size());
        assertTrue(home.toString(), !home.contains(null));
        assertTrue(home.containsAll(List.of("OilIndexActivity", "MuckIndexActivity", "GarbageCleanIndexActivity", "MyHolidayActivity",
            "EmergencyMainActivity", "FacilityManagerIndexActivity", "ZhilianKaoHeActivity", "CarManagerActivity", "YellowMaJiaActivity")));

        main.findViewById(R.id.btn_dock_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.workFragment.isVisible());
        // One work tile starts nothing right away: the toilet log, whose Intent arrives only after
        // its search is answered.
        assertEquals(sorted("DataAcquisitionActivity", "PublicToiletInfoActivity", "QualityCheckCityIndexActivity", null),
            sorted(opened(main, R.id.gv_work).toArray(new String[0])));
        // the recently used list holds the shown tiles' keys, none of their labels
        assertEquals(sorted("toiletMessage", "toiletRecord", "toiletDataCollect", "qualityPatrolRecord", "dealwith", "facilityManage",
            "qualityPatrolCheck", "signManage", "peopleManage"),
            sorted(PreUtils.loadArrayListByKey(main, "rencentIdListRemove").toArray(new String[0])));
        // 公厕日志 first searches the user's toilets, then opens the first one's log
        Intent[] log = new Intent[1];
        // The array slot lets the lambda keep the Intent it found. facilityId must be positive,
        // with 0 as the default when the extra is missing.
        StandIn.waitFor(() -> (log[0] = nextScreen(main)) != null);
        assertEquals(PublicToiletsLogActivity.class.getName(), log[0].getComponent().getClassName());
        assertTrue(log[0].getIntExtra("facilityId", 0) > 0);
        assertEquals(sorted("AttendanceManagementActivity", "FacilityManagerIndexActivity", "HomeTitleActivity",
            "PeopleManagerActivity", "SeeQualityInfoActivity"), sorted(opened(main, R.id.gv_manager).toArray(new String[0])));

        // the header counters open the inbox on their tab
        main.homeFragment.getView().findViewById(R.id.ll_notice).performClick();
        // Idling lets the header click start the inbox with the 公告 title extra.
        shadowOf(Looper.getMainLooper()).idle();
        Intent notices = nextScreen(main);
        assertEquals(HomeTitleActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("公告", notices.getStringExtra("title"));
    }

    @Test
    public void anAccountSeesOnlyTheTilesItsPermissionsAllow() throws Exception {
        MainActivity main = loginFromStart("worker");
        assertEquals(sorted("EmergencyMainActivity", "MyHolidayActivity", "OilIndexActivity", "QualityCheckIndexActivity", "SignRecordActivity"),
            sorted(opened(main, R.id.gv_recentused).toArray(new String[0])));
        main.findViewById(R.id.btn_dock_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("QualityCheckCityIndexActivity"), opened(main, R.id.gv_work));

        // Clearing the token makes the next launch behave like a fresh install, so a second
        // account can log in within the same test.
        LocalUser.getInstance().setToken("");
        MainActivity leader = loginFromStart("leader");
        assertEquals(sorted("EmergencyEventActivity", "WorkParameterActivity", "WorkParameterManagerActivity"),
            sorted(opened(leader, R.id.gv_recentused).toArray(new String[0])));
    }

    @Test
    public void theToiletLogOfAnAccountWithoutToiletsSaysSo() throws Exception {
        MainActivity main = loginFromStart("cleaner");
        main.findViewById(R.id.btn_dock_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sorted("PublicToiletInfoActivity", null), sorted(opened(main, R.id.gv_work).toArray(new String[0])));
        // For an account with no toilets, the log tile's search ends in this toast instead of a
        // screen.
        StandIn.waitFor(() -> "该账号暂时没有公厕日志信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theToiletLogsAnswerIsDroppedOnceTheWorkTabIsGone() throws Exception {
        MainActivity main = loginFromStart("admin");
        main.findViewById(R.id.btn_dock_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView work = main.findViewById(R.id.gv_work);
        // The tile is found by its label, since the tile order depends on the account's
        // permissions.
        int log = 0;
        while (!"公厕日志".equals(((TextView) work.getChildAt(log).findViewById(R.id.txt_icon)).getText().toString())) log++;
        work.performItemClick(work.getChildAt(log), log, log);
        // The work fragment is removed with commitNow while the toilet search is still running.
        // The test then checks that its answer starts no screen.
        main.getSupportFragmentManager().beginTransaction().remove(main.workFragment).commitNow();
        Field client = OkHttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        // The client's dispatcher is reached through OkHttpManager's private field. Waiting until
        // no call is running, then idling, ensures the answer has been handled before the check.
        Dispatcher calls = ((OkHttpClient) client.get(OkHttpManager.getInstance())).dispatcher();
        StandIn.waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextScreen(main));
    }

    @Test
    public void mineShowsTheProfileItsRowsOpenTheirScreensAndLogoutAsksForLoginAgain() throws Exception {
        MainActivity main = loginFromStart("admin");
        main.findViewById(R.id.btn_dock_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity a = main;
        android.view.View mine = main.mineFragment.getView();
        assertEquals("王建国", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("某环卫公司", ((TextView) mine.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("v1.0", ((TextView) mine.findViewById(R.id.tv_versioncode)).getText().toString());
        // rows and screens are parallel arrays: row i must start screen i, matched by the class
        // name's suffix.
        int[] rows = {R.id.tv_mineleave, R.id.tv_minesign, R.id.tv_mineschedule, R.id.tv_changepassword, R.id.ll_remind};
        String[] screens = {"MyHolidayActivity", "SignRecordActivity", "MyDispatchListActivity", "ChangePasswordActivity", "HomeTitleActivity"};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i], nextScreen(a).getComponent().getClassName().endsWith("." + screens[i]));
        }

        mine.findViewById(R.id.btn_quite_login).performClick();
        // Logout finishes the main screen and starts login. The launch that follows goes to login
        // again, so the saved login is gone.
        assertTrue(main.isFinishing());
        assertNotNull(loginScreen(main));
        Activity again = launch();
        assertTrue(again.isFinishing());
        loginScreen(again);
    }
}
