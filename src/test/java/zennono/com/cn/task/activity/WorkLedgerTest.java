/*
 * Robolectric tests drive the work-ledger screens against a StandInServer that is started before
 * each test and stopped after it. The screens covered are the user's own ledger list, its details,
 * the create form and the manager list. StandIn.login chooses the user before a screen is opened,
 * and later lists show what earlier submits stored. The helpers open screens through setup() and
 * read rows by inflating each adapter position. After each click they idle the main looper, and
 * they move to a started screen by consuming its intent. Steps that depend on a server answer wait
 * on a visible condition through StandIn.waitFor before asserting.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import zennono.com.cn.task.utils.TimeDateUtils;

@RunWith(RobolectricTestRunner.class)
public class WorkLedgerTest {
    /**
     * unreachableServerShowsWangluobujia stops this server and starts a new one, so tearDown stops
     * the one that test started last.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A ledger list as the Home tile opens it (工作台账 or 台账管理: no extras), once it has asked for its rows. */
    private static <T extends Activity> ActivityController<T> openList(Class<T> type, int rows) throws Exception {
        // The intent has no extras, matching the Home tile. setup() takes the list through create,
        // start and resume before the wait.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Waits for an exact count rather than any row, so a caller expecting 2 is not handed a
        // list that still shows 1.
        StandIn.waitFor(() -> titles(controller.get()).size() == rows);
        return controller;
    }

    /** The titles of the list's rows. */
    private static List<String> titles(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_worklist);
        List<String> titles = new ArrayList<>();
        // The null check lets this be polled before the adapter exists, giving an empty list. Each
        // row is inflated with a null convertView, so it is built from the adapter's current data.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.tv_title));
        }
        return titles;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static Activity follow(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the queue, so each follow needs its own
        // start. The intent, extras included, builds the next screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the work the click handler posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /** bt_create_work on the list: the create screen it opens, once it shows the day's counts. */
    private static Activity startFiling(Activity list) throws Exception {
        click(list, R.id.bt_create_work);
        // The form may start only after the list's check is answered. The wait peeks, which leaves
        // the intent queued for follow to consume.
        StandIn.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Activity form = follow(list, CreateWorkParameterActivity.class);
        // tv_sbwt stays empty until the day's counts arrive, so a non-empty value means the form
        // has loaded.
        StandIn.waitFor(() -> !text(form, R.id.tv_sbwt).isEmpty());
        return form;
    }

    private static void fill(Activity form) {
        type(form, R.id.et_name, "瑞金二村");
        type(form, R.id.et_maodun, "车辆占用通道");
        type(form, R.id.et_yijian, "增派巡查人员");
    }

    private static List<Dialog> pickers() {
        List<Dialog> pickers = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Progress dialogs are skipped so that a loading indicator does not count as a picker.
            if (!(d instanceof ProgressDialog)) {
                pickers.add(d);
            }
        }
        return pickers;
    }

    @Test
    public void listShowsOwnLedgersAndRowOpensItsDetails() throws Exception {
        StandIn.login("worker", "123456");
        Activity list = openList(WorkParameterActivity.class, 1).get();
        ListView rows = list.findViewById(R.id.lv_worklist);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("2024年05月08日工作台账", text(row, R.id.tv_title));
        assertEquals("3", text(row, R.id.tv_sbwt));
        assertEquals("1", text(row, R.id.tv_zxjjwt));
        assertEquals("2", text(row, R.id.tv_yzgwt));

        // The started intent carries the row's workRecordId. It is read with peek before follow
        // consumes it.
        rows.performItemClick(row, 0, 0);
        Intent next = shadowOf(list).peekNextStartedActivity();
        assertEquals("600", next.getStringExtra("workRecordId"));
        follow(list, WorkParameterDetailsActivity.class);
    }

    @Test
    public void detailsShowTheStoredLedger() throws Exception {
        StandIn.login("worker", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkParameterDetailsActivity.class);
        intent.putExtra("workRecordId", "600");
        Activity details = Robolectric.buildActivity(WorkParameterDetailsActivity.class, intent).setup().get();
        StandIn.waitFor(() -> !text(details, R.id.tv_title).isEmpty());
        assertEquals("2024年05月08日工作台账", text(details, R.id.tv_title));
        assertEquals("3", text(details, R.id.tv_sbwt));
        assertEquals("1", text(details, R.id.tv_zxjjwt));
        assertEquals("2", text(details, R.id.tv_yzgwt));
        assertEquals("楼道堆物引起邻里纠纷", text(details, R.id.tv_maodun));
        assertEquals("增设大件垃圾临时堆放点", text(details, R.id.tv_jianyi));
        click(details, R.id.fl_back);
        assertTrue(details.isFinishing());
    }

    @Test
    public void filingTodaysLedgerListsItAndASecondTryIsTurnedAway() throws Exception {
        StandIn.login("worker", "123456");
        ActivityController<WorkParameterActivity> controller = openList(WorkParameterActivity.class, 1);
        Activity list = controller.get();
        Activity form = startFiling(list);
        // Today's date in the app's Chinese form plus 工作台账, like the stored 2024年05月08日工作台账.
        String title = TimeDateUtils.getDateByChinaese() + "工作台账";
        assertEquals(title, text(form, R.id.tv_title));
        assertEquals("0", text(form, R.id.tv_sbwt));
        assertEquals("0", text(form, R.id.tv_zxjjwt));
        assertEquals("0", text(form, R.id.tv_yzgwt));
        fill(form);
        click(form, R.id.tv_confirm);
        StandIn.waitFor(form::isFinishing);

        // Pausing and resuming makes the list reload. The filed ledger should then join the stored
        // one and be listed first.
        controller.pause().resume();
        StandIn.waitFor(() -> titles(list).size() == 2);
        assertEquals(title, titles(list).get(0));
        click(list, R.id.bt_create_work);
        // With today's ledger stored, the button toasts instead of starting the form, and no
        // intent is queued.
        StandIn.waitFor(() -> "今天已填写过台账".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void filingChecksRunInOrderAndSendNothing() throws Exception {
        StandIn.login("worker", "123456");
        Activity form = startFiling(openList(WorkParameterActivity.class, 1).get());
        // Each step pairs the expected toast with the field filled before that attempt. Fields
        // stay filled, so step three has both et_name and et_maodun.
        String[][] steps = {{"请填写巡视小区名称", null}, {"请填写主要矛盾详细", "et_name"},
            {"请填写意见建议", "et_maodun"}};
        for (String[] step : steps) {
            if (step[1] != null) {
                type(form, form.getResources().getIdentifier(step[1], "id", form.getPackageName()), "有内容");
            }
            // et_yijian gets only spaces in every round. The third toast shows that whitespace
            // alone counts as empty, and the order of the toasts shows the order of the checks.
            type(form, R.id.et_yijian, "   ");
            click(form, R.id.tv_confirm);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        StandIn.waitFor(() -> true);
        assertFalse(form.isFinishing());
        // Counts the user's ledgers directly on the server with a new login token. The count is
        // still 1, so no refused attempt stored anything.
        assertEquals(1, StandIn.post("http://203.0.113.1/appapi/app/GetLedgerList",
            "page=0&token=" + StandIn.login("worker", "123456")).getJSONArray("workRecordList").size());
    }

    @Test
    public void aLedgerFiledMeanwhileFromAnotherScreenIsRefused() throws Exception {
        StandIn.login("worker", "123456");
        Activity list = openList(WorkParameterActivity.class, 1).get();
        Activity first = startFiling(list);
        // Both forms open before either submits, so both pass the list's not-yet-filed check. Only
        // the server can turn the second one away.
        Activity second = startFiling(list);
        fill(first);
        click(first, R.id.tv_confirm);
        StandIn.waitFor(first::isFinishing);
        fill(second);
        click(second, R.id.tv_confirm);
        StandIn.waitFor(() -> "网络不佳，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void managerSeesTheCompanysLedgersThatAPlainUserDoesNot() throws Exception {
        StandIn.login("leader", "123456");
        Activity manager = openList(WorkParameterManagerActivity.class, 2).get();
        assertEquals("台账管理", text(manager, R.id.tv_title));
        // The manager sees both ledgers, newest first. Below, each plain user sees only their own
        // ledger.
        assertEquals(List.of("2024年05月09日工作台账", "2024年05月08日工作台账"), titles(manager));

        StandIn.login("worker", "123456");
        assertEquals(List.of("2024年05月08日工作台账"), titles(openList(WorkParameterActivity.class, 1).get()));
        StandIn.login("other", "123456");
        assertEquals(List.of("2024年05月09日工作台账"), titles(openList(WorkParameterActivity.class, 1).get()));
    }

    @Test
    public void managerDateLabelMovesByArrowsAndPickerOpensOnce() throws Exception {
        StandIn.login("leader", "123456");
        Activity manager = openList(WorkParameterManagerActivity.class, 2).get();
        String today = TimeDateUtils.getDateByChinaese();
        assertEquals(today, text(manager, R.id.tv_date));
        // Two steps forward and one back leave the label one day after today.
        click(manager, R.id.ll_plus);
        click(manager, R.id.ll_plus);
        click(manager, R.id.ll_minus);
        String tomorrow = text(manager, R.id.tv_date);
        assertFalse(today.equals(tomorrow));

        click(manager, R.id.ll_date);
        assertEquals(1, pickers().size());
        ((AlertDialog) pickers().get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming without turning the wheels brings the label back to today, so the picker
        // opens on today rather than on the shown day. The list keeps both rows.
        assertEquals(today, text(manager, R.id.tv_date));
        assertEquals(2, titles(manager).size());
    }

    @Test
    public void unreachableServerShowsWangluobujia() throws Exception {
        StandIn.login("worker", "123456");
        server.stop();
        Robolectric.buildActivity(WorkParameterActivity.class).setup();
        StandIn.waitFor(() -> "网络不佳，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The reset stops the second wait from matching the toast the list already showed.
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkParameterDetailsActivity.class);
        intent.putExtra("workRecordId", "600");
        Robolectric.buildActivity(WorkParameterDetailsActivity.class, intent).setup();
        StandIn.waitFor(() -> "网络不佳，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A new server is started so that tearDown has a running one to stop.
        server = StandIn.start();
    }
}
