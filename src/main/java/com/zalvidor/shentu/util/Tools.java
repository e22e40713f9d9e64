/*
 * Thin wrappers over android.util.Log under the tag "shentu".
 */
package com.zalvidor.shentu.util;

import android.util.Log;

public class Tools {
    private static final String TAG = "shentu";

    public static void log(String msg) {
        // Concatenating with "" turns a null msg into the text "null".
        Log.d(TAG, "" + msg);
    }

    public static void printExceptionInfo(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
