// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. A dialog offering the version found: 立即更新 starts the download,
// 以后再说 (absent for a forced upgrade) closes it.
package com.parkingwang.version.wave;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.parkingwang.version.NextVersion;
import com.parkingwang.version.Version;
import com.parkingwang.version.VersionHandler;
import com.parkingwang.version.support.ContextX;

public class WaveVersionHandler extends ContextX implements VersionHandler {

    private WaveVersionHandler(Context context) {
        super(context);
    }

    public static WaveVersionHandler create(Context context) {
        return new WaveVersionHandler(context);
    }

    @Override
    public boolean handle(final NextVersion engine, final Version version) {
        boolean forced = version.upgradeLevel != Version.UpgradeLevel.NORMAL;
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                .setTitle("发现新版本 v" + version.name)
                .setMessage(version.releaseNote)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        engine.download(version);
                    }
                });
        if (!forced) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
        return true;
    }
}
