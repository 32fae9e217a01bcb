/*
 * Covers the muck transport screens under Robolectric. ArchitectureActivity is a day view with a
 * plans tab and a records tab; MuckIndexActivity is a day view with plan and record lists side by
 * side. The forms cover new plans, records, and records made from plans. setUp starts a StandIn
 * server, logs in as admin and saves the token in a LoginBean through PreUtils. Tests open screens
 * with a plain intent, move the day through the date dialog's wheels with pickDay, and poll lists
 * with names until they hold an exact row count. Submitted forms are read back from the day views,
 * and failure paths use an invalid token, typed names that carry no ids, or a stopped server.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.OilRecordsTest.click;
import static zennono.com.cn.task.activity.OilRecordsTest.follow;
import static zennono.com.cn.task.activity.OilRecordsTest.pick;
import static zennono.com.cn.task.activity.OilRecordsTest.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.TimeDateUtils;

/** Muck transport: the two day views, new plans, records from plans and disposal records (seed day 2024/05/06). */
@RunWith(RobolectricTestRunner.class)
public class MuckTransportTest {
    /**
     * Started per test and stopped after it; the last test stops it early.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // LoginActivity also saves the LoginBean, which ArchitectureActivity reads its token from
        LoginBean login = new LoginBean();
        // StandIn.login hands back the token, which is also stored in the LoginBean saved below.
        login.setToken(StandIn.login("admin", "123456"));
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "LoginBean", login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen as the Home tile (建筑渣土 / 渣土运输) opens it: no extras. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // No extras, so each screen starts from its own defaults, such as today's date in the day
        // views.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** Taps ll_date, turns the date picker's year, month and day wheels and taps 确定. */
    private static void pickDay(Activity screen, int year, int month, int day) {
        click(screen, R.id.ll_date);
        // The click opens a dialog whose wheels are NumberPicker views inside its window.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth-first in child order, which is taken to be year, month, day; a
        // layout that reorders them would set the wrong parts.
        wheels(dialog.getWindow().getDecorView(), wheels);
        int[] values = {year, month, day};
        // Only the value-change listener is called, with the wheel's current value as old and the
        // wanted one as new; the wheel's own value is not set. Months are 1-based here: 5 shows as
        // 05月.
        for (int i = 0; i < 3; i++) {
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), wheels.get(i).getValue(), values[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted before the caller reads the date or the
        // lists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static View row(ListView list, int position) {
        // A fresh row for the position, built with no recycled view.
        return list.getAdapter().getView(position, null, list);
    }

    /** The project names the list shows, once it shows that many rows. */
    private static List<String> names(ListView list, int count) throws Exception {
        // The adapter may be null before the first answer; the wait never settles if the list
        // holds more or fewer rows than expected.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(text(row(list, i), R.id.tv_name));
        }
        return names;
    }

    /**
     * Each pick goes through the form's own chooser, so the form also gets the ids behind the
     * names, unlike fill.
     */
    private static void pickAll(Activity form, String project, String kind, String unload) throws Exception {
        pick(form, R.id.ll_project_name, project);
        pick(form, R.id.ll_project_type, kind);
        pick(form, R.id.ll_xiaona_xiedian, unload);
    }

    /**
     * Writes straight into the view and bypasses pickers, so no id comes with the text.
     */
    private static void fill(Activity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    /** Waits for the day's first load (the record list gets its adapter with the answer). */
    private static MuckIndexActivity loaded(MuckIndexActivity day) throws Exception {
        StandIn.waitFor(() -> ((ListView) day.findViewById(R.id.lv_transrecord)).getAdapter() != null);
        return day;
    }

    private static boolean loaderShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Null before any dialog has been shown in this test.
        return latest != null && latest.isShowing();
    }

    @Test
    public void dayViewMovesTheDateAndShowsPlansThenRecords() throws Exception {
        ArchitectureActivity day = open(ArchitectureActivity.class).get();
        ListView list = day.findViewById(R.id.lv_architecture);
        // The date field starts at today, in the Chinese date format TimeDateUtils produces.
        assertEquals(TimeDateUtils.getDateByChinaese(), text(day, R.id.tv_date));
        StandIn.answered(day);
        // No plans on today, so the list stays hidden.
        assertEquals(View.GONE, list.getVisibility());

        pickDay(day, 2024, 5, 6);
        assertEquals("2024年05月06日", text(day, R.id.tv_date));
        StandIn.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(List.of("张江科技园三期工程"), names(list, 1));
        assertEquals("某环卫公司 王建国", text(row(list, 0), R.id.tv_company));
        // Plan rows hide ll_count; car and ton counts appear only on the records tab.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_count).getVisibility());

        click(day, R.id.rl_two);
        // The same ListView serves both tabs, so the wait checks the row's contents, not just the
        // count, to be sure the records replaced the plans.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1 && text(row(list, 0), R.id.tv_carcount).equals("12车"));
        assertEquals("180.5吨", text(row(list, 0), R.id.tv_tonweight));

        // ll_minus steps back one day, which has nothing, so the list hides; ll_plus returns to
        // the seed day and its plan.
        click(day, R.id.ll_minus);
        assertEquals("2024年05月05日", text(day, R.id.tv_date));
        StandIn.waitFor(() -> list.getVisibility() == View.GONE);
        click(day, R.id.ll_plus);
        StandIn.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("2024年05月06日", text(day, R.id.tv_date));
        assertEquals(List.of("张江科技园三期工程"), names(list, 1));
    }

