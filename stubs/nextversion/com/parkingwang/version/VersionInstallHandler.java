// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Installs a downloaded APK; the handlers are asked highest
// priority first until one returns true.
package com.parkingwang.version;

public interface VersionInstallHandler {
    int priority();

    boolean handle(NextVersion engine, Version version, ApkInfo apkInfo);
}
