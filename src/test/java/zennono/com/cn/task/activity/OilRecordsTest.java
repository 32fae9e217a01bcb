/*
 * Exercises the fuel-record list, detail and create screens against the server that StandIn.start
 * runs. The list is a RecyclerView that is polled until enough record rows are drawn, and each row
 * opens the detail screen. The create form's driver, plate and card fields are filled through
 * pick: it builds the SearchInspectActivity that the form starts for result, taps the named row,
 * and hands the picker's result back to the form. The helpers are package-visible statics, and
 * OvertimeTest reuses click, follow, pick and text.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OilRecordsTest {
    /**
     * The field is set in setUp and stopped in tearDown, so each test starts with the server's
     * initial records.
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

    /** The records screen as the Home tile 加油记录 opens it, once its first page is shown. */
    private OilIndexActivity openRecords(int rows) throws Exception {
        // Only the row at index rows - 1 is waited for, so this proves that at least that many
        // record rows are drawn, not exactly that many.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OilIndexActivity.class);
        OilIndexActivity records = Robolectric.buildActivity(OilIndexActivity.class, intent).setup().get();
        StandIn.waitFor(() -> row(records, rows - 1) != null);
        return records;
    }

    /** The n-th record row on screen (indicator rows left aside), or null. */
    private static View row(Activity screen, int n) {
        // Only the RecyclerView's attached children are scanned, so a row laid out off screen is
        // not found.
        RecyclerView list = screen.findViewById(R.id.rv_garcleanlist);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Children without tv_name are skipped, and n counts down on each record row. For
            // example, with the children record, indicator, record and n = 1, the first record
            // takes n from 1 to 0, the indicator is skipped, and the second record sees 0 and is
            // returned.
            if (child.findViewById(R.id.tv_name) != null && n-- == 0) {
                return child;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Going through the decor view finds the id anywhere in the window.
        return text(screen.getWindow().getDecorView(), id);
    }

    static Activity follow(Activity from, Class<? extends Activity> type) {
        // Each call uses up one started intent, and the class it names has to be the expected one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the control, picks the named row in the SearchInspectActivity it starts, hands the answer back. */
    static void pick(Activity form, int control, String name) throws Exception {
        click(form, control);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // The picker is built from the form's request intent, so it gets whatever extras the form
        // put there.
        SearchInspectActivity picker = Robolectric.buildActivity(SearchInspectActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_result);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The result rows are plain TextViews. Every row whose text equals name is clicked.
            if (name.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, i);
            }
        }
        // A finishing picker has set its result. That result is fed back under the same request
        // intent, so the form's result handler runs.
        StandIn.waitFor(picker::isFinishing);
        ShadowActivity answer = shadowOf(picker);
        shadowOf(form).receiveResult(request.intent, answer.getResultCode(), answer.getResultIntent());
    }

    static void type(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    private static void fillAmounts(Activity form) {
        // The amounts agree with each other: 40 at a price of 7.5 gives the total of 300.
        type(form, R.id.et_caroilnum, "20100");
        type(form, R.id.et_oilnum, "40");
        type(form, R.id.et_oilprice, "7.5");
        type(form, R.id.et_totalprice, "300");
    }

    @Test
    public void recordsShowNewestFirstAndRowOpensItsDetail() throws Exception {
        // The newest record comes first. Volume and money are shown with one decimal and with
        // their unit.
        OilIndexActivity records = openRecords(2);
        View first = row(records, 0);
        assertEquals("沪A23456", text(first, R.id.tv_name));
        assertEquals("2024/05/08", text(first, R.id.tv_time));
        assertEquals("45.0升", text(first, R.id.tv_weight));
        assertEquals("351.0元", text(first, R.id.tv_money));

        // The second row opens the older record, which was paid by card, so the card block is
        // visible and filled.
        row(records, 1).performClick();
        Activity detail = follow(records, OilRecordDetailActivity.class);
        assertEquals("李明", text(detail, R.id.tv_drivername));
        assertEquals("35210.0", text(detail, R.id.tv_caroilnum));
        assertEquals("2024-05-06 09:12:33", text(detail, R.id.tv_uptime));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_oilcard).getVisibility());
        assertEquals("1000113100012345", text(detail, R.id.tv_oilcardnum));
    }

    @Test
    public void newRecordWithCardStoresThePickedIds() throws Exception {
        OilIndexActivity records = openRecords(2);
        click(records, R.id.bt_create);
        Activity form = follow(records, OilRecordCreateActivity.class);
        // The company field is already filled when the form opens.
        assertEquals("某环卫公司", text(form, R.id.tv_company));
        pick(form, R.id.ll_drivername, "张伟");
        pick(form, R.id.ll_carnum, "沪B34567");
        pick(form, R.id.ll_oilcardnum, "1000113100023456");
        fillAmounts(form);
        // Paying by card needs the balances before and after, as the checks in
        // formChecksRunInOrder show.
        type(form, R.id.et_moneybefore, "800");
        type(form, R.id.et_moneyafter, "500");
        click(form, R.id.bt_submit);
        StandIn.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The new record heads the list, which now has three rows. Its detail shows the driver and
        // card that were picked, and the balance after.
        OilIndexActivity again = openRecords(3);
        assertEquals("沪B34567", text(row(again, 0), R.id.tv_name));
        row(again, 0).performClick();
        Activity detail = follow(again, OilRecordDetailActivity.class);
        assertEquals("张伟", text(detail, R.id.tv_drivername));
        assertEquals("1000113100023456", text(detail, R.id.tv_oilcardnum));
        assertEquals("500.0", text(detail, R.id.tv_moneyafter));
    }

    @Test
    public void recordWithoutCardGoesWithZerosAndShowsNoCardBlock() throws Exception {
        Activity form = Robolectric.buildActivity(OilRecordCreateActivity.class).setup().get();
        pick(form, R.id.ll_drivername, "李明");
        pick(form, R.id.ll_carnum, "沪A12345");
        // bt_no switches to paying without a card and hides the card block. The balance fields are
        // left empty.
        click(form, R.id.bt_no);
        assertEquals(View.GONE, form.findViewById(R.id.ll_oilcard).getVisibility());
        fillAmounts(form);
        click(form, R.id.bt_submit);
        StandIn.waitFor(form::isFinishing);

        // The record without a card is stored and comes first, and its detail also hides the card
        // block.
        OilIndexActivity records = openRecords(3);
        row(records, 0).performClick();
        Activity detail = follow(records, OilRecordDetailActivity.class);
        assertEquals("沪A12345", text(detail, R.id.tv_carnum));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_oilcard).getVisibility());
    }

    @Test
    public void formChecksRunInOrderAndRefusalKeepsItOpen() throws Exception {
        Activity form = Robolectric.buildActivity(OilRecordCreateActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.tv_date)).setText("");
        String[][] steps = {
            {"请选择加油时间", null}, {"请选择驾驶人员", "tv_date"}, {"请选择车牌号码", "tv_drivername"},
            {"请填写加油时里程", "tv_carnum"}, {"请填写加油总量", "et_caroilnum"}, {"请填写油价金额", "et_oilnum"},
            {"请填写加油金额", "et_oilprice"}, {"请选择油卡卡号", "et_totalprice"}, {"请填写加油前余额", "tv_oilcardnum"},
            {"请填写加油后余额", "et_moneybefore"},
        };
        // Each step fills the field that the previous toast named, putting the same text in
        // whatever field it is, then submits and expects the next toast. The order of this table
        // is the order of the form's checks.
        for (String[] step : steps) {
            if (step[1] != null) {
                // getIdentifier turns the field name into its R.id value at run time.
                int id = form.getResources().getIdentifier(step[1], "id", form.getPackageName());
                ((TextView) form.findViewById(id)).setText("2024/05/09");
            }
            click(form, R.id.bt_submit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        // filled with names only: the ids the form sends are empty, and the server refuses them
        type(form, R.id.et_moneyafter, "1");
        click(form, R.id.bt_submit);
        StandIn.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form stays open with its button, so the entry can be sent again.
        assertFalse(form.isFinishing());
        assertNotNull(form.findViewById(R.id.bt_submit));
    }
}
