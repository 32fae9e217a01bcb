/*
 * Drives the emergency-event screens through Robolectric against the StandIn server: the
 * dashboard, creating an event, the monthly history, an event's tabs, handling its flow nodes and
 * the notices. Each test starts the server and logs in as admin; some then log in as leader or
 * worker. Static helpers open screens, follow started Intents, read list rows once an adapter
 * holds the expected count, pick dates and photos, and hand activity results back. Most helpers
 * idle the main looper after a tap, so posted work runs before the next check.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.vincent.filepicker.filter.entity.ImageFile;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.CreateEmergencyTaskActivity;

@RunWith(RobolectricTestRunner.class)
public class EmergencyEventTest {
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

    /**
     * setup() takes the activity through create, start, resume and visible, so work started in
     * onCreate or onResume has begun when this returns.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        // An explicit Intent with no extras. Screens that read extras need the two-argument form.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText or Button.
     * An id with no view throws NullPointerException.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs what the click posted, such as a started activity or a shown dialog, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, opened with the Intent it was started with. */
    public static <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be
        // followed once, in start order. If nothing was started the Intent is null and the next
        // line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The screen is built from the Intent the app itself sent, so the app's extras reach it.
        return open(type, next);
    }

    /** The texts of the view of that id in each row of the list, once it has that many rows. */
    public static List<String> rows(ListView list, int id, int count) throws Exception {
        // Waits for exactly count rows, not at least count. With count 0 it waits for a non-null
        // but empty adapter, which also confirms the load finished.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row is inflated fresh with a null convertView rather than taken from visible
            // children, so rows below the visible area are read too.
            texts.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return texts;
    }

    public static void tapRow(ListView list, int position) {
        // The position doubles as the row id passed to the item-click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the control, turns the date picker's wheels to the day and taps 确定. */
    public static void pickDay(Activity screen, int control, int year, int month, int day) {
        click(screen, control);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the dialog's NumberPickers depth-first in layout order. The loop below takes
        // the first three as year, month and day.
        wheels(dialog.getWindow().getDecorView(), wheels);
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            // Calls each wheel's change listener directly with its current and target value
            // instead of scrolling. The month is passed 1-based, as LocalDate.getMonthValue gives
            // it; 5 shows as 05月 in the history test.
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), wheels.get(i).getValue(), values[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wheels(View view, List<NumberPicker> found) {
        // Stops at a NumberPicker without searching its own children, so inner views are never
        // counted as wheels.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }


    public static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Hands the result of the screen started for a result back to the form. */
    public static void answer(Activity form, Activity picker) {
        // Takes the form's pending for-result request and delivers the picker's result code and
        // Intent for it. This runs the form's onActivityResult with the request code it used.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the photo slot, 相册 in the dialog, and hands a picked picture file back. */
    public static void pickPhoto(FragmentActivity form, int slot) throws Exception {
        // Grants camera and storage before the tap, so any runtime permission check along the way
        // passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, slot);
        // The photo dialog is a fragment shown under the tag bottomDialog. Its 相册 button starts
        // the image picker for a result, which is read back below.
        PhotoSelectDialog dialog = (PhotoSelectDialog) form.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        dialog.getDialog().findViewById(R.id.btn_bottom_dialog_frag_photo).performClick();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scene.png");
        // Copies an image bundled with the app into the cache as scene.png, so the path handed
        // back names a real PNG the form can read and upload.
        try (InputStream in = form.getResources().openRawResource(R.mipmap.icon_nophoto)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The picked list goes under the ResultPickImage key with one ImageFile, so the form gets
        // exactly one picture.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", new ArrayList<>(Arrays.asList(new ImageFile(file.getPath())))));
    }

    /** Whether the stand-in holds an uploaded file of that id. */
    public static boolean uploaded(int id) {
        try (InputStream in = new URL("http://203.0.113.1/standin/file?id=" + id).openStream()) {
            // Any answer of at least one byte counts as held. A failed request or an empty body
            // gives false, so the helper fits waitFor polling.
            return in.read() >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** The event screen of the dashboard's current event of that name, as its row opens it. */
    static EmergencyEventAllActivity openEvent(String name) throws Exception {
        // Opens a fresh dashboard on each call, so the list reflects the server's current events.
        EmergencyEventActivity board = open(EmergencyEventActivity.class);
        ListView events = board.findViewById(R.id.lv_yingji_shijan);
        StandIn.waitFor(() -> events.getAdapter() != null);
        // Every row whose name matches is tapped. If no row matches, nothing starts and follow
        // throws.
        for (int i = 0; i < events.getAdapter().getCount(); i++) {
            if (name.equals(text(events.getAdapter().getView(i, null, events), R.id.tv_event_name))) {
                tapRow(events, i);
            }
        }
        EmergencyEventAllActivity event = follow(EmergencyEventAllActivity.class);
        // The extra idle runs work the event screen posted while it was created before the caller
        // reads or switches tabs.
        shadowOf(Looper.getMainLooper()).idle();
        return event;
    }

    static void tab(EmergencyEventAllActivity event, int position) {
        ((TabLayout) event.findViewById(R.id.tablayout)).getTabAt(position).select();
        // Selecting a tab fires TabLayout's listener as a user tap would; the idle then runs the
        // switch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives answers that show no change on screen (or reach the app off the screen) time to come. */
    public static void settle() throws InterruptedException {
        // Twenty rounds of a 20 ms sleep and an idle come to about 400 ms in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The handle button of the 事件详情 tab, once the flow nodes and the roles have had time to come. */
    static View handleButton(EmergencyEventAllActivity event) throws Exception {
        // No single view change marks that both answers have arrived, so a fixed settle is used
        // instead of a waitFor condition.
        settle();
        return event.findViewById(R.id.btn_emergency_submit);
    }

    /** The dashboard of 孙丽 (account leader), who gets the emergency notices. */
    @Test
    public void dashboardFillsItsPanelsAndRowsOpenTheirScreens() throws Exception {
        StandIn.login("leader", "123456");
        EmergencyEventActivity board = open(EmergencyEventActivity.class);
        ListView tasks = board.findViewById(R.id.lv_handle_task);
        ListView notices = board.findViewById(R.id.lv_yingji_gonggao);
        ListView events = board.findViewById(R.id.lv_yingji_shijan);
        // Each list is read only once it holds exactly the server's count for it: 1 task, 3
        // notices and 3 events.
        assertEquals(List.of("调派排水车辆"), rows(tasks, R.id.item_emergency_task_content, 1));
        assertEquals(List.of("暴雨橙色预警", "防汛应急值守安排", "暴雨应急预案启动"), rows(notices, R.id.tv_name, 3));
        assertEquals(List.of("外滩路面塌陷", "5·8 暴雨积水", "瑞金二路管线泄漏"), rows(events, R.id.tv_event_name, 3));
        // The weather panel fills from answers of its own, so the test waits for air quality and
        // weather text before reading them.
        StandIn.waitFor(() -> text(board, R.id.tv_air_quality).equals("良") && !text(board, R.id.tv_name).isEmpty());
        assertEquals("多云 东南风", text(board, R.id.tv_name));
        assertEquals("23℃", text(board, R.id.tv_wendu));
        // Checks only that the monthly theme replaced the layout's placeholder, not what the theme
        // is.
        assertNotEquals("当月应急主题", text(board, R.id.tv_title));
        assertNotNull(board.getResources().getDrawable(R.mipmap.w101));

        // follow takes the application's next started Intent, so each tap is followed before the
        // next tap starts another screen.
        tapRow(notices, 0);
        Activity notice = follow(GongGaoDetailActivity.class);
        assertEquals("今夜有大到暴雨，请做好排水准备。", text(notice, R.id.tv_content));
        tapRow(events, 1);
        Activity event = follow(EmergencyEventAllActivity.class);
        // The event screen's header title shows the event's type.
        assertEquals("天气或不可抗力", text(event, R.id.tv_title));
    }

    @Test
    public void newEventShowsOnTheDashboardAndInItsMonth() throws Exception {
        EmergencyEventActivity board = open(EmergencyEventActivity.class);
        click(board, R.id.bt_create_event);
        SelectTypeActivity types = follow(SelectTypeActivity.class);
        click(types, R.id.ll_tq_bkkl);
        CreateEventActivity form = follow(CreateEventActivity.class);
        assertEquals("天气或不可抗力", text(form, R.id.tv_event_type));
        type(form, R.id.et_event_name, "台风过境");
        LocalDate today = LocalDate.now();
        pickDay(form, R.id.ll_start_time, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        pickDay(form, R.id.ll_end_time, today.getYear(), today.getMonthValue(), today.getDayOfMonth());

        click(form, R.id.rl_select_yuan);
        // peek rather than get: the form's for-result request stays queued, so answer can take it
        // later and deliver the chosen plan.
        SelectYuanActivity plans = open(SelectYuanActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        ListView list = plans.findViewById(R.id.lv_yuan);
        assertEquals(3, rows(list, R.id.tv_name, 3).size());
        // Typing a keyword filters the list to matching names, so the 3 plans become 1.
        type(plans, R.id.et_keyword, "暴雨");
        assertEquals(List.of("暴雨积水应急预案"), rows(list, R.id.tv_name, 1));
        tapRow(list, 0);
        // Tapping a row only selects it; the submit button's label then names the selection.
        assertEquals("确认选择'暴雨积水应急预案'", text(plans, R.id.bt_yuan_submit));
        click(plans, R.id.bt_yuan_submit);
        answer(form, plans);
        assertEquals("暴雨积水应急预案", text(form, R.id.tv_yuan_name));

        pickPhoto(form, R.id.iv_photo_one);
        // Waits for the server to hold file 1, then polls the form's private sbIds by reflection
        // until the upload's id is appended. This way the later submit carries the picture, and
        // the end of the test checks for exactly one stored picture.
        StandIn.waitFor(() -> uploaded(1));
        java.lang.reflect.Field ids = CreateEventActivity.class.getDeclaredField("sbIds");
        ids.setAccessible(true);
        StandIn.waitFor(() -> {
            try {
                return ((StringBuilder) ids.get(form)).length() > 0;
            } catch (IllegalAccessException e) {
                // Rethrown unchecked because the waitFor lambda cannot throw a checked exception.
                throw new AssertionError(e);
            }
        });
        type(form, R.id.et_beizhu, "沿江路段加固");
        click(form, R.id.bt_submit);
        // The submit answer arrives later, and the form finishes itself on success.
        StandIn.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        ListView events = open(EmergencyEventActivity.class).findViewById(R.id.lv_yingji_shijan);
        // The new event sorts first among the 4 current events: the 3 already there plus this one.
        assertEquals("台风过境", rows(events, R.id.tv_event_name, 4).get(0));
        // The days picked above are today's, so the history's opening month holds only the new
        // event.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoricalEventsActivity.class).putExtra("status", "historicalEvents");
        HistoricalEventsActivity month = open(HistoricalEventsActivity.class, intent);
        assertEquals(List.of("台风过境"), rows(month.findViewById(R.id.lv_historical), R.id.tv_event_name, 1));
        assertEquals("1", text(month, R.id.tv_sjzs));
        // Queries the server directly with the logged-in token and type=1, to check what was
        // stored beyond what the screens show.
        JSONObject stored = StandIn.post("http://203.0.113.1/appapi/app/GetEmergencyEventList",
                "token=" + LocalUser.getInstance().getToken() + "&type=1");
        assertEquals(1, stored.getJSONArray("eventModelList").getJSONObject(0).getJSONArray("Pictures").size());
    }

    /** The history as 历史事件 opens it: the picked month, then − and +, each queried as y/m/d. */
    @Test
    public void historyShowsEachMonthsCountsAndEvents() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoricalEventsActivity.class).putExtra("status", "historicalEvents");
        HistoricalEventsActivity history = open(HistoricalEventsActivity.class, intent);
        ListView list = history.findViewById(R.id.lv_historical);
        StandIn.answered(history);
        // Waiting for 0 rows in the opening month makes sure its first load finished before
        // another month is picked.
        rows(list, R.id.tv_event_name, 0);
        pickDay(history, R.id.ll_date, 2024, 5, 10);
        StandIn.answered(history);
        // The header shows only year and month, so the day picked does not change it.
        assertEquals("2024年05月", text(history, R.id.tv_date));
        assertEquals(List.of("外滩路面塌陷", "5·8 暴雨积水", "五一假期重大保障"), rows(list, R.id.tv_event_name, 3));
        // The counters are read in the order tv_sjzs, tv_wcsj, tv_bygs, tv_bjgs. The values 3, 1,
        // 1 and 2 show they are separate tallies, since 1+1+2 is not the total of 3.
        assertEquals(List.of("3", "1", "1", "2"), Arrays.asList(text(history, R.id.tv_sjzs), text(history, R.id.tv_wcsj),
                text(history, R.id.tv_bygs), text(history, R.id.tv_bjgs)));

        // Minus steps back one month, from 05月 to 04月 with 2 events. Plus then returns to the 3
        // events of 05月.
        click(history, R.id.ll_minus);
        assertEquals("2024年04月", text(history, R.id.tv_date));
        assertEquals(List.of("瑞金二路管线泄漏", "四月大风降温"), rows(list, R.id.tv_event_name, 2));
        assertEquals(List.of("2", "1", "0", "2"), Arrays.asList(text(history, R.id.tv_sjzs), text(history, R.id.tv_wcsj),
                text(history, R.id.tv_bygs), text(history, R.id.tv_bjgs)));
        click(history, R.id.ll_plus);
        assertEquals(3, rows(list, R.id.tv_event_name, 3).size());

        // Row 2 of the month opens its event screen, whose title shows the event's type.
        tapRow(list, 2);
        EmergencyEventAllActivity event = follow(EmergencyEventAllActivity.class);
        assertEquals("重大保障", text(event, R.id.tv_title));
    }

    @Test
    public void eventDetailAndFlowTabsAndTheFlowScreen() throws Exception {
        EmergencyEventAllActivity event = openEvent("5·8 暴雨积水");
        // Waits for tv_plan_name to exist, because the detail tab's views appear only after the
        // event has loaded.
        StandIn.waitFor(() -> event.findViewById(R.id.tv_plan_name) != null);
        assertEquals("天气或不可抗力", text(event, R.id.tv_event_type));
        // The affect cycle joins the start and end days as y/m/d~y/m/d.
        assertEquals("2024/05/08~2024/05/09", text(event, R.id.tv_affect_cycle));
        assertEquals("暴雨积水应急预案", text(event, R.id.tv_plan_name));
        assertEquals("南京东路多处路段积水", text(event, R.id.tv_note_added));

        // Tab 1 is the flow tab. The shared button bt_moving_track reads 查看流程 here and 发起任务 on tab
        // 0.
        tab(event, 1);
        assertEquals("查看流程", text(event, R.id.bt_moving_track));
        ListView flow = event.findViewById(R.id.lv_flow_path);
        assertEquals(List.of("事件上报"), rows(flow, R.id.tv_node_name, 1));
        assertEquals("孙丽", text(flow.getAdapter().getView(0, null, flow), R.id.tv_operator));
        click(event, R.id.bt_moving_track);
        FlowPathDetailActivity nodes = follow(FlowPathDetailActivity.class);
        // The flow screen lists handled nodes in lv_flow_path and pending ones in lv_flow_path2,
        // numbered across both: 1 handled, then 2 and 3 pending.
        assertEquals(List.of("1. 事件上报"), rows(nodes.findViewById(R.id.lv_flow_path), R.id.tv_name, 1));
        assertEquals(List.of("2. 现场处置", "3. 事件总结"), rows(nodes.findViewById(R.id.lv_flow_path2), R.id.tv_name, 2));
    }

    @Test
    public void messagesTasksAndStartingATaskFromTheEvent() throws Exception {
        EmergencyEventAllActivity event = openEvent("5·8 暴雨积水");
        tab(event, 2);
        ListView messages = event.findViewById(R.id.lv_voice_message);
        assertEquals(List.of("孙丽", "张伟"), rows(messages, R.id.tv_name, 2));
        // A text of only spaces gets the same prompt as empty input.
        type(event, R.id.et_message_content, "  ");
        click(event, R.id.btn_send);
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        type(event, R.id.et_message_content, "收到，马上调车");
        click(event, R.id.btn_send);
        // The sent message shows as the third row, after the 2 already there.
        assertEquals("收到，马上调车", rows(messages, R.id.tv_content, 3).get(2));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());

        tab(event, 3);
        ListView tasks = event.findViewById(R.id.lv_task);
        assertEquals(List.of("清理倒伏树枝", "积水路段排水", "调派排水车辆"), rows(tasks, R.id.item_emergency_task_content, 3));

        tab(event, 0);
        assertEquals("发起任务", text(event, R.id.bt_moving_track));
        click(event, R.id.bt_moving_track);
        // The task form opens from this event, so its incident field already holds the event name.
        CreateEmergencyTaskActivity form = follow(CreateEmergencyTaskActivity.class);
        assertEquals("5·8 暴雨积水", text(form, R.id.tv_select_incident));
    }

    /** Flow condition 1/2: a role of the user is among the node's handlers; 3/4: the user is. */
    @Test
    public void handleButtonIsForTheNodesHandlerByRoleOrByUserId() throws Exception {
        // The same two events with the accounts swapped: admin may handle one and worker the
        // other, which covers both the role-based and the user-based conditions.
        assertEquals(View.GONE, handleButton(openEvent("5·8 暴雨积水")).getVisibility());
        assertEquals(View.VISIBLE, handleButton(openEvent("外滩路面塌陷")).getVisibility());
        StandIn.login("worker", "123456");
        assertEquals(View.VISIBLE, handleButton(openEvent("5·8 暴雨积水")).getVisibility());
        assertEquals(View.GONE, handleButton(openEvent("外滩路面塌陷")).getVisibility());
    }

    @Test
    public void handlingANodePassesTheFlowToTheNextHandler() throws Exception {
        StandIn.login("worker", "123456");
        EmergencyEventAllActivity event = openEvent("5·8 暴雨积水");
        handleButton(event).performClick();
        EmergencyEventDisposeActivity dispose = follow(EmergencyEventDisposeActivity.class);
        assertEquals("提交到下一步", text(dispose, R.id.emergency_event_submit));
        // Submitting before any description or photo gets the description prompt.
        click(dispose, R.id.emergency_event_submit);
        assertEquals("请填写描述内容", ShadowToast.getTextOfLatestToast());
        pickPhoto(dispose, R.id.iv_photo_two);
        // The first file uploaded in this test is expected to get id 1.
        StandIn.waitFor(() -> uploaded(1));
        type(dispose, R.id.et_emergency_event, "积水已排除");
        click(dispose, R.id.emergency_event_submit);
        StandIn.waitFor(dispose::isFinishing);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // The dispose screen sets RESULT_OK before finishing. receiveDispose hands that to the
        // event screen, which hides the button once the node has moved on.
        assertEquals(Activity.RESULT_OK, shadowOf(dispose).getResultCode());
        receiveDispose(event);
        StandIn.waitFor(() -> event.findViewById(R.id.btn_emergency_submit).getVisibility() == View.GONE);

        // admin handles the next node, so the button shows for admin, and the flow now lists the
        // handled node.
        StandIn.login("admin", "123456");
        EmergencyEventAllActivity again = openEvent("5·8 暴雨积水");
        assertEquals(View.VISIBLE, handleButton(again).getVisibility());
        tab(again, 1);
        ListView flow = again.findViewById(R.id.lv_flow_path);
        assertEquals(List.of("事件上报", "现场处置"), rows(flow, R.id.tv_node_name, 2));
        // Row 1 is the node just handled, and its remark is the description typed above.
        assertEquals("积水已排除", text(flow.getAdapter().getView(1, null, flow), R.id.tv_remark));
    }

    /** The last pending node: 结束流程; handled, the event is finished and leaves the current events. */
    @Test
    public void theLastNodeEndsTheFlow() throws Exception {
        EmergencyEventAllActivity event = openEvent("外滩路面塌陷");
        handleButton(event).performClick();
        EmergencyEventDisposeActivity dispose = follow(EmergencyEventDisposeActivity.class);
        // For this event the pending node is the last one, so the button reads 结束流程 instead of
        // 提交到下一步.
        assertEquals("结束流程", text(dispose, R.id.emergency_event_submit));
        type(dispose, R.id.et_emergency_event, "抢修完毕，路面已冲洗");
        click(dispose, R.id.emergency_event_submit);
        StandIn.waitFor(dispose::isFinishing);
        receiveDispose(event);
        StandIn.waitFor(() -> event.findViewById(R.id.btn_emergency_submit).getVisibility() == View.GONE);

        tab(event, 1);
        click(event, R.id.bt_moving_track);
        FlowPathDetailActivity nodes = follow(FlowPathDetailActivity.class);
        assertEquals(List.of("1. 事件上报", "2. 指挥调度"), rows(nodes.findViewById(R.id.lv_flow_path), R.id.tv_name, 2));
        // With the flow ended, the pending list loads empty.
        assertEquals(0, rows(nodes.findViewById(R.id.lv_flow_path2), R.id.tv_name, 0).size());
        ListView current = open(EmergencyEventActivity.class).findViewById(R.id.lv_yingji_shijan);
        // The finished event has left the dashboard's current list, so 3 events become 2.
        assertEquals(List.of("5·8 暴雨积水", "瑞金二路管线泄漏"), rows(current, R.id.tv_event_name, 2));
    }

    /** Hands the dispose screen's RESULT_OK back to the 事件详情 tab that started it. */
    private static void receiveDispose(EmergencyEventAllActivity event) {
        // Ignores what the dispose screen set and delivers RESULT_OK with no data for the request
        // it started.
        ShadowActivity.IntentForResult request = shadowOf(event).getNextStartedActivityForResult();
        shadowOf(event).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int unreadCount(String form) {
        try {
            // Any failure gives -1, which never equals an expected count, so waitFor keeps
            // polling.
            return StandIn.post("http://203.0.113.1/appapi/app/GetNoticeLists", form).getJSONArray("list").size();
        } catch (Exception e) {
            return -1;
        }
    }

    /** 孙丽's notices: a tap opens one and marks it read; with all read, 未读 is empty and 已读 lists them. */
    @Test
    public void noticesListUnreadAndReadAndATapMarksOneRead() throws Exception {
        StandIn.login("leader", "123456");
        EmergencyEventActivity board = open(EmergencyEventActivity.class);
        click(board, R.id.tv_yingji_gonggao);
        EmergencyNoticeActivity notices = follow(EmergencyNoticeActivity.class);
        ListView list = notices.findViewById(R.id.lv);
        List<String> unread = rows(list, R.id.tv_name, 3);
        assertEquals(List.of("暴雨橙色预警", "防汛应急值守安排", "暴雨应急预案启动"), unread);
        // Each tap opens a detail and marks that notice read. Each detail's name is checked
        // against the unread rows in order.
        for (int i = 0; i < 3; i++) {
            tapRow(list, i);
            GongGaoDetailActivity detail = follow(GongGaoDetailActivity.class);
            assertEquals(unread.get(i), text(detail, R.id.tv_name));
        }
        // both taps' read marks have reached the stand-in
        String form = "token=" + LocalUser.getInstance().getToken() + "&type=2&read=0";
        // type=2 with read=0 asks for unread notices; a count of 0 means every tap's read mark has
        // arrived.
        StandIn.waitFor(() -> unreadCount(form) == 0);
        // rl_one lists unread notices: with none, the list container srl is hidden. rl_two lists
        // read ones and shows the same 3 in the same order.
        click(notices, R.id.rl_one);
        StandIn.waitFor(() -> notices.findViewById(R.id.srl).getVisibility() == View.GONE);
        click(notices, R.id.rl_two);
        StandIn.waitFor(() -> notices.findViewById(R.id.srl).getVisibility() == View.VISIBLE);
        assertEquals(unread, rows(list, R.id.tv_name, 3));
    }
}
