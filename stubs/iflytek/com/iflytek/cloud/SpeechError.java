// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves: only
// what the app calls. Why a dictation gave no result.
package com.iflytek.cloud;

public class SpeechError {
    private final String description;

    public SpeechError(String description) {
        this.description = description;
    }

    public String getErrorDescription() {
        return description;
    }
}
