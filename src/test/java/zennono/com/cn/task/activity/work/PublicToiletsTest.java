/*
 * Robolectric tests walk the public-toilet screens against a StandInServer that is started before
 * each test and stopped after it. Each test runs as admin unless it logs in as worker. The tests
 * cover finding and editing a toilet, the log hub with its four logs, and monthly data
 * acquisition, checking what each form refuses and what lists and hub counts show after a submit.
 * The helpers consume started intents to build the next screen and hand picker answers back
 * through receiveResult. They turn date-picker wheels by calling the wheels' listeners and wait
 * through StandIn.waitFor wherever a screen needs a server answer. Lists are read again by
 * building a fresh activity from the earlier intent.
 */
package zennono.com.cn.task.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;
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
import zennono.com.cn.task.activity.SearchInspectActivity;
import zennono.com.cn.task.utils.TimeDateUtils;

/** Public toilets: toilet info, the work-log hub with its four logs, data acquisition. */
@RunWith(RobolectricTestRunner.class)
public class PublicToiletsTest {
    /**
     * Tests that need an unreachable server or fresh data stop this server and start another.
     * tearDown stops whichever server is current.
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

    /** The hub as Work's 公厕日志 opens it: with the first of the user's toilets (search type 27). */
    private static PublicToiletsLogActivity openHub() throws Exception {
        // facilityId is put as an int extra, and name is the text the hub shows for the toilet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicToiletsLogActivity.class)
                .putExtra("facilityId", 2).putExtra("name", "南京东路公厕");
        PublicToiletsLogActivity hub = Robolectric.buildActivity(PublicToiletsLogActivity.class, intent).setup().get();
        // tv_gljcjl, one of the four daily counts, stays empty until the counts are answered, so a
        // non-empty value means the hub has loaded.
        StandIn.waitFor(() -> !text(hub, R.id.tv_gljcjl).isEmpty());
        return hub;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the list to show the number of rows and returns them. */
    private static List<View> rows(Activity screen, int list, int count) throws Exception {
        ListView view = screen.findViewById(list);
        // Waits for the exact count, so a list that still holds old rows does not pass. A count of
        // 0 waits for an adapter that is present but empty.
        StandIn.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == count);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row is inflated with a null convertView, so these are new views built from the
            // adapter's data, not the views on screen.
            rows.add(view.getAdapter().getView(i, null, view));
        }
        return rows;
    }

    private static void tapRow(Activity screen, int list, int position) {
        ListView view = screen.findViewById(list);
        // The tapped view is inflated fresh for that position, and the position is also used as
        // the id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /** Taps the control, picks the named row in the picker it starts for a result, hands the answer back. */
    private static void pick(Activity form, int control, Class<? extends Activity> picker, String name) throws Exception {
        click(form, control);
        // This call removes the for-result request from the queue. Its intent is kept both to
        // build the picker and to hand back the answer.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(picker, request.intent).setup().get();
        ListView list = search.findViewById(R.id.lv_result);
        // The picker's rows come from a search request, so the helper waits until at least one row
        // is shown.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Every row whose text equals name is tapped. A name that is listed twice is tapped twice,
        // and an absent name taps nothing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                tapRow(search, R.id.lv_result, i);
            }
        }
        // Hands the picker's result code and intent to the form's onActivityResult with the
        // original request.
        shadowOf(form).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Turns the open date picker's wheels (year, month, day, hour, minute, as many as given) and taps 确定. */
    private static void turnPicker(int... values) {
        // The picker must be the most recent dialog, an AlertDialog with a positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first in layout order, and values line up with them in that
        // order. Trailing wheels that get no value keep their current one.
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify the listener, so the test calls the listener
            // with the old and new value to let the dialog track the change. For example,
            // turnPicker(2024, 5, 6) later reads 2024年05月06日, so a month value of 5 means May.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        // Pressing 确定 and then idling lets the dialog's handler update the screen before the
        // caller asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Waits for the code list of an add form, then ticks the items at the positions. */
    private static void tick(Activity form, int grid, int... positions) throws Exception {
        GridView view = form.findViewById(grid);
        // With no positions given, tick is only a wait for the items, which some tests use to
        // submit with nothing ticked.
        StandIn.waitFor(() -> view.getAdapter().getCount() > 0);
        for (int position : positions) {
            ((TextView) view.getAdapter().getView(position, null, view).findViewById(R.id.checkable_item)).performClick();
        }
    }

    private static void submitted(Activity form, String toast) throws Exception {
        // The toast is checked only after the form finishes, so a toast shown by a refused submit
        // cannot pass this.
        StandIn.waitFor(form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The edit form's field of the label. */
    private static EditText field(Activity form, String label) {
        ViewGroup fields = form.findViewById(R.id.ll_fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            // Rows in ll_fields are told apart by their tv_label, so a field is looked up by its
            // visible label.
            if (label.equals(text(fields.getChildAt(i), R.id.tv_label))) {
                return fields.getChildAt(i).findViewById(R.id.et_value);
            }
        }
        // A missing label fails the test with the label as the message.
        throw new AssertionError(label);
    }

    @Test
    public void findToiletByDistrictAndNameThenEditIt() throws Exception {
        PublicToiletInfoActivity info = Robolectric.buildActivity(PublicToiletInfoActivity.class).setup().get();
        // The district limits the list to its 3 toilets before the name search narrows it to one.
        pick(info, R.id.rl_area, SearchDistrictActivity.class, "黄浦区");
        assertEquals("黄浦区", text(info, R.id.tv_area));
        rows(info, R.id.lv_pbc_manegement, 3);
        pick(info, R.id.ll_fac_search, SearchInspectActivity.class, "人民广场公厕");
        assertEquals("上海市黄浦区人民大道120号", text(rows(info, R.id.lv_pbc_manegement, 1).get(0), R.id.tv_toilet_address));
        tapRow(info, R.id.lv_pbc_manegement, 0);
        PublicToiletDetailActivity detail = follow(info, PublicToiletDetailActivity.class);
        StandIn.waitFor(() -> "人民广场公厕".equals(text(detail, R.id.tv_toilet_name)));
        assertEquals("南京东路街道", text(detail, R.id.tv_street));
        // tv_sfxkz shows the stored value as the plain text false.
        assertEquals("false", text(detail, R.id.tv_sfxkz));
        assertEquals("免费", text(detail, R.id.tv_sjsf));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_picture)).getAdapter().getCount());

        click(detail, R.id.tv_update_edit);
        UpdateEditActivity form = follow(detail, UpdateEditActivity.class);
        // The edit form opens filled with the stored values, and only the two fields set below
        // change.
        assertEquals("05:00-23:00", field(form, "服务时间").getText().toString());
        field(form, "公厕名称").setText("人民广场一号公厕");
        field(form, "实际收费").setText("0.5元");
        click(form, R.id.tv_submit);
        submitted(form, "提交成功");

        // Rebuilding the detail screen from its own intent reloads it. It shows the edited name
        // and fee along with the untouched service time.
        PublicToiletDetailActivity again = Robolectric.buildActivity(PublicToiletDetailActivity.class, detail.getIntent()).setup().get();
        StandIn.waitFor(() -> "人民广场一号公厕".equals(text(again, R.id.tv_toilet_name)));
        assertEquals("0.5元", text(again, R.id.tv_sjsf));
        assertEquals("05:00-23:00", text(again, R.id.tv_fwsj));
    }

    @Test
    public void hubKeepsTheToiletItIsGivenAndCountsToday() throws Exception {
        PublicToiletsLogActivity hub = openHub();
        assertEquals("南京东路公厕", text(hub, R.id.tv_company_name));
        for (int id : new int[] {R.id.tv_sbsszc, R.id.tv_rcbjzy, R.id.tv_bxjl, R.id.tv_gljcjl}) {
            assertEquals("当日:0次", text(hub, id));
        }
        // Picking a toilet replaces the one given in the intent, and the records intent then
        // carries the new toilet's id as the string 3.
        pick(hub, R.id.rl_company, SearchInspectActivity.class, "外滩公厕");
        assertEquals("外滩公厕", text(hub, R.id.tv_company_name));
        click(hub, R.id.ll_records);
        assertEquals("3", shadowOf(hub).getNextStartedActivity().getStringExtra("toiletId"));
    }

    @Test
    public void hubWithoutToiletRefusesTheLogs() throws Exception {
        // worker has no toilet, and the hub is opened without extras, so it has no toilet to start
        // from.
        StandIn.login("worker", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicToiletsLogActivity.class);
        PublicToiletsLogActivity hub = Robolectric.buildActivity(PublicToiletsLogActivity.class, intent).setup().get();
        // Nothing visible changes when the hub is answered, so the test sleeps and then idles
        // instead of waiting on a condition.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.ll_Inspection_facilities, R.id.ll_daily_cleaning, R.id.ll_management_check, R.id.ll_records}) {
            click(hub, id);
            assertEquals("没有公厕信息,查看是否有公厕排班信息", ShadowToast.getTextOfLatestToast());
        }
        // None of the four taps queued a screen.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void selfCheckListDetailAndNewCheckCountedByTheHub() throws Exception {
        PublicToiletsLogActivity hub = openHub();
        click(hub, R.id.ll_Inspection_facilities);
        InspectionFacilitiesActivity list = follow(hub, InspectionFacilitiesActivity.class);
        assertEquals("王建国", text(rows(list, R.id.lv_sheshi, 1).get(0), R.id.tv_log_personnel));
        tapRow(list, R.id.lv_sheshi, 0);
        Activity detail = follow(list, InspectionDetailActivity.class);
        assertEquals("开门自查", text(detail, R.id.tv_check_type));
        // The detail joins the checked items with '-', while the list row below joins them with
        // commas.
        assertEquals("照明设施-洗手设施-冲水设施", text(detail, R.id.tv_project));

        click(list, R.id.btn_edit);
        AddInspectionFacilitiesActivity form = follow(list, AddInspectionFacilitiesActivity.class);
        // Nothing is ticked here, so the first submit is refused for lack of items.
        tick(form, R.id.gv_facility);
        click(form, R.id.tv_submit);
        assertEquals("请选择检查项目", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rb_inspection3);
        // rb_inspection3 picks the check type, and ll_check_all ticks every item, which makes the
        // five items listed in the new row.
        click(form, R.id.ll_check_all);
        click(form, R.id.tv_submit);
        submitted(form, "提交成功");

        InspectionFacilitiesActivity again = Robolectric.buildActivity(InspectionFacilitiesActivity.class, list.getIntent()).setup().get();
        // The new check is listed first, ahead of the stored one.
        View newest = rows(again, R.id.lv_sheshi, 2).get(0);
        assertEquals("照明设施,洗手设施,冲水设施,通风设施,无障碍设施", text(newest, R.id.tv_log_project));
        // A freshly built hub counts the new check in tv_sbsszc.
        assertEquals("当日:1次", text(openHub(), R.id.tv_sbsszc));
    }

    @Test
    public void itemListThatNeverLoadedIsToldApartFromNothingTicked() throws Exception {
        // The server is stopped before the form opens, so the form's item list is never filled.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddInspectionFacilitiesActivity.class).putExtra("toiletId", "2");
        AddInspectionFacilitiesActivity form = Robolectric.buildActivity(AddInspectionFacilitiesActivity.class, intent).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.ll_check_all);
        click(form, R.id.tv_submit);
        // Check-all on a list that never loaded gets this toast rather than 请选择检查项目, which means
        // loaded items were left unticked.
        assertEquals("未找到检查项目，请检查网络状况后重试", ShadowToast.getTextOfLatestToast());
        // A new server is started so that tearDown has one to stop.
        server = StandIn.start();
    }

    @Test
    public void cleaningDayListDetailAndNewLog() throws Exception {
        PublicToiletsLogActivity hub = openHub();
        click(hub, R.id.ll_daily_cleaning);
        DailyCleaningActivity list = follow(hub, DailyCleaningActivity.class);
        assertEquals(TimeDateUtils.getDateByChinaese(), text(list, R.id.tv_date));
        StandIn.answered(list);
        click(list, R.id.ll_date);
        // Three values set only the date, 2024-05-06, and the list holds one stored log for that
        // day.
        turnPicker(2024, 5, 6);
        StandIn.answered(list);
        assertEquals("陈芳", text(rows(list, R.id.lv_clean_keeping, 1).get(0), R.id.tv_log_personnel));
        // The next day has no logs. Stepping back returns to the picked day and its single log.
        click(list, R.id.ll_plus);
        StandIn.answered(list);
        rows(list, R.id.lv_clean_keeping, 0);
        click(list, R.id.ll_minus);
        assertEquals("2024年05月06日", text(list, R.id.tv_date));
        StandIn.answered(list);
        rows(list, R.id.lv_clean_keeping, 1);
        tapRow(list, R.id.lv_clean_keeping, 0);
        Activity detail = follow(list, DailCleaningDetailActivity.class);
        assertEquals("2024/05/06 08:00", text(detail, R.id.tv_end_time));
        assertEquals("地面保洁-便器清洗", text(detail, R.id.tv_project));

        click(list, R.id.btn_edit);
        AddDailCleaningActivity form = follow(list, AddDailCleaningActivity.class);
        // Positions 0 and 2 tick the first and third items, which the new row later lists as
        // 地面保洁,洗手台擦拭.
        tick(form, R.id.gv_cleaning, 0, 2);
        click(form, R.id.tv_submit);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_start_time);
        // Five values also set hour and minute, here 06:30 on 2024-05-07.
        turnPicker(2024, 5, 7, 6, 30);
        click(form, R.id.tv_submit);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_end_time);
        turnPicker(2024, 5, 7, 7, 15);
        click(form, R.id.tv_submit);
        submitted(form, "提交成功");

        // The list is still on 2024-05-06, so one step forward shows the day of the new log.
        click(list, R.id.ll_plus);
        ListView logs = list.findViewById(R.id.lv_clean_keeping);
        // The wait checks the row's date as well as the count, because the previous day's single
        // row also gives a count of 1.
        StandIn.waitFor(() -> logs.getAdapter().getCount() == 1 && ((TextView) logs.getAdapter().getView(0, null, logs)
            .findViewById(R.id.tv_log_time)).getText().toString().startsWith("2024/05/07"));
        View added = rows(list, R.id.lv_clean_keeping, 1).get(0);
        // The row joins start and end with " - ", each in yyyy/MM/dd HH:mm form.
        assertEquals("2024/05/07 06:30 - 2024/05/07 07:15", text(added, R.id.tv_log_time));
        assertEquals("地面保洁,洗手台擦拭", text(added, R.id.tv_log_project));
        // A freshly built hub counts the new log in tv_rcbjzy.
        assertEquals("当日:1次", text(openHub(), R.id.tv_rcbjzy));
    }

    /** The end must come after the start: equal or earlier ends are refused as picked, and again on submit. */
    @Test
    public void cleaningEndMustFollowStart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDailCleaningActivity.class).putExtra("toiletId", "2");
        AddDailCleaningActivity form = Robolectric.buildActivity(AddDailCleaningActivity.class, intent).setup().get();
        click(form, R.id.ll_start_time);
        // The start is 08:00. The loop then tries an end equal to it (minute 0 gives 08:00) and
        // one 30 minutes earlier (07:30).
        turnPicker(2024, 5, 7, 8, 0);
        for (int minute : new int[] {0, -30}) {
            click(form, R.id.ll_end_time);
            turnPicker(2024, 5, 7, minute < 0 ? 7 : 8, minute < 0 ? 30 : 0);
            assertEquals("结束时间不能小于或等于开始时间", ShadowToast.getTextOfLatestToast());
            // A refused end leaves the label at its unpicked text.
            assertEquals("请选择", text(form, R.id.tv_end_time));
        }
        click(form, R.id.ll_end_time);
        // 08:01, one minute after the start, is accepted.
        turnPicker(2024, 5, 7, 8, 1);
        assertEquals("2024/05/07 08:01", text(form, R.id.tv_end_time));

        click(form, R.id.ll_start_time);
        // A 09:00 start now lies after the accepted 08:01 end, so the rule is checked again on
        // submit.
        turnPicker(2024, 5, 7, 9, 0);
        tick(form, R.id.gv_cleaning, 0);
        click(form, R.id.tv_submit);
        assertEquals("结束时间不能小于或等于开始时间", ShadowToast.getTextOfLatestToast());
        // the refused end is cleared, so a start moved before it still needs an end picked
        click(form, R.id.ll_start_time);
        turnPicker(2024, 5, 7, 7, 0);
        click(form, R.id.tv_submit);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void managementCheckNeedsAllThreeRatings() throws Exception {
        PublicToiletsLogActivity hub = openHub();
        click(hub, R.id.ll_management_check);
        ManagementCheckActivity list = follow(hub, ManagementCheckActivity.class);
        rows(list, R.id.lv_management, 1);
        click(list, R.id.btn_edit);
        AddManagementCheckActivity form = follow(list, AddManagementCheckActivity.class);
        // A submit before each rating names the next missing one. The checks therefore run in
        // order: hygiene, equipment, then staff service.
        String[] toasts = {"请选择卫生情况", "请选择设备情况", "请选择人员服务情况"};
        // In the list row these three buttons read 良好, 优秀 and 较差 respectively.
        int[] ratings = {R.id.rb_well, R.id.rb_excellence2, R.id.rb_range3};
        for (int i = 0; i < 3; i++) {
            click(form, R.id.tv_submit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            click(form, ratings[i]);
        }
        click(form, R.id.tv_submit);
        submitted(form, "提交成功");

        ManagementCheckActivity again = Robolectric.buildActivity(ManagementCheckActivity.class, list.getIntent()).setup().get();
        // The newest row sums up all three ratings.
        assertEquals("卫生:良好  设备:优秀  人员服务:较差", text(rows(again, R.id.lv_management, 2).get(0), R.id.tv_log_project));
        assertEquals("当日:1次", text(openHub(), R.id.tv_gljcjl));
    }

    @Test
    public void reportDamageThenConfirmItsRepair() throws Exception {
        PublicToiletsLogActivity hub = openHub();
        click(hub, R.id.ll_records);
        RecordsActivity list = follow(hub, RecordsActivity.class);
        rows(list, R.id.lv_records, 2);
        click(list, R.id.btn_edit);
        AddRecordsActivity form = follow(list, AddRecordsActivity.class);
        // With nothing ticked, the first tap on tv_damage is refused.
        tick(form, R.id.gv_add_records);
        click(form, R.id.tv_damage);
        assertEquals("请选择检查项目", ShadowToast.getTextOfLatestToast());
        // Position 1 is the item the new report shows as 冲水阀.
        tick(form, R.id.gv_add_records, 1);
        click(form, R.id.tv_damage);
        submitted(form, "报修成功");
        // The report is counted in the hub's tv_bxjl right away.
        assertEquals("当日:1次", text(openHub(), R.id.tv_bxjl));

        RecordsActivity again = Robolectric.buildActivity(RecordsActivity.class, list.getIntent()).setup().get();
        // The new report is first of three and still 未修复, so its row opens the confirm screen.
        View reported = rows(again, R.id.lv_records, 3).get(0);
        assertEquals("冲水阀", text(reported, R.id.tv_records_project));
        assertEquals("未修复", text(reported, R.id.tv_records_type));
        tapRow(again, R.id.lv_records, 0);
        ConfirmRepairActivity confirm = follow(again, ConfirmRepairActivity.class);
        assertEquals("损坏", text(confirm, R.id.tv_repair_type));
        // After tv_self_repair the report is closed, and its row opens RecordsDetailActivity
        // instead of the confirm screen.
        click(confirm, R.id.tv_self_repair);
        submitted(confirm, "提交成功");

        RecordsActivity repaired = Robolectric.buildActivity(RecordsActivity.class, list.getIntent()).setup().get();
        assertEquals("自行修复", text(rows(repaired, R.id.lv_records, 3).get(0), R.id.tv_records_type));
        tapRow(repaired, R.id.lv_records, 0);
        Activity detail = follow(repaired, RecordsDetailActivity.class);
        assertEquals("损坏", text(detail, R.id.tv_repair_type));
        assertEquals("王建国", text(detail, R.id.tv_submit_personnel));
    }

    @Test
    public void dataAcquisitionMonthListDetailAndNewEntry() throws Exception {
        DataAcquisitionActivity list = Robolectric.buildActivity(DataAcquisitionActivity.class).setup().get();
        StandIn.answered(list);
        click(list, R.id.ll_date);
        // The label shows only year and month, so the day value 1 does not appear.
        turnPicker(2024, 5, 1);
        assertEquals("2024年05月", text(list, R.id.tv_date));
        rows(list, R.id.lv_data_acquisition, 1);
        tapRow(list, R.id.lv_data_acquisition, 0);
        Activity detail = follow(list, DataAcquisitionDetailActivity.class);
        assertEquals("南京东路公厕", text(detail, R.id.tv_public_toilet));
        assertEquals("3520", text(detail, R.id.tv_zrll));

        click(list, R.id.btn_edit);
        AddDataAcquisitionActivity form = follow(list, AddDataAcquisitionActivity.class);
        // The form fills in the district and toilet for admin by itself, as worker below gets no
        // toilet.
        StandIn.waitFor(() -> "黄浦区".equals(text(form, R.id.tv_area)));
        assertEquals("南京东路公厕", text(form, R.id.tv_public_toilet));
        pick(form, R.id.rl_toilet, SearchInspectActivity.class, "外滩公厕");
        // Picking another toilet updates the street to match it.
        StandIn.waitFor(() -> "外滩街道".equals(text(form, R.id.tv_street)));
        int[] figures = {R.id.et_zrll, R.id.et_zydl, R.id.et_zysl, R.id.et_qzcs, R.id.et_qycs};
        // The five figures get 1200 to 1204 in order, so et_qycs holds 1204.
        for (int i = 0; i < figures.length; i++) {
            ((EditText) form.findViewById(figures[i])).setText(String.valueOf(1200 + i));
        }
        click(form, R.id.tv_submit);
        submitted(form, "提交成功");

        DataAcquisitionActivity again = Robolectric.buildActivity(DataAcquisitionActivity.class).setup().get();
        View added = rows(again, R.id.lv_data_acquisition, 1).get(0);
        assertEquals("外滩公厕", text(added, R.id.tv_log_project));
        // getDateMonth gives a label such as 2024年05月. Replacing 年 with '-' and dropping 月 turns
        // it into 2024-05.
        String month = TimeDateUtils.getDateMonth().replace("年", "-").replace("月", "");
        // Reads the month's entries directly from the server to check the stored figures, where
        // the value 1204 from et_qycs comes back as soap.
        JSONObject stored = StandIn.post("http://data.service.example/toilets/getDataEntrys", "companyId=1&date=" + month)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("HW001", stored.getString("companyCode"));
        assertEquals("1204", stored.getString("soap"));
    }

    @Test
    public void dataEntryWithoutOwnToiletAsksForOne() throws Exception {
        StandIn.login("worker", "123456");
        AddDataAcquisitionActivity form = Robolectric.buildActivity(AddDataAcquisitionActivity.class).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // A submit with no toilet and no figures is refused with the toast about the missing
        // toilet.
        click(form, R.id.tv_submit);
        assertEquals("请选择所属公厕", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** 自行修复 and 委托修复 close a report (its row opens the detail); 暂未修复 leaves it open for another confirm. */
    @Test
    public void eachConfirmChoiceSetsTheRepairState() throws Exception {
        // toiletId 2, a string extra, picks the same toilet's reports in every round.
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), RecordsActivity.class).putExtra("toiletId", "2");
        int[] buttons = {R.id.tv_self_repair, R.id.tv_the_repair, R.id.tv_not_repair};
        // Index i pairs a button with the state the list then shows and the screen its row opens
        // next. Only 来人未修复 leads back to the confirm screen.
        String[] states = {"自行修复", "报修修复", "来人未修复"};
        Class<?>[] opens = {RecordsDetailActivity.class, RecordsDetailActivity.class, ConfirmRepairActivity.class};
        for (int i = 0; i < 3; i++) {
            // a fresh stand-in each time: the newest row is the open report of 门锁 and 烘手器
            server.stop();
            server = StandIn.start();
            StandIn.login("admin", "123456");
            RecordsActivity list = Robolectric.buildActivity(RecordsActivity.class, listIntent).setup().get();
            rows(list, R.id.lv_records, 2);
            tapRow(list, R.id.lv_records, 0);
            ConfirmRepairActivity confirm = follow(list, ConfirmRepairActivity.class);
            click(confirm, buttons[i]);
            submitted(confirm, "提交成功");

            RecordsActivity again = Robolectric.buildActivity(RecordsActivity.class, listIntent).setup().get();
            assertEquals(states[i], text(rows(again, R.id.lv_records, 2).get(0), R.id.tv_records_type));
            tapRow(again, R.id.lv_records, 0);
            // getNextStartedActivity consumes the intent, so each round checks only the screen its
            // own tap started.
            assertEquals(opens[i].getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
