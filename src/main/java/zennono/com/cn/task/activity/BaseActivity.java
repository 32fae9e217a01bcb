/*
 * Base for screens, providing one lazily built loading dialog, toasts and a back handler that
 * finishes the activity. Each UI helper goes through runOnMain, which runs the work at once on the
 * main thread or posts it there from any other thread. Network callbacks can therefore call these
 * helpers directly. onDestroy dismisses the dialog so it does not outlive the activity.
 */
package zennono.com.cn.task.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * 所有页面的基类：加载框和提示，可在任意线程调用
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public void showLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A post from a background thread can arrive after the activity has closed, so no
                // dialog is shown on a finishing or destroyed window.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(BaseActivity.this);
                    loadingDialog.setMessage("正在加载数据······");
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
                // Repeated calls reuse the same dialog and show it only once, so overlapping
                // requests do not stack dialogs; the first closeLoading hides it.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    public void closeLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void showMessage(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast does not depend on this activity
                // still being alive.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(final Context context, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context != null ? context : getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 标题栏返回按钮（android:onClick="back"）
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void runOnMain(Runnable runnable) {
        // Comparing loopers tells whether the caller is already on the main thread; only then does
        // the runnable run synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
