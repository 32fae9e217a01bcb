// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves: only
// what the app calls. One dictation result, as the SDK's JSON text ({"ws":[{"cw":[{"w":"..."}]}]}).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
