/*
 * Tests the facility screens under Robolectric against the StandIn server, logged in as admin. In
 * setUp the test grants location permission and gives the GPS provider a fix, so the dashboard can
 * show a distance. One helper opens the facility list, taps a row by name and follows to its
 * dashboard. Two others read a switch list's rows and drive a device switch's confirm popup. Tests
 * check the dashboard's panels and folding, device switching, alarm lists, camera playback through
 * ShadowMediaPlayer, and the log hub and record screens. The click, follow and text helpers come
 * from OilRecordsTest.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.OilRecordsTest.click;
import static zennono.com.cn.task.activity.OilRecordsTest.follow;
import static zennono.com.cn.task.activity.OilRecordsTest.text;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.activity.work.PublicToiletDetailActivity;
import zennono.com.cn.task.activity.work.PublicToiletsLogActivity;
import zennono.com.cn.task.bean.ControlListInfoBean;

/** Facilities: the list, a toilet's dashboard, its device switches, alarms, cameras, log hub and record. */
@RunWith(RobolectricTestRunner.class)
public class FacilitiesTest {
    /** Where the test puts the phone: 0.01° north of 人民广场公厕. */
    private static final LatLng HERE = new LatLng(31.2417, 121.4753);
    /**
     * Started in setUp and stopped in tearDown around each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("admin", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so location reads in the app are permitted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(HERE.latitude);
        here.setLongitude(HERE.longitude);
        here.setTime(System.currentTimeMillis());
        // Enabling the provider and setting its last known location makes a GPS lastKnownLocation
        // query return this fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list as Home's 设施管理 opens it (no extras); taps the row of the name and waits for the dashboard's record. */
    private static FacilityDetailActivity openFacility(String name) throws Exception {
        // Built with no Intent, as Home opens it. Rows use the platform's simple list ids: text1
        // for the name, text2 for the address.
        FacilityManagerIndexActivity index = Robolectric.buildActivity(FacilityManagerIndexActivity.class).setup().get();
        ListView list = index.findViewById(R.id.lv_facility);
        StandIn.waitFor(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(text(list.getAdapter().getView(i, null, list), android.R.id.text1))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // The starting screen is passed to follow, and the result is cast to the dashboard type.
        FacilityDetailActivity detail = (FacilityDetailActivity) follow(index, FacilityDetailActivity.class);
        // Waiting for the title means the facility's record has loaded before callers read the
        // panels.
        StandIn.waitFor(() -> name.equals(text(detail, R.id.tv_title)));
        return detail;
    }

    /** The device rows of a switch list, once loaded. */
    private static List<View> rows(Activity screen, int list) throws Exception {
        ListView view = screen.findViewById(list);
        // Waits only for an adapter, not a row count. Rows are inflated fresh with no convertView.
        StandIn.waitFor(() -> view.getAdapter() != null);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            rows.add(view.getAdapter().getView(i, null, view));
        }
        return rows;
    }

    /** Taps the row, checks the question asked and confirms it; returns the still open (or closed) popup. */
    private static PopupWindow switchRow(Activity screen, int list, int position, String question) {
        ListView view = screen.findViewById(list);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        // getLatestPopupWindow returns the last popup shown in the application, which here is the
        // one this tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(question, text(popup.getContentView(), R.id.tv_back_desc));
        // Confirming sends the switch request. The popup is returned so callers can wait for it to
        // close on success, or see it stay open on failure.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        return popup;
    }