    @Test
    public void transportDayOpensItsPlanAndRecordRowsPrefilled() throws Exception {
        MuckIndexActivity day = loaded(open(MuckIndexActivity.class).get());
        ListView plans = day.findViewById(R.id.lv_transplan);
        ListView records = day.findViewById(R.id.lv_transrecord);
        pickDay(day, 2024, 5, 6);
        assertEquals(List.of("张江科技园三期工程"), names(plans, 1));
        assertEquals(List.of("张江科技园三期工程"), names(records, 1));

        // Plans open through the list's item click, while records below are opened by clicking the
        // row view itself.
        plans.performItemClick(row(plans, 0), 0, 0);
        Activity plan = follow(day, CreateTransportPlanActivity.class);
        // The plan form comes back filled with the row's time, address, kind and unload site.
        assertEquals("2024/05/06 08:30", text(plan, R.id.tv_garbagetype));
        assertEquals("上海市浦东新区张江路1888号", text(plan, R.id.et_outdoorvalue));
        assertEquals("房屋建筑工程", text(plan, R.id.tv_route));
        assertEquals("老港消纳场", text(plan, R.id.tv_driver));

        row(records, 0).performClick();
        Activity record = follow(day, CreateTransportRecordActivity.class);
        assertEquals("张江科技园三期工程", text(record, R.id.tv_carnum));
        // The record form shows the counts without their 车 and 吨 units.
        assertEquals("12", text(record, R.id.et_car_number));
        assertEquals("180.5", text(record, R.id.et_dun_number));
    }

    @Test
    public void newPlanIsSavedAndListedWhenTheDayReturns() throws Exception {
        ActivityController<MuckIndexActivity> controller = open(MuckIndexActivity.class);
        MuckIndexActivity day = loaded(controller.get());
        ListView plans = day.findViewById(R.id.lv_transplan);

        click(day, R.id.ll_createtransplan);
        Activity form = follow(day, CreateTransportPlanActivity.class);
        // A new plan's time field starts with today's date, so the saved plan lands on the day the
        // index shows.
        assertTrue(text(form, R.id.tv_garbagetype).startsWith(TimeDateUtils.getDate()));
        assertEquals("", text(form, R.id.tv_carnum));
        pickAll(form, "滨江住宅项目", "拆除工程", "江桥卸点");
        // Picking the project fills in its address.
        assertEquals("上海市徐汇区龙腾大道2555号", text(form, R.id.et_outdoorvalue));
        click(form, R.id.bt_submit);
        StandIn.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Pause and resume reload the index; it still shows today, where the new plan was saved.
        controller.pause().resume();
        assertEquals(List.of("滨江住宅项目"), names(plans, 1));
        assertEquals("拆除工程", text(row(plans, 0), R.id.tv_type));
    }

    @Test
    public void recordsFromPlansOpenTheRecordFormPrefilledOrBlank() throws Exception {
        MuckIndexActivity day = loaded(open(MuckIndexActivity.class).get());
        pickDay(day, 2024, 5, 6);
        click(day, R.id.ll_createtransrecord);
        Activity byPlan = follow(day, CreateTransportRecordByPlanActivity.class);
        ListView plans = byPlan.findViewById(R.id.lv_planlist);
        // Lists the plans of the day the index moved to; the last test shows this screen takes
        // that day from a date extra.
        assertEquals(List.of("张江科技园三期工程"), names(plans, 1));

        row(plans, 0).performClick();
        Activity prefilled = follow(byPlan, CreateTransportRecordActivity.class);
        assertEquals("上海市浦东新区张江路1888号", text(prefilled, R.id.et_outdoorvalue));
        assertEquals("老港消纳场", text(prefilled, R.id.tv_driver));
        // Only the plan's fields carry over; the car count is left blank.
        assertEquals("", text(prefilled, R.id.et_car_number));

        // Submitting on the by-plan screen without picking a plan opens a blank record form.
        click(byPlan, R.id.bt_submit);
        Activity blank = follow(byPlan, CreateTransportRecordActivity.class);
        assertEquals("", text(blank, R.id.tv_carnum));
        assertEquals("", text(blank, R.id.et_outdoorvalue));
    }

