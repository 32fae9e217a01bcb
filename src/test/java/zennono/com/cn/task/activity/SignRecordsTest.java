package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SignRecordsTest {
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The schedule as Mine's 我的排班 opens it: the user's shifts by date, today's with its own mark. */
    @Test
    public void scheduleListsShiftsAndMarksToday() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDispatchListActivity.class);
        MyDispatchListActivity screen = Robolectric.buildActivity(MyDispatchListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_schedule);
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(9, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2023-12-29", text(first, R.id.tv_time));
        assertEquals("早班", text(first, R.id.tv_type));
        assertEquals("08:00-17:00", text(first, R.id.tv_time2));
        assertEquals("南京东路", text(first, R.id.tv_address));
        View today = list.getAdapter().getView(8, null, list);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(today, R.id.tv_time));
        assertEquals(View.INVISIBLE, today.findViewById(R.id.downdash).getVisibility());
        assertTrue(shadowOfDrawable(today).contains("icon_today"));
        assertTrue(shadowOfDrawable(first).contains("icon_point"));
    }

    private static String shadowOfDrawable(View row) {
        int id = org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_point)).getDrawable()).getCreatedFromResId();
        return row.getResources().getResourceEntryName(id);
    }

    /** A schedule reply that is not JSON is reported, not shown. */
    @Test
    public void scheduleReplyNotJsonIsReported() throws Exception {
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] page = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        html.start();
        System.setProperty("http.proxyPort", String.valueOf(html.getAddress().getPort()));
        try {
            Robolectric.buildActivity(MyDispatchListActivity.class).setup().get();
            StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("服务器返回数据格式不正确", ShadowToast.getTextOfLatestToast());
        } finally {
            html.stop(0);
        }
    }
}
