/*
 * Stores and reads one generated id under a fixed key in the app's private preferences named by
 * PREFS_NAME. Each call looks the preferences up again from the given Context, so the shared
 * instance holds no state of its own.
 */
package com.zalvidor.shentu.db;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    private static final String PREFS_NAME = "shentu";
    private static final String KEY_RANDOM_UUID = "random_uuid";

    private static SharedPreference instance;

    public static SharedPreference getInstance() {
        if (instance == null) {
            instance = new SharedPreference();
        }
        return instance;
    }

    // "" when none was saved
    public String getRondomUUID(Context context) {
        return prefs(context).getString(KEY_RANDOM_UUID, "");
    }

    public void setRondomUUID(Context context, String uuid) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getRondomUUID already sees the new value.
        prefs(context).edit().putString(KEY_RANDOM_UUID, uuid).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
