// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Tells the user that the installed version is the newest.
package com.parkingwang.version;

import android.content.Context;
import android.widget.Toast;

import com.parkingwang.version.support.ContextX;

public class SimpleNotFoundHandler extends ContextX implements VersionHandler {

    private SimpleNotFoundHandler(Context context) {
        super(context);
    }

    public static SimpleNotFoundHandler create(Context context) {
        return new SimpleNotFoundHandler(context);
    }

    @Override
    public boolean handle(NextVersion engine, Version version) {
        Toast.makeText(getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
        return true;
    }
}
