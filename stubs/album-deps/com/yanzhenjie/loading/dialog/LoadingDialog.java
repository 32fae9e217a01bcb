// Stand-in for com.yanzhenjie:loading 1.0.2 (needed by album 2.0.2 and not served): only what
// album's classes call. A small dialog with a spinning ProgressBar and 请稍候…, shown while album
// reads or converts files.
package com.yanzhenjie.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText("请稍候…");
        message.setPadding(padding, 0, 0, 0);
        content.addView(message);
        setContentView(content);
    }
}
