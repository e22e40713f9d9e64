/*
 * Computes MD5 digests. getFileMD5 streams one file through MessageDigest, and getDirMD5 walks a
 * directory tree calling it for each file. The results are keyed by a rewritten path so they can
 * be compared against paths written in another form.
 */
package com.zalvidor.shentu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class MD5Util {

    /**
     * Lowercase hex MD5 of the file's content, or null when it can't be read.
     */
    public static String getFileMD5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x formats each byte as unsigned with two digits, so -1 becomes "ff" and 10
                // becomes "0a"; the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            Tools.printExceptionInfo(e);
            return null;
        }
    }

    /**
     * MD5 of every file under dir and its sub-directories (upper-case hex when upperCase), keyed by
     * its path from the first "from" on with "from" replaced by "to": ".../files/zip/res/a.zip" with
     * ("zip/res", "/res") gives "/res/a.zip". Null when dir is not a directory.
     */
    public static Map<String, String> getDirMD5(String dir, boolean upperCase, String from, String to) {
        File root = new File(dir);
        if (!root.isDirectory()) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        addDirMD5(root, upperCase, from, to, map);
        return map;
    }

    private static void addDirMD5(File dir, boolean upperCase, String from, String to, Map<String, String> map) {
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, and that directory is then skipped without
        // notice.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                addDirMD5(f, upperCase, from, to, map);
                continue;
            }
            String path = f.getAbsolutePath();
            int index = path.indexOf(from);
            // Only the first occurrence of from is replaced; a path without it keeps its absolute
            // form as the key.
            String key = index < 0 ? path : to + path.substring(index + from.length());
            String md5 = getFileMD5(f);
            // Unreadable files are left out instead of being stored with a null value, and keys
            // that collide overwrite each other.
            if (md5 != null) {
                map.put(key, upperCase ? md5.toUpperCase() : md5);
            }
        }
    }
}
