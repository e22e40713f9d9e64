/*
 * Reads the app's label and package name from the running application.
 */
package com.zalvidor.shentu.db;

import android.content.Context;

import com.zalvidor.shentu.MainApplication;

public class AppInfo {
    private static AppInfo instance;

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    // 应用名称 (manifest 的 label)
    public String getAppName() {
        Context context = MainApplication.getInstance();
        // Loads the manifest label for the current locale; PackageItemInfo.loadLabel falls back to
        // the package name when there is no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getPackageName() {
        return MainApplication.getInstance().getPackageName();
    }
}
