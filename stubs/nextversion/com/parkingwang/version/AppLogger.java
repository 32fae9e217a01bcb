// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Logs through android.util.Log under the tag NextVersion.
package com.parkingwang.version;

import android.util.Log;

public class AppLogger {

    public static void d(String message) {
        Log.d("NextVersion", message);
    }
}
