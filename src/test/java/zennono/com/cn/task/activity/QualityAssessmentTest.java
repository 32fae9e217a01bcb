/*
 * Drives the quality-assessment screens end to end under Robolectric, against a server that
 * StandIn starts and logs into before every test. Helpers build activities from intents, follow
 * the activities they start, and hand picker results back with receiveResult. Other helpers
 * (month, item, deduction) read the server's data directly, so a test can check what the UI sent.
 * The only shared state is the server field; each test opens its own activities and, after any
 * asynchronous step, waits with StandIn.waitFor or idles the main looper before it asserts.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.OilRecordsTest.click;
import static zennono.com.cn.task.activity.OilRecordsTest.text;
import static zennono.com.cn.task.activity.OilRecordsTest.type;
import static zennono.com.cn.task.activity.QualityPatrolTest.dictate;
import static zennono.com.cn.task.activity.QualityPatrolTest.grantCameraAndStorage;
import static zennono.com.cn.task.activity.QualityPatrolTest.wheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.amap.api.location.AMapLocationClient;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
import zennono.com.cn.task.work.job.qualityCheck.AddKouFenXiangActivity;
import zennono.com.cn.task.work.job.qualityCheck.KaoHeObjectActivity;
import zennono.com.cn.task.work.job.qualityCheck.KouFenXiangChaKanDetailActivity;
import zennono.com.cn.task.work.job.qualityCheck.KouFenXiangDetailActivity;
import zennono.com.cn.task.work.job.qualityCheck.NewKaoHeActivity;
import zennono.com.cn.task.work.job.qualityCheck.SelectChildCompanyActivity;
import zennono.com.cn.task.work.job.qualityCheck.SelectCompanyActivity;
import zennono.com.cn.task.work.job.qualityCheck.SelectTemplateActivity;
import zennono.com.cn.task.work.job.qualityCheck.ZhiLiangKaoHeDetailActivity;
import zennono.com.cn.task.work.job.qualityCheck.ZhilianKaoHeActivity;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemEntity;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.ScoreListEntity;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeEntity;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeListResponse;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;

/** 质量考核: the month's assessments, a new one, its items and deductions, and each deduction's steps. */
@RunWith(RobolectricTestRunner.class)
public class QualityAssessmentTest {
    /**
     * Assigned in setUp and stopped in tearDown, so every test gets a server of its own.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login; token() later reads the session token from
        // LocalUser.
        server = StandIn.start();
        StandIn.login("admin", "123456");
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start another server.
        server.stop();
    }

    /**
     * Sets the target class on the intent it is given, then runs setup(), so the activity comes
     * back resumed with its layout in place.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * For screens opened by a plain start: takes the intent the source activity launched, checks
     * that it targets the expected class, and builds that activity from the same intent, so its
     * extras arrive unchanged.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The form-encoded token pair that begins every request body below.
     */
    private static String token() {
        return "token=" + LocalUser.getInstance().getToken();
    }

    /** This month's assessments as the list serves them. */
    private static List<ZhilLianKaoHeEntity> month() throws Exception {
        // The month value is the first seven characters of LocalDate's ISO text yyyy-MM-dd, that
        // is yyyy-MM, so the query always asks for the device's current month.
        return StandIn.post("http://203.0.113.1/appapi/app/GetAssessmentZXByMonth",
                token() + "&companyId=1&month=" + LocalDate.now().toString().substring(0, 7)).toJavaObject(ZhilLianKaoHeListResponse.class).getList();
    }

    private static ScoreListEntity item(int scoreId) throws Exception {
        // Only the first assessment of the month is searched. An id not found there fails the test
        // with AssertionError instead of returning null.
        for (ScoreListEntity item : month().get(0).getScoreList()) {
            if (item.getScoreId() == scoreId) {
                return item;
            }
        }
        throw new AssertionError("no item " + scoreId);
    }

    private static DeductionItemEntity deduction(int scoreId, int issueId) throws Exception {
        // Lists the deductions of one score item within record 2041. An unknown issue id throws
        // AssertionError, so callers never get null.
        for (DeductionItemEntity d : StandIn.post("http://203.0.113.1/appapi/app/GetQuestionList",
                token() + "&patrolRecordId=2041&scoreId=" + scoreId).toJavaObject(DeductionItemResponse.class).getIssueList()) {
            if (d.getIssueId() == issueId) {
                return d;
            }
        }
        throw new AssertionError("no deduction " + issueId);
    }

