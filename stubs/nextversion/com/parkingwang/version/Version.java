// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. A version offered by the source: its code, name, APK address,
// release note and how strongly it is pressed on the user.
package com.parkingwang.version;

public class Version {
    public final int code;
    public final String name;
    public final String apkUrl;
    public final String releaseNote;
    public final UpgradeLevel upgradeLevel;

    public Version(int code, String name, String apkUrl, String releaseNote, UpgradeLevel upgradeLevel) {
        this.code = code;
        this.name = name;
        this.apkUrl = apkUrl;
        this.releaseNote = releaseNote;
        this.upgradeLevel = upgradeLevel;
    }

    /** NORMAL may be put off; the forced ones are offered without a way to put them off. */
    public enum UpgradeLevel {
        NORMAL, FORCE_EACH, FORCE_INSTALL
    }
}
