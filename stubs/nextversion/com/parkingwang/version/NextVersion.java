// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. check() reads the version from the sources (in turn, off the main
// thread), compares its code with the installed versionCode and, on the main thread, hands a newer
// one to the found handlers (one of which offers the download) or tells the not-found handler.
package com.parkingwang.version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.parkingwang.version.source.UrlSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NextVersion {
    private final Context context;
    private final List<UrlSource> sources = new ArrayList<>();
    private final List<VersionHandler> foundHandlers = new ArrayList<>();
    private final List<VersionInstallHandler> installHandlers = new ArrayList<>();
    private ApkDownloader downloader;
    private VersionHandler notFoundHandler;

    private NextVersion(Context context) {
        this.context = context;
    }

    public static NextVersion with(Context context) {
        return new NextVersion(context);
    }

    public NextVersion addSource(UrlSource source) {
        sources.add(source);
        return this;
    }

    public NextVersion addVersionFoundHandler(VersionHandler handler) {
        foundHandlers.add(handler);
        return this;
    }

    public NextVersion addApkDownloader(ApkDownloader downloader) {
        this.downloader = downloader;
        return this;
    }

    public NextVersion addVersionInstallHandler(VersionInstallHandler handler) {
        installHandlers.add(handler);
        return this;
    }

    /** Without one, finding no newer version says nothing. */
    public NextVersion setVersionNotFoundHandler(VersionHandler handler) {
        notFoundHandler = handler;
        return this;
    }

    public void check() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Version found = null;
                for (UrlSource source : sources) {
                    try {
                        found = source.fetch();
                        break;
                    } catch (Exception e) {
                        AppLogger.d("读取版本信息失败: " + e);
                    }
                }
                final Version version = found;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (version != null && version.code > installedCode()) {
                            for (VersionHandler handler : foundHandlers) {
                                if (handler.handle(NextVersion.this, version)) {
                                    return;
                                }
                            }
                        } else if (version != null && notFoundHandler != null) {
                            notFoundHandler.handle(NextVersion.this, version);
                        }
                    }
                });
            }
        }).start();
    }

    private int installedCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The user chose to update: the downloader fetches the APK. */
    public void download(Version version) {
        downloader.download(this, version);
    }

    /** The APK is downloaded: the install handlers are asked, highest priority first. */
    public void install(Version version, ApkInfo apkInfo) {
        List<VersionInstallHandler> handlers = new ArrayList<>(installHandlers);
        Collections.sort(handlers, new Comparator<VersionInstallHandler>() {
            @Override
            public int compare(VersionInstallHandler a, VersionInstallHandler b) {
                return b.priority() - a.priority();
            }
        });
        for (VersionInstallHandler handler : handlers) {
            if (handler.handle(this, version, apkInfo)) {
                return;
            }
        }
    }
}