    /** A deduction's steps as the item's list opens them (editable). */
    private static KouFenXiangChaKanDetailActivity steps(int issueId) throws Exception {
        // Passes the deduction, its item 2011 and record 2041 as the item list does, and leaves
        // out the qualityScoreCheck extra; that absence is what keeps the screen editable.
        Intent intent = new Intent().putExtra("deduction_item_entity", deduction(2011, issueId))
                .putExtra("score_list_entity", item(2011)).putExtra("record_id", 2041);
        KouFenXiangChaKanDetailActivity steps = open(KouFenXiangChaKanDetailActivity.class, intent);
        // Runs the work posted to the main thread, so the step checkboxes and buttons match the
        // deduction's state before callers read them.
        shadowOf(Looper.getMainLooper()).idle();
        return steps;
    }

    private static List<String> titles(ListView list, int count) throws Exception {
        // Polls until the adapter exists and holds exactly count rows, so titles(list, 0) also
        // works as a wait for an empty list. Titles are then read from freshly built adapter
        // views, not from rows on screen.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.tv_title));
        }
        return titles;
    }

    private static void tapRow(ListView list, int position) {
        // Uses the position as both position and id, and builds the row view fresh, the way titles
        // does.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps the control, then the named row of the RecyclerView picker it starts; hands the answer back. */
    private static void choose(Activity form, int control, Class<? extends Activity> type, int list, String name) throws Exception {
        click(form, control);
        // The picker is started for result; its request intent is used both to build the picker
        // and to route the result back.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(type, request.intent).setup().get();
        RecyclerView rows = picker.findViewById(list);
        // The picker loads its rows asynchronously, so this waits until a row with that name is
        // attached.
        StandIn.waitFor(() -> row(rows, name) != null);
        row(rows, name).performClick();
        // A tap on a row should finish the picker at once; this catches a picker that stays open.
        assertTrue(picker.isFinishing());
        // Hands the picker's own result code and intent to the form, then idles so the form's
        // result handling and any reload it posts have run.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row (or, in the team picker, its checkbox) showing that name. */
    private static View row(RecyclerView rows, String name) {
        // Only attached children are scanned, so a name below the visible rows returns null, and
        // choose's waitFor keeps retrying.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            // One label id covers the plain pickers, the other the team picker's rows; a row
            // without that label gives null from findViewById and is skipped.
            for (int id : new int[]{R.id.tv_item_car_select_list, R.id.tv_item_all_group}) {
                TextView label = child.findViewById(id);
                if (label != null && name.equals(label.getText().toString())) {
                    // A team-picker row is chosen through its checkbox; any other row is clicked
                    // directly.
                    return id == R.id.tv_item_all_group ? child.findViewById(R.id.checkbox_item_select) : child;
                }
            }
        }
        return null;
    }

    private static void answer(Activity form, int control, String key, String id, String name) {
        click(form, control);
        // Skips the picker screen: takes the request the click started and answers it with
        // RESULT_OK.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // Only id and name are set on the entity, which is enough for the form to record the
        // choice under the given extra key.
        CarSelectListEntity entity = new CarSelectListEntity();
        entity.setItemId(id);
        entity.setItemName(name);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(key, entity));
    }

    private static void submit(Activity form) throws Exception {
        click(form, R.id.btn_commit);
        // The form finishes once the server answers. RESULT_OK is required because the opening
        // list only reloads when it receives that code.
        StandIn.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void monthListFollowsTheMonths() throws Exception {
        ZhilianKaoHeActivity list = open(ZhilianKaoHeActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.lv);
        // The current month starts with one assessment.
        assertEquals(List.of("道路保洁考核"), titles(rows, 1));
        // The score text shows the current score and, in brackets, the full marks.
        assertEquals("15分(满分20)", text(rows.getAdapter().getView(0, null, rows), R.id.tv_state));
        // ll_minus moves back one month, which has no assessments, so titles waits for the list to
        // empty; ll_plus returns to the current month and the row comes back.
        click(list, R.id.ll_minus);
        titles(rows, 0);
        click(list, R.id.ll_plus);
        assertEquals(List.of("道路保洁考核"), titles(rows, 1));
        assertEquals("某环卫公司", text(rows.getAdapter().getView(0, null, rows), R.id.tv_address));
    }

    @Test
    public void aNewAssessmentOfAPickedTeamIsListed() throws Exception {
        ZhilianKaoHeActivity list = open(ZhilianKaoHeActivity.class, new Intent());
        // Waits for the first load, so the later reload shows as a change from one row to two.
        titles(list.findViewById(R.id.lv), 1);
        click(list, R.id.btn_edit);
        // The list starts the form for result; this request is kept so RESULT_OK can be handed
        // back to the list after submit.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        NewKaoHeActivity form = Robolectric.buildActivity(NewKaoHeActivity.class, add.intent).setup().get();
        // Choices are made in order: company, then child company, then template; the checks test
        // shows that the child-company picker refuses to open before a company is chosen.
        choose(form, R.id.rl_street1, SelectCompanyActivity.class, R.id.rv_select_company, "某环卫公司");
        choose(form, R.id.rl_child_company, SelectChildCompanyActivity.class, R.id.rv_select_child_company, "某环卫公司黄浦分公司");
        choose(form, R.id.rl_street, SelectTemplateActivity.class, R.id.rv_select_template, "公厕保洁考核");

        // The team picker is driven by hand because its teams sit in a nested ListView inside
        // expandable group rows.
        click(form, R.id.rl_street2);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        KaoHeObjectActivity teams = Robolectric.buildActivity(KaoHeObjectActivity.class, request.intent).setup().get();
        RecyclerView rows = teams.findViewById(R.id.rv_kao_he_object);
        // Two group rows are expected before anything is expanded.
        StandIn.waitFor(() -> rows.getChildCount() == 2);
        // Expands the first group; the wait below lasts until its nested list holds one team.
        rows.getChildAt(0).findViewById(R.id.iv_item_all_group).performClick();
        StandIn.waitFor(() -> rows.getChildCount() == 2 && ((ListView) rows.getChildAt(0).findViewById(R.id.lv_item_group)).getCount() == 1);
        // row() finds the team's label and clicks the checkbox next to it.
        row(rows, "黄浦二班").performClick();
        // The team picker's result is handed back by hand, and the form should now show the team.
        shadowOf(form).receiveResult(request.intent, shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
        assertEquals("黄浦二班", text(form, R.id.tv_street2));

        submit(form);
        // Handing RESULT_OK to the list makes it reload; the new assessment comes first, with the
        // team as its object.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        ListView assessments = list.findViewById(R.id.lv);
        assertEquals(List.of("公厕保洁考核", "道路保洁考核"), titles(assessments, 2));
        assertEquals("黄浦二班", text(assessments.getAdapter().getView(0, null, assessments), R.id.tv_address));
    }

    @Test
    public void theMostSpecificChoiceIsAssessedAndTheChecksComeInOrder() throws Exception {
        NewKaoHeActivity form = open(NewKaoHeActivity.class, new Intent());
        // Each control tapped before the choice it depends on only shows a toast, in this order:
        // the child company needs the company, the team needs the company, and commit needs the
        // company, then the template.
        click(form, R.id.rl_child_company);
        assertEquals("请选择总公司", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rl_street2);
        assertEquals("请选择考核公司", ShadowToast.getTextOfLatestToast());
        click(form, R.id.btn_commit);
        assertEquals("请选择考核公司", ShadowToast.getTextOfLatestToast());
        answer(form, R.id.rl_street1, "company_entity", "1", "某环卫公司");
        click(form, R.id.btn_commit);
        assertEquals("请选择考核模版", ShadowToast.getTextOfLatestToast());
        answer(form, R.id.rl_street, "template_entity", "2002", "公厕保洁考核");
        // Chosen after the template. The submitted assessment should then target the child company
        // rather than the company.
        answer(form, R.id.rl_child_company, "child_company_entity", "2022", "某环卫公司浦东分公司");
        submit(form);

        // A second form sets only the company and the template.
        NewKaoHeActivity company = open(NewKaoHeActivity.class, new Intent());
        answer(company, R.id.rl_street1, "company_entity", "1", "某环卫公司");
        answer(company, R.id.rl_street, "template_entity", "2001", "道路保洁考核");
        submit(company);
        // month() lists newest first: index 0 is the company-only form, index 1 the form with a
        // child company, and index 2 the assessment that existed before the test.
        List<ZhilLianKaoHeEntity> list = month();
        // Only the entry submitted with a child company has a different level, and its object name
        // is the child company.
        assertEquals(List.of(3, 2, 3), List.of(list.get(0).getLevel(), list.get(1).getLevel(), list.get(2).getLevel()));
        assertEquals("某环卫公司浦东分公司", list.get(1).getObjectName());
        assertEquals("某环卫公司", list.get(0).getObjectName());
    }

    @Test
    public void detailShowsTheRecordAndFinishingItReloadsTheList() throws Exception {
        ZhilianKaoHeActivity list = open(ZhilianKaoHeActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.lv);
        titles(rows, 1);
        // The row opens the detail for result; the request is kept so the list can be told to
        // reload later.
        tapRow(rows, 0);
        ShadowActivity.IntentForResult look = shadowOf(list).getNextStartedActivityForResult();
        ZhiLiangKaoHeDetailActivity detail = Robolectric.buildActivity(ZhiLiangKaoHeDetailActivity.class, look.intent).setup().get();
        assertEquals("道路保洁考核", text(detail, R.id.tv_time));
        assertEquals("总公司考核", text(detail, R.id.tv_xuncha_typ));
        assertEquals("王建国", text(detail, R.id.tv_address));
        assertEquals("某环卫公司", text(detail, R.id.tv_people));
        // The label holds the full marks only; the current score sits in its own view below.
        assertEquals("当前总分:(满分20)", text(detail, R.id.tv_kaohe_total_score));
        assertEquals("15", text(detail, R.id.tv_kaohe_score));
        // rl_two switches to the items tab, whose items are read through the adapter.
        click(detail, R.id.rl_two);
        ListView items = detail.findViewById(R.id.lv_zhi_liang_kao_he_detail);
        assertEquals(List.of("路面清洁", "果皮箱清理"), titles(items, 2));
        // The first item reports 4 deductions, the same count that item 2011's own list shows in
        // the next test.
        assertEquals("扣分项: 4", text(items.getAdapter().getView(0, null, items), R.id.tv_koufenxiang));

        // Returns to the first tab and commits. The confirmation is a PopupWindow, so it is read
        // from the application's latest popup and not from ShadowDialog.
        click(detail, R.id.rl_one);
        click(detail, R.id.btn_commit);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("   是否结束考核？\n(问题将不能添加)", text(popup, R.id.tv_back_desc));
        popup.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(detail::isFinishing);
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Handing RESULT_OK to the list makes it reload; the wait lasts until the reloaded row
        // shows addIssue set to 1 after the assessment was ended.
        shadowOf(list).receiveResult(look.intent, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> ((ZhilLianKaoHeEntity) rows.getAdapter().getItem(0)).getAddIssue() == 1);
        tapRow(rows, 0);
        Activity finished = follow(list, ZhiLiangKaoHeDetailActivity.class);
        // Once the assessment is ended, the detail screen hides the commit button.
        assertEquals(View.GONE, finished.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void anItemListsItsDeductionsAndOpensTheirStepsEditable() throws Exception {
        Intent intent = new Intent().putExtra("score_list_entity", item(2011)).putExtra("record_id", 2041);
        KouFenXiangDetailActivity detail = open(KouFenXiangDetailActivity.class, intent);
        // The title joins the item's name with its full marks; the current score is shown apart.
        assertEquals("路面清洁:(满分10)", text(detail, R.id.tv_score_title));
        assertEquals("5", text(detail, R.id.tv_score_num));
        assertEquals("路面无垃圾、无积水", text(detail, R.id.tv_content_one));
        ListView rows = detail.findViewById(R.id.lv);
        assertEquals(4, titles(rows, 4).size());
        // The fourth row opens the steps screen for issue 2211.
        tapRow(rows, 3);
        Intent steps = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(2211, ((DeductionItemEntity) steps.getSerializableExtra("deduction_item_entity")).getIssueId());
        // With no qualityScoreCheck extra, the steps screen opens editable.
        assertNull(steps.getStringExtra("qualityScoreCheck"));
    }

    @Test
    public void addingADeductionListsItAndLowersTheScores() throws Exception {
        // The photo below is taken through the camera path, so both permissions are granted first.
        grantCameraAndStorage();
        KouFenXiangDetailActivity detail = open(KouFenXiangDetailActivity.class,
                new Intent().putExtra("score_list_entity", item(2012)).putExtra("record_id", 2041));
        click(detail, R.id.btn_edit);
        ShadowActivity.IntentForResult add = shadowOf(detail).getNextStartedActivityForResult();
        AddKouFenXiangActivity form = Robolectric.buildActivity(AddKouFenXiangActivity.class, add.intent).setup().get();
        // Three taps on plus raise the deduction to 3.
        for (int i = 0; i < 3; i++) {
            click(form, R.id.btn_add);
        }
        assertEquals("3", text(form, R.id.tv_number));
        type(form, R.id.tv_koufen_yuanyin, "果皮箱满溢三处");
        click(form, R.id.rl_time);
        // Picks 1 day and 2 hours; the form shows 1天02小时, and the server stores the limit as 26
        // hours, that is 1 × 24 + 2.
        wheels(1, 2);
        assertEquals("1天02小时", text(form, R.id.tv_hour));
        type(form, R.id.tv_zuoyedian, "南京东路100号");
        click(form, R.id.photo_one);
        // The photo chooser is a bottom dialog fragment found by its tag.
        PhotoSelectDialog dialog = (PhotoSelectDialog) form.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        dialog.getDialog().findViewById(R.id.btn_bottom_dialog_frag_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // The camera result carries an 8×8 bitmap in the data extra, the form a thumbnail capture
        // takes.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The upload is asynchronous; this polls until the server holds file 1.
        StandIn.waitFor(() -> uploaded(1));
        // Also waits until the form has recorded an uploaded id in sbIds before submitting; the
        // one picture asserted below depends on it.
        java.lang.reflect.Field ids = AddKouFenXiangActivity.class.getDeclaredField("sbIds");
        ids.setAccessible(true);
        StandIn.waitFor(() -> {
            try {
                return ((StringBuilder) ids.get(form)).length() > 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(form, R.id.btn_submit);
        StandIn.waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Handing back the form's result code makes the item screen reload its deductions.
        shadowOf(detail).receiveResult(add.intent, shadowOf(form).getResultCode(), null);
        ListView rows = detail.findViewById(R.id.lv);
        assertEquals(List.of("果皮箱满溢三处"), titles(rows, 1));
        // The new deduction is read back under issue 2215.
        DeductionItemEntity added = deduction(2012, 2215);
        assertEquals(3, added.getMinus());
        assertEquals("26", added.getLimitTime());
        assertEquals(1, added.getPictureList().size());
        // Deducting 3 lowers item 2012 to 7, and the month's assessment from the 15 shown in
        // monthListFollowsTheMonths to 12.
        assertEquals(7, item(2012).getCurrentScore());
        assertEquals(12, month().get(0).getCurrentScore());
    }

    private static boolean uploaded(int id) {
        // True once the server returns a non-empty body for the file id. Any exception, such as no
        // file yet, gives false, so waitFor keeps polling.
        try (InputStream in = new URL("http://203.0.113.1/standin/file?id=" + id).openStream()) {
            return in.readAllBytes().length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void deductionChecksAndTheRefusalOnceTheAssessmentIsFinished() throws Exception {
        // Only this local object is changed: the form receives a current score of 1 while the
        // server keeps its own value.
        ScoreListEntity nearlyGone = item(2011);
        nearlyGone.setCurrentScore(1);
        AddKouFenXiangActivity form = open(AddKouFenXiangActivity.class,
                new Intent().putExtra("score_list_entity", nearlyGone).putExtra("record_id", 2041));
        // Minus at 0 is refused.
        click(form, R.id.btn_sub);
        assertEquals("扣分项不能小于0", ShadowToast.getTextOfLatestToast());
        // The first plus gives 1; the second would exceed the current score of 1 and is refused,
        // so the count stays at 1.
        click(form, R.id.btn_add);
        click(form, R.id.btn_add);
        assertEquals("扣分项不能大于当前得分", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(form, R.id.tv_number));
        // Each row holds the toast expected on submit and what to fill first (null means nothing,
        // 原因 the reason, 时限 the time limit), so the fields are checked in the order reason, time
        // limit, address.
        String[][] steps = {{"请填写扣分原因", null}, {"请填写整改时间", "原因"}, {"请填写考核地址", "时限"}};
        for (String[] step : steps) {
            if ("原因".equals(step[1])) {
                type(form, R.id.tv_koufen_yuanyin, "路面有油污");
            } else if ("时限".equals(step[1])) {
                click(form, R.id.rl_time);
                wheels(0, 5);
            }
            click(form, R.id.btn_submit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        // With the address typed, every local check passes, so the next submit reaches the server.
        type(form, R.id.tv_zuoyedian, "南京东路100号");
        // Ends record 2041 on the server alone. The form still treats it as open, so the refusal
        // can only come from the server's reply.
        StandIn.post("http://203.0.113.1/appapi/app/DoFinishAssessmentZX", token() + "&recordId=2041");
        click(form, R.id.btn_submit);
        StandIn.waitFor(() -> "考核已结束，不能再添加问题".equals(ShadowToast.getTextOfLatestToast()));
        // The refused form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aDeductionsWorkPointIsTheGeocodedAddressOfTheFixAndIsStored() throws Exception {
        grantCameraAndStorage();
        AddKouFenXiangActivity form = open(AddKouFenXiangActivity.class,
                new Intent().putExtra("score_list_entity", item(2011)).putExtra("record_id", 2041));
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, "上海市黄浦区南京东路100号");
        // Reaches the Geocoder held inside the form's location client by reflection and makes it
        // return this single address for any location.
        Field client = AddKouFenXiangActivity.class.getDeclaredField("mLocationClient"), geocoder = AMapLocationClient.class.getDeclaredField("geocoder");
        client.setAccessible(true);
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(client.get(form))).setFromLocation(List.of(place));
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(31.236);
        at.setLongitude(121.475);
        // Sends a GPS location to the LocationManager shadow. The client receives it,
        // reverse-geocodes it, and fills the work-point field.
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at);
        StandIn.waitFor(() -> "上海市黄浦区南京东路100号".equals(text(form, R.id.tv_zuoyedian)));
        // The work point is already filled from the location, so only the reason and the time
        // limit are entered.
        type(form, R.id.tv_koufen_yuanyin, "路面有油污");
        click(form, R.id.rl_time);
        wheels(0, 5);
        click(form, R.id.btn_submit);
        StandIn.waitFor(form::isFinishing);
        // The stored deduction keeps the geocoded line as its address.
        assertEquals("上海市黄浦区南京东路100号", deduction(2011, 2215).getAddress());
    }

    @Test
    public void stepsAreEnabledByTheDeductionsState() throws Exception {
        // Each case pairs an issue id with how many of the four step checkboxes are enabled. For
        // example, {2213, 3} expects boxes 1 to 3 enabled and box 4 disabled.
        int[][] cases = {{2211, 2}, {2213, 3}, {2214, 4}};
        int[] boxes = {R.id.cb_question_01, R.id.cb_question_02, R.id.cb_question_03, R.id.cb_question_04};
        for (int[] c : cases) {
            KouFenXiangChaKanDetailActivity steps = steps(c[0]);
            for (int i = 0; i < boxes.length; i++) {
                // The message names the deduction and the step, so a failure shows which case
                // broke.
                assertEquals("deduction " + c[0] + " step " + (i + 1), i < c[1], steps.findViewById(boxes[i]).isEnabled());
            }
            // a problem already added can't be submitted again from its first step
            assertEquals(View.GONE, steps.findViewById(R.id.btn_submit).getVisibility());
        }
    }

    /** 99 hours less the hours since midnight: at least three days, shown as whole days on each step. */
    @Test
    public void remainingTimeIsShownInWholeDays() throws Exception {
        // Each case gives the issue, the step checkbox to open, and the view that shows the
        // remaining time for that step.
        int[][] cases = {{2211, R.id.cb_question_01, R.id.tv_leave_time}, {2213, R.id.cb_question_03, R.id.tv_question_assign_time},
            {2214, R.id.cb_question_04, R.id.tv_question_assign_time}};
        for (int[] c : cases) {
            KouFenXiangChaKanDetailActivity steps = steps(c[0]);
            click(steps, c[1]);
            // The hours come from the entity in the steps screen's own intent. Integer division
            // gives whole days, so 80 hours gives 80 / 24 = 3 and the text 3天.
            int hours = ((DeductionItemEntity) steps.getIntent().getSerializableExtra("deduction_item_entity")).getRemainTime();
            assertEquals("deduction " + c[0], hours / 24 + "天", text(steps, c[2]));
        }
    }

    @Test
    public void aReturnedDeductionIsFilledAgain() throws Exception {
        KouFenXiangChaKanDetailActivity steps = steps(2212);
        // A returned deduction, 2212, shows both the submit button and the edit area on its first
        // step.
        assertEquals(View.VISIBLE, steps.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.VISIBLE, steps.findViewById(R.id.rl_edit_kou_fen).getVisibility());
        type(steps, R.id.tv_koufen_yuanyin, "路面有烟头两处");
        click(steps, R.id.btn_submit);
        StandIn.waitFor(steps::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Resubmitting puts it back in state 1 with the new reason as its detail.
        assertEquals(1, deduction(2011, 2212).getState());
        assertEquals("路面有烟头两处", deduction(2011, 2212).getDetail());
    }

    @Test
    public void assigningNeedsAPersonAndTheAssignedDeductionCanBeReturned() throws Exception {
        // the overview's read-only copy offers no assigning
        Intent readOnly = new Intent().putExtra("deduction_item_entity", deduction(2011, 2211))
                .putExtra("score_list_entity", item(2011)).putExtra("record_id", 2041).putExtra("qualityScoreCheck", "qualityScoreCheck");
        // The qualityScoreCheck extra opens the same deduction read-only.
        KouFenXiangChaKanDetailActivity view = open(KouFenXiangChaKanDetailActivity.class, readOnly);
        shadowOf(Looper.getMainLooper()).idle();
        click(view, R.id.cb_question_02);
        // In read-only mode, step 2 hides both the assign buttons and the receiver row.
        assertEquals(View.GONE, view.findViewById(R.id.ll_btn_view_01).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_question_people).getVisibility());

        KouFenXiangChaKanDetailActivity steps = steps(2211);
        click(steps, R.id.cb_question_02);
        assertEquals(View.VISIBLE, steps.findViewById(R.id.ll_btn_view_01).getVisibility());
        // Assigning without a receiver only shows a toast.
        click(steps, R.id.btn_view_01_down);
        assertEquals("请选择接收人员", ShadowToast.getTextOfLatestToast());
        click(steps, R.id.ll_question_people);
        ShadowActivity.IntentForResult request = shadowOf(steps).getNextStartedActivityForResult();
        PeopleSelectActivity people = Robolectric.buildActivity(PeopleSelectActivity.class, request.intent).setup().get();
        RecyclerView list = people.findViewById(R.id.rv_select_people);
        // The people picker lists four rows, and the second one is chosen.
        StandIn.waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(1).findViewById(R.id.rl_item_people_select).performClick();
        shadowOf(steps).receiveResult(request.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李明", text(steps, R.id.tv_question_people));
        // With a receiver set, assigning finishes the screen and adds a move to the deduction
        // whose receiver is the chosen person.
        click(steps, R.id.btn_view_01_down);
        StandIn.waitFor(steps::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李明", deduction(2011, 2211).getMoveList().get(0).getReceiverName());

        // Reopened after the assignment, step 2 offers a callback link; confirming its alert
        // dialog returns the deduction.
        KouFenXiangChaKanDetailActivity again = steps(2211);
        click(again, R.id.cb_question_02);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_question_callback).getVisibility());
        click(again, R.id.tv_question_callback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(again::isFinishing);
        assertEquals("回退成功", ShadowToast.getTextOfLatestToast());
        // Returning it puts the deduction back in state 0.
        assertEquals(0, deduction(2011, 2211).getState());
    }

    @Test
    public void disposalAndReviewTakeTheDescriptionOn() throws Exception {
        grantCameraAndStorage();
        KouFenXiangChaKanDetailActivity dispose = steps(2213);
        click(dispose, R.id.cb_question_03);
        // Clearing the description makes the disposal submit stop with a toast.
        type(dispose, R.id.tv_koufenyuanyin, "");
        click(dispose, R.id.bt_submit);
        assertEquals("请填写描述内容", ShadowToast.getTextOfLatestToast());
        // The record button starts speech input, and dictate supplies the recognized text that
        // fills the description.
        click(dispose, R.id.btn_luyin);
        dictate("已清扫落叶");
        click(dispose, R.id.bt_submit);
        StandIn.waitFor(dispose::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Disposal moves 2213 to state 3.
        assertEquals(3, deduction(2011, 2213).getState());

        // The review step on 2214 takes its description the same way and moves it to state 4.
        KouFenXiangChaKanDetailActivity review = steps(2214);
        click(review, R.id.cb_question_04);
        type(review, R.id.tv_koufenyuanyin, "复查合格");
        click(review, R.id.bt_submit);
        StandIn.waitFor(review::isFinishing);
        assertEquals(4, deduction(2011, 2214).getState());
    }

    @Test
    public void theOverviewIsReadOnlyAndRefiltersByThePickedCompany() throws Exception {
        // The qualityScoreCheck extra opens the list read-only, with the add button INVISIBLE
        // instead of GONE.
        ZhilianKaoHeActivity overview = open(ZhilianKaoHeActivity.class, new Intent().putExtra("qualityScoreCheck", "qualityScoreCheck"));
        assertEquals(View.INVISIBLE, overview.findViewById(R.id.btn_edit).getVisibility());
        ListView rows = overview.findViewById(R.id.lv);
        titles(rows, 1);
        // Picking another company reloads the list for that company, which has no assessments;
        // picking the first company again brings the row back.
        choose(overview, R.id.ll_kao_he_select_com, SelectCompanyActivity.class, R.id.rv_select_company, "某保洁服务公司");
        assertEquals("某保洁服务公司", text(overview, R.id.tv_kao_he_select));
        titles(rows, 0);
        choose(overview, R.id.ll_kao_he_select_com, SelectCompanyActivity.class, R.id.rv_select_company, "某环卫公司");
        titles(rows, 1);

        tapRow(rows, 0);
        ZhiLiangKaoHeDetailActivity detail = Robolectric.buildActivity(ZhiLiangKaoHeDetailActivity.class,
                shadowOf(overview).getNextStartedActivityForResult().intent).setup().get();
        // Opened from the read-only list, the detail hides commit.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_commit).getVisibility());
        ListView items = detail.findViewById(R.id.lv_zhi_liang_kao_he_detail);
        tapRow(items, 0);
        // The detail opens the item screen with a plain start, so follow builds it; its add button
        // is INVISIBLE as well.
        KouFenXiangDetailActivity item = follow(detail, KouFenXiangDetailActivity.class);
        assertEquals(View.INVISIBLE, item.findViewById(R.id.btn_edit).getVisibility());
        ListView deductions = item.findViewById(R.id.lv);
        titles(deductions, 4);
        tapRow(deductions, 1);
        Activity steps = Robolectric.buildActivity(KouFenXiangChaKanDetailActivity.class,
                shadowOf(item).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On the read-only steps screen, the first step's submit is INVISIBLE and step 3's submit
        // is GONE.
        assertEquals(View.INVISIBLE, steps.findViewById(R.id.btn_submit).getVisibility());
        click(steps, R.id.cb_question_03);
        assertEquals(View.GONE, steps.findViewById(R.id.bt_submit).getVisibility());
    }
}
