// Stand-in for zxing-library (com.uuzuche.lib_zxing), which no package registry serves: only what
// the app calls. The extras a CaptureActivity result carries.
package com.uuzuche.lib_zxing.activity;

public class CodeUtils {
    /** RESULT_SUCCESS or RESULT_FAILED. */
    public static final String RESULT_TYPE = "result_type";
    /** The decoded text. */
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
}
