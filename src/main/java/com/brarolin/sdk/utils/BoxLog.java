/*
 * Static wrappers over android.util.Log that always use one fixed tag; all methods except
 * logErrorAlways write only while ApiUrls.isDebug is true.
 */
package com.brarolin.sdk.utils;

import android.util.Log;

import com.brarolin.sdk.utils.network.ApiUrls;

public class BoxLog {
    private static final String TAG = "BoxSdk";

    public static void logInfo(String content) {
        if (ApiUrls.isDebug) {
            Log.i(TAG, content);
        }
    }

    public static void logInfo(String tag, Throwable tr) {
        if (ApiUrls.isDebug) {
            Log.i(TAG, tag, tr);
        }
    }

    public static void logError(String content) {
        if (ApiUrls.isDebug) {
            StringBuilder append = new StringBuilder().append("");
            Log.e(TAG, append.append(content).toString());
        }
    }

    public static void logError(String tag, Throwable tr) {
        if (ApiUrls.isDebug) {
            Log.e(TAG, tag, tr);
        }
    }

    /**
     * Ignores the debug flag; concatenating with an empty string turns a null content into the
     * text "null" rather than passing null to Log.e.
     */
    public static void logErrorAlways(String content) {
        Log.e(TAG, "" + content);
    }
}
