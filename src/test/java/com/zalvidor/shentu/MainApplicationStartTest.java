/*
 * Checks what the application's onCreate, run by Robolectric before the test, leaves behind: SDK
 * constants from configuration, a known screen size, folders under the files directory, a working
 * IM login, and the SDK's lifecycle callbacks registered on the application.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.SdkConstants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The host creates the manifest's application, whose onCreate starts the SDK and the shell. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = TestMainApplication.class)
public class MainApplicationStartTest {

    @Test
    public void onCreateStartsTheSdkAndTheShell() {
        MainApplication app = MainApplication.getInstance();
        assertEquals("5", SdkConstants.channel);
        assertEquals("5", SdkConstants.userAgent);
        assertEquals(ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, SdkConstants.orientation);
        assertTrue(SdkConstants.screenWidth > 0 && SdkConstants.screenHeight > 0);
        assertTrue(new File(app.getFilesDir(), "res/resource4").isDirectory());
        assertTrue(new File(app.getFilesDir(), "temp").isDirectory());

        boolean[] imLoggedIn = {false};
        // The login only succeeds if onCreate initialised the IM manager; onError leaves the flag
        // false, so the assertion message names the cause.
        V2TIMManager.getInstance().login("someone", "sig", new V2TIMCallback() {
            @Override public void onSuccess() { imLoggedIn[0] = true; }
            @Override public void onError(int code, String desc) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("IM initialised", imLoggedIn[0]);

        // Application keeps its registered callbacks in the private mActivityLifecycleCallbacks
        // list, which is read here by reflection because there is no getter.
        java.util.List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(SdkManager.mActivityLifecycleCallbacks));
    }
}
