// Replacement for OkGo's Progress (com.lzy.okgo, not served): the state of one download, kept by
// DownloadManager so it survives a restart.
package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Has no speed, date, extra2 or extra3 fields, unlike OkGo's Progress.
 */
public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    public long totalSize = -1;
    public long currentSize;
    public float fraction;
    public int status = NONE;
    public int priority;
    public Serializable extra1;
    public transient Throwable exception;
}