    @Test
    public void facilityListOpensItsDashboard() throws Exception {
        FacilityManagerIndexActivity index = Robolectric.buildActivity(FacilityManagerIndexActivity.class).setup().get();
        ListView list = index.findViewById(R.id.lv_facility);
        StandIn.waitFor(() -> list.getAdapter() != null);
        // 3 facilities are listed, and row 0's second line is its address.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("上海市黄浦区人民大道120号", text(list.getAdapter().getView(0, null, list), android.R.id.text2));

        FacilityDetailActivity detail = openFacility("人民广场公厕");
        assertEquals("某环卫公司", text(detail, R.id.tv_company));
        assertEquals("南京东路街道", text(detail, R.id.tv_street));
        // The distance, alarm count, paper level and ordinary panel fill from separate answers, so
        // all four must be set before reading.
        StandIn.waitFor(() -> !text(detail, R.id.tv_meters).isEmpty() && !text(detail, R.id.tv_zwlb).isEmpty()
                && !text(detail, R.id.tv_paper_content).isEmpty() && !text(detail, R.id.tv_ordinary).isEmpty());
        // The expected text uses the same distance call, from HERE to the facility 0.01° of
        // latitude south, about 1112 m. The int cast truncates, as the screen's figure must.
        int meters = (int) AMapUtils.calculateLineDistance(HERE, new LatLng(31.2317, 121.4753));
        assertEquals("距离" + meters + "米", text(detail, R.id.tv_meters));
        assertEquals("当日:0次", text(detail, R.id.tv_sbsszc));
        assertEquals("150人", text(detail, R.id.tv_people));
        // The day's people-flow chart has 3 points; the week view tested below has 5.
        assertEquals(3, ((LineChart) detail.findViewById(R.id.linechart)).getData().getDataSet().getValues().size());
        assertEquals("23.5℃", text(detail, R.id.tv_temp));
        assertEquals("510ppm", text(detail, R.id.tv_co2_ppm));
        assertEquals("6次", text(detail, R.id.tv_very_satisfaction));
        assertEquals(3, ((PieChart) detail.findViewById(R.id.pieChart)).getData().getDataSet().getValues().size());
        assertEquals("6吨", text(detail, R.id.tv_water_count));
        assertEquals("12度", text(detail, R.id.tv_ele_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_soap_green).getVisibility());
        // Soap shows its green state and paper its red state, with 15% left.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_paper_red).getVisibility());
        assertEquals("余量15%", text(detail, R.id.tv_paper_content));
        ViewGroup alarms = detail.findViewById(R.id.ll_layout);
        // The 2 alarms are added as child views of ll_layout. With alarms present, the empty text
        // tv_zwsj is hidden.
        assertEquals(2, alarms.getChildCount());
        assertEquals("氨气浓度超标", text(alarms.getChildAt(0), R.id.tv_warning_content));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_zwsj).getVisibility());

        click(detail, R.id.iv_nav);
        // The navigation tap starts an ACTION_VIEW geo: Intent that begins with the facility's
        // latitude and longitude.
        Intent nav = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertTrue(nav.getDataString().startsWith("geo:31.2317,121.4753"));
    }

    @Test
    public void peopleFlowOfTheWeekAddsTheLastDays() throws Exception {
        FacilityDetailActivity detail = openFacility("人民广场公厕");
        StandIn.waitFor(() -> "150人".equals(text(detail, R.id.tv_people)));
        // The right tab switches to the week: the total becomes 161人 and the chart has 5 points.
        click(detail, R.id.rb_rltab_right);
        StandIn.waitFor(() -> "161人".equals(text(detail, R.id.tv_man)));
        assertEquals(5, ((LineChart) detail.findViewById(R.id.linechart)).getData().getDataSet().getValues().size());
    }

    @Test
    public void aPartFoldsAndOpensAgain() throws Exception {
        FacilityDetailActivity detail = openFacility("人民广场公厕");
        // rl_renliu toggles part one and its divider view_01 together, while part two stays shown.
        click(detail, R.id.rl_renliu);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_part_one).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.view_01).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_part_two).getVisibility());
        click(detail, R.id.rl_renliu);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_part_one).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_01).getVisibility());
    }

    @Test
    public void switchingALightAsksThenFlipsItsRow() throws Exception {
        FacilityDetailActivity detail = openFacility("人民广场公厕");
        click(detail, R.id.tv_control);
        Activity control = follow(detail, EnvControlActivity.class);
        assertEquals("人民广场公厕", text(control, R.id.tv_title));
        // 2 light rows. Row 1 starts off, so tapping it asks whether to turn the light on.
        List<View> lights = rows(control, R.id.lv_lamplight);
        assertEquals(2, lights.size());
        assertEquals("女厕灯光", text(lights.get(1), R.id.tv_device_name));
        assertEquals("已关闭", text(lights.get(1), R.id.tv_device_state));
        assertEquals("男厕通风", text(rows(control, R.id.lv_wind).get(0), R.id.tv_device_name));

        PopupWindow popup = switchRow(control, R.id.lv_lamplight, 1, "是否打开灯光？");
        // The popup closes only once the change is accepted, and the row then shows the new state.
        StandIn.waitFor(() -> !popup.isShowing());
        assertEquals("开关状态更改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已打开", text(rows(control, R.id.lv_lamplight).get(1), R.id.tv_device_state));
    }

    @Test
    public void aDeviceSwitchedTwiceIsAsBeforeAndAnUnknownOneFails() throws Exception {
        // Opened directly with the facilityId extra rather than from the dashboard.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnvControlActivity.class).putExtra("facilityId", 1);
        Activity control = Robolectric.buildActivity(EnvControlActivity.class, intent).setup().get();
        rows(control, R.id.lv_wind);
        PopupWindow on = switchRow(control, R.id.lv_wind, 0, "是否打开通风？");
        StandIn.waitFor(() -> !on.isShowing());
        // The second tap on the same row asks to turn off, which shows the first change took
        // effect. A freshly opened screen then reads 已关闭, the state as stored.
        PopupWindow off = switchRow(control, R.id.lv_wind, 0, "是否关闭通风？");
        StandIn.waitFor(() -> !off.isShowing());
        Activity again = Robolectric.buildActivity(EnvControlActivity.class, intent).setup().get();
        assertEquals("已关闭", text(rows(again, R.id.lv_wind).get(0), R.id.tv_device_state));

        // The gateway no longer knows the device the row names.
        ListView wind = again.findViewById(R.id.lv_wind);
        ((ControlListInfoBean.DataBean.EpListBean) wind.getAdapter().getItem(1)).setWgMac("000000000000");
        // Because the server does not know the row's gateway, the change is refused: the popup
        // stays open and the row keeps 已打开.
        PopupWindow unknown = switchRow(again, R.id.lv_wind, 1, "是否关闭通风？");
        StandIn.waitFor(() -> "没有找到该设备，状态更改失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unknown.isShowing());
        assertEquals("已打开", text(rows(again, R.id.lv_wind).get(1), R.id.tv_device_state));
    }

    @Test
    public void alarmsOfTheCompanyShowAndAPullReloadsThem() throws Exception {
        FacilityDetailActivity detail = openFacility("人民广场公厕");
        click(detail, R.id.ll_more_message);
        Activity alarms = follow(detail, FacilityWarningActivity.class);
        ListView list = alarms.findViewById(R.id.lv_warning);
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("外滩公厕", text(list.getAdapter().getView(2, null, list), R.id.tv_warning_name));

        // The current adapter is kept so the reload can be seen as a new adapter instance.
        Object first = list.getAdapter();
        View refresh = alarms.findViewById(R.id.srl);
        long now = SystemClock.uptimeMillis();
        // A down near the top, then a move 390 pixels lower, pulls srl down to start a refresh; no
        // ACTION_UP is sent.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        StandIn.waitFor(() -> list.getAdapter() != first);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void noAlarmsShowTheEmptyText() throws Exception {
        // The other account's company has no alarms. type 1 is passed as the warning screen's
        // extra.
        StandIn.login("other", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacilityWarningActivity.class).putExtra("type", 1);
        Activity alarms = Robolectric.buildActivity(FacilityWarningActivity.class, intent).setup().get();
        StandIn.waitFor(() -> alarms.findViewById(R.id.tv_zwsj).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, alarms.findViewById(R.id.srl).getVisibility());

        FacilityDetailActivity detail = openFacility("世纪公园公厕");
        // This toilet has no alarms in 30 days, so the dashboard also shows its empty text.
        StandIn.waitFor(() -> "近30天报警0次".equals(text(detail, R.id.tv_zwlb)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_zwsj).getVisibility());
    }

    @Test
    public void camerasPlayTheirStreamsAndATapRestartsOne() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created and gives any data source 60 s of media with no
        // preparation delay, so players can prepare and start.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        FacilityDetailActivity detail = openFacility("人民广场公厕");
        click(detail, R.id.rl_check_monitor);
        Activity cameras = follow(detail, VideoShowActivity.class);
        RecyclerView list = cameras.findViewById(R.id.rv_video);
        // Waits until the first player reaches STARTED before reading the list and the player's
        // source.
        StandIn.waitFor(() -> !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(3, list.getAdapter().getItemCount());
        MediaPlayer first = players.get(0);
        assertEquals(DataSource.toDataSource("http://203.0.113.10:7086/live/cameraid/34020000001320000001$1/substream/1.m3u8"),
                shadowOf(first).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

        // Tapping a video releases its player, leaving it in state END, and creates a new one with
        // the same source, which becomes the last in players.
        list.getChildAt(0).findViewById(R.id.vv_video).performClick();
        StandIn.waitFor(() -> shadowOf(players.get(players.size() - 1)).getState() == ShadowMediaPlayer.State.STARTED);
        MediaPlayer restarted = players.get(players.size() - 1);
        assertNotSame(first, restarted);
        assertEquals(shadowOf(first).getDataSource(), shadowOf(restarted).getDataSource());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void logHubIsFixedToTheToiletAndItsRecordOpens() throws Exception {
        FacilityDetailActivity detail = openFacility("人民广场公厕");
        click(detail, R.id.rl_day_toilet_log);
        Activity hub = follow(detail, PublicToiletsLogActivity.class);
        assertEquals("人民广场公厕", text(hub, R.id.tv_company_name));
        // The hub shows this toilet's name and hides iv_image.
        assertEquals(View.GONE, hub.findViewById(R.id.iv_image).getVisibility());

        // The record screen loads the toilet's name from the server, so the name is awaited.
        click(detail, R.id.ll_check_detail);
        Activity record = follow(detail, PublicToiletDetailActivity.class);
        StandIn.waitFor(() -> "人民广场公厕".equals(text(record, R.id.tv_toilet_name)));
    }
}
