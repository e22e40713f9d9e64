/*
 * Tests that start AppActivity under Robolectric and check PlatformSDK's static calls: battery
 * state from a broadcast, the clipboard, device data, WeChat pay and sign-in when WeChat is
 * missing, analytics gated by the delegates' hasKey flags, and saving an image once storage
 * permission is granted. ShadowPlatformSDK records each callback into the app as a string in
 * calls, which startGame empties after launch so each test sees only its own. The hasKey flags are
 * static and are reset after every test.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.reyun.tracking.sdk.Tracking;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.zalvidor.shentu.constants.PayPlatformType;
import com.zalvidor.shentu.sdk.reyun.ReyunDelegate;
import com.zalvidor.shentu.sdk.umeng.UmengDelegate;
import com.zalvidor.shentu.ui.activity.AppActivity;
import com.zalvidor.shentu.wxapi.WechatDelegate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.util.Arrays;

/**
 * instrumentedPackages makes Robolectric instrument the app's own package, which ShadowPlatformSDK
 * needs to stand in for PlatformSDK's methods there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class, instrumentedPackages = {"com.zalvidor.shentu"}, shadows = {ShadowPlatformSDK.class})
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after the looper runs, so callbacks made during startup are not counted by the
        // tests.
        ShadowPlatformSDK.calls.clear();
    }

    @After
    public void noKeys() {
        // Static flags that one test sets to true, reset so later tests start with no keys.
        UmengDelegate.hasKey = false;
        ReyunDelegate.hasKey = false;
    }

    @Test
    public void gameStartsAndBatteryBroadcastReachesPlatformSDK() {
        assertSame(activity, MainApplication.getInstance().getCurrentActivity());
        // Startup put into CrashReport's user data that the native library was not found.
        assertTrue(CrashReport.userData.get("soPath").startsWith("so not exist "));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();

        // Level 37 out of a scale of 50 is 37 * 100 / 50 = 74 percent.
        assertEquals(74, PlatformSDK.getBatteryLevel());
        assertTrue(PlatformSDK.batteryIsCharging());
    }

    @Test
    public void clipboardSetThenGetAndDeviceData() throws Exception {
        PlatformSDK.setPasteboardText("房间号 1234");
        // The clipboard write goes through the main looper, so the looper is drained before the
        // text is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("房间号 1234", PlatformSDK.getClipboardText());

        JSONObject data = new JSONObject(PlatformSDK.getDeviceData());
        for (String key : new String[] {"brand", "cpu_api", "model", "manufacturer", "os"}) {
            assertTrue(key, data.has(key));
        }
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), data.getString("sdk"));
        // The app's versionCode is 1.
        assertEquals(1, PlatformSDK.getAppVersion()); // the manifest's versionCode
    }

    @Test
    public void wechatIsNotInstalledSoPayAndSignInFail() {
        assertFalse(PlatformSDK.hasPayPlatform(PayPlatformType.WECHAT.value()));
        // With WeChat missing, pay and sign-in each call back at once with -5 and an empty order
        // id.
        PlatformSDK.pay(PayPlatformType.WECHAT.value(), "{}");
        PlatformSDK.wxSignIn();
        // an answer of the WeChat pay screen, as the broadcast AppActivity registered for
        activity.sendBroadcast(new Intent(WechatDelegate.ACTION_PAY).putExtra("errCode", -2).putExtra("orderId", "o1"));
        shadowOf(Looper.getMainLooper()).idle();

        // Each entry reads method:code:orderId, in the order the callbacks ran, ending with the
        // broadcast's -2 for o1.
        assertEquals(Arrays.asList("onPayResult:-5:", "onWechatAuthResult:-5:", "onPayResult:-2:o1"), ShadowPlatformSDK.calls);
    }

    @Test
    public void analyticsReachTheStandInsOnlyWhenKeysAreSet() {
        // Config.xml and the manifest carry the "default" placeholders: no keys
        assertFalse(UmengDelegate.hasKey || ReyunDelegate.hasKey);
        MobclickAgent.events.clear();
        Tracking.getCalls().clear();
        PlatformSDK.umengLogin("u1");
        PlatformSDK.reyunLogin("u1");
        // With no keys, the login calls reach neither library.
        assertTrue(MobclickAgent.events.isEmpty() && Tracking.getCalls().isEmpty());

        UmengDelegate.hasKey = true;
        ReyunDelegate.hasKey = true;
        PlatformSDK.umengLogin("u1");
        PlatformSDK.umengStartPay("u1", "o1", "月卡", "6");
        PlatformSDK.reyunSetOrder("o1", "wx", "CNY", 6f);
        // the pay screen's answer arrives as an activity result
        shadowOf(activity).callOnActivityResult(1, 0, new Intent().putExtra("resultCode", "success"));

        assertEquals(Arrays.asList("__login", "__submit_payment", "__finish_payment"),
                Arrays.asList(MobclickAgent.events.get(0).getKey(), MobclickAgent.events.get(1).getKey(), MobclickAgent.events.get(2).getKey()));
        // The float 6f is written as 6.0, and setPayment carries the "wx" given to reyunSetOrder.
        assertEquals(Arrays.asList("setOrder:o1,CNY,6.0", "setPayment:o1,wx,CNY,6.0"), Tracking.getCalls());
    }

    @Test
    public void imageIsSavedToTheGalleryOnceStorageIsGranted() throws Exception {
        File shot = new File(activity.getFilesDir(), "shot.png");
        // Three bytes, so the saved copy can be checked by its length.
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        File gallery = new File(Environment.getExternalStorageDirectory(), "demo07072");

        // denied with "don't ask again": the request ends, and a late grant answer saves nothing
        assertFalse(PlatformSDK.saveImageToSystemMedia(shot.getPath()));
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, storage, new int[] {-1});
        shadowOf(Looper.getMainLooper()).idle();
        // Without a rationale the denial shows no dialog, and the request ends.
        assertEquals(null, ShadowDialog.getLatestDialog());
        activity.onRequestPermissionsResult(1, storage, new int[] {0});
        assertFalse(gallery.exists());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        assertFalse(PlatformSDK.saveImageToSystemMedia(shot.getPath()));
        activity.onRequestPermissionsResult(1, storage, new int[] {-1});
        shadowOf(Looper.getMainLooper()).idle();
        // With a rationale set, the same denial shows an AlertDialog instead.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // This time the permission is really granted, so the answer copies the file into the
        // gallery folder and asks the media scanner to add it.
        activity.onRequestPermissionsResult(1, storage, new int[] {0});

        File[] saved = gallery.listFiles();
        assertEquals(1, saved.length);
        assertEquals(3, saved[0].length());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
