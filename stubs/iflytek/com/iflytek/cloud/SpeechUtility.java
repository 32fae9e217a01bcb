// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves and
// whose recogniser is an outside service: only what the app calls. Keeps the app's parameters
// ("appid=...") as the SDK's one utility object.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    @Override
    public String toString() {
        return params;
    }
}
