/*
 * Opens the speech recognizer dialog for an input field. Each result the recognizer delivers is
 * parsed from its JSON and appended to the field's text. Recognition errors are shown as a short
 * toast.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * 讯飞语音听写：弹出听写对话框，识别出的文字接在输入框已有内容之后
 */
public class DictationUtils {

    public static void initSpeech(final Context context, final EditText editText) {
        RecognizerDialog dialog = new RecognizerDialog(context);
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                // onResult can fire several times for one utterance, and isLast marks the final
                // call; appending each piece builds up the whole sentence.
                editText.append(parseResult(result.getResultString()));
                // Moves the cursor to the end so that further typing continues after the
                // recognized text.
                editText.setSelection(editText.length());
            }

            @Override
            public void onError(SpeechError error) {
                T.show(context, error.getErrorDescription(), Toast.LENGTH_SHORT);
            }
        });
        dialog.show();
    }

    /**
     * 听写结果 {"ws":[{"cw":[{"w":"词"}]}]}：取每段的第一个候选词拼起来
     */
    private static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        JSONArray words = JSONObject.parseObject(json).getJSONArray("ws");
        for (int i = 0; i < words.size(); i++) {
            // Only the first candidate of each segment is used. For example, two segments whose
            // first words are "你" and "好" give "你好".
            text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
        }
        return text.toString();
    }
}
