/*
 * Drives the overtime screens as an applicant and as an approver against the server that
 * StandIn.start runs. open builds a list with the Home-tile extra and waits for an exact row
 * count; secondTab, openRow and openForDecision then move through the tabs and the detail. Results
 * between screens are delivered by hand with receiveResult. passInDetail replays the list's pause
 * and resume so that both of its reloads have answered before rows are counted. Picks through
 * SearchInspectActivity, clicks and text reads come from OilRecordsTest.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.OilRecordsTest.click;
import static zennono.com.cn.task.activity.OilRecordsTest.follow;
import static zennono.com.cn.task.activity.OilRecordsTest.pick;
import static zennono.com.cn.task.activity.OilRecordsTest.text;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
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
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;

/** 我的加班 and 加班管理 from their Home tiles: the lists, a request, approving in the list and in the detail. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeTest {
    /**
     * The field is set in setUp and stopped in tearDown. There is no login here: each test logs in
     * as the account it needs.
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

    /** Logs in, keeping the LoginBean too, as LoginActivity does (the request form reads its token there). */
    static void login(String account) throws Exception {
        LoginBean bean = new LoginBean();
        bean.setToken(StandIn.login(account, "123456"));
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "LoginBean", bean);
    }

    /** The list as its Home tile opens it, once the first tab's answer has come (rows -1: not waited for). */
    static <T extends Activity> ActivityController<T> open(Class<T> type, int rows) throws Exception {
        // The typeJump extra is set to 首页, as it is for a launch from the Home tile. The
        // controller is returned rather than the activity, so tests can pause and resume it later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("typeJump", "首页");
        ActivityController<T> list = Robolectric.buildActivity(type, intent).setup();
        if (rows >= 0) {
            StandIn.waitFor(() -> count(list.get()) == rows);
        }
        return list;
    }

    static int count(Activity list) {
        // Returning -1 while no adapter is set lets a wait for 0 rows tell an empty answer from no
        // answer yet.
        ListView lv = list.findViewById(R.id.lv);
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    /** The n-th row as the list draws it. */
    static View row(Activity list, int n) {
        ListView lv = list.findViewById(R.id.lv);
        // The row is drawn fresh from the adapter, not taken from the views on screen.
        return lv.getAdapter().getView(n, null, lv);
    }

    /** Taps the second tab and waits for its rows. */
    static void secondTab(Activity list, int rows) throws Exception {
        click(list, R.id.rl_two);
        // The second tab reuses the same lv, so the count is simply polled again.
        StandIn.waitFor(() -> count(list) == rows);
    }

    /** Taps a control inside a row. */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // The looper is idled so that any request or toast the tap posts is under way before the
        // caller waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the n-th row and opens the detail it starts. */
    static Activity openRow(Activity list, int n, Class<? extends Activity> detail) {
        ListView lv = list.findViewById(R.id.lv);
        // The detail is built from the last started intent, whatever class it names.
        lv.performItemClick(row(list, n), n, n);
        return Robolectric.buildActivity(detail, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Taps the n-th row of a manager list, which opens the detail for result 1000. */
    static Activity openForDecision(Activity list, int n, Class<? extends Activity> type) {
        Activity detail = openRow(list, n, type);
        // This reads the activity's own queue of starts for result, which openRow has not drained.
        assertEquals(1000, shadowOf(list).getNextStartedActivityForResult().requestCode);
        return detail;
    }

    /** Passes the request in the detail; the list gets result 1001, reloads on its return and shows each row left once. */
    static void passInDetail(ActivityController<? extends Activity> list, Activity detail, int rowsLeft) throws Exception {
        click(detail, R.id.btn_yes);
        // The detail finishing marks the end of the wait, and its success toast and result code
        // are then checked.
        StandIn.waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(detail).getResultCode());
        // The result is passed on with no data; receiving it makes the list reload.
        shadowOf(list.get()).receiveResult(detail.getIntent(), 1001, null);
        // Pause then resume is a return to the screen, which starts a second reload.
        list.pause().resume();
        StandIn.waitFor(() -> count(list.get()) == rowsLeft);
        // both reloads (the result's and the return's) have answered
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rowsLeft, count(list.get()));
    }

    /** Taps 添加人员 and the named person in the PeopleSelectActivity it starts, hands the answer back. */
    static void pickPerson(Activity form, int control, String name) throws Exception {
        click(form, control);
        // The form has to start PeopleSelectActivity for result, and the picker is built from that
        // request.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PeopleSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        PeopleSelectActivity picker = Robolectric.buildActivity(PeopleSelectActivity.class, request.intent).setup().get();
        android.support.v7.widget.RecyclerView list = picker.findViewById(R.id.rv_select_people);
        // Only the people already laid out in the RecyclerView are searched. Each one whose name
        // matches has its rl_item_people_select row clicked.
        StandIn.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View person = list.getChildAt(i);
            if (name.equals(text(person, R.id.tv_item_people_select))) {
                person.findViewById(R.id.rl_item_people_select).performClick();
            }
        }
        // The picker is not required to finish: whatever result code and data it holds are passed
        // back.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the control and 确定 on each dialog the picker shows (the date, then the time if asked). */
    static void pickNow(Activity form, int control) {
        click(form, control);
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePickerDialog) date).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog time = ShadowDialog.getLatestDialog();
        // If the latest dialog is still the date dialog, this control takes a date only. Otherwise
        // the new dialog is the time picker, and its OK is clicked too.
        if (time != date) {
            ((android.app.AlertDialog) time).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void myOvertimeListsOwnRequestsByTabAndRowOpensItsDetail() throws Exception {
        login("applicant");
        // As the applicant, the first tab holds the one pending request.
        ActivityController<MyOvertimeActivity> screen = open(MyOvertimeActivity.class, 1);
        MyOvertimeActivity mine = screen.get();
        View pending = row(mine, 0);
        assertEquals("加班4时", text(pending, R.id.tv_name));
        assertEquals("待审批", text(pending, R.id.tv_status));
        assertEquals("郑小红,冯建", text(pending, R.id.tv_person));
        assertEquals("加班费", text(pending, R.id.tv_type));
        assertEquals("2024/05/11 08:00:00", text(pending, R.id.tv_time));
        // The row's decision buttons in ll_chose are hidden on the applicant's own list, and its
        // detail hides the ll_un_checked block.
        assertEquals(View.GONE, pending.findViewById(R.id.ll_chose).getVisibility());
        Activity own = openRow(mine, 0, OvertimeDetailActivity.class);
        assertEquals("待审核", text(own, R.id.tv_status));
        assertEquals(View.GONE, own.findViewById(R.id.ll_un_checked).getVisibility());

        // The second tab holds the one refused request.
        secondTab(mine, 1);
        assertEquals("加班2时", text(row(mine, 0), R.id.tv_name));
        assertEquals("未通过", text(row(mine, 0), R.id.tv_status));
        assertEquals("调休", text(row(mine, 0), R.id.tv_type));

        // a return to the screen reloads the lit tab, 已完成
        screen.pause().resume();
        StandIn.waitFor(() -> count(mine) == 1);
        assertEquals("加班2时", text(row(mine, 0), R.id.tv_name));

        // The refused request's detail shows its fields and, on btn_commit, the refusal text in
        // place of an action.
        Activity detail = openRow(mine, 0, OvertimeDetailActivity.class);
        assertEquals("不通过", text(detail, R.id.tv_status));
        assertEquals("您未通过此申请", text(detail, R.id.btn_commit));
        assertEquals("某保洁服务公司", text(detail, R.id.tv_company));
        assertEquals("保洁三班东片组", text(detail, R.id.tv_position));
        assertEquals("工作日加班", text(detail, R.id.tv_work_type));
        assertEquals("调休", text(detail, R.id.tv_type));
        assertEquals("2小时", text(detail, R.id.tv_work_time_long));
        assertEquals("晚间补扫", text(detail, R.id.tv_because));
    }
    @Test
    public void requestFromMyOvertimeIsStoredPendingWithBothPeople() throws Exception {
        login("applicant");
        ActivityController<MyOvertimeActivity> screen = open(MyOvertimeActivity.class, 1);
        click(screen.get(), R.id.bt_create);
        Activity form = follow(screen.get(), OvertimeRequestActivity.class);
        assertEquals("加班申请", text(form, R.id.tv_title));
        // The two people are added in two rounds, and the form's list has to hold both.
        pickPerson(form, R.id.tv_related_events, "郑小红");
        pickPerson(form, R.id.tv_related_events, "冯建");
        assertEquals(2, ((ListView) form.findViewById(R.id.lv_add_emergency_people)).getAdapter().getCount());
        pick(form, R.id.tv_type, "节假日加班");
        pickNow(form, R.id.rl_data);
        // Three taps of btn_add give 3 hours, which the list later shows as 加班3时.
        for (int i = 0; i < 3; i++) {
            click(form, R.id.btn_add);
        }
        click(form, R.id.tv_haodian);
        ((TextView) form.findViewById(R.id.et_task_content)).setText("春节值班");
        click(form, R.id.bt_submit);
        StandIn.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // back on the list, which reloads on its return: the new request heads 未完成
        screen.pause().resume();
        // The new request heads the list, above the pending one from before, with both people and
        // with the same date text the form showed.
        StandIn.waitFor(() -> count(screen.get()) == 2);
        View request = row(screen.get(), 0);
        assertEquals("加班3时", text(request, R.id.tv_name));
        assertEquals("郑小红,冯建", text(request, R.id.tv_person));
        assertEquals("调休", text(request, R.id.tv_type));
        assertEquals(text(form, R.id.tv_data), text(request, R.id.tv_time));
    }

    @Test
    public void requestChecksRunInOrderAndHoursStayWithinADay() throws Exception {
        login("applicant");
        Activity form = Robolectric.buildActivity(OvertimeRequestActivity.class).setup().get();
        // The checks fire in this order: people, type, date, then hours.
        click(form, R.id.bt_submit);
        assertEquals("加班人员不能为空", ShadowToast.getTextOfLatestToast());
        pickPerson(form, R.id.tv_related_events, "冯建");
        click(form, R.id.bt_submit);
        assertEquals("加班类型不能为空", ShadowToast.getTextOfLatestToast());
        // the type's name without its id: the server will not know it
        ((TextView) form.findViewById(R.id.tv_type)).setText("节假日加班");
        click(form, R.id.bt_submit);
        assertEquals("加班日期不能为空", ShadowToast.getTextOfLatestToast());
        pickNow(form, R.id.rl_data);
        click(form, R.id.bt_submit);
        assertEquals("加班时间不能为0时", ShadowToast.getTextOfLatestToast());

        // btn_sub at 0 keeps the number at 0 and shows a toast.
        click(form, R.id.btn_sub);
        assertEquals("不能小于0时", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(form, R.id.tv_number));
        // 25 taps of btn_add stop at 24: the last tap shows the limit toast instead of going past
        // a day.
        for (int i = 0; i < 25; i++) {
            click(form, R.id.btn_add);
        }
        assertEquals("不能超过24时", ShadowToast.getTextOfLatestToast());
        assertEquals("24", text(form, R.id.tv_number));

        // Every check has passed, so the request goes out, the server turns it down, and the form
        // stays open.
        click(form, R.id.bt_submit);
        StandIn.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void approvingInTheManagerListMovesTheRequestToDecidedOnBothSides() throws Exception {
        login("approver");
        // The manager list has no create button. Its rows show the people and the decision
        // buttons.
        OvertimeManageActivity manage = open(OvertimeManageActivity.class, 2).get();
        assertEquals("加班管理", text(manage, R.id.tv_title));
        assertEquals(View.GONE, manage.findViewById(R.id.bt_create).getVisibility());
        View first = row(manage, 0);
        assertEquals("郑小红,冯建", text(first, R.id.tv_person));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_chose).getVisibility());
        // Passing from the row's own button removes the request from the first tab, which leaves
        // the other one.
        tap(first, R.id.tv_pass);
        StandIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(manage));
        assertEquals("加班8时", text(row(manage, 0), R.id.tv_name));

        // On the second tab, the request just decided comes first, as 已通过 and without buttons.
        secondTab(manage, 2);
        assertEquals("已通过", text(row(manage, 0), R.id.tv_status));
        assertEquals(View.GONE, row(manage, 0).findViewById(R.id.ll_chose).getVisibility());

        login("applicant");
        // open with 0 needs an adapter with no rows on the applicant's first tab, since nothing
        // there is pending any more.
        MyOvertimeActivity mine = open(MyOvertimeActivity.class, 0).get();
        StandIn.answered(mine);
        // The applicant's second tab now shows the passed request first, ahead of the refused one.
        secondTab(mine, 2);
        assertEquals("加班4时", text(row(mine, 0), R.id.tv_name));
        assertEquals("已通过", text(row(mine, 0), R.id.tv_status));
    }

    @Test
    public void managerListReportsAStaleDecisionAndFailures() throws Exception {
        login("approver");
        OvertimeManageActivity manage = open(OvertimeManageActivity.class, 2).get();
        View stale = row(manage, 0);
        // another manager decides it first
        StandIn.post("http://203.0.113.1/appapi/app/AddApproveIncreaseWork",
            "token=" + zennono.com.cn.task.utils.LocalUser.getInstance().getToken() + "&id=1801&result=2");
        tap(stale, R.id.tv_pass);
        // The refused pass shows 请求失败, and the list keeps both rows.
        StandIn.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(manage));

        // With a token the server turns down, the list load itself fails: the toast is 返回数据异常 and
        // the srl refresh layout is hidden.
        zennono.com.cn.task.utils.LocalUser.getInstance().setToken("expired");
        OvertimeManageActivity refused = open(OvertimeManageActivity.class, -1).get();
        StandIn.waitFor(() -> "返回数据异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, refused.findViewById(R.id.srl).getVisibility());

        // With the server stopped, the row's decision and the list load fail with two different
        // toasts, 网络失败 and 网络异常.
        server.stop();
        tap(stale, R.id.tv_no_pass);
        StandIn.waitFor(() -> "网络失败".equals(ShadowToast.getTextOfLatestToast()));
        open(OvertimeManageActivity.class, -1);
        StandIn.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailShowsTheRequestAndItsStepsAndApprovesForTheManagerList() throws Exception {
        login("approver");
        ActivityController<OvertimeManageActivity> screen = open(OvertimeManageActivity.class, 2);
        OvertimeManageActivity manage = screen.get();
        // The second row is the holiday request, opened for result from the manager list. Its
        // ll_un_checked block is shown so that it can be decided.
        Activity detail = openForDecision(manage, 1, OvertimeDetailActivity.class);
        assertEquals("加班详情页", text(detail, R.id.tv_title));
        assertEquals("待审核", text(detail, R.id.tv_status));
        assertEquals("冯建", text(detail, R.id.tv_person));
        assertEquals("节假日加班", text(detail, R.id.tv_work_type));
        assertEquals("2024/05/01 09:00:00", text(detail, R.id.tv_time));
        assertEquals("8小时", text(detail, R.id.tv_work_time_long));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_un_checked).getVisibility());

        // After the pass, one request is left on the first tab.
        passInDetail(screen, detail, 1);

        // the decided one, opened from 已审批, lists its step
        secondTab(manage, 2);
        // The second decided row is an older refused request, so the detail hides the decision
        // block.
        Activity decided = openRow(manage, 1, OvertimeDetailActivity.class);
        assertEquals("不通过", text(decided, R.id.tv_status));
        assertEquals(View.GONE, decided.findViewById(R.id.ll_un_checked).getVisibility());
        // rl_two shows the approval steps. Each step gives the result, the approver's company,
        // team and name on one line, and the date and time in separate fields.
        click(decided, R.id.rl_two);
        ListView steps = decided.findViewById(R.id.ry_overtime_detail);
        StandIn.waitFor(() -> steps.getAdapter().getCount() == 1);
        View step = steps.getAdapter().getView(0, null, steps);
        assertEquals("不通过", text(step, R.id.tv_oversc));
        assertEquals("某保洁服务公司  保洁三班 韩梅", text(step, R.id.tv_overpsc));
        assertEquals("2024-04-21", text(step, R.id.tv_data));
        assertEquals("08:30", text(step, R.id.tv_hour_min));
    }
}
