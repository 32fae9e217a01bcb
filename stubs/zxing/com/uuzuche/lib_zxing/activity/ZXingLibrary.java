// Stand-in for zxing-library (com.uuzuche.lib_zxing), which no package registry serves: only what
// the app calls. There is no camera preview to size here, so there is nothing to set up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
