/*
 * Tests how OfficialFileData picks the files to download from a server list and how it checks a
 * downloaded file. Files are written under the application's writable path: entries under zip
 * stand for copies already present, and entries under res stand for downloads. Server list lines
 * have the form path|md5|size. dealDownFile checks the first diff entry against three sizes and an
 * MD5 and returns an ErrorCode.
 */
package com.zalvidor.shentu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.TestMainApplication;
import com.zalvidor.shentu.constants.Constants.ErrorCode;
import com.zalvidor.shentu.constants.GlobalStatus;
import com.zalvidor.shentu.model.FileDetailInfo;
import com.zalvidor.shentu.util.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class OfficialFileDataTest {

    /**
     * The MD5 of the three bytes abc, so it matches every file written here with that content.
     */
    private static final String ABC_MD5 = "900150983cd24fb0d6963f7d28e17f72";

    private static File write(String path, String content) throws Exception {
        File file = new File(MainApplication.getInstance().getWritablePath() + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    private static OfficialFileData downloaded(File file, String path) {
        OfficialFileData data = new OfficialFileData();
        // The entry's MD5 and size come from the file as written, so the entry matches the file
        // until a test replaces it.
        data.diffFileList.add(new FileDetailInfo(path, MD5Util.getFileMD5(file), file.length()));
        return data;
    }

    @Test
    public void fileListLeavesOutFilesAlreadyHere() throws Exception {
        write("/zip/res/resource/a.txt", "abc");
        // Both entries have the same content, but only a.txt has a copy under zip, so only b.txt
        // should be left to download.
        File serverList = write("/temp/full.txt", "/res/resource/a.txt|" + ABC_MD5 + "|3\n/res/resource/b.txt|" + ABC_MD5 + "|3\n");

        OfficialFileData data = new OfficialFileData();
        data.calcDiffFileList(serverList);

        assertEquals(1, data.diffFileList.size());
        assertEquals("/res/resource/b.txt", data.getDiffFilePath());
    }

    @Test
    public void resource0LeavesOutTheBaseResourceFolderOnly() throws Exception {
        File serverList = write("/temp/full0.txt", "/res/resource/a.txt|" + ABC_MD5 + "|3\n/res/resource0/a.txt|" + ABC_MD5 + "|3\n");
        // sResourceType is static, so the finally block puts back resource to keep the change out
        // of other tests.
        GlobalStatus.sResourceType = "resource0";
        try {
            OfficialFileData data = new OfficialFileData();
            data.calcDiffFileList(serverList);
            // With resource0 chosen, the entry under plain resource is expected to be dropped even
            // though no copy of it exists.
            assertEquals("/res/resource0/a.txt", data.getDiffFilePath());
            assertEquals(1, data.diffFileList.size());
        } finally {
            GlobalStatus.sResourceType = "resource";
        }
    }

    @Test
    public void downloadedFileWithWrongSizeOrMd5IsReported() throws Exception {
        OfficialFileData data = downloaded(write("/res/resource/a.txt", "abc"), "/res/resource/a.txt");

        // A second size that differs from the first gives the LIST error, and a third that differs
        // gives the DOWN error; with all three equal, a wrong MD5 gives OFFICIAL_MD5.
        assertEquals(ErrorCode.OFFICIAL_SIZE_SERVER_NOT_EQUAL_LIST, data.dealDownFile(3, 4, 3, ABC_MD5));
        assertEquals(ErrorCode.OFFICIAL_SIZE_SERVER_NOT_EQUAL_DOWN, data.dealDownFile(3, 3, 4, ABC_MD5));
        assertEquals(ErrorCode.OFFICIAL_MD5, data.dealDownFile(3, 3, 3, "0123"));
        assertTrue(GlobalStatus.sCheckFailureErrorMessage.contains("0123"));
        assertEquals(ErrorCode.NULL, data.dealDownFile(3, 3, 3, ABC_MD5));

        // An entry whose path has no file gives OFFICIAL_NOT_EXIST even when the sizes and MD5
        // match.
        data.diffFileList.set(0, new FileDetailInfo("/../a.txt", ABC_MD5, 3));
        assertEquals(ErrorCode.OFFICIAL_NOT_EXIST, data.dealDownFile(3, 3, 3, ABC_MD5));
    }

    @Test
    public void downloadedZipIsExtractedAndRemoved() throws Exception {
        File zip = new File(MainApplication.getInstance().getWritablePath() + "/res/resource/map.zip");
        zip.getParentFile().mkdirs();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("map/1.map"));
        out.write("tiles".getBytes("UTF-8"));
        out.closeEntry();
        // The stream is closed before the MD5 is taken, so the archive on disk is complete.
        out.close();

        OfficialFileData data = downloaded(zip, "/res/resource/map.zip");
        // The sizes and the MD5 all come from the zip itself, so every check passes; the archive
        // is expected to unpack beside itself and then be deleted.
        assertEquals(ErrorCode.NULL, data.dealDownFile(zip.length(), zip.length(), zip.length(), MD5Util.getFileMD5(zip)));

        File extracted = new File(zip.getParentFile(), "map/1.map");
        assertEquals("tiles", new String(Files.readAllBytes(extracted.toPath()), "UTF-8"));
        assertFalse(zip.exists());
    }
}
