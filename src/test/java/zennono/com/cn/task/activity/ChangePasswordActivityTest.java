/*
 * Tests the change-password screen against the StandIn server, logged in as admin with 123456
 * before each test. A helper fills the three fields and clicks submit. Each test then reads the
 * latest toast and logs in again to see whether the stored password changed.
 */
package zennono.com.cn.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import zennono.com.cn.task.R;
import zennono.com.cn.task.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    /**
     * Started in setUp and stopped in tearDown around each test.
     */
    private StandInServer server;
    private ChangePasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("admin", "123456");
        // the Mine tab opens it with no extras
        activity = Robolectric.buildActivity(ChangePasswordActivity.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets all three fields before a single click, so each call is one whole submission. The
     * arguments are in the order old, new, repeat.
     */
    private void submit(String oldPass, String newPass, String repeat) {
        ((EditText) activity.findViewById(R.id.et_oldpass)).setText(oldPass);
        ((EditText) activity.findViewById(R.id.et_newpass)).setText(newPass);
        ((EditText) activity.findViewById(R.id.et_repeatpass)).setText(repeat);
        activity.findViewById(R.id.bt_submit).performClick();
    }

    @Test
    public void changesPasswordAndLaterLoginUsesIt() throws Exception {
        submit("123456", "654321", "654321");
        StandIn.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The tests read a "disable" answer from StandIn.login as a refused login: the old
        // password must now be refused and the new one accepted.
        assertEquals("disable", StandIn.login("admin", "123456"));
        assertNotEquals("disable", StandIn.login("admin", "654321"));
    }

    @Test
    public void inputChecksRunInOrderAndSendNothing() throws Exception {
        // This call fails two rules, empty old password and differing repeat, yet the toast names
        // the empty one. That shows the emptiness check runs first; next comes the mismatch check,
        // then the same-as-old check.
        submit("", "1", "2");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        submit("123456", "1", "2");
        assertEquals("新密码两次输入不同", ShadowToast.getTextOfLatestToast());
        submit("123456", "123456", "123456");
        assertEquals("新密码不能和旧密码相同", ShadowToast.getTextOfLatestToast());
        // waitFor is given a condition that is already true. It is passed once before checking
        // that no request finished the screen or changed the password.
        StandIn.waitFor(() -> true);
        assertFalse(activity.isFinishing());
        assertNotEquals("disable", StandIn.login("admin", "123456"));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        submit("000000", "654321", "654321");
        // The refusal comes from the server's answer, so the toast is awaited rather than read at
        // once.
        StandIn.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNotEquals("disable", StandIn.login("admin", "123456"));
    }
}
