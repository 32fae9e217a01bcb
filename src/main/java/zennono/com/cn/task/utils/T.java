/*
 * Shows toasts from any thread by posting to the main looper when the caller is not already on it.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具类，可在任意线程调用
 */
public class T {

    public static void show(final Context context, final CharSequence message, final int duration) {
        // A null context is ignored and no toast is shown.
        if (context == null) {
            return;
        }
        // On the main thread the toast is shown at once; other threads post it to the main looper,
        // because a Toast must be created on a thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }
}
