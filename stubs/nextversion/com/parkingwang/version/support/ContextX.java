// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Holds the context a handler works in.
package com.parkingwang.version.support;

import android.content.Context;

public class ContextX {
    private final Context context;

    public ContextX(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
