// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Downloads the version's APK and hands it to NextVersion.install.
package com.parkingwang.version;

public interface ApkDownloader {
    void download(NextVersion engine, Version version);
}
