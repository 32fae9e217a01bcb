/*
 * Drives the people picker and the car picker under Robolectric against a local server that is
 * started and logged into as admin for each test, and checks the rows each list shows and the
 * Intent each hands back. open builds a picker from a plain explicit Intent through setup(). texts
 * reads one TextView per visible row. result asserts that the picker finished with RESULT_OK and
 * then returns its result Intent. Each test waits for the expected row count before reading rows,
 * because the lists fill asynchronously.
 */
package zennono.com.cn.task.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;
import zennono.com.cn.task.work.manage.car.CarSelectListActivity;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

/** The two shared pickers, opened as their callers open them (a plain Intent, for a result). */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * Replaced in each setUp and stopped in tearDown, so no test sees another test's server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Runs after start so the login is made against the server this test uses.
        StandIn.login("admin", "123456");
    }

    @After
    public void tearDown() {
        // Because @After runs even when an assertion fails, the server is freed either way.
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> picker) {
        // setup() drives create, start and resume, so the picker's load has already begun when it
        // is returned.
        return Robolectric.buildActivity(picker, new Intent(RuntimeEnvironment.getApplication(), picker)).setup().get();
    }

    /** The text of each row's view of that id. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows outside the laid-out area would be missed;
        // these lists hold four and three rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast expects the id to name a TextView in every row; a row without it throws
            // NullPointerException.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static Intent result(Activity picker) {
        // isFinishing is checked first, so a picker that set a result but stayed open fails here
        // rather than passing on the code alone.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /** 选择人员 (leave, overtime, emergency, quality): the own group's staff; a tapped one comes back. */
    @Test
    public void peoplePickerListsTheOwnGroupsStaffAndReturnsTheTappedOne() throws Exception {
        PeopleSelectActivity picker = open(PeopleSelectActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_select_people);
        // Four rows mean the load has landed; reading earlier would see an empty list.
        StandIn.waitFor(() -> list.getChildCount() == 4);
        // 清运一班's own staff; the member of its sub-group 清运一班机扫组 is not among them
        assertEquals(List.of("王建国", "李明", "张伟", "刘强"), texts(list, R.id.tv_item_people_select));

        // Index 1 is the second row, 李明, whose staff id 2 the assertions below expect.
        list.getChildAt(1).findViewById(R.id.rl_item_people_select).performClick();

        Intent result = result(picker);
        PeopleSelectEntity entity = (PeopleSelectEntity) result.getSerializableExtra("people_entity");
        assertEquals("李明", entity.getStaffName());
        assertEquals(2, entity.getStaffId());
        assertEquals("李明", result.getStringExtra("name"));
        // The id comes back as an int; the default 0 makes a missing extra fail against 2.
        assertEquals(2, result.getIntExtra("id", 0));
    }

    /** The car picker (emergency input, car alarms): typing filters, 全部 lists all, a tapped car comes back. */
    @Test
    public void carPickerFiltersByTypedPlateAndReturnsTheTappedCar() throws Exception {
        CarSelectListActivity picker = open(CarSelectListActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_car_select_list);
        StandIn.waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("沪A12345", "沪A23456", "沪B34567"), texts(list, R.id.tv_item_car_select_list));

        ((EditText) picker.findViewById(R.id.et_car_select_list_search)).setText("沪A");
        StandIn.waitFor(() -> list.getChildCount() == 2);
        assertEquals(List.of("沪A12345", "沪A23456"), texts(list, R.id.tv_item_car_select_list));

        // 全部 clears the filter, so all three cars return before one is tapped.
        picker.findViewById(R.id.tv_car_select_list_show).performClick();
        StandIn.waitFor(() -> list.getChildCount() == 3);
        // Index 2 is 沪B34567, a car that was filtered out a moment ago, so the tap lands on the
        // restored list.
        list.getChildAt(2).findViewById(R.id.item_car_select).performClick();

        Intent result = result(picker);
        CarSelectListEntity entity = (CarSelectListEntity) result.getSerializableExtra("car_entity");
        assertEquals("沪B34567", entity.getItemName());
        assertEquals("3", entity.getItemId());
        assertEquals("沪B34567", result.getStringExtra("name"));
        // Here the id is a String, unlike the people picker's int, so callers read it with
        // getStringExtra.
        assertEquals("3", result.getStringExtra("id"));
    }
}
