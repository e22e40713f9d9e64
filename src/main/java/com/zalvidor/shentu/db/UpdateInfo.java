/*
 * Holds two resource-server locations in one shared instance; both start as "" and this class
 * exposes only getters for them.
 */
package com.zalvidor.shentu.db;

/**
 * Where the resource server keeps the file list (mainMd5Dir/full.txt) and the files (fullResUrl).
 */
public class UpdateInfo {
    private static UpdateInfo instance;

    private String mainMd5Dir = "";
    private String fullResUrl = "";

    public static UpdateInfo getInstance() {
        if (instance == null) {
            instance = new UpdateInfo();
        }
        return instance;
    }

    public String getMainMd5Dir() {
        return mainMd5Dir;
    }

    public String getFullResUrl() {
        return fullResUrl;
    }
}