    @Test
    public void disposalRecordIsSavedAndShownWithItsCounts() throws Exception {
        Intent blank = new Intent(RuntimeEnvironment.getApplication(), CreateTransportRecordActivity.class).putExtra("status", "0");
        Activity form = Robolectric.buildActivity(CreateTransportRecordActivity.class, blank).setup().get();
        pickAll(form, "七莘路地铁站配套工程", "市政道路工程", "闵行码头卸点");
        fill(form, R.id.et_car_number, "8");
        fill(form, R.id.et_dun_number, "96.5");
        click(form, R.id.bt_submit);
        StandIn.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The day view opens on today, so the saved record shows only if it was dated today.
        ArchitectureActivity day = open(ArchitectureActivity.class).get();
        ListView list = day.findViewById(R.id.lv_architecture);
        StandIn.waitFor(() -> list.getAdapter() != null);
        click(day, R.id.rl_two);
        assertEquals(List.of("七莘路地铁站配套工程"), names(list, 1));
        assertEquals("8车", text(row(list, 0), R.id.tv_carcount));
        assertEquals("96.5吨", text(row(list, 0), R.id.tv_tonweight));
    }

    @Test
    public void recordFormChecksInOrderAndLeavesNoLoaderUp() throws Exception {
        Intent blank = new Intent(RuntimeEnvironment.getApplication(), CreateTransportRecordActivity.class).putExtra("status", "0");
        Activity form = Robolectric.buildActivity(CreateTransportRecordActivity.class, blank).setup().get();
        // Each step fills the field the previous message asked for and expects the next message;
        // the first step fills nothing. Ids are looked up by name.
        String[][] steps = {
            {"请填写工程名称", null}, {"请填写工程地址", "tv_carnum"}, {"请填写工程种类", "et_outdoorvalue"},
            {"请填写下消纳地点", "tv_route"}, {"请填写处置总车数", "tv_driver"}, {"请填写处置总吨数", "et_car_number"},
        };
        for (String[] step : steps) {
            if (step[1] != null) {
                fill(form, form.getResources().getIdentifier(step[1], "id", form.getPackageName()), "3");
            }
            click(form, R.id.bt_submit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // Each refusal is a local check, so no loader dialog is left showing.
            assertFalse(loaderShown());
        }
        assertFalse(form.isFinishing());

        // Typed names pick no ids, so the server refuses the record: the form says so and stays.
        fill(form, R.id.et_dun_number, "3");
        click(form, R.id.bt_submit);
        StandIn.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void planFormNeedsAllFourFieldsAndSaysWhenRefused() throws Exception {
        // An invalid token makes the server refuse the save once the local check passes.
        LocalUser.getInstance().setToken("expired");
        Activity form = Robolectric.buildActivity(CreateTransportPlanActivity.class).setup().get();
        click(form, R.id.bt_submit);
        assertEquals("所填选项不能为空!", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.tv_carnum, "滨江住宅项目");
        fill(form, R.id.tv_route, "拆除工程");
        click(form, R.id.bt_submit);
        // Two of the fields are not enough; the same message repeats.
        assertEquals("所填选项不能为空!", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.tv_driver, "江桥卸点");
        click(form, R.id.bt_submit);
        // With tv_driver filled, the local check passes and the save goes to the server, which
        // refuses it.
        StandIn.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void planIsListedOnItsDayOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTransportRecordByPlanActivity.class);
        // The same Intent is reused; putExtra for the second build replaces date after the first
        // screen has already loaded its list.
        Activity may7 = Robolectric.buildActivity(CreateTransportRecordByPlanActivity.class, intent.putExtra("date", "2024年05月07日")).setup().get();
        assertEquals(List.of("滨江住宅项目"), names(may7.findViewById(R.id.lv_planlist), 1));

        Activity may6 = Robolectric.buildActivity(CreateTransportRecordByPlanActivity.class, intent.putExtra("date", "2024年05月06日")).setup().get();
        assertEquals(List.of("张江科技园三期工程"), names(may6.findViewById(R.id.lv_planlist), 1));
    }

    @Test
    public void dayViewsSayTheNetworkIsPoorWhenTheServerIsDown() throws Exception {
        server.stop();
        // Taken from the string resource, so the check follows the app's own wording.
        String poor = RuntimeEnvironment.getApplication().getString(R.string.wangluobujia);
        open(ArchitectureActivity.class);
        StandIn.waitFor(() -> poor.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing toasts keeps the second wait from passing on the first screen's toast.
        ShadowToast.reset();
        open(MuckIndexActivity.class);
        StandIn.waitFor(() -> poor.equals(ShadowToast.getTextOfLatestToast()));
    }
}
