package com.zalvidor.shentu.db;

import android.content.SharedPreferences;

import com.zalvidor.shentu.MainApplication;

/**
 * Path, MD5 and CPU type of the game library of a test client (a selected server whose client number is not "0"),
 * as the updater saved them; "" when nothing was saved.
 */
public class TestSoInfo {
    private static final String PREFS_NAME = "TestSoInfo";

    private static TestSoInfo instance;

    public static TestSoInfo getInstance() {
        if (instance == null) {
            instance = new TestSoInfo();
        }
        return instance;
    }

    public String getSoPath() {
        return prefs().getString("soPath", "");
    }

    public String getMD5() {
        return prefs().getString("md5", "");
    }

    public String getCpuType() {
        return prefs().getString("cpuType", "");
    }

    private SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences(PREFS_NAME, 0);
    }
}
