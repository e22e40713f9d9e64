/*
 * Reads three saved strings from the SharedPreferences whose name the instance was built with.
 * getInstance uses "SoInfo", and the package-private constructor lets TestSoInfo reuse the same
 * getters on its own preferences file.
 */
package com.zalvidor.shentu.db;

import android.content.SharedPreferences;

import com.zalvidor.shentu.MainApplication;

/**
 * Path, MD5 and CPU type of the downloaded game library (libcocos2dcpp.so) of the release client,
 * as the updater saved them; "" when nothing was saved.
 */
public class SoInfo {
    private static SoInfo instance;

    private final String prefsName;

    public static SoInfo getInstance() {
        if (instance == null) {
            instance = new SoInfo("SoInfo");
        }
        return instance;
    }

    SoInfo(String prefsName) {
        this.prefsName = prefsName;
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

    /**
     * The preferences are looked up through the application object on every call, so values saved
     * elsewhere under these keys are seen at once.
     */
    private SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences(prefsName, 0);
    }
}
