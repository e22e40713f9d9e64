/*
 * Decides from a downloaded file's name whether it must be extracted and into which directories,
 * and extracts zip archives entry by entry with ZipInputStream. The name checks are exact,
 * case-sensitive list lookups, and extraction overwrites files of the same name.
 */
package com.zalvidor.shentu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtil {

    // 下载后需要解压的资源包
    private static final List<String> UNZIP_FILES = Arrays.asList(
            "GUIRes.zip", "map.zip", "map0.zip", "map60.zip", "map61.zip", "Setting60.zip", "Setting61.zip");

    // 解压到自己的目录 (目录可能还不存在)
    private static final List<String> CREATE_DIRS = Arrays.asList("GUIRes");

    public static boolean isNeedUnzip(String fileNameWithSuffix) {
        return UNZIP_FILES.contains(fileNameWithSuffix);
    }

    public static boolean isCreateDir(String dirName) {
        return CREATE_DIRS.contains(dirName);
    }

    /**
     * Extracts zipPath into destDir (created first when createDir is set).
     */
    public static boolean unZip(String zipPath, String destDir, boolean createDir) {
        File dest = new File(destDir);
        // Without createDir, a missing destDir makes the call return false before the archive is
        // opened.
        if (createDir) {
            dest.mkdirs();
        }
        if (!dest.isDirectory()) {
            return false;
        }
        try {
            ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath));
            try {
                byte[] buffer = new byte[8192];
                String destPath = dest.getCanonicalPath();
                ZipEntry entry;
                while ((entry = zis.getNextEntry()) != null) {
                    File out = new File(dest, entry.getName());
                    String outPath = out.getCanonicalPath();
                    // Canonical paths resolve ".." and links, so an entry like "../x" lands
                    // outside destDir and aborts the whole call with false; entries written before
                    // it stay on disk. Appending the separator stops a sibling such as destDir
                    // plus "2" from passing the prefix test.
                    if (!outPath.equals(destPath) && !outPath.startsWith(destPath + File.separator)) {
                        throw new IOException("Entry outside target dir: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // A file entry may come before the entry for its directory, or without one, so
                    // the parent is created here too.
                    out.getParentFile().mkdirs();
                    OutputStream os = new FileOutputStream(out);
                    try {
                        int len;
                        // zis.read returns -1 at the end of the current entry, not at the end of
                        // the archive.
                        while ((len = zis.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                    } finally {
                        os.close();
                    }
                }
            } finally {
                zis.close();
            }
            return true;
        } catch (IOException e) {
            Tools.printExceptionInfo(e);
            return false;
        }
    }
}
