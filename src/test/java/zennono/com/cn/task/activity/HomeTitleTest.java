/*
 * Drives HomeTitleActivity, the screen a Home header tile opens, under Robolectric against a
 * StandIn server that is started and logged in as admin before each test and stopped after it.
 * Each test opens the screen with a title and a count extra. It then polls rows() through
 * waitForRows until the list shows the expected names in order, and switches to the second tab by
 * clicking rl_two. Rows are tapped through tapRow, which checks the started intent's target and
 * builds the detail from that same intent. count() reads a tile counter straight from the server,
 * so the reminder test can watch it drop.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;

@RunWith(RobolectricTestRunner.class)
public class HomeTitleTest {
    /**
     * Started in setUp and stopped in tearDown, so no test shares a running server with another.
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

    /** HomeTitleActivity as a Home header tile opens it: the title and the tile's count. */
    private static HomeTitleActivity open(String title, String countExtra, int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeTitleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(countExtra, count);
        // setup() runs create, start and resume, so the first load is already requested when this
        // returns; its rows may still arrive later, hence waitForRows.
        return Robolectric.buildActivity(HomeTitleActivity.class, intent).setup().get();
    }

    /** The first text of each row the list shows, once it shows rows; empty while srl is hidden. */
    private static List<String> rows(HomeTitleActivity screen) {
        ListView list = screen.findViewById(R.id.lv);
        List<String> names = new ArrayList<>();
        // Checked before the adapter is touched, so an empty tab that hides srl yields an empty
        // list instead of whatever adapter the list still holds.
        if (screen.findViewById(R.id.srl).getVisibility() != View.VISIBLE) {
            return names;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView, so its text reflects the adapter's
            // data at this moment.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void waitForRows(HomeTitleActivity screen, String... expected) throws Exception {
        // List equality is order-sensitive, so the expected names must be given in the order the
        // screen lists them.
        StandIn.waitFor(() -> rows(screen).equals(Arrays.asList(expected)));
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as the tab's load request,
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity tapRow(HomeTitleActivity screen, int position, Class<? extends Activity> detail) {
        ListView list = screen.findViewById(R.id.lv);
        // Passes the adapter's row view for that position and uses the position as the id, so the
        // screen's item-click listener gets the arguments a real tap would give.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The shadow records started activities instead of launching them; the target class is
        // checked, then the detail is built by hand from the same intent so it sees the extras the
        // list put in.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(detail, next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int count(String field) throws Exception {
        // Reads the counter from the first entry of the server's list answer, with the logged-in
        // user's token, so it shows what the server holds rather than what the tile displays.
        return StandIn.post(HttpUrls.GetTitleMessageNumbers, "token=" + LocalUser.getInstance().getToken())
                .getJSONArray("list").getJSONObject(0).getIntValue(field);
    }

    @Test
    public void toDoListShowsPendingThenDone() throws Exception {
        HomeTitleActivity screen = open("待办", "upComingNum", 2);
        assertEquals("待办", text(screen, R.id.tv_title));
        assertEquals("待处理", text(screen, R.id.tv_one));
        waitForRows(screen, "张伟的请假申请待审批", "李明的加班申请待审批");

        // After the second tab is tapped, the list is expected to hold only the already-decided
        // item.
        click(screen, R.id.rl_two);
        waitForRows(screen, "陈芳的请假申请已审批");
    }

    @Test
    public void alarmRowOpensItsDetailWithAlarmLabels() throws Exception {
        HomeTitleActivity screen = open("报警", "attentionNum", 1);
        waitForRows(screen, "车辆越界");
        Activity detail = tapRow(screen, 0, TiXinAndJinBaoDetailActivity.class);
        assertEquals("警报详情:", text(detail, R.id.tv_title));
        assertEquals("警报来源:", text(detail, R.id.tv_laiyuan_desc));
        assertEquals("2024-05-08 10:15:00", text(detail, R.id.tv_time));
        assertEquals("车辆越界", text(detail, R.id.tv_laiyuan));
        assertEquals("沪A23456 驶出作业区域", text(detail, R.id.tv_content));
    }

    @Test
    public void noticeRowOpensItsDetail() throws Exception {
        HomeTitleActivity screen = open("公告", "noticeNum", 1);
        waitForRows(screen, "系统升级通知");
        Activity detail = tapRow(screen, 0, GongGaoDetailActivity.class);
        assertEquals("孙丽", text(detail, R.id.tv_people));
        assertEquals("系统升级通知", text(detail, R.id.tv_name));
        assertEquals("本周六 22:00 至 24:00 系统升级，期间暂停使用。", text(detail, R.id.tv_content));
        assertEquals("2024-05-06 10:00:00", text(detail, R.id.tv_time));
        assertEquals("系统公告", text(detail, R.id.tv_type));
    }

    @Test
    public void viewedReminderMovesToHistoryAndTheCounterDrops() throws Exception {
        assertEquals(2, count("remindCount"));
        HomeTitleActivity screen = open("提醒", "remindNum", 2);
        waitForRows(screen, "排班提醒", "考勤提醒");
        // Row 1 is the second reminder; opening its detail is what the test expects to mark it
        // viewed on the server.
        Activity detail = tapRow(screen, 1, TiXinAndJinBaoDetailActivity.class);
        assertEquals("提醒详情:", text(detail, R.id.tv_title));
        assertEquals("今日下班未打卡", text(detail, R.id.tv_content));
        // count() throws a checked exception that a waitFor lambda cannot pass on, so it is
        // rethrown as an AssertionError to fail the test.
        StandIn.waitFor(() -> {
            try {
                return count("remindCount") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        ((SmartRefreshLayout) screen.findViewById(R.id.srl)).autoRefresh();
        // The viewed reminder drops off only after the pull-to-refresh just triggered reloads the
        // unread tab.
        waitForRows(screen, "排班提醒");
        click(screen, R.id.rl_two);
        waitForRows(screen, "考勤提醒", "车辆保养提醒");
    }

    @Test
    public void emptyUnreadTabThenHistoryShowsTheList() throws Exception {
        // The worker account has no unread notices, matching the zero count passed to open.
        StandIn.login("worker", "123456");
        HomeTitleActivity screen = open("公告", "noticeNum", 0);
        // With no unread rows the screen hides srl, so the wait is on its visibility rather than
        // on rows().
        StandIn.waitFor(() -> screen.findViewById(R.id.srl).getVisibility() == View.GONE);
        click(screen, R.id.rl_two);
        waitForRows(screen, "系统升级通知", "五月安全生产月");
    }
}
