/*
 * Drives the search-and-pick screen under Robolectric against a local server that is started and
 * logged into before each test and stopped after it. Each test opens the screen with an integer
 * type extra and waits for the result list to fill. It then taps a row and checks the result code
 * and extras the screen returns as it finishes.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchInspectActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("admin", "123456");
    }

    @After
    public void tearDown() {
        // The handle is kept only so each test's server can be stopped here. Otherwise the next
        // test's start would run beside it.
        server.stop();
    }

    private SearchInspectActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchInspectActivity.class).putExtra("type", type);
        // setup() runs create, start and resume, so the views exist and the first query has been
        // issued when get() returns.
        return Robolectric.buildActivity(SearchInspectActivity.class, intent).setup().get();
    }

    private static void tapRow(ListView list, int position) {
        // Takes the row view from the adapter rather than from the list's children, so the tap
        // works even if that row was never laid out. The position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void typedKeywordFiltersAndTapReturnsNameAndId() throws Exception {
        SearchInspectActivity activity = open(7);
        ListView list = activity.findViewById(R.id.lv_result);
        assertEquals("分公司", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The unfiltered list must first show its two rows before a keyword is typed. Otherwise
        // the later check for a count of one could be met by a list that is still loading.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        ((EditText) activity.findViewById(R.id.et_input)).setText("保洁");
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        tapRow(list, 0);

        ShadowActivity shadow = shadowOf(activity);
        // The pick comes back with result code 2 and an Intent holding name and id. The default of
        // -1 makes a missing id fail the check.
        assertEquals(2, shadow.getResultCode());
        assertEquals("某保洁服务公司", shadow.getResultIntent().getStringExtra("name"));
        assertEquals(2, shadow.getResultIntent().getIntExtra("id", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void projectPickAlsoReturnsTheSiteAddress() throws Exception {
        SearchInspectActivity activity = open(1);
        ListView list = activity.findViewById(R.id.lv_result);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Taps the second of the three project rows. Its result also carries an address extra
        // beside the name.
        tapRow(list, 1);
        // The result Intent is read only after the screen is finishing.
        StandIn.waitFor(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("滨江住宅项目", result.getStringExtra("name"));
        assertEquals("上海市徐汇区龙腾大道2555号", result.getStringExtra("address"));
    }
}
