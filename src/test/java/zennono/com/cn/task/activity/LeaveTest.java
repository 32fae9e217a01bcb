/*
 * Exercises the leave screens under Robolectric. These are the applicant's own list and detail,
 * MyHolidayActivity and HolidayDetailActivity, the filing form LeaveCreateActivity, and the
 * approver's HolidayManageActivity. Each test starts a StandIn server, logs in as applicant or
 * approver, and opens a screen with helpers shared from OvertimeTest and OilRecordsTest, then
 * checks rows, toasts and visibility as the server answers. The local helpers drive the form's own
 * dialogs: pickDay sets a date relative to today, pickPhoto feeds an image back as the picker's
 * result, and uploaded reads the form's private upload flag by reflection so tests can wait for
 * uploads to settle. Failure paths are reached by stopping the server or by settling a request
 * directly on the server before the screen acts on it.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.OilRecordsTest.click;
import static zennono.com.cn.task.activity.OilRecordsTest.follow;
import static zennono.com.cn.task.activity.OilRecordsTest.pick;
import static zennono.com.cn.task.activity.OilRecordsTest.text;
import static zennono.com.cn.task.activity.OvertimeTest.count;
import static zennono.com.cn.task.activity.OvertimeTest.login;
import static zennono.com.cn.task.activity.OvertimeTest.open;
import static zennono.com.cn.task.activity.OvertimeTest.openForDecision;
import static zennono.com.cn.task.activity.OvertimeTest.openRow;
import static zennono.com.cn.task.activity.OvertimeTest.passInDetail;
import static zennono.com.cn.task.activity.OvertimeTest.row;
import static zennono.com.cn.task.activity.OvertimeTest.secondTab;
import static zennono.com.cn.task.activity.OvertimeTest.tap;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.filepicker.filter.entity.ImageFile;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.bean.HolidayLeaveBean;
import zennono.com.cn.task.utils.LocalUser;

/** 我的请假 (Mine 我的请假, Home 我的请假) and 请假管理 (Home): the lists, filing, approving in the list and in the detail. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    /**
     * Created per test; several tests stop it midway to reach the network-failure toasts.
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

    /** Taps the date field and picks the day so many days from today in the dialog it shows. */
    private static void pickDay(Activity form, int field, int daysFromToday) {
        // Counted from the real clock the same way day() counts, so assertions can rebuild the
        // date the form shows.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        click(form, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog expects, so the month passes through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted, so on return the field, the day count and
        // any format toast already reflect the pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Formatted like the dates in a row's tv_time, so offsets 1 and 3 give the two ends of its
        // "start - end" text.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Taps the photo slot, 相册 in the dialog, and hands back a picked image file as the picker would. */
    private static void pickPhoto(Activity form, int slot) throws Exception {
        click(form, slot);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_bottom_dialog_frag_photo).performClick();
        // The photo button starts a picker for a result; the shadow records that request so the
        // answer can be delivered against its intent.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        File png = File.createTempFile("leave", ".png");
        // The file only needs to exist under a .png name; its content is a few header bytes.
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(png.getPath()));
        // The picked list goes back under the ResultPickImage key with RESULT_OK, as a real
        // picker's answer would arrive.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK,
            new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
    }

    /** Whether no photo upload is in flight (the form's own flag). */
    private static boolean uploaded(Activity form) {
        try {
            // The field is private to LeaveCreateActivity; if it is renamed, the lookup fails and
            // the AssertionError stops the test instead of leaving it waiting.
            Field flag = LeaveCreateActivity.class.getDeclaredField("isSubPhoto");
            flag.setAccessible(true);
            return flag.getBoolean(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myLeaveListsOwnRequestsByTabAndRowOpensItsDetail() throws Exception {
        login("applicant");
        ActivityController<MyHolidayActivity> screen = open(MyHolidayActivity.class, 1);
        MyHolidayActivity mine = screen.get();
        assertEquals("我的请假", text(mine, R.id.tv_title));
        View pending = row(mine, 0);
        assertEquals("请假2天", text(pending, R.id.tv_name));
        assertEquals("待审批", text(pending, R.id.tv_status));
        assertEquals("郑小红", text(pending, R.id.tv_person));
        assertEquals("事假", text(pending, R.id.tv_type));
        assertEquals("2024-05-05", text(pending, R.id.tv_subTime));
        assertEquals("2024-05-06 - 2024-05-07", text(pending, R.id.tv_time));
        // The applicant's own pending request opens with ll_un_checked hidden, so the filer is
        // offered no approve or refuse buttons.
        Activity own = openRow(mine, 0, HolidayDetailActivity.class);
        assertEquals("待审核", text(own, R.id.tv_status));
        assertEquals(View.GONE, own.findViewById(R.id.ll_un_checked).getVisibility());

        secondTab(mine, 1);
        assertEquals("未通过", text(row(mine, 0), R.id.tv_status));
        assertEquals("病假", text(row(mine, 0), R.id.tv_type));
        // pulling to refresh and a return to the screen reload the lit tab, 已审批, and the refresh stops
        SmartRefreshLayout srl = mine.findViewById(R.id.srl);
        srl.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // srl's first child going GONE is the signal the test uses that the refresh has finished.
        StandIn.waitFor(() -> srl.getChildAt(0).getVisibility() == View.GONE);
        assertEquals("未通过", text(row(mine, 0), R.id.tv_status));
        // A pause and resume reloads the list; the lit tab must still be 已审批, so the single row is
        // still the refused one.
        screen.pause().resume();
        StandIn.waitFor(() -> count(mine) == 1);
        assertEquals("未通过", text(row(mine, 0), R.id.tv_status));

        // With the server stopped, the new screen's first load fails and shows 网络异常.
        server.stop();
        open(MyHolidayActivity.class, -1);
        StandIn.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void filingSendsTheDayCountApplicantsAndPhotoAndShowsAmongRequests() throws Exception {
        login("applicant");
        ActivityController<MyHolidayActivity> screen = open(MyHolidayActivity.class, 1);
        click(screen.get(), R.id.bt_create);
        Activity form = follow(screen.get(), LeaveCreateActivity.class);
        assertEquals("请假申请", text(form, R.id.tv_title));
        assertEquals("郑小红", text(form, R.id.tv_holidayperson));
        // End three days out and start one day out are counted inclusively, days 1, 2 and 3,
        // giving 3.
        pick(form, R.id.tv_type, "病假");
        pickDay(form, R.id.tv_starttime, 1);
        pickDay(form, R.id.tv_endtime, 3);
        StandIn.waitFor(() -> "3".equals(text(form, R.id.tv_holiday_num)));
        // Two people are picked in turn; the filed row later shows them joined by a comma in that
        // order.
        OvertimeTest.pickPerson(form, R.id.ll_person, "冯建");
        OvertimeTest.pickPerson(form, R.id.ll_person, "郑小红");
        ((TextView) form.findViewById(R.id.et_resason)).setText("发烧就医");
        pickPhoto(form, R.id.iv_photo_one);
        StandIn.waitFor(() -> uploaded(form));
        // a second photo in the same slot takes the first one's place
        pickPhoto(form, R.id.iv_photo_one);
        // Each pick waits for its upload to settle before going on, so the flag read by uploaded()
        // covers one upload at a time.
        StandIn.waitFor(() -> uploaded(form));
        click(form, R.id.bt_submit);
        // The form finishes itself on success; the toast is read only after that, so it is the
        // submit's answer.
        StandIn.waitFor(form::isFinishing);
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());

        screen.pause().resume();
        // Resuming reloads the list; two rows means the filed request joined the existing one and
        // is listed first.
        StandIn.waitFor(() -> count(screen.get()) == 2);
        View filed = row(screen.get(), 0);
        assertEquals("请假3天", text(filed, R.id.tv_name));
        assertEquals("冯建,郑小红", text(filed, R.id.tv_person));
        assertEquals("病假", text(filed, R.id.tv_type));
        assertEquals(day(1) + " - " + day(3), text(filed, R.id.tv_time));
        Activity detail = openRow(screen.get(), 0, HolidayDetailActivity.class);
        assertEquals("发烧就医", text(detail, R.id.tv_because));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_image).getVisibility());
        // The detail receives the request as a serialized HolidayLeaveBean.ListBean extra; one
        // picture confirms that the second pick replaced the first.
        assertEquals(1, ((HolidayLeaveBean.ListBean) detail.getIntent().getSerializableExtra("detail")).getPictures().size());
    }

    @Test
    public void filingChecksRunInOrder() throws Exception {
        login("applicant");
        Activity form = Robolectric.buildActivity(LeaveCreateActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.tv_holidayperson)).setText("");
        // The applicant field was emptied just before, so the first check fails and each later
        // check can be reached in turn.
        click(form, R.id.bt_submit);
        assertEquals("请选择请假人员", ShadowToast.getTextOfLatestToast());
        OvertimeTest.pickPerson(form, R.id.ll_person, "冯建");
        click(form, R.id.bt_submit);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDay(form, R.id.tv_starttime, 2);
        click(form, R.id.bt_submit);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // An end day before the start day is refused as soon as it is picked, before any submit.
        pickDay(form, R.id.tv_endtime, 1);
        assertEquals("请假日期格式不正确!", ShadowToast.getTextOfLatestToast());
        // Submit no longer stops at the end-time check but at the missing type.
        click(form, R.id.bt_submit);
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.tv_type, "事假");
        click(form, R.id.bt_submit);
        // With every field present, the start/end order check is the last one left.
        assertEquals(" 开始时间和结束时间格式不正确，请重新输入 !", ShadowToast.getTextOfLatestToast());
        pickDay(form, R.id.tv_endtime, 4);
        // Days two to four, counted inclusively, give 3.
        StandIn.waitFor(() -> "3".equals(text(form, R.id.tv_holiday_num)));

        // an upload that has not answered yet holds the request back
        try (ServerSocket silent = new ServerSocket(0)) {
            // The ServerSocket binds a free port and never answers, so pointing http.proxyPort at
            // it leaves the photo upload hanging while submit is tried.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            pickPhoto(form, R.id.iv_photo_two);
            click(form, R.id.bt_submit);
            assertEquals("正在上传图片...", ShadowToast.getTextOfLatestToast());
            // Set back to the StandIn server's port before the socket closes, so later requests
            // reach the server again.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        // The test waits for the flag to settle after the socket closes, then checks the form is
        // still open: the submit tried during the upload was not sent.
        StandIn.waitFor(() -> uploaded(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void approvingInTheManagerListMovesTheRequestToDecidedOnBothSides() throws Exception {
        login("approver");
        HolidayManageActivity manage = open(HolidayManageActivity.class, 2).get();
        assertEquals("请假管理", text(manage, R.id.tv_title));
        View first = row(manage, 0);
        assertEquals("请假2天", text(first, R.id.tv_name));
        assertEquals("待审批", text(first, R.id.tv_status));
        assertEquals("郑小红", text(first, R.id.tv_person));
        assertEquals("事假", text(first, R.id.tv_type));
        assertEquals("2024-05-06 - 2024-05-07", text(first, R.id.tv_time));
        assertEquals("2024-05-05", text(first, R.id.tv_subTime));
        // tap presses a button inside the row view, so the decision is sent from the list without
        // opening the detail.
        tap(first, R.id.tv_pass);
        StandIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The decided request leaves the pending tab, leaving one row.
        assertEquals(1, count(manage));
        assertEquals("冯建", text(row(manage, 0), R.id.tv_person));

        secondTab(manage, 3);
        assertEquals("郑小红", text(row(manage, 0), R.id.tv_person));
        assertEquals("已通过", text(row(manage, 0), R.id.tv_status));
        // Decided rows hide ll_chose, so they offer no pass or refuse buttons.
        assertEquals(View.GONE, row(manage, 0).findViewById(R.id.ll_chose).getVisibility());

        // Switching to the applicant checks the same decision from the filer's side.
        login("applicant");
        MyHolidayActivity mine = open(MyHolidayActivity.class, 0).get();
        StandIn.answered(mine);
        secondTab(mine, 2);
        assertEquals("请假2天", text(row(mine, 0), R.id.tv_name));
        assertEquals("已通过", text(row(mine, 0), R.id.tv_status));
    }

    @Test
    public void managerListReportsAStaleDecisionAndAFailure() throws Exception {
        login("approver");
        HolidayManageActivity manage = open(HolidayManageActivity.class, 2).get();
        // The row view is taken before the request is settled, so its buttons still act on the old
        // state.
        View stale = row(manage, 1);
        // Posted straight to the server with the approver's token, this settles a request outside
        // the screen before the row's button is tapped.
        StandIn.post("http://203.0.113.1/appapi/app/AddApproveWorkHoliday",
            "token=" + LocalUser.getInstance().getToken() + "&id=1803&result=1");
        tap(stale, R.id.tv_no_pass);
        StandIn.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused decision leaves the list untouched; both rows remain.
        assertEquals(2, count(manage));

        server.stop();
        // Same row, server down: the toast is 网络失败, a different text from the refusal's 请求失败.
        tap(stale, R.id.tv_no_pass);
        StandIn.waitFor(() -> "网络失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(manage));
    }

    @Test
    public void detailShowsTheRequestAndItsStepsAndApprovesForTheManagerList() throws Exception {
        login("approver");
        ActivityController<HolidayManageActivity> screen = open(HolidayManageActivity.class, 2);
        HolidayManageActivity manage = screen.get();
        // Opened so the detail offers a decision; the ll_un_checked assertion below confirms the
        // buttons are shown.
        Activity detail = openForDecision(manage, 1, HolidayDetailActivity.class);
        assertEquals("请假详情页", text(detail, R.id.tv_title));
        assertEquals("待审核", text(detail, R.id.tv_status));
        assertEquals("冯建", text(detail, R.id.tv_person));
        assertEquals("保洁三班东片组", text(detail, R.id.tv_position));
        assertEquals("年假", text(detail, R.id.tv_work_type));
        assertEquals("5", text(detail, R.id.tv_time));
        assertEquals("2024-05-20 ~ 2024-05-24", text(detail, R.id.tv_work_time_long));
        assertEquals("回老家探亲", text(detail, R.id.tv_because));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_un_checked).getVisibility());
        // tapping the tab already lit leaves no loader up
        click(detail, R.id.rl_one);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        passInDetail(screen, detail, 1);

        // a decided one, opened from 已审批, lists its step; a failed load says so
        secondTab(manage, 3);
        // Decided requests show their status and hide the decision buttons.
        Activity decided = openRow(manage, 1, HolidayDetailActivity.class);
        assertEquals("通过", text(decided, R.id.tv_status));
        assertEquals(View.GONE, decided.findViewById(R.id.ll_un_checked).getVisibility());
        // rl_two is the steps tab; its list loads from the server and is waited on until the
        // single step arrives.
        click(decided, R.id.rl_two);
        ListView steps = decided.findViewById(R.id.ry_overtime_detail);
        StandIn.waitFor(() -> steps.getAdapter().getCount() == 1);
        // A step row splits the decision time into a date field and an hour:minute field.
        View step = steps.getAdapter().getView(0, null, steps);
        assertEquals("通过", text(step, R.id.tv_oversc));
        assertEquals("某保洁服务公司  保洁三班 韩梅", text(step, R.id.tv_overpsc));
        assertEquals("2024-04-09", text(step, R.id.tv_data));
        assertEquals("20:05", text(step, R.id.tv_hour_min));
        server.stop();
        // rl_one first, so rl_two is no longer the lit tab and tapping it loads again, now with
        // the server down.
        click(decided, R.id.rl_one);
        click(decided, R.id.rl_two);
        StandIn.waitFor(() -> "数据加载失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailReportsAStaleDecisionAndAFailure() throws Exception {
        login("approver");
        HolidayManageActivity manage = open(HolidayManageActivity.class, 2).get();
        Activity detail = openRow(manage, 0, HolidayDetailActivity.class);
        // Settles the request directly, so the detail's own decision that follows is refused.
        StandIn.post("http://203.0.113.1/appapi/app/AddApproveWorkHoliday",
            "token=" + LocalUser.getInstance().getToken() + "&id=1801&result=2");
        click(detail, R.id.btn_yes);
        StandIn.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused decision keeps the detail open.
        assertFalse(detail.isFinishing());

        server.stop();
        click(detail, R.id.btn_no);
        // With the server down, the detail's toast is 网络错误, unlike the list's 网络失败.
        StandIn.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }
}
