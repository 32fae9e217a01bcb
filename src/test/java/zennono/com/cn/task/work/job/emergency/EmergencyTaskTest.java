/*
 * Drives the emergency-task screens under Robolectric against a server that StandIn.start creates
 * before each test and that is stopped after it, with admin logged in. The private helpers chain
 * into flows. details() opens the main list, waits for the first open task, taps it and waits for
 * the details screen's input records. pickPerson, pickEvent and pickStreet each tap a form control
 * and build the picker from the intent the form started for a result, then choose a row and hand
 * the picker back through answer. Every read of a list first waits for the expected row count,
 * because the screens load asynchronously.
 */
package zennono.com.cn.task.work.job.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.EmergencyEventTest.answer;
import static zennono.com.cn.task.activity.EmergencyEventTest.click;
import static zennono.com.cn.task.activity.EmergencyEventTest.follow;
import static zennono.com.cn.task.activity.EmergencyEventTest.open;
import static zennono.com.cn.task.activity.EmergencyEventTest.pickDay;
import static zennono.com.cn.task.activity.EmergencyEventTest.pickPhoto;
import static zennono.com.cn.task.activity.EmergencyEventTest.rows;
import static zennono.com.cn.task.activity.EmergencyEventTest.settle;
import static zennono.com.cn.task.activity.EmergencyEventTest.tapRow;
import static zennono.com.cn.task.activity.EmergencyEventTest.text;
import static zennono.com.cn.task.activity.EmergencyEventTest.type;
import static zennono.com.cn.task.activity.EmergencyEventTest.uploaded;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.activity.HistoricalEventsActivity;
import zennono.com.cn.task.activity.SelectStreetActivity;
import zennono.com.cn.task.work.manage.car.CarSelectListActivity;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;

