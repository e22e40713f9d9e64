/*
 * Immutable holder for one file-list entry; size is kept as a long, and nothing here checks path,
 * md5 or size.
 */
package com.zalvidor.shentu.model;

/**
 * One line of a file list (full.txt): "path|md5|size", path under the writable path ("/res/...").
 */
public class FileDetailInfo {
    private String path;
    private String md5;
    private long size;

    public FileDetailInfo(String path, String md5, long size) {
        this.path = path;
        this.md5 = md5;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getMd5() {
        return md5;
    }

    public long getSize() {
        return size;
    }
}
