/*
 * Writes an APK-named zip holding only the given empty entries and points the application's
 * sourceDir at it. It then runs SdkManager.init, which reads the channel and tuiguang entries from
 * that file. The tests check which channel and app id init took.
 */
package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwai.monitor.log.TurboAgent;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** SdkManager.init picks the attribution SDK from the channel and promotion entries of the package's META-INF. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class TuiGuangStartTest {

    private static Application startWithPackageEntries(String... entries) throws Exception {
        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                // Only the entry names matter, so each entry is left empty.
                zip.closeEntry();
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // Set before init, since init reads the package from sourceDir.
        app.getApplicationInfo().sourceDir = apk.getPath();
        SdkManager.init(app, ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, "5", "5");
        return app;
    }

    @Test
    public void kuaishouEntryForThePackageChannelStartsKuaishou() throws Exception {
        // gamechannel_tg01 sets the channel to tg01. Of the two parts, only ks-tg01-9001-game
        // names tg01, and its 9001 becomes the agent's appId.
        startWithPackageEntries("META-INF/gamechannel_tg01", "META-INF/tuiguang+dy-tg02-5001-game+ks-tg01-9001-game");
        assertTrue(SdkConstants.isStarted);
        assertEquals("tg01", SdkConstants.channelCode);
        assertEquals("9001", TurboAgent.config.appId);
    }

    @Test
    public void noEntryForThePackageChannelStartsNothing() throws Exception {
        // The only part names tg02, so nothing matches channel tg01.
        startWithPackageEntries("META-INF/gamechannel_tg01", "META-INF/tuiguang+dy-tg02-5001-game");
        assertFalse(SdkConstants.isStarted);
    }
}
