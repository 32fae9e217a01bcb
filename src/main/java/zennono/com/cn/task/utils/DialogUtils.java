/*
 * Shows a fixed confirmation dialog that asks whether to go back, then reports which button was
 * pressed through DisCallBack.
 */
package zennono.com.cn.task.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 确认对话框
 */
public class DialogUtils {

    /**
     * 左边"取消"、右边"确定"，点击后关闭对话框并回调对应方法
     */
    public static void loginDialog(Context context, final DisCallBack callBack) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定回退吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The dialog's buttons exist only after show, so the listeners below can only be attached
        // after this call.
        dialog.show();
        // Setting a listener directly on the button replaces AlertDialog's own click handling,
        // which would close the dialog. That is why each listener calls dismiss itself before
        // running the callback.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.liftCallBack(v);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.rightCallBack(v);
            }
        });
    }

    /**
     * Supplied by the caller. liftCallBack receives a press of the cancel button and rightCallBack
     * a press of the confirm button, each with the clicked view.
     */
    public interface DisCallBack {
        void liftCallBack(View v);

        void rightCallBack(View v);
    }
}