/** 应急任务 as the Home tile opens it (EmergencyMainActivity, no extras) and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTaskTest {
    /**
     * One server per test: created in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Every test starts as admin; the handing-on test later logs in as worker to read the next
        // handler's list.
        StandIn.login("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The texts of the view of that id in each row of the RecyclerView's adapter, once it has that many. */
    @SuppressWarnings("unchecked")
    private static List<String> shown(RecyclerView list, int id, int count) throws Exception {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Waits until the adapter holds exactly count items, so a list with more or fewer rows is
        // never read.
        StandIn.waitFor(() -> adapter.getItemCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Binds each position into a fresh holder of view type 0 instead of reading on-screen
            // children, so rows outside the visible area are read too; this relies on every row
            // using view type 0.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView, id));
        }
        // and the first row on screen shows them
        StandIn.waitFor(() -> count == 0 || list.getChildCount() > 0 && texts.get(0).equals(text(list.getChildAt(0), id)));
        return texts;
    }

    private static RecyclerView tasks(Activity main) {
        return main.findViewById(R.id.rv_emergency_main);
    }

    /** The first task of the 未完成 tab opened: its details screen, once its input records are shown. */
    private static EmergencyTaskDetailsActivity details(int records) throws Exception {
        EmergencyMainActivity main = open(EmergencyMainActivity.class);
        shown(tasks(main), R.id.item_emergency_task_content, 1);
        // Taps the first on-screen row, which shown() has just confirmed displays the first task.
        tasks(main).getChildAt(0).findViewById(R.id.item_emergency_root).performClick();
        EmergencyTaskDetailsActivity details = follow(EmergencyTaskDetailsActivity.class);
        // Returns only once the details screen's record list holds the expected number of rows.
        rows(records(details), R.id.item_emergency_date, records);
        return details;
    }

    private static ListView records(Activity details) {
        return details.findViewById(R.id.lv_details_emergency_add);
    }

    /** Taps the control and, in the people picker it starts, the named person. */
    private static void pickPerson(Activity form, int control, String name) throws Exception {
        click(form, control);
        // peekNextStartedActivityForResult reads the intent the click queued without removing it,
        // and the picker is built from that intent.
        PeopleSelectActivity picker = open(PeopleSelectActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        RecyclerView list = picker.findViewById(R.id.rv_select_people);
        StandIn.waitFor(() -> list.getChildCount() > 0);
        // Only on-screen children are searched, and every row whose name matches is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_item_people_select))) {
                list.getChildAt(i).findViewById(R.id.rl_item_people_select).performClick();
            }
        }
        // Hands the picker's result back to the form that asked for it.
        answer(form, picker);
    }

    /** Taps 关联事件 and, in the event picker (May 2024), the event of that row. */
    private static void pickEvent(Activity form, int row) throws Exception {
        click(form, R.id.ll_select_incident);
        HistoricalEventsActivity events = open(HistoricalEventsActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        // The history area stays hidden when the picker is opened from a form.
        assertEquals(View.GONE, events.findViewById(R.id.ll_history).getVisibility());
        // this month's first load (no events) is in before May is picked
        rows(events.findViewById(R.id.lv_historical), R.id.tv_event_name, 0);
        // Picking 2024-05-01 reloads the list, which must then hold three events; in the create
        // test, row 0 is 外滩路面塌陷.
        pickDay(events, R.id.ll_date, 2024, 5, 1);
        rows(events.findViewById(R.id.lv_historical), R.id.tv_event_name, 3);
        tapRow(events.findViewById(R.id.lv_historical), row);
        answer(form, events);
    }

    private static void pickStreet(Activity form, int row) throws Exception {
        click(form, R.id.ll_select_street);
        SelectStreetActivity streets = open(SelectStreetActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        // Four streets are listed; row 1 is 外滩街道, as the create test's list check shows.
        rows(streets.findViewById(R.id.lv_result), android.R.id.text1, 4);
        tapRow(streets.findViewById(R.id.lv_result), row);
        answer(form, streets);
    }

    /** The input form a record row's button (or the add link) opens, and its answer handed back. */
    private static AddEmergencyIntoActivity inputForm(Activity details, int row, int button) {
        // A negative row means the button is on the details screen itself (the add link).
        // Otherwise the adapter builds a fresh view for that row with no recycled view, and the
        // button is clicked there, which relies on getView attaching the listeners.
        View target = row < 0 ? details.findViewById(button) : records(details).getAdapter().getView(row, null, records(details)).findViewById(button);
        target.performClick();
        return follow(AddEmergencyIntoActivity.class);
    }

    private static void submitInput(Activity details, AddEmergencyIntoActivity form) throws Exception {
        click(form, R.id.btn_add_emergency_submit);
        // The form finishes only after a successful submit; its result is then handed to the
        // details screen, which reloads the records.
        StandIn.waitFor(form::isFinishing);
        answer(details, form);
    }

    @Test
    public void listShowsOpenTasksThenDoneAndPassedOnOnes() throws Exception {
        EmergencyMainActivity main = open(EmergencyMainActivity.class);
        // The 未完成 tab holds one task; rl_emergency_main_two switches to the tab with the two
        // finished or passed-on tasks.
        assertEquals(List.of("积水路段排水"), shown(tasks(main), R.id.item_emergency_task_content, 1));
        View row = tasks(main).getChildAt(0);
        assertEquals("2024/05/08 08:00:00", text(row, R.id.item_emergency_time_tv));
        assertEquals("任务处置", text(row, R.id.item_emergency_state));
        assertEquals("[5·8 暴雨积水]", text(row, R.id.item_emergency_event));
        assertEquals("2024/05/08~2024/05/09", text(row, R.id.item_emergency_span_content));
        assertEquals("南京东路街道", text(row, R.id.item_emergency_street_content));
        click(main, R.id.rl_emergency_main_two);
        assertEquals(List.of("清理倒伏树枝", "保障点位保洁"), shown(tasks(main), R.id.item_emergency_task_content, 2));
    }

    @Test
    public void newTaskIsListedUnderOpenForItsHandler() throws Exception {
        EmergencyMainActivity main = open(EmergencyMainActivity.class);
        shown(tasks(main), R.id.item_emergency_task_content, 1);
        click(main, R.id.bt_create);
        CreateEmergencyTaskActivity form = follow(CreateEmergencyTaskActivity.class);

        // Row 0 of the May events is 外滩路面塌陷, which the form then shows.
        pickEvent(form, 0);
        assertEquals("外滩路面塌陷", text(form, R.id.tv_select_incident));

        type(form, R.id.et_set_name, "路面冲洗");
        type(form, R.id.et_set_des, "抢修后冲洗路面");
        // Days 15 and 16 become the span text 2024/05/15~2024/05/16 that is checked on the list
        // below.
        pickDay(form, R.id.rl_task_start_time, 2024, 5, 15);
        pickDay(form, R.id.rl_task_stop_time, 2024, 5, 16);
        pickStreet(form, 1);
        type(form, R.id.et_plan_people, "4");
        type(form, R.id.et_plan_car, "1");
        pickPerson(form, R.id.ll_dispose_people, "王建国");
        click(form, R.id.btn_task_submit);
        StandIn.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // With the form's result handed back, the main list reloads and the new task comes first,
        // ahead of the existing one.
        answer(main, form);
        assertEquals(List.of("路面冲洗", "积水路段排水"), shown(tasks(main), R.id.item_emergency_task_content, 2));
        assertEquals("2024/05/15~2024/05/16", text(tasks(main).getChildAt(0), R.id.item_emergency_span_content));
        assertEquals("外滩街道", text(tasks(main).getChildAt(0), R.id.item_emergency_street_content));
    }

    @Test
    public void detailsShowThePlanAndInputRecordsAndFlowTabTheHistory() throws Exception {
        EmergencyTaskDetailsActivity details = details(1);
        assertEquals("2", text(details, R.id.tv_details_car_sun));
        assertEquals("6", text(details, R.id.tv_details_people_sum));
        assertEquals("南京东路街道", text(details, R.id.tv_details_street));
        assertEquals("2024/05/08~2024/05/09", text(details, R.id.tv_details_time_span));
        assertEquals("积水路段排水", text(details, R.id.tv_details_task_name));
        assertEquals("[5·8 暴雨积水]", text(details, R.id.tv_details_event_name));
        View record = records(details).getAdapter().getView(0, null, records(details));
        // Shifts are joined with a comma, and people and plates with a hyphen.
        assertEquals("早,晚", text(record, R.id.item_emergency_time));
        assertEquals("张伟-刘强", text(record, R.id.item_emergency_people));
        assertEquals("沪A12345-沪A23456", text(record, R.id.item_emergency_car));

        // The second tab of the details screen shows the flow history.
        click(details, R.id.rl_emergency_main_two);
        RecyclerView flow = details.findViewById(R.id.rv_emergency_flow);
        assertEquals(List.of("任务下达"), shown(flow, R.id.tv_node_name, 1));
        assertEquals("孙丽", text(flow.getChildAt(0), R.id.tv_operator));
        assertEquals("2024/05/08 08:00:00", text(flow.getChildAt(0), R.id.tv_arrival_time));
        assertEquals("2024/05/08 08:20:00", text(flow.getChildAt(0), R.id.tv_operation_time));
        assertEquals("请尽快组织排水", text(flow.getChildAt(0), R.id.tv_remark));
        assertEquals("通过流程", text(flow.getChildAt(0), R.id.tv_result));
    }

    @Test
    public void inputRecordsAreAddedCopiedAndDeleted() throws Exception {
        EmergencyTaskDetailsActivity details = details(1);
        AddEmergencyIntoActivity add = inputForm(details, -1, R.id.tv_details_emergency_add);
        // An empty submit is refused with 信息不完整 and the form stays open.
        click(add, R.id.btn_add_emergency_submit);
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
        pickDay(add, R.id.ll_add_emergency_date, 2024, 5, 9);
        ((CheckBox) add.findViewById(R.id.cb_add_emergency_noon)).setChecked(true);
        pickPerson(add, R.id.ll_add_emergency_people, "李明");
        click(add, R.id.ll_add_emergency_car);
        CarSelectListActivity cars = open(CarSelectListActivity.class, shadowOf(add).peekNextStartedActivityForResult().intent);
        RecyclerView carList = cars.findViewById(R.id.rv_car_select_list);
        // the unfiltered first load (three cars) is in before the search, so only the search's answer fills the list after it
        StandIn.waitFor(() -> carList.getChildCount() == 3);
        type(cars, R.id.et_car_select_list_search, "沪B");
        // Searching 沪B leaves one car, 沪B34567, which becomes the record's vehicle.
        StandIn.waitFor(() -> carList.getChildCount() == 1);
        carList.getChildAt(0).findViewById(R.id.item_car_select).performClick();
        answer(add, cars);
        submitInput(details, add);
        // The new record is appended after the existing one, at position 1.
        List<String> dates = rows(records(details), R.id.item_emergency_date, 2);
        assertEquals("2024/05/09", dates.get(1));
        View added = records(details).getAdapter().getView(1, null, records(details));
        assertEquals("中", text(added, R.id.item_emergency_time));
        assertEquals("李明", text(added, R.id.item_emergency_people));
        assertEquals("沪B34567", text(added, R.id.item_emergency_car));

        // Submitting a copy of row 0 unchanged appends a third record dated 2024/05/08.
        submitInput(details, inputForm(details, 0, R.id.item_emergency_copy));
        assertEquals(List.of("2024/05/08", "2024/05/09", "2024/05/08"), rows(records(details), R.id.item_emergency_date, 3));

        // Deleting row 1, the 2024/05/09 record, leaves the two 2024/05/08 records.
        records(details).getAdapter().getView(1, null, records(details)).findViewById(R.id.item_emergency_delete).performClick();
        assertEquals(List.of("2024/05/08", "2024/05/08"), rows(records(details), R.id.item_emergency_date, 2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Edit keeps the record's date, every shift and the joined staff and vehicle ids it came with. */
    @Test
    public void editSendsTheRecordsDateShiftsAndJoinedIds() throws Exception {
        EmergencyTaskDetailsActivity details = details(1);
        // The edit form opens prefilled from row 0: morning and night are checked and noon is not,
        // matching 早,晚.
        AddEmergencyIntoActivity edit = inputForm(details, 0, R.id.item_emergency_edit);
        assertEquals("2024/05/08", text(edit, R.id.tv_add_emergency_date));
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_add_emergency_morning)).isChecked());
        assertFalse(((CheckBox) edit.findViewById(R.id.cb_add_emergency_noon)).isChecked());
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_add_emergency_night)).isChecked());
        // After 张伟 is picked again and 王建国 is added, the record is expected to read 张伟-刘强-王建国, so
        // the ids it came with stay and 张伟 is not doubled.
        pickPerson(edit, R.id.ll_add_emergency_people, "张伟");
        pickPerson(edit, R.id.ll_add_emergency_people, "王建国");
        submitInput(details, edit);

        // Waits for the reloaded record before reading it, because the list refreshes
        // asynchronously after the form's result.
        StandIn.waitFor(() -> "张伟-刘强-王建国".equals(text(records(details).getAdapter().getView(0, null, records(details)), R.id.item_emergency_people)));
        View record = records(details).getAdapter().getView(0, null, records(details));
        // Still one record, so editing replaced the record rather than adding one.
        assertEquals(1, records(details).getAdapter().getCount());
        assertEquals("2024/05/08", text(record, R.id.item_emergency_date));
        assertEquals("早,晚", text(record, R.id.item_emergency_time));
        assertEquals("沪A12345-沪A23456", text(record, R.id.item_emergency_car));
    }

    /** Handing on: the checks, a photo, 处理成功; the task leaves the own 未完成 for the next handler's. */
    @Test
    public void handingATaskOnMovesItToTheNextHandler() throws Exception {
        EmergencyTaskDetailsActivity details = details(1);
        click(details, R.id.btn_details_dispose);
        EmergencyTaskDisposeActivity dispose = follow(EmergencyTaskDisposeActivity.class);
        // The submit checks run in order: staff first, then the remark.
        click(dispose, R.id.bt_submit);
        assertEquals("请选择应急人员", ShadowToast.getTextOfLatestToast());
        pickPerson(dispose, R.id.ll_add_dispose_people, "张伟");
        click(dispose, R.id.bt_submit);
        assertEquals("请填写处理意见", ShadowToast.getTextOfLatestToast());
        // Keeps the proxy port so it can be restored after the silent socket is closed.
        String port = System.getProperty("http.proxyPort");
        // ServerSocket(0) binds a free local port that never replies, so an upload made while
        // http.proxyPort points there stays pending.
        try (ServerSocket silent = new ServerSocket(0)) {
            // an upload that gets no answer yet holds the submit back
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            pickPhoto(dispose, R.id.iv_photo_one);
            click(dispose, R.id.bt_submit);
            assertEquals("正在上传图片...", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // The second photo is taken with the proxy setting restored, and its upload is awaited.
        pickPhoto(dispose, R.id.iv_photo_two);
        StandIn.waitFor(() -> uploaded(1));
        type(dispose, R.id.help_set_detail_et_content, "排水完毕，交张伟收尾");
        // submit is held back (正在上传图片...) until the picture's upload has answered
        StandIn.waitFor(() -> {
            click(dispose, R.id.bt_submit);
            return "处理成功".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(Activity.RESULT_OK, shadowOf(dispose).getResultCode());

        // Reopens the list as admin to see where the handed-on task went.
        EmergencyMainActivity mine = open(EmergencyMainActivity.class);
        // the 未完成 tab's empty answer first, so that it can't land over the 已完成 one
        settle();
        assertEquals(0, tasks(mine).getAdapter().getItemCount());
        click(mine, R.id.rl_emergency_main_two);
        // The done tab now lists three tasks, with the handed-on 积水路段排水 between the other two.
        assertEquals(List.of("清理倒伏树枝", "积水路段排水", "保障点位保洁"), shown(tasks(mine), R.id.item_emergency_task_content, 3));
        StandIn.login("worker", "123456");
        // As worker, the next handler, the task is listed among worker's own.
        EmergencyMainActivity next = open(EmergencyMainActivity.class);
        assertEquals(List.of("清理倒伏树枝", "积水路段排水"), shown(tasks(next), R.id.item_emergency_task_content, 2));
    }

    /** The create form's checks in order, then the server's refusal (the picked event has ended) and 创建失败. */
    @Test
    public void createFormChecksInOrderThenShowsTheRefusal() throws Exception {
        CreateEmergencyTaskActivity form = open(CreateEmergencyTaskActivity.class);
        String[] messages = {"请选择关联事件", "请输入任务名称", "请输入任务描述", "请选择任务跨度开始时间", "请选择任务跨度结束时间",
            "请选择街道", "请填写计划投入人数", "请填写计划投入车辆数", "请选择处理人员"};
        // Each pass clicks submit, checks the toast, and then fills only the field that message
        // names, so the next click reaches the next check.
        for (int step = 0; step < messages.length; step++) {
            click(form, R.id.btn_task_submit);
            assertEquals(messages[step], ShadowToast.getTextOfLatestToast());
            switch (step) {
                // Row 2 is the event that has ended, so the form passes its own checks and the
                // server refuses it.
                case 0: pickEvent(form, 2); break;
                case 1: type(form, R.id.et_set_name, "节后复查"); break;
                case 2: type(form, R.id.et_set_des, "复查保障点位"); break;
                case 3: pickDay(form, R.id.rl_task_start_time, 2024, 5, 6); break;
                case 4: pickDay(form, R.id.rl_task_stop_time, 2024, 5, 6); break;
                case 5: pickStreet(form, 1); break;
                case 6: type(form, R.id.et_plan_people, "2"); break;
                case 7: type(form, R.id.et_plan_car, "1"); break;
                default: pickPerson(form, R.id.ll_dispose_people, "李明"); break;
            }
        }
        click(form, R.id.btn_task_submit);
        // 创建失败 is the last toast; the server's reason was shown before it.
        StandIn.waitFor(() -> "创建失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("事件已结束，不能发起任务"));
        // The form stays open after a refusal.
        assertFalse(form.isFinishing());
    }
}
