package zennono.com.cn.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.os.Looper;
import com.alibaba.fastjson.JSON;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import standin.StandInServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;

/** Test helper: the stand-in server on a free port, a login through it, and waiting on the main looper. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts a fresh stand-in and points the JVM proxy (so every app URL) at it. */
    public static StandInServer start() {
        StandInServer server = StandInServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /**
     * Logs in as the app does: the token where the app reads it, and the user's BaseInfoBean saved
     * as MainActivity saves it. Returns the token.
     */
    public static String login(String account, String password) throws Exception {
        String token = post("http://203.0.113.1/appapi/App/Login",
                "account=" + account + "&password=" + URLEncoder.encode(password, "UTF-8")).getString("token");
        LocalUser.getInstance().setToken(token);
        LocalUser.getInstance().setAccount(account);
        if (!"disable".equals(token)) {
            BaseInfoBean info = post(HttpUrls.selfInfo, "token=" + token).toJavaObject(BaseInfoBean.class);
            PreUtils.saveObject(RuntimeEnvironment.getApplication(), "BaseInfoBean", info);
        }
        return token;
    }

    /** A form post through the proxy, as the app's own calls go. */
    public static com.alibaba.fastjson.JSONObject post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    /** Waits for the screen's loading dialog to close: the answer to the request it showed for has come. */
    public static void answered(Activity screen) throws InterruptedException {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == screen));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            Thread.sleep(20);
        }
    }
}
