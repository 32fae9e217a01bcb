package zennono.com.cn.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.activity.MainActivity;
import zennono.com.cn.task.activity.StartTest;

/** The tabs' own jobs: scanning a toilet's code, clocking out on the map, clearing the cache, checking for updates. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scans a code (null: the scanner fails) and waits for the toast it brings. */
    private static void scan(MainActivity main, String code, String toast) throws Exception {
        ShadowToast.reset();
        main.homeFragment.getView().findViewById(R.id.iv_scan).performClick();
        idle();
        Intent capture = StartTest.nextScreen(main);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        Intent result = new Intent().putExtra(CodeUtils.RESULT_TYPE, code == null ? CodeUtils.RESULT_FAILED : CodeUtils.RESULT_SUCCESS)
            .putExtra(CodeUtils.RESULT_STRING, code);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, result);
        StandIn.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scanningAToiletsCodeEntersItSignsInOrRefusesAnotherCompanysDevice() throws Exception {
        MainActivity main = StartTest.loginFromStart("admin");
        scan(main, "http://qr/toilet?code=A1&toiletId=2&time=1700000000&sign=x", "进入管理界面成功");
        assertTrue(main.signFragment.isVisible());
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
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, inside);

        main.findViewById(R.id.btn_dock_sign).performClick();
        idle();
        TextView line = main.signFragment.getView().findViewById(R.id.tv_attention);
        StandIn.waitFor(() -> "当前在考勤范围内".equals(line.getText().toString()));
        main.signFragment.ll_signclick.performClick();
        Dialog[] punch = new Dialog[1];
        StandIn.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_head) != null) punch[0] = d;
            return punch[0] != null;
        });
        Dialog dialog = punch[0];
        // admin's shift today is 08:00-17:00 and already holds its on-duty punch
        String head = LocalTime.now().isBefore(LocalTime.of(17, 0)) ? "早退打卡" : "下班打卡";
        assertEquals(head, ((TextView) dialog.findViewById(R.id.tv_head)).getText().toString());
    }

    @Test
    public void clearingTheCacheReportsWhatWasClearedThenThatItIsEmpty() throws Exception {
        MainActivity main = StartTest.loginFromStart("admin");
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "picture.jpg"))) {
            out.write(new byte[4096]);
        }
        main.findViewById(R.id.btn_dock_mine).performClick();
        idle();
        main.mineFragment.getView().findViewById(R.id.ll_clearcache).performClick();
        assertEquals("已清理4.00KB", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", ((TextView) main.mineFragment.getView().findViewById(R.id.tv_cachesize)).getText().toString());
        main.mineFragment.getView().findViewById(R.id.ll_clearcache).performClick();
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkingForUpdatesWithNoNewerReleaseSaysSoFromMineAndNothingAtStart() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = StartTest.loginFromStart("admin");
        Thread.sleep(500);
        idle();
        assertTrue(!"已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.btn_dock_mine).performClick();
        idle();
        main.mineFragment.getView().findViewById(R.id.ll_checkupdate).performClick();
        StandIn.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
