/*
 * Robolectric tests check the yellow-vest list: its eight rows, its two sort panels and the detail
 * and add screens it opens. Each panel is toggled by its label. The tests read the panel's
 * visibility and the label's colour and compound icons to check that at most one panel is open and
 * that every way of closing a panel resets its label. Icons are compared by the resource id
 * Robolectric records for each drawable. Every click is followed by idling the main looper.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import zennono.com.cn.task.R;

/** The yellow-vest placeholder screens: nothing here sends a request, so no stand-in is started. */
@RunWith(RobolectricTestRunner.class)
public class YellowVestTest {

    /** The list as the Home tile 黄马夹 opens it: no extras. */
    private static YellowMaJiaActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YellowMaJiaActivity.class);
        return Robolectric.buildActivity(YellowMaJiaActivity.class, intent).setup().get();
    }

    private static Activity follow(Activity from, Class<? extends Activity> type) {
        // Consumes the next started intent, checks its target class and builds that screen from
        // the same intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the raw visibility constant, so a panel that is GONE is told apart from one that is
     * INVISIBLE.
     */
    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    private static int resource(Drawable drawable) {
        // Robolectric records the resource a drawable was made from, so icons are compared by id
        // rather than by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** A label's colour and its left and right icons. */
    private static void assertLabel(Activity list, int label, int color, int left, int right) {
        TextView view = list.findViewById(label);
        assertEquals(list.getResources().getColor(color), view.getCurrentTextColor());
        // getCompoundDrawables returns left, top, right and bottom in that order, so indices 0 and
        // 2 are the left and right icons.
        assertEquals(left, resource(view.getCompoundDrawables()[0]));
        assertEquals(right, resource(view.getCompoundDrawables()[2]));
    }

    private static void assertTimeClosed(Activity list) {
        // A closed panel is GONE. Its label goes back to black with the unselected icon on the
        // left and open_icon on the right.
        assertEquals(View.GONE, shown(list, R.id.rl_time_show));
        assertLabel(list, R.id.tv_time_sort, R.color.black, R.mipmap.time_sort_no_select, R.mipmap.open_icon);
    }

    private static void assertTypeClosed(Activity list) {
        assertEquals(View.GONE, shown(list, R.id.rl_type_show));
        assertLabel(list, R.id.tv_type_sort, R.color.black, R.mipmap.type_sort_no_select, R.mipmap.open_icon);
    }

    @Test
    public void listShowsEightBlankRowsUnderTheTwoSortLabels() {
        YellowMaJiaActivity list = openList();
        ListView rows = list.findViewById(R.id.lv);
        assertEquals(8, rows.getAdapter().getCount());
        // Each row view is itself a TextView, and it is blank.
        assertEquals("", ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString());
        assertEquals("时间", ((TextView) list.findViewById(R.id.tv_time_sort)).getText().toString());
        assertEquals("类型", ((TextView) list.findViewById(R.id.tv_type_sort)).getText().toString());
        assertTimeClosed(list);
        assertTypeClosed(list);
    }

    @Test
    public void timePanelOpensGreenAndClosesOnSecondTapOrEmptyArea() {
        YellowMaJiaActivity list = openList();
        click(list, R.id.tv_time_sort);
        assertEquals(View.VISIBLE, shown(list, R.id.rl_time_show));
        // An open panel turns its label green517 and swaps in the selected icon and close_icon.
        assertLabel(list, R.id.tv_time_sort, R.color.green517, R.mipmap.time_sort_select, R.mipmap.close_icon);
        click(list, R.id.tv_time_sort);
        assertTimeClosed(list);

        click(list, R.id.tv_time_sort);
        // Tapping v_time_empty closes the panel just as a second tap on the label does.
        click(list, R.id.v_time_empty);
        assertTimeClosed(list);
        // the flag went back with the panel: the next tap opens it again
        click(list, R.id.tv_time_sort);
        assertEquals(View.VISIBLE, shown(list, R.id.rl_time_show));
    }

    @Test
    public void atMostOnePanelIsOpenAndEachClosePathResetsItsLabel() {
        YellowMaJiaActivity list = openList();
        click(list, R.id.tv_type_sort);
        assertEquals(View.VISIBLE, shown(list, R.id.rl_type_show));
        assertLabel(list, R.id.tv_type_sort, R.color.green517, R.mipmap.type_sort_select, R.mipmap.close_icon);

        // Opening the time panel while the type panel is open also closes the type panel and
        // resets its label.
        click(list, R.id.tv_time_sort);
        assertEquals(View.VISIBLE, shown(list, R.id.rl_time_show));
        assertTypeClosed(list);

        click(list, R.id.tv_type_sort);
        assertEquals(View.VISIBLE, shown(list, R.id.rl_type_show));
        assertTimeClosed(list);

        click(list, R.id.tv_type_sort);
        assertTypeClosed(list);
        click(list, R.id.tv_type_sort);
        click(list, R.id.v_type_empty);
        assertTypeClosed(list);
        assertTimeClosed(list);
        click(list, R.id.tv_type_sort);
        assertEquals(View.VISIBLE, shown(list, R.id.rl_type_show));
    }

    @Test
    public void rowOpensDetailWhoseMarkerFollowsThePages() {
        YellowMaJiaActivity list = openList();
        ListView rows = list.findViewById(R.id.lv);
        // getChildAt(3) passes the laid-out row at index 3. Position and id 3 are what the list's
        // listener receives.
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        Activity detail = follow(list, YellowDetailActivity.class);
        ViewPager pages = detail.findViewById(R.id.vp);
        assertEquals(3, pages.getAdapter().getCount());
        // Index i of markers belongs to page i. Only that marker should be VISIBLE; the other two
        // should be INVISIBLE, not GONE.
        int[] markers = {R.id.iv_tri_one, R.id.iv_tri_three, R.id.iv_tri_four};
        // The pages are visited as 0, 1, 2, 1, 0, so the markers must follow changes in both
        // directions.
        for (int page : new int[] {0, 1, 2, 1, 0}) {
            pages.setCurrentItem(page, true);
            shadowOf(Looper.getMainLooper()).idle();
            for (int m = 0; m < markers.length; m++) {
                assertEquals(m == page ? View.VISIBLE : View.INVISIBLE, shown(detail, markers[m]));
            }
        }
        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void addOpensTheAddScreenWhoseBackReturns() {
        YellowMaJiaActivity list = openList();
        click(list, R.id.iv_add);
        Activity add = follow(list, AddYellowQuestionActivity.class);
        click(add, R.id.iv_back);
        assertTrue(add.isFinishing());
        // Once the add screen is done, the list's own back button finishes the list too.
        click(list, R.id.iv_back);
        assertTrue(list.isFinishing());
    }
}
