/*
 * Robolectric tests drive the quality-patrol screens end to end against the server that StandIn
 * starts before each test, and check both what the screens show and what the server holds
 * afterwards. Helpers build activities from intents, tap list rows and dialog buttons, and hand
 * picker results back with receiveResult. They idle the main looper after each action so click
 * handlers and callbacks have run before the next assertion. issue() re-reads a problem from the
 * server's month list, so tests that move a problem through assignment, disposal, review or return
 * check the stored state, not only the screen.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennono.com.cn.task.activity.OilRecordsTest.click;
import static zennono.com.cn.task.activity.OilRecordsTest.follow;
import static zennono.com.cn.task.activity.OilRecordsTest.pick;
import static zennono.com.cn.task.activity.OilRecordsTest.text;
import static zennono.com.cn.task.activity.OilRecordsTest.type;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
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
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.bean.QualityBean;
import zennono.com.cn.task.bean.RelProListBean;
import zennono.com.cn.task.tree.Node;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;

/** 质量巡查: a day's patrols, recording one, its problems, and each problem taken through its steps. */
@RunWith(RobolectricTestRunner.class)
public class QualityPatrolTest {
    private static final String QUESTIONS = "http://203.0.113.1//appapi/app/GetQuestionList";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped in tearDown; the login request below needs it
        // running, so it must start first.
        server = StandIn.start();
        // LoginActivity also saves the LoginBean, which AddQualityCheckActivity reads its token from
        LoginBean login = new LoginBean();
        login.setToken(StandIn.login("admin", "123456"));
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "LoginBean", login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Points the intent at the requested class and runs create, start and resume, so the extras
     * are in place when the activity first reads its intent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The first texts of a list's rows (tv_title), once it shows that many. */
    private static List<String> rows(ListView list, int count) throws Exception {
        // Waits for exactly count rows, not at least that many, so a list still loading or showing
        // another day does not pass. Each row view is built fresh from the adapter rather than
        // read from the screen.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.tv_title));
        }
        return titles;
    }

    private static void tapRow(ListView list, int position) {
        // The position is passed as the id too. Idling the looper lets the item-click listener
        // start its activity or request before the caller inspects the result.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The problem as the month list (or the patrol's list) serves it now. */
    private static RelProListBean.IssueListBean issue(int id) throws Exception {
        // Posts the saved token and the current month; substring(0, 7) keeps the yyyy-MM part of
        // the ISO date. A problem missing from that list fails the test with an AssertionError
        // naming the id. The token comes from LocalUser, so after a different login the lookup
        // runs with that user's token.
        JSONObject reply = StandIn.post(QUESTIONS, "token=" + LocalUser.getInstance().getToken() + "&month=" + LocalDate.now().toString().substring(0, 7));
        for (RelProListBean.IssueListBean bean : reply.toJavaObject(RelProListBean.class).getIssueList()) {
            if (bean.getIssueId() == id) {
                return bean;
            }
        }
        throw new AssertionError("no problem " + id);
    }

    /** The problem's detail as the month list opens it (editable). */
    private static RelProDetailActivity openIssue(int id) throws Exception {
        // The bean is fetched fresh, so the detail screen reflects whatever earlier steps in the
        // same test did to the problem on the server.
        RelProDetailActivity detail = open(RelProDetailActivity.class, new Intent().putExtra("isEdit", true).putExtra("RelProListBean", issue(id)));
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to close with result code 2 and the toast. */
    private static void closesWith(Activity screen, String toast) throws Exception {
        // The screen finishes only after its request's reply arrives, so this polls instead of
        // asserting at once. Code 2 is the result the calling lists react to by reloading.
        StandIn.waitFor(screen::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    /** Speaks into the dictation dialog the given words (the iFlytek stand-in takes them typed). */
    static void dictate(String words) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class).get(0)).setText(words);
        // The later checks on the content fields show that the typed words reach the form through
        // this positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the option picker dialog now showing, then 确定. */
    static void wheels(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // find walks the tree parent-first and children in index order, so pickers.get(i) is the
        // i-th wheel in layout order. Passing more values than there are wheels throws
        // IndexOutOfBoundsException.
        List<View> pickers = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) pickers.get(i)).setValue(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the root and every descendant that is an instance of type. A root that is not a
     * ViewGroup fails the loop condition at once, which ends the recursion.
     */
    static List<View> find(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** A PNG on the device, picked in the album (the album's own screen is the library's). */
    static void pickInAlbum(String name) throws Exception {
        // Files.copy without options throws if that name already exists in the cache directory, so
        // each pick within one test needs its own name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.icon_nophoto)) {
            Files.copy(in, file.toPath());
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        // Calls the album's result callback directly, as the album screen would after a pick; the
        // list holds only the copied file.
        AlbumActivity.sResult.onAction(686, new ArrayList<>(Arrays.asList(picked)));
    }

    static void grantCameraAndStorage() {
        // Granted through the application shadow, so the permission checks made by screens that
        // photograph, locate or record succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
    }

    /** Taps the picker control, then the named row in the SearchActivity it starts, and hands the answer back. */
    private static void search(Activity form, int control, String name) throws Exception {
        click(form, control);
        // The form started SearchActivity for a result. The recorded intent is used both to build
        // the picker and to route its answer back to the form.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        SearchActivity picker = Robolectric.buildActivity(SearchActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_result);
        // Requires the adapter to be a SearchResultTypeAdapter as well as non-empty before rows
        // are read, because each row is then cast to TextView.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getAdapter() instanceof zennono.com.cn.task.adapter.SearchResultTypeAdapter);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row whose text equals name is tapped. If none matches, nothing finishes the
            // picker and the isFinishing assertion below fails.
            if (name.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                tapRow(list, i);
            }
        }
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are handed to the form as if the system
        // delivered them, and then the looper is idled so the form updates its field.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the named staff in ChoiceReceiverActivity started from the fragment's receiver row. */
    private static void chooseReceiver(RelProDetailActivity detail, String name) throws Exception {
        // Tapping the receiver row starts ChoiceReceiverActivity; the assertion pins choose_type
        // to 1 for this path.
        clickIn(detail.assignFragment.getView(), R.id.rl_ass);
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1, request.intent.getIntExtra("choose_type", 0));
        ChoiceReceiverActivity picker = Robolectric.buildActivity(ChoiceReceiverActivity.class, request.intent).setup().get();
        ListView tree = picker.findViewById(R.id.lv_choice);
        // position is recomputed on every poll until the tree holds a node with that name.
        StandIn.waitFor(() -> tree.getAdapter() != null && position(tree, name) >= 0);
        // Clicking the row's cb_tree checkbox, not the row itself, is what finishes the picker, as
        // the next assertion checks.
        tree.getAdapter().getView(position(tree, name), null, tree).findViewById(R.id.cb_tree).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position(ListView tree, String name) {
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            // Each adapter item is cast to Node; -1 means no node has that name.
            if (name.equals(((Node) tree.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static void page(RelProDetailActivity detail, int tab) {
        // The tab controls sit in the activity's layout, outside the fragments, so the click
        // searches the whole window.
        clickIn(detail.getWindow().getDecorView(), tab);
    }

    @Test
    public void dayPatrolsFollowTheArrowsAndARowOpensThePatrol() throws Exception {
        // The screen opens on the current day, whose list holds one patrol.
        QualityCheckIndexActivity day = open(QualityCheckIndexActivity.class, new Intent());
        ListView list = day.findViewById(R.id.lv);
        assertEquals(List.of("道路保洁"), rows(list, 1));

        // ll_minus changes the day shown; the list reloads with that day's single patrol, whose
        // row opens the detail with street, company, person and content filled in.
        click(day, R.id.ll_minus);
        assertEquals(List.of("公厕保洁"), rows(list, 1));
        tapRow(list, 0);
        Activity patrol = follow(day, QualityDetailActivity.class);
        assertEquals("外滩街道", text(patrol, R.id.tv_street));
        assertEquals("某环卫公司", text(patrol, R.id.tv_company));
        assertEquals("王建国", text(patrol, R.id.tv_people));
        assertEquals("公厕地面湿滑", text(patrol, R.id.tv_content));
    }

    @Test
    public void recordingAPatrolListsItForTheDay() throws Exception {
        grantCameraAndStorage();
        QualityCheckIndexActivity day = open(QualityCheckIndexActivity.class, new Intent());
        rows(day.findViewById(R.id.lv), 1);
        // btn_edit starts the form for a result. The form is built from that same intent so that
        // its result can be handed back to the day list.
        click(day, R.id.btn_edit);
        ShadowActivity.IntentForResult add = shadowOf(day).getNextStartedActivityForResult();
        AddQualityCheckActivity form = Robolectric.buildActivity(AddQualityCheckActivity.class, add.intent).setup().get();
        // The patrolling person is already filled in before any input.
        assertEquals("王建国", text(form, R.id.tv_people));

        pick(form, R.id.rl_xuncha_type, "垃圾清运");
        pick(form, R.id.rl_street, "外滩街道");
        pick(form, R.id.rl_company, "某环卫公司");
        pick(form, R.id.rl_car, "沪A23456");
        type(form, R.id.et_address, "中山东一路20号");
        click(form, R.id.btn_luyin);
        dictate("垃圾桶满溢");
        // With every required field set, the commit goes through and the form closes with code 2
        // and the success toast.
        click(form, R.id.btn_commit);
        closesWith(form, "提交成功");

        // Handing code 2 back is what makes the day list reload; the new patrol then follows the
        // one already listed.
        shadowOf(day).receiveResult(add.intent, 2, null);
        ListView list = day.findViewById(R.id.lv);
        assertEquals(List.of("道路保洁", "垃圾清运"), rows(list, 2));
        tapRow(list, 1);
        Activity patrol = follow(day, QualityDetailActivity.class);
        assertEquals("沪A23456", text(patrol, R.id.tv_car));
        assertEquals("垃圾桶满溢", text(patrol, R.id.tv_content));
    }

    @Test
    public void aPatrolsProblemsTabListsThemAndAddOpensTheReportForIt() throws Exception {
        // The patrol list takes today's date with slashes (yyyy/MM/dd). The first patrol of the
        // day is the one with record id 2101.
        QualityBean.PatrolListBean patrol = StandIn.post("http://203.0.113.1/appapi/app/GetPatrolList",
                "token=" + LocalUser.getInstance().getToken() + "&date=" + LocalDate.now().toString().replace('-', '/'))
                .toJavaObject(QualityBean.class).getPatrolList().get(0);
        QualityDetailActivity detail = open(QualityDetailActivity.class, new Intent().putExtra("QualityBean", patrol));
        click(detail, R.id.rl_two);
        ListView problems = detail.findViewById(R.id.lv);
        // Each problem row's title joins the problem type and the point, so two rows can carry the
        // same text.
        assertEquals(List.of("道路保洁考核 路面清洁", "道路保洁考核 果皮箱清理", "道路保洁考核 路面清洁"), rows(problems, 3));

        tapRow(problems, 0);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // The row passes the record id as a String extra, while the report form receives it inside
        // the serialized bean as an int.
        assertEquals("2101", opened.getStringExtra("patrolRecordId"));
        click(detail, R.id.btn_edit);
        Intent report = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CreateRelProActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(2101, ((QualityBean.PatrolListBean) report.getSerializableExtra("PatrolListBean")).getPatrolRecordId());
    }

    @Test
    public void reportingAProblemChecksPointAndPhotoAndSendsThePickedDeadlineInHours() throws Exception {
        grantCameraAndStorage();
        QualityBean.PatrolListBean patrol = new QualityBean.PatrolListBean();
        patrol.setPatrolRecordId(2101);
        CreateRelProActivity form = open(CreateRelProActivity.class, new Intent().putExtra("PatrolListBean", patrol));
        // Before a problem type is chosen, the point control only shows a toast and starts no
        // picker.
        click(form, R.id.rl_company);
        assertEquals("请先选择问题类型", ShadowToast.getTextOfLatestToast());

        // tv_imp_two chooses the level that the server later stores as 2.
        click(form, R.id.tv_imp_two);
        search(form, R.id.rl_street, "南京东路街道");
        search(form, R.id.rl_xuncha_type, "公厕保洁考核");
        // The point is searched after the type, because the point picker needs a chosen type.
        search(form, R.id.rl_company, "洗手台清洁");
        type(form, R.id.et_address, "南京东路300号");
        type(form, R.id.et_toilet, "南京东路公厕");
        click(form, R.id.rl_time);
        // Wheels set to 2 and 5 display as 2 days 06 hours, and the server later stores a limit of
        // 54, which is 2 × 24 + 6 hours.
        wheels(2, 5);
        assertEquals("2天06小时", text(form, R.id.tv_time));
        click(form, R.id.btn_luyin);
        dictate("洗手台无水");
        // Every other field is set, yet the commit is refused until a photo is picked.
        click(form, R.id.btn_commit);
        assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());

        click(form, R.id.photo_one);
        pickInAlbum("sink.png");
        // pic_id_one stays 0 until the reply to the picked image's upload arrives, so the commit
        // waits for it.
        StandIn.waitFor(() -> form.pic_id_one != 0);
        click(form, R.id.btn_commit);
        closesWith(form, "添加成功");

        // The new problem is expected under id 2215, with the one picture and state 1.
        RelProListBean.IssueListBean reported = issue(2215);
        assertEquals(54, reported.getLimitTime());
        assertEquals(2, reported.getLevel());
        assertEquals("洗手台清洁", reported.getPointName());
        assertEquals(1, reported.getPictureList().size());
        assertEquals(1, reported.getState());
    }

    @Test
    public void monthsProblemsOpenEditable() throws Exception {
        QualityCheckCityIndexActivity month = open(QualityCheckCityIndexActivity.class, new Intent());
        assertEquals("质量巡查详情", text(month, R.id.tv_title));
        ListView list = month.findViewById(R.id.lv);
        // The month list shows six problems, and the fourth is in the returned state.
        assertEquals(6, rows(list, 6).size());
        assertEquals("已退回", text(list.getAdapter().getView(3, null, list), R.id.tv_state));

        tapRow(list, 3);
        // The month list opens a problem for editing and passes the bean with its id.
        Intent opened = shadowOf(month).getNextStartedActivityForResult().intent;
        assertTrue(opened.getBooleanExtra("isEdit", false));
        assertEquals(2203, ((RelProListBean.IssueListBean) opened.getSerializableExtra("RelProListBean")).getIssueId());
    }

    @Test
    public void assigningNeedsAReceiverAndReturnSendsTheProblemBack() throws Exception {
        RelProDetailActivity detail = openIssue(2201);
        View assign = detail.assignFragment.getView();
        // Assigning without a chosen receiver is refused with a toast and the screen stays open.
        clickIn(assign, R.id.btn_assign);
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        chooseReceiver(detail, "李明");
        assertEquals("李明", text(assign, R.id.tv_people));
        clickIn(assign, R.id.btn_assign);
        closesWith(detail, "操作成功");
        // The chosen receiver is stored as the problem's first move.
        assertEquals("李明", issue(2201).getMoveList().get(0).getReceiverName());

        RelProDetailActivity again = openIssue(2201);
        // On the second tab of the reopened problem the return link is shown. Confirming it in the
        // popup returns the problem, after which the server reports state 0.
        page(again, R.id.iv_two);
        assertEquals(View.VISIBLE, again.tv_return.getVisibility());
        clickIn(again.tv_return, R.id.tv_return);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickIn(popup.getContentView(), R.id.tv_confirm);
        closesWith(again, "操作成功");
        assertEquals(0, issue(2201).getState());
    }

    @Test
    public void continuedReportAddsAMoveAndHandlingItMyselfStartsTheDisposal() throws Exception {
        RelProDetailActivity detail = openIssue(2202);
        View assign = detail.assignFragment.getView();
        // For this problem the assign tab shows its row of three buttons.
        assertEquals(View.VISIBLE, assign.findViewById(R.id.ll_btn_three).getVisibility());
        // btn_one switches the tab into continued reporting and relabels tv_continue.
        clickIn(assign, R.id.btn_one);
        assertEquals("继续上报", text(assign, R.id.tv_continue));
        chooseReceiver(detail, "刘强");
        clickIn(assign, R.id.tv_continue);
        closesWith(detail, "操作成功");
        RelProListBean.IssueListBean reported = issue(2202);
        // Continued reporting appends a second move of type 1 with the new receiver.
        assertEquals(2, reported.getMoveList().size());
        assertEquals(1, reported.getMoveList().get(1).getType());
        assertEquals("刘强", reported.getMoveList().get(1).getReceiverName());

        RelProDetailActivity again = openIssue(2202);
        // btn_three handles the problem oneself, after which the server reports state 2.
        clickIn(again.assignFragment.getView(), R.id.btn_three);
        closesWith(again, "操作成功");
        assertEquals(2, issue(2202).getState());
    }

    @Test
    public void disposalAndReviewListEarlierRecordsAndMoveTheProblemOn() throws Exception {
        grantCameraAndStorage();
        RelProDetailActivity detail = openIssue(2204);
        // In state 2 the disposal tab shows its edit area.
        page(detail, R.id.iv_three);
        View dispose = detail.disposeFragment.getView();
        assertEquals(View.VISIBLE, dispose.findViewById(R.id.ll_edit).getVisibility());
        // The description is checked first; an empty one is refused with a toast.
        clickIn(dispose, R.id.btn_commit);
        assertEquals("请填写描述内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dispose.findViewById(R.id.et_content)).setText("已清理积水");
        clickIn(dispose, R.id.photo_one);
        pickInAlbum("dry.png");
        // The upload reply fills pic_ids[0]; the commit waits for it.
        StandIn.waitFor(() -> detail.disposeFragment.pic_ids[0] != 0);
        clickIn(dispose, R.id.btn_commit);
        closesWith(detail, "提交成功");

        // When the problem is reopened, the disposal record is listed and the edit area is hidden.
        // The review tab then takes a description and moves the problem to state 4.
        RelProDetailActivity review = openIssue(2204);
        page(review, R.id.iv_three);
        ListView records = review.disposeFragment.getView().findViewById(R.id.lv);
        assertEquals("已清理积水", text(records.getAdapter().getView(0, null, records), R.id.tv_content));
        assertEquals(View.GONE, review.disposeFragment.getView().findViewById(R.id.ll_edit).getVisibility());
        page(review, R.id.iv_four);
        View check = review.reviewFragment.getView();
        ((EditText) check.findViewById(R.id.et_content)).setText("复查合格");
        clickIn(check, R.id.btn_commit);
        closesWith(review, "提交成功");
        RelProListBean.IssueListBean done = issue(2204);
        assertEquals(4, done.getState());
        // The disposal's one picture and the review's text are both stored on the problem.
        assertEquals(1, done.getHandleList().get(0).getPictureList().size());
        assertEquals("复查合格", done.getCheckList().get(0).getDetail());
    }

    /** A problem passed to 张伟 (account worker): his Work tab's 质量巡查 lists it; he takes it (本次处理) and disposes it. */
    @Test
    public void aProblemPassedToZhangWeiIsTakenAndDisposedByHimFromHisTile() throws Exception {
        RelProDetailActivity passed = openIssue(2201);
        chooseReceiver(passed, "张伟");
        clickIn(passed.assignFragment.getView(), R.id.btn_assign);
        closesWith(passed, "操作成功");

        // The token is cleared before the second login. issue() and openIssue() read LocalUser, so
        // from here on they use whatever token that login leaves.
        LocalUser.getInstance().setToken("");
        MainActivity main = StartTest.loginFromStart("worker");
        click(main, R.id.btn_dock_work);
        GridView tiles = main.findViewById(R.id.gv_work);
        // The first work tile opens the month list, and nextScreen gives the intent it started.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        QualityCheckCityIndexActivity month = open(QualityCheckCityIndexActivity.class, StartTest.nextScreen(main));
        ListView list = month.findViewById(R.id.lv);
        rows(list, 6);
        int at = 0;
        while (!"南京东路100号".equals(text(list.getAdapter().getView(at, null, list), R.id.tv_address))) at++;
        tapRow(list, at);
        RelProDetailActivity taken = open(RelProDetailActivity.class, shadowOf(month).getNextStartedActivityForResult().intent);
        // Taking the problem with btn_three lets it be disposed. The disposal below is then
        // accepted with a description alone, and the problem reaches state 3 with that description
        // recorded.
        clickIn(taken.assignFragment.getView(), R.id.btn_three);
        closesWith(taken, "操作成功");

        RelProDetailActivity detail = openIssue(2201);
        page(detail, R.id.iv_three);
        ((EditText) detail.disposeFragment.getView().findViewById(R.id.et_content)).setText("积水已清扫");
        clickIn(detail.disposeFragment.getView(), R.id.btn_commit);
        closesWith(detail, "提交成功");
        assertEquals(3, issue(2201).getState());
        assertEquals("积水已清扫", issue(2201).getHandleList().get(0).getDetail());
    }

    @Test
    public void aReturnedProblemIsEditedByItsReporterAndReportedAgain() throws Exception {
        // A returned problem opens with its problem tab editable and shows the reported
        // description.
        RelProDetailActivity detail = openIssue(2203);
        View problem = detail.problemFragment.getView();
        assertEquals(View.VISIBLE, problem.findViewById(R.id.ll_edit).getVisibility());
        assertEquals("厕位有污渍", text(problem, R.id.tv_content));
        ((EditText) problem.findViewById(R.id.et_content)).setText("厕位有污渍，已拍照");
        // tv_imp_three chooses the level that the server then stores as 3, with a limit of 3.
        clickIn(problem, R.id.tv_imp_three);
        clickIn(problem, R.id.btn_commit);
        closesWith(detail, "提交成功");

        RelProListBean.IssueListBean again = issue(2203);
        // Resubmitting puts the returned problem back in state 1 with the edited description.
        assertEquals(1, again.getState());
        assertEquals(3, again.getLevel());
        assertEquals(3, again.getLimitTime());
        assertEquals("厕位有污渍，已拍照", again.getDetail());
    }

    @Test
    public void overviewCountsTheCompanysPatrolsAndOpensThemReadOnly() throws Exception {
        SeeQualityInfoActivity overview = open(SeeQualityInfoActivity.class, new Intent());
        ListView list = overview.findViewById(R.id.lv);
        // Waits for at least two patrols before filtering. After the company pick one patrol
        // remains, and each of the four counters reads 1.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        pick(overview, R.id.rl_company, "某保洁服务公司");
        assertEquals(List.of("垃圾清运"), rows(list, 1));
        assertEquals("1", text(overview, R.id.tv_part_one));
        assertEquals("1", text(overview, R.id.tv_part_two));
        assertEquals("1", text(overview, R.id.tv_part_three));
        assertEquals("1", text(overview, R.id.tv_part_four));

        tapRow(list, 0);
        Activity patrol = follow(overview, QualityDetailActivity.class);
        // A patrol opened from the overview is read-only: btn_edit is invisible, its problems open
        // with isEdit false, and the review tab hides its edit area.
        assertEquals(View.INVISIBLE, patrol.findViewById(R.id.btn_edit).getVisibility());
        click(patrol, R.id.rl_two);
        ListView problems = patrol.findViewById(R.id.lv);
        rows(problems, 1);
        tapRow(problems, 0);
        Intent opened = shadowOf(patrol).getNextStartedActivityForResult().intent;
        assertEquals(false, opened.getBooleanExtra("isEdit", true));
        RelProDetailActivity detail = Robolectric.buildActivity(RelProDetailActivity.class, opened).setup().get();
        page(detail, R.id.iv_four);
        assertEquals(View.GONE, detail.reviewFragment.getView().findViewById(R.id.ll_edit).getVisibility());
    }

    @Test
    public void patrolChecksRunInFormOrderAndOnlyAPickersCode2WithAnIntIdCounts() throws Exception {
        // The loop walks the checks in form order. For i = 0..2 the commit is refused with message
        // i, and neither a cancelled pick nor a code-2 pick with a String id satisfies it. A
        // code-2 pick with an int id does, so the next commit reaches the next message. At i = 3
        // the description is typed, and i = 4 only checks the address message.
        AddQualityCheckActivity form = open(AddQualityCheckActivity.class, new Intent());
        String[] messages = {"请选择巡查类型", "请选择巡查街道", "请选择巡查公司", "请填写巡查描述", "请填写地址"};
        int[] controls = {R.id.rl_xuncha_type, R.id.rl_street, R.id.rl_company};
        for (int i = 0; i < messages.length; i++) {
            click(form, R.id.btn_commit);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < controls.length) {
                click(form, controls[i]);
                Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
                // a cancelled pick and a pick with a String id leave the field unpicked
                shadowOf(form).receiveResult(request, Activity.RESULT_CANCELED, new Intent().putExtra("name", "x").putExtra("id", 1));
                shadowOf(form).receiveResult(request, 2, new Intent().putExtra("name", "x").putExtra("id", "1"));
                click(form, R.id.btn_commit);
                assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
                shadowOf(form).receiveResult(request, 2, new Intent().putExtra("name", "x").putExtra("id", 1));
            } else if (i == 3) {
                type(form, R.id.et_content, "描述");
            }
        }
    }

    @Test
    public void problemStepsAreRefusedOutOfOrder() throws Exception {
        // These requests go straight to the server. A status of 0 means the step was refused, and
        // the final assertions show that no problem's state changed.
        String token = "token=" + LocalUser.getInstance().getToken();
        String process = "http://203.0.113.1/appapi/app/AddQuestion_Process";
        String handle = "http://203.0.113.1/appapi/app/AddQuestion_Handle";
        // a reported problem can't be disposed; a returned one can't be assigned or taken over
        assertEquals(0, StandIn.post(handle, token + "&issueId=2201&type=1&detail=x&pictureIdArray=0").getIntValue("status"));
        assertEquals(0, StandIn.post(process, token + "&issueId=2203&type=2&receiverId=2").getIntValue("status"));
        assertEquals(0, StandIn.post(process, token + "&issueId=2203&type=4&receiverId=3").getIntValue("status"));
        // an unknown receiver, a review before the disposal, a resubmission of a problem not returned
        assertEquals(0, StandIn.post(process, token + "&issueId=2201&type=2&receiverId=0").getIntValue("status"));
        assertEquals(0, StandIn.post(handle, token + "&issueId=2204&type=2&detail=x&pictureIdArray=0").getIntValue("status"));
        assertEquals(0, StandIn.post("http://203.0.113.1/appapi/app/AddQuestion", token
                + "&issueId=2201&typeId=2001&streetId=1&pointId=2011&level=1&limitTime=24&detail=x").getIntValue("status"));
        // a point of another problem type
        assertEquals(0, StandIn.post("http://203.0.113.1/appapi/app/AddQuestion", token
                + "&issueId=0&typeId=2001&streetId=1&pointId=2013&level=1&limitTime=24&detail=x").getIntValue("status"));
        // The reported problem is still in state 1, the returned one in 0 and the taken one in 2.
        assertEquals(1, issue(2201).getState());
        assertEquals(0, issue(2203).getState());
        assertEquals(2, issue(2204).getState());
    }

    @Test
    public void typingInTheProblemTypePickerSearchesProblemTypes() throws Exception {
        // Type 8 makes the picker list the two problem types. Typing narrows them to one, and
        // tapping it answers with code 2, the name and an int id.
        SearchActivity picker = open(SearchActivity.class, new Intent().putExtra("type", 8));
        ListView list = picker.findViewById(R.id.lv_result);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((EditText) picker.findViewById(R.id.et_input)).setText("公厕");
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        tapRow(list, 0);
        assertEquals(2, shadowOf(picker).getResultCode());
        assertEquals("公厕保洁考核", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertEquals(2002, shadowOf(picker).getResultIntent().getIntExtra("id", 0));
    }

    @Test
    public void aFailedRequestShowsThePoorNetworkMessage() throws Exception {
        // With the server stopped, the first request fails and the network-failure string is
        // toasted. The server is restarted so that tearDown has a running server to stop.
        server.stop();
        open(QualityCheckIndexActivity.class, new Intent());
        StandIn.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.wangluobujia).equals(ShadowToast.getTextOfLatestToast()));
        server = StandIn.start();
    }
}
