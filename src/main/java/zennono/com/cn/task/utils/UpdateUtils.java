/*
 * Checks a server for a newer app version and installs it, gating the check on storage permission
 * and, from API 26, on permission to install packages. checkWithPermissions is the entry point.
 * Without write-storage permission it only requests it. With that permission it checks for a
 * version only when canRequestPackageInstalls returns true, so the caller must call again once the
 * permission or settings result arrives with the same requestCode. check builds a NextVersion
 * engine that queries a URL carrying this build's version code and name, then downloads with a
 * progress view and hands the file to SystemInstallHandlerEx.
 */
package zennono.com.cn.task.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.parkingwang.version.ApkInfo;
import com.parkingwang.version.AppLogger;
import com.parkingwang.version.NextVersion;
import com.parkingwang.version.SimpleNotFoundHandler;
import com.parkingwang.version.Version;
import com.parkingwang.version.VersionInstallHandler;
import com.parkingwang.version.source.UrlSource;
import com.parkingwang.version.support.ContextX;
import com.parkingwang.version.wave.WaveProgressDownloader;
import com.parkingwang.version.wave.WaveVersionHandler;

import java.io.File;

public class UpdateUtils {
    /**
     * Both are requested together, but hasStoragePermission tests only the write permission.
     */
    public static final String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static boolean hasStoragePermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The grant result is delivered to the activity's onRequestPermissionsResult under this
     * requestCode.
     */
    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, @IntRange(from = 0) int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    //检测有没有动态权限
    public static void checkWithPermissions(FragmentActivity context,boolean toastWhenNoNewerVersion,@IntRange(from = 0) int requestCode) {
        if (!hasStoragePermission(context)) {
            requestPermissions(context, PERMISSIONS_STORAGE, requestCode);//去获取存储权限
        } else {
            // When this returns false the settings screen has been opened, and no version check
            // happens on this call.
            if (canRequestPackageInstalls(context,requestCode)) {
               check(context,toastWhenNoNewerVersion);//检查新版本
            }
         }
    }


    /**
     * 安装包权限判断
     */
    public static boolean canRequestPackageInstalls(FragmentActivity context,int requestCode) {
        // Below API 26 no per-app check is made and true is returned directly.
        if (Build.VERSION.SDK_INT >= 26) { // 适配8.0
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                // The user's answer comes back to the activity's onActivityResult with
                // requestCode, while this call still falls through to return false.
                context.startActivityForResult(intent, requestCode);
             } else {
                return true;
            }
        } else {
           return true;
        }
        return false;
    }


    public static void check(FragmentActivity context,boolean toastWhenNoNewerVersion) {
        // Each call builds a new engine, and the query sends the installed versionCode and
        // versionName, e.g. ?versionCode=12&versionName=1.2.0.
        NextVersion nextVersion = NextVersion.with(context)
                .addSource(new UrlSource.Builder()
                        .GET()
                        .url(HttpUrls.versioncheck+"?versionCode="+getVersionCode(context)+"&versionName="+getVersionName(context))
                        .build()
                )
                .addVersionFoundHandler(WaveVersionHandler.create(context))
                .addApkDownloader(WaveProgressDownloader.create(context))
                .addVersionInstallHandler(new SystemInstallHandlerEx(context));
        // A handler for the no-newer-version case is set only when asked, so silent checks
        // register none.
        if (toastWhenNoNewerVersion) {
            nextVersion.setVersionNotFoundHandler(SimpleNotFoundHandler.create(context));
        }
        nextVersion.check();
    }


    /**
     * Reads the installed package's versionCode and returns 0 if the lookup throws
     * NameNotFoundException.
     */
    public static int getVersionCode(Context context){
       try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
           return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same lookup as getVersionCode, but returns null on failure; string concatenation in check
     * turns that null into the text "null".
     */
    public static String getVersionName(Context context){
      try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
           return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
        }
        return null;
    }



    /**
     * Install step registered in check: it opens the system package installer on the downloaded
     * APK and returns true for every version.
     */
    public static class SystemInstallHandlerEx extends ContextX implements VersionInstallHandler {

        public SystemInstallHandlerEx(Context context) {
            super(context);
        }

        @Override
        public int priority() {
            return -30;
        }

        @Override
        public boolean handle(NextVersion engine, Version version, ApkInfo apkInfo) {
            final Intent install = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the held context may not be an activity.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final File apk = new File(apkInfo.path);
            final Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(getContext(), "zennono.com.cn.task.fileProvider", apk);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            ContextCompat.startActivity(getContext(), install, null);
            if (version.upgradeLevel == Version.UpgradeLevel.FORCE_EACH || version.upgradeLevel == Version.UpgradeLevel.FORCE_INSTALL) {
                AppLogger.d("强制更新，退出应用");
            }
            return true;
        }
    }


}
