/*
 * Static helpers for files and slash-separated paths: creating directories and files with their
 * parents, copying, recursive delete, and splitting a path into name, suffix and directory. The
 * path helpers only cut strings at '/' and '.' and never touch the disk.
 */
package com.zalvidor.shentu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static boolean createDir(String path) {
        File dir = new File(path);
        // True when the directory already existed or was created; false when a plain file holds
        // the path or creation failed.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Creates the parent directories and an empty file if none exists yet.
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // The results of mkdirs and createNewFile are not checked, so the returned File may not
        // exist; a later open then reports the failure.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Copies src to dst, creating the parent directories of dst.
     */
    public static void saveFile(String src, String dst) throws IOException {
        File dstFile = createFile(dst);
        InputStream in = new FileInputStream(src);
        // src is opened before dst, so a missing src throws with dst at most newly created and
        // empty; an existing dst is truncated and overwritten.
        OutputStream out = new FileOutputStream(dstFile);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children go first because File.delete fails on a non-empty directory. The result is that
        // of deleting file itself; failures on children are not reported.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    // "/res/ui/GUIRes.zip" -> "GUIRes.zip"
    public static String getFileNameWithSuffix(String path) {
        // A path with no slash gives the whole string, since lastIndexOf returns -1 and the cut
        // starts at 0.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // "/res/ui/GUIRes.zip" -> "zip"; "" when the name has no dot
    public static String getFileSuffix(String path) {
        String name = getFileNameWithSuffix(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "gz".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    // "/data/files/res/ui/GUIRes.zip" -> "/data/files/res/ui"
    public static String getLastFileDir(String path) {
        int slash = path.lastIndexOf('/');
        // A path with no slash gives "", and "/a.zip" gives "" as well, because the cut ends
        // before index 0.
        return slash < 0 ? "" : path.substring(0, slash);
    }

    // "/data/files/res/ui" -> "ui"
    public static String getLastFileDirName(String dir) {
        // Only one trailing slash is stripped: "/data/ui/" gives "ui".
        String path = dir.endsWith("/") ? dir.substring(0, dir.length() - 1) : dir;
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
