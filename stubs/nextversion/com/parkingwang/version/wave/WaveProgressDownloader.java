// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Downloads the APK into the app's download folder while a
// dialog shows the progress, then hands it to NextVersion.install (or says 下载失败).
package com.parkingwang.version.wave;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.parkingwang.version.ApkDownloader;
import com.parkingwang.version.ApkInfo;
import com.parkingwang.version.AppLogger;
import com.parkingwang.version.NextVersion;
import com.parkingwang.version.Version;
import com.parkingwang.version.support.ContextX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a progress dialog that cannot be cancelled, then on a background thread copies the APK at
 * version.apkUrl into v<code>.apk in the app's external Downloads folder, posting each chunk's
 * percent to the main thread (0 when no length is given). When the copy ends, the main thread
 * closes the dialog and then either hands the file to NextVersion.install or shows a failure
 * toast.
 */
public class WaveProgressDownloader extends ContextX implements ApkDownloader {
    private final Handler main = new Handler(Looper.getMainLooper());

    private WaveProgressDownloader(Context context) {
        super(context);
    }

    public static WaveProgressDownloader create(Context context) {
        return new WaveProgressDownloader(context);
    }

    @Override
    public void download(final NextVersion engine, final Version version) {
        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle("正在下载 v" + version.name);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);
        progress.show();
        final File apk = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "v" + version.code + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(version.apkUrl).openConnection();
                    final int length = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        total += n;
                        final int percent = length > 0 ? (int) (total * 100L / length) : 0;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setProgress(percent);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    done = true;
                } catch (Exception e) {
                    AppLogger.d("下载失败: " + e);
                }
                final boolean downloaded = done;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (downloaded) {
                            engine.install(version, new ApkInfo(apk.getPath()));
                        } else {
                            Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
