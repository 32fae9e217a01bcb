/*
 * Keeps the logged-in user's token and account in a private SharedPreferences file, reached
 * through the application context. The singleton holds no data itself: every getter and setter
 * opens the preferences again, so a value written anywhere is seen everywhere.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.content.SharedPreferences;

import zennono.com.cn.task.MyApplication;

/**
 * 当前登录用户的 token 和账号，保存在 SharedPreferences 里，重启后仍然有效
 */
public class LocalUser {
    private static final String SP_NAME = "LocalUser";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    private static LocalUser instance;

    private LocalUser() {
    }

    /**
     * synchronized ensures that threads calling this at the same moment all get one shared
     * instance.
     */
    public static synchronized LocalUser getInstance() {
        if (instance == null) {
            instance = new LocalUser();
        }
        return instance;
    }

    private SharedPreferences getSp() {
        return MyApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 从未登录过时返回 null
     */
    public String getToken() {
        return getSp().getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        // apply writes to disk in the background, but an immediate getToken still sees the new
        // value from memory.
        getSp().edit().putString(KEY_TOKEN, token).apply();
    }

    public String getAccount() {
        // Unlike the token, a missing account reads as an empty string rather than null.
        return getSp().getString(KEY_ACCOUNT, "");
    }

    public void setAccount(String account) {
        getSp().edit().putString(KEY_ACCOUNT, account).apply();
    }
}
