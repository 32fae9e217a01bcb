package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.OilRecordsTest.click;
import static zennono.com.cn.task.activity.OilRecordsTest.text;
import static zennono.com.cn.task.activity.OvertimeTest.count;
import static zennono.com.cn.task.activity.OvertimeTest.login;
import static zennono.com.cn.task.activity.OvertimeTest.open;
import static zennono.com.cn.task.activity.OvertimeTest.openRow;
import static zennono.com.cn.task.activity.OvertimeTest.row;
import static zennono.com.cn.task.activity.OvertimeTest.secondTab;
import static zennono.com.cn.task.activity.OvertimeTest.tap;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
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
import zennono.com.cn.task.utils.LocalUser;

/** 我的请假 (Mine 我的请假, Home 我的请假) and 请假管理 (Home): the lists, filing, approving in the list and in the detail. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void approvingInTheManagerListMovesTheRequestToDecided() throws Exception {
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
        tap(first, R.id.tv_pass);
        StandIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(manage));
        assertEquals("冯建", text(row(manage, 0), R.id.tv_person));

        secondTab(manage, 2);
        assertEquals("郑小红", text(row(manage, 0), R.id.tv_person));
        assertEquals("已通过", text(row(manage, 0), R.id.tv_status));
        assertEquals(View.GONE, row(manage, 0).findViewById(R.id.ll_chose).getVisibility());
    }

    @Test
    public void managerListReportsAStaleDecisionAndAFailure() throws Exception {
        login("approver");
        HolidayManageActivity manage = open(HolidayManageActivity.class, 2).get();
        View stale = row(manage, 1);
        StandIn.post("http://203.0.113.1/appapi/app/AddApproveWorkHoliday",
            "token=" + LocalUser.getInstance().getToken() + "&id=1803&result=1");
        tap(stale, R.id.tv_no_pass);
        StandIn.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(manage));

        server.stop();
        tap(stale, R.id.tv_no_pass);
        StandIn.waitFor(() -> "网络失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(manage));
    }

    @Test
    public void detailShowsTheRequestAndItsStepsAndApprovesForTheManagerList() throws Exception {
        login("approver");
        ActivityController<HolidayManageActivity> screen = open(HolidayManageActivity.class, 2);
        HolidayManageActivity manage = screen.get();
        ListView lv = manage.findViewById(R.id.lv);
        lv.performItemClick(row(manage, 1), 1, 1);
        ShadowActivity.IntentForResult request = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        Activity detail = Robolectric.buildActivity(HolidayDetailActivity.class, request.intent).setup().get();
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

        click(detail, R.id.btn_yes);
        StandIn.waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(detail).getResultCode());
        shadowOf(manage).receiveResult(request.intent, 1001, null);
        screen.pause().resume();
        StandIn.waitFor(() -> count(manage) == 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(manage));

        // a decided one, opened from 已审批, lists its step; a failed load says so
        secondTab(manage, 2);
        Activity decided = openRow(manage, 1, HolidayDetailActivity.class);
        assertEquals("通过", text(decided, R.id.tv_status));
        assertEquals(View.GONE, decided.findViewById(R.id.ll_un_checked).getVisibility());
        click(decided, R.id.rl_two);
        ListView steps = decided.findViewById(R.id.ry_overtime_detail);
        StandIn.waitFor(() -> steps.getAdapter().getCount() == 1);
        View step = steps.getAdapter().getView(0, null, steps);
        assertEquals("通过", text(step, R.id.tv_oversc));
        assertEquals("某保洁服务公司  保洁三班 韩梅", text(step, R.id.tv_overpsc));
        assertEquals("2024-04-09", text(step, R.id.tv_data));
        assertEquals("20:05", text(step, R.id.tv_hour_min));
        server.stop();
        click(decided, R.id.rl_one);
        click(decided, R.id.rl_two);
        StandIn.waitFor(() -> "数据加载失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailReportsAStaleDecisionAndAFailure() throws Exception {
        login("approver");
        HolidayManageActivity manage = open(HolidayManageActivity.class, 2).get();
        Activity detail = openRow(manage, 0, HolidayDetailActivity.class);
        StandIn.post("http://203.0.113.1/appapi/app/AddApproveWorkHoliday",
            "token=" + LocalUser.getInstance().getToken() + "&id=1801&result=2");
        click(detail, R.id.btn_yes);
        StandIn.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        server.stop();
        click(detail, R.id.btn_no);
        StandIn.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }
}
