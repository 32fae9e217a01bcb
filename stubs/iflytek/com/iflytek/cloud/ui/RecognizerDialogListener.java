// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves: only
// what the app calls. Receives what RecognizerDialog heard.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
