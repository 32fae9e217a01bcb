// Stand-in for the LogUtils library (com.apkfuns.logutils): only the calls the app makes,
// written through android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** As in the library: the message is a format string for the arguments. */
    public static void e(String msg, Object... args) {
        Log.e(TAG, args.length > 0 ? String.format(msg, args) : msg);
    }
}
