// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. The downloaded APK file.
package com.parkingwang.version;

public class ApkInfo {
    public final String path;

    public ApkInfo(String path) {
        this.path = path;
    }
}
