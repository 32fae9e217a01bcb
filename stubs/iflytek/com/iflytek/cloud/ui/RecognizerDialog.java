// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves and
// whose recogniser is an outside service: only what the app calls. There is no recogniser here, so
// the dictation dialog takes the words typed into it and hands them on as the SDK's last result
// (or an error when nothing was said).
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog {
    private final Context context;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context) {
        this.context = context;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final EditText words = new EditText(context);
        words.setHint("请说话(在此输入听到的话)");
        new AlertDialog.Builder(context)
                .setTitle("语音听写")
                .setView(words)
                .setNegativeButton("取消", null)
                .setPositiveButton("说完了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String said = words.getText().toString();
                        if (said.trim().isEmpty()) {
                            listener.onError(new SpeechError("您好像没有说话哦"));
                            return;
                        }
                        try {
                            JSONObject word = new JSONObject().put("w", said);
                            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
                            JSONObject result = new JSONObject().put("ws", new JSONArray().put(segment));
                            listener.onResult(new RecognizerResult(result.toString()), true);
                        } catch (JSONException e) {
                            listener.onError(new SpeechError(e.getMessage()));
                        }
                    }
                })
                .show();
    }
}
