/*
 * Base for the resource downloaders: subclasses supply the list and file URLs, fill diffFileList
 * from a fetched list, and turn a downloaded file into an ErrorCode. getFileList parses a
 * "path|md5|size" list file. getDiffFileList compares a local list with the server's to find the
 * files to fetch.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.constants.Constants.ErrorCode;
import com.zalvidor.shentu.model.FileDetailInfo;
import com.zalvidor.shentu.util.Tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A resource file list (full.txt, one "path|md5|size" line per file) and the files of it still
 * to download (diffFileList).
 */
public abstract class BaseFileData {
    // 本地文件列表 (相对可写目录)
    protected String mPath = "";
    // 资源服务器地址
    protected String mURL = "";
    // 备用资源服务器地址
    protected List<String> urlList = new ArrayList<String>();
    // 需要下载的文件
    protected ArrayList<FileDetailInfo> diffFileList = new ArrayList<FileDetailInfo>();

    public abstract String getFileDataUrl();

    public abstract String getDiffFileUrl();

    public abstract String getFileDataUrl(int index);

    public abstract String getDiffFileUrl(int index);

    public abstract void calcDiffFileList(File file);

    public abstract ErrorCode dealDownFile(long downFileSize, long fileListSize, long serverSize, String serverMd5);

    /**
     * The entries of the server's list that the local list lacks or holds with another MD5.
     */
    protected ArrayList<FileDetailInfo> getDiffFileList(File local, File server) {
        // Keyed by path, so for a path listed twice locally the later line wins.
        Map<String, String> localMd5 = new HashMap<String, String>();
        // A missing or unreadable local list reads as empty, so every server entry becomes a diff.
        for (FileDetailInfo info : getFileList(local)) {
            localMd5.put(info.getPath(), info.getMd5());
        }
        ArrayList<FileDetailInfo> diff = new ArrayList<FileDetailInfo>();
        for (FileDetailInfo info : getFileList(server)) {
            String md5 = localMd5.get(info.getPath());
            // MD5 is compared ignoring case and size is not compared, so local a|AB12|10 and
            // server a|ab12|20 count as equal. A server path absent locally is always added, and
            // paths found only locally are never reported.
            if (md5 == null || !md5.equalsIgnoreCase(info.getMd5())) {
                diff.add(info);
            }
        }
        return diff;
    }

    protected ArrayList<FileDetailInfo> getFileList(File file) {
        ArrayList<FileDetailInfo> list = new ArrayList<FileDetailInfo>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // The pipe is escaped because split takes a regex. Fields after the third are
                    // ignored, and only the whole line is trimmed, so spaces inside the path or
                    // md5 fields stay.
                    String[] parts = line.trim().split("\\|");
                    if (parts.length < 3) {
                        continue;
                    }
                    // A size that is not a number throws out of the loop to the catch below, so
                    // only the entries read before it are returned.
                    list.add(new FileDetailInfo(parts[0], parts[1], Long.parseLong(parts[2].trim())));
                }
            } finally {
                // finally closes the reader even when parsing throws.
                reader.close();
            }
        } catch (Exception e) {
            Tools.printExceptionInfo(e);
        }
        return list;
    }
}
