/*
 * Drives the notice screens under Robolectric against the server that StandIn.start runs afresh
 * for each test. Each test logs in, builds an activity and polls with StandIn.waitFor until the
 * server's answer has reached the views, and only then asserts. Screens are chained by taking the
 * next started intent from the current activity's shadow and building the named activity from that
 * intent. Picker results are handed to the form by hand through receiveResult. The helpers
 * openReceivers, answer and publish bundle the picker and publish steps, so a test can replay a
 * whole send-and-receive round and then log in as other accounts to check who got the notice.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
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
import zennono.com.cn.task.tree.Node;
import zennono.com.cn.task.widget.PhotoSelectDialog;

/**
 * Robolectric's runner lets activities, dialogs and toasts run in the JVM, and their shadows
 * expose what was started, shown or returned.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * The field is set anew in setUp. Tests that stop it early do so to reach the network-failure
     * branches, and tearDown then stops it once more.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to be up before login, because the login goes to it. Each later
        // StandIn.login in a test changes the account that the screens built afterwards load for.
        server = StandIn.start();
        StandIn.login("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 通知信息 as Home's recently-used tile opens it (no extras), once its first tab shows the given rows. */
    private static NotificationMessageActivity openList(String... rows) throws Exception {
        // The intent carries no extras. setup() runs the activity through create, start and
        // resume, so the first tab's request has been sent by the time it returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationMessageActivity.class);
        NotificationMessageActivity list = Robolectric.buildActivity(NotificationMessageActivity.class, intent).setup().get();
        // This blocks until the first tab shows exactly these rows, in this order. With no rows
        // given, it waits for a list with no adapter or an empty adapter.
        waitForRows(list.findViewById(R.id.lv_messagelist), rows);
        return list;
    }

    /** Waits until the list shows rows whose first texts are the given ones. */
    private static void waitForRows(ListView list, String... rows) throws Exception {
        // The whole list is compared, so an extra row or a different order keeps the wait going.
        StandIn.waitFor(() -> names(list).equals(Arrays.asList(rows)));
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // The adapter is read again on every pass, and a null adapter yields an empty list, so
        // this can be polled before the first answer arrives.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Rows of the receiver tree hold Node items and give their name directly. Rows of
            // other lists are drawn through getView with no recycled view, and the text of their
            // tv_name is read.
            names.add(item instanceof Node ? ((Node) item).getName()
                    : ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // This takes the newest started intent off the shadow's queue, so each call uses up one
        // start. The assertion fails if the screen started some other class, and the new activity
        // is built from that same intent so that its extras reach it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(Activity screen, int id) {
        // Idling the main looper runs the work the click posted, such as showing a dialog or a
        // toast, before the caller asserts.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // The position is passed as both position and id, together with a freshly drawn row view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Ticks the checkbox of the tree row of that name. */
    private static void check(ListView tree, String name) {
        // The name has to be on screen in the tree; if it is not, indexOf gives -1. The click goes
        // to the checkbox of a newly drawn row, and its effect is read later through the picker's
        // result, not through this view.
        int position = names(tree).indexOf(name);
        tree.getAdapter().getView(position, null, tree).findViewById(R.id.cb_tree).performClick();
    }

    /** Opens ChoiceReceiverActivity from the form's 接收人员 row, once the user's group shows. */
    private static ChoiceReceiverActivity openReceivers(Activity form) throws Exception {
        // The form has to start the picker for result with code 200, and the picker is built from
        // that very intent. The ten expected rows are the collapsed top level of the tree, groups
        // first and then people.
        click(form, R.id.ll_reception_staff);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        ChoiceReceiverActivity picker = Robolectric.buildActivity(ChoiceReceiverActivity.class, request.intent).setup().get();
        waitForRows(picker.findViewById(R.id.lv_choice), "清运一班东片", "清运一班西片", "清运一组", "清运二组", "清运一班机扫组", "清运一班夜班组", "王建国", "李明", "张伟", "刘强");
        return picker;
    }

    /** Hands the picker's answer back to the form. */
    private static void answer(Activity form, Activity picker) {
        // A finishing picker has set its result. A new intent naming the picker class is what
        // receiveResult uses to find the pending request, and the picker's code and data then
        // reach the form's result handler.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(new Intent(form, ChoiceReceiverActivity.class),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A PNG file on the device: one of the app's own placeholder images. */
    private static File png(String name) throws Exception {
        // This copies a drawable of the app into the cache directory, so that the pickers get a
        // real file path. Files.copy without a replace option throws if the target already exists,
        // so each name can be used only once within a test.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.icon_nophoto)) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    /** The form's title and content, then 发布; waits for the screen to close. */
    private static void publish(AddNotificationActivity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("请准时参加。");
        // The progress message shows that the request went out. The form finishing marks the end
        // of the wait, and the toast confirms that it closed through the success branch.
        click(form, R.id.bt_confirm);
        assertEquals("正在发布公告···", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        StandIn.waitFor(form::isFinishing);
        assertEquals("公告发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** The first rows of the given account's received notices (tab 1). */
    private static void receivedBy(String account, String... rows) throws Exception {
        // This switches the account, then opens tab one as that account and waits for exactly
        // these rows. A notice missing from an inbox, or one in the wrong inbox, fails the wait.
        StandIn.login(account, "123456");
        openList(rows);
    }

    @Test
    public void tabsListReceivedAndSentNoticesAndARowOpensItsDetail() throws Exception {
        // Tab one holds the notices admin received. The text of the first row's tv_content gives
        // the sender with its 发布人 label.
        NotificationMessageActivity list = openList("系统升级通知", "暴雨应急预案启动");
        ListView rows = list.findViewById(R.id.lv_messagelist);
        assertEquals("发布人：孙丽", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_content)).getText().toString());

        // rl_two switches to the sent tab. The same ListView is reused, so rows is polled again
        // rather than looked up again.
        click(list, R.id.rl_two);
        waitForRows(rows, "五月安全生产月");
        // Tapping a sent row has to start the detail screen. The detail loads its own data, so its
        // title is waited for before the other fields are read.
        tapRow(rows, 0);
        NotificationDetailsActivity detail = follow(list, NotificationDetailsActivity.class);
        StandIn.waitFor(() -> text(detail, R.id.tv_title).equals("五月安全生产月"));
        assertEquals("王建国", text(detail, R.id.tv_people));
        assertEquals("2024-05-05 09:00:00", text(detail, R.id.tv_time));
        assertEquals("请各班组做好车辆和作业安全检查。", text(detail, R.id.tv_content));

        // With the server stopped, reloading tab one has to end in the app's network-failure
        // toast. The toast is compared with the string resource rather than with literal text.
        server.stop();
        click(list, R.id.rl_one);
        StandIn.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.wangluobujia).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishedNoticeWithAPictureReachesSenderAndReceivers() throws Exception {
        NotificationMessageActivity list = openList("系统升级通知", "暴雨应急预案启动");
        click(list, R.id.bt_create);
        AddNotificationActivity form = follow(list, AddNotificationActivity.class);
        // An empty form is turned down with the fill-in toast, before any request.
        click(form, R.id.bt_confirm);
        assertEquals("请填写未填选项！", ShadowToast.getTextOfLatestToast());

        ChoiceReceiverActivity picker = openReceivers(form);
        // tv_allpeople selects everyone and closes the picker, and the form shows 所有人 in
        // tv_carnum.
        click(picker, R.id.tv_allpeople);
        answer(form, picker);
        assertEquals("所有人", text(form, R.id.tv_carnum));

        // The photo slot has to launch the album library's AlbumActivity. That screen is never
        // built, so the test calls its static sResult callback directly with one picked file made
        // from the copied image.
        click(form, R.id.iv_photo_one);
        assertEquals(AlbumActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        AlbumFile picked = new AlbumFile();
        picked.setPath(png("site.png").getPath());
        AlbumActivity.sResult.onAction(686, new ArrayList<>(Arrays.asList(picked)));
        // One entry in the image grid shows that the picked file was added to the form.
        assertEquals(1, ((GridView) form.findViewById(R.id.gv_push_imgs)).getAdapter().getCount());

        publish(form, "周五下午安全例会");

        // Everyone receives the new notice, so it heads the sender's own received tab, above the
        // two older notices.
        NotificationMessageActivity again = openList("周五下午安全例会", "系统升级通知", "暴雨应急预案启动");
        click(again, R.id.rl_two);
        ListView rows = again.findViewById(R.id.lv_messagelist);
        // On the sent tab it now heads the one notice sent earlier.
        waitForRows(rows, "周五下午安全例会", "五月安全生产月");
        tapRow(rows, 0);
        NotificationDetailsActivity detail = follow(again, NotificationDetailsActivity.class);
        ImageView first = detail.findViewById(R.id.iv_1);
        // Only one picture was sent. The wait therefore ends once slot two is hidden and slot one
        // holds a drawable. Slot three has to be hidden too, and slot one's drawable must not come
        // from the placeholder resource, which shows it is the downloaded picture.
        StandIn.waitFor(() -> detail.findViewById(R.id.iv_2).getVisibility() == View.GONE && first.getDrawable() != null);
        assertEquals(View.GONE, detail.findViewById(R.id.iv_3).getVisibility());
        assertNotEquals(R.mipmap.icon_nophoto, shadowOf(first.getDrawable()).getCreatedFromResId());

        // The worker account, as one of everyone, sees the new notice first on its tab one, ahead
        // of the older notices it already had.
        receivedBy("worker", "周五下午安全例会", "系统升级通知", "五月安全生产月");
        // HomeTitleActivity opened with the title extra 公告 acts as an inbox, and its lv must hold
        // just the new notice.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeTitleActivity.class).putExtra("title", "公告");
        HomeTitleActivity inbox = Robolectric.buildActivity(HomeTitleActivity.class, home).setup().get();
        waitForRows(inbox.findViewById(R.id.lv), "周五下午安全例会");
    }

    @Test
    public void receiversComeBackAsNamesAndIds() throws Exception {
        AddNotificationActivity form = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        ChoiceReceiverActivity picker = openReceivers(form);
        // Confirming with nothing ticked is turned down by a toast, and the picker stays open.
        click(picker, R.id.tv_release);
        assertEquals("请选择接收人员", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        ListView tree = picker.findViewById(R.id.lv_choice);
        // One group and one person are ticked. The result has to split them: the group's id goes
        // into receiveGroupId and the person's into receiveId.
        check(tree, "清运一班东片");
        check(tree, "张伟");
        click(picker, R.id.tv_release);
        assertEquals(202, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // ReName joins the ticked names with a 、 after each one, the last included.
        assertEquals("清运一班东片、张伟、", result.getStringExtra("ReName"));
        assertEquals(Arrays.asList(1001), result.getIntegerArrayListExtra("receiveGroupId"));
        assertEquals(Arrays.asList(3), result.getIntegerArrayListExtra("receiveId"));
        answer(form, picker);
        // After the answer, the form shows the same joined text.
        assertEquals("清运一班东片、张伟、", text(form, R.id.tv_carnum));
    }

    @Test
    public void pictureFromThePickerOrTheCameraShowsAndIsUploaded() throws Exception {
        // The camera, storage and location permissions are granted up front, so the form's photo
        // paths do not stop at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        AddNotificationActivity form = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        File picture = png("road.png");

        // In the first round, the image picker returns OK with an empty list. The form has to turn
        // that down with 选择图片失败 rather than show anything.
        choosePhoto(form, R.id.iv_photo_two, R.id.btn_bottom_dialog_frag_photo);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("com.vincent.filepicker.activity.ImagePickActivity", pick.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", new ArrayList<ImageFile>()));
        assertEquals("选择图片失败", ShadowToast.getTextOfLatestToast());

        choosePhoto(form, R.id.iv_photo_two, R.id.btn_bottom_dialog_frag_photo);
        pick = shadowOf(form).getNextStartedActivityForResult();
        // The second round returns one file. The wait ends once slot two shows a drawable other
        // than the icon_photo icon. The first file the server stored then has to equal the picked
        // file byte for byte.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", new ArrayList<>(Arrays.asList(new ImageFile(picture.getPath())))));
        ImageView two = form.findViewById(R.id.iv_photo_two);
        StandIn.waitFor(() -> two.getDrawable() != null && shadowOf(two.getDrawable()).getCreatedFromResId() != R.mipmap.icon_photo);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), uploaded(1));

        // On the camera path, ACTION_IMAGE_CAPTURE is answered with a bitmap in the data extra,
        // and the form has to show that same bitmap in slot three.
        choosePhoto(form, R.id.iv_photo_three, R.id.btn_bottom_dialog_frag_camera);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(photo, ((BitmapDrawable) ((ImageView) form.findViewById(R.id.iv_photo_three)).getDrawable()).getBitmap());
        // The camera picture becomes the second stored file. Only its presence is checked, because
        // its encoding is up to the form.
        StandIn.waitFor(() -> uploaded(2) != null);
    }

    /** Taps the photo slot and, in the PhotoSelectDialog it opens, the given choice. */
    private static void choosePhoto(AddNotificationActivity form, int slot, int choice) {
        click(form, slot);
        // The dialog fragment is found by the bottomDialog tag it is shown under. The choice
        // buttons sit in the fragment's dialog view, so they are clicked there.
        PhotoSelectDialog dialog = (PhotoSelectDialog) form.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        dialog.getDialog().findViewById(choice).performClick();
    }

    /** The bytes of the stand-in's stored file of that id, or null. */
    private static byte[] uploaded(int id) {
        // Any failure, an id with nothing stored under it included, gives null. That is what lets
        // the camera check keep polling until the upload lands.
        try (InputStream in = new URL("http://203.0.113.1/standin/file?id=" + id).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void eachTappedGroupLoadsAllItsPeopleAndATapCollapsesIt() throws Exception {
        AddNotificationActivity form = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        ChoiceReceiverActivity picker = openReceivers(form);
        ListView tree = picker.findViewById(R.id.lv_choice);
        // Tapping the first group inserts its children right under it: a subgroup row, then the
        // group's three direct members.
        tapRow(tree, 0);
        waitForRows(tree, "清运一班东片", "东片夜班", "黄海", "马丽", "高峰", "清运一班西片", "清运一组", "清运二组", "清运一班机扫组", "清运一班夜班组", "王建国", "李明", "张伟", "刘强");
        // Tapping the subgroup, now at position 1, inserts its one member right after it, ahead of
        // the parent's direct members.
        tapRow(tree, 1);
        waitForRows(tree, "清运一班东片", "东片夜班", "郭明", "黄海", "马丽", "高峰", "清运一班西片", "清运一组", "清运二组", "清运一班机扫组", "清运一班夜班组", "王建国", "李明", "张伟", "刘强");
        // Tapping the first group again removes every descendant, the subgroup's member included,
        // which brings back the ten top-level rows.
        tapRow(tree, 0);
        waitForRows(tree, "清运一班东片", "清运一班西片", "清运一组", "清运二组", "清运一班机扫组", "清运一班夜班组", "王建国", "李明", "张伟", "刘强");
    }

    @Test
    public void noticeToAGroupReachesItsMembersAndItsSubgroupsOnly() throws Exception {
        AddNotificationActivity form = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        // a first pick, then replaced by the second
        ChoiceReceiverActivity first = openReceivers(form);
        // The ticked person from this first answer must not receive the notice, as the account
        // checks at the end show.
        check(first.findViewById(R.id.lv_choice), "张伟");
        click(first, R.id.tv_release);
        answer(form, first);
        ChoiceReceiverActivity picker = openReceivers(form);
        check(picker.findViewById(R.id.lv_choice), "清运一班东片");
        click(picker, R.id.tv_release);
        answer(form, picker);
        publish(form, "东片作业调整");

        // An account directly in the group and an account in its subgroup both get the notice. The
        // worker account, outside the group, still has only its two older notices.
        receivedBy("huanghai", "东片作业调整", "五月安全生产月");
        receivedBy("guoming", "东片作业调整");
        receivedBy("worker", "系统升级通知", "五月安全生产月");
    }

    @Test
    public void failedPublishKeepsTheFormOpen() throws Exception {
        AddNotificationActivity form = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        ChoiceReceiverActivity picker = openReceivers(form);
        click(picker, R.id.tv_allpeople);
        answer(form, picker);
        ((EditText) form.findViewById(R.id.et_title)).setText("周五下午安全例会");
        // Stopping the server sends the publish request into failure.
        server.stop();
        click(form, R.id.bt_confirm);
        // The progress dialog has to be dismissed, the network toast shown, and the form left
        // open.
        StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接中，请稍等", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
