/*
 * Starts the game activity by loading the native libraries before the Cocos2dx base activity is
 * created. The game library path comes from SoInfo, or from TestSoInfo when the selected server's
 * client number is not "0", and falls back to a fixed file under the writable path. Its type, MD5
 * and path are recorded in Bugly crash data. The activity keeps the window in immersive full
 * screen and registers battery and WeChat receivers. Runtime permission requests keep their
 * callback and tip in fields, which onRequestPermissionsResult and the dialog read later.
 */
package com.zalvidor.shentu.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.tencent.bugly.crashreport.CrashReport;
import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.broadcastReceiver.BatteryReceiver;
import com.zalvidor.shentu.constants.GlobalStatus;
import com.zalvidor.shentu.db.ServerList;
import com.zalvidor.shentu.db.SoInfo;
import com.zalvidor.shentu.db.TestSoInfo;
import com.zalvidor.shentu.model.Server;
import com.zalvidor.shentu.stinterface.PermissionInterface;
import com.zalvidor.shentu.util.Tools;
import com.zalvidor.shentu.wxapi.WechatDelegate;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.fmod.FMOD;

public class AppActivity extends Cocos2dxActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set to the newly created instance in onCreate.
     */
    private static AppActivity activity;
    /**
     * Fields 43 to 46 hold the pending request from the four-argument requestPermission until
     * onRequestPermissionsResult or the dialog reads them.
     */
    private        boolean             showPermissionDialog = false;
    private        PermissionInterface permissionInterface;
    private        String              permissionString;
    private        String              permissionTip;

    /**
     * Created in onCreate on the main thread, so posted runnables run on the UI thread;
     * UIChangeListener needs it to be set first.
     */
    private static Handler sHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Tools.log("AppActivity create");

        try {
            String     path;
            String     md5;
            String     cpuType;

            // SoInfo's values are used unless a test server overrides them below.
            path    = SoInfo.getInstance().getSoPath();
            md5     = SoInfo.getInstance().getMD5();
            cpuType = SoInfo.getInstance().getCpuType();

            // Example: with a writable path of "/data/app", an empty or null path becomes
            // "/data/app/so/armeabi-v7a/libcocos2dcpp.so".
            if (path == null || path.equals("")) {
                path = MainApplication.getInstance().getWritablePath() + "/so/armeabi-v7a/libcocos2dcpp.so";
            }

            Server selectServer = GlobalStatus.selectServer;
            if (selectServer != null) {
                // A client number of "0" keeps the SoInfo values, and any other number switches
                // path, MD5 and type to TestSoInfo.
                if (!selectServer.getClientNo().equals("0")) {
                    path = TestSoInfo.getInstance().getSoPath();
                    md5 = TestSoInfo.getInstance().getMD5();
                    cpuType = TestSoInfo.getInstance().getCpuType();
                }
            }

            Tools.log("path = " + path);

            File file = new File(path);
            // A directory or a missing file falls back to the default path. The fallback is not
            // checked again, so the branch below can still report "so not exist".
            if (file.isDirectory() || !file.exists()) {
                path = MainApplication.getInstance().getWritablePath() + "/so/armeabi-v7a/libcocos2dcpp.so";
                file = new File(path);
            }
            Tools.log("path = " + path);

            // The crash keys are the same in both branches; only the soPath text says whether the
            // file was found.
            if (file.exists()) {
                CrashReport.putUserData(getApplicationContext(), "soType", cpuType);
                CrashReport.putUserData(getApplicationContext(), "soMD5",  md5);
                CrashReport.putUserData(getApplicationContext(), "soPath", "so exist " + path);
            } else {
                CrashReport.putUserData(getApplicationContext(), "soType", cpuType);
                CrashReport.putUserData(getApplicationContext(), "soMD5",  md5);
                CrashReport.putUserData(getApplicationContext(), "soPath", "so not exist " + path);
            }

            // The fmod, fmodstudio and amr-codec libraries load by name, and the game library
            // loads from the chosen absolute path.
            System.loadLibrary("fmod");
            System.loadLibrary("fmodstudio");

            System.loadLibrary("amr-codec");
            System.load(path);
        } catch (Throwable ex) {
            Tools.printExceptionInfo(ex);
        }

        // Keep-screen-on is added before super.onCreate, after the native libraries are loaded.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        // The crash channel is the m_AgentID value from ServerList.
        CrashReport.setAppChannel(this, ServerList.getInstance().getMapValue("m_AgentID"));

        MainApplication.getInstance().setLoadSo(true);

        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        BatteryReceiver batteryReceiver = new BatteryReceiver();
        // The receiver is registered here and is not unregistered in onDestroy.
        registerReceiver(batteryReceiver, batteryFilter);

        activity = this;

        sHandler = new Handler();
        // Hides the navigation bar once the current message finishes.
        sHandler.post(mHideRunnable);

        // Re-hides the bars whenever the system shows them again.
        UIChangeListener();

        FMOD.init(this);

        PlatformSDK.init(this);

        MainApplication.getInstance().addActivity(this);

        // Receives the auth, share and pay broadcasts for the WechatDelegate.
        IntentFilter wechatFilter = new IntentFilter();
        wechatFilter.addAction("com.zalvidor.shentu.wechat.auth");
        wechatFilter.addAction("com.zalvidor.shentu.wechat.share");
        wechatFilter.addAction("com.zalvidor.shentu.wechat.pay");
        WechatDelegate wechatDelegate = new WechatDelegate();
        registerReceiver(wechatDelegate, wechatFilter);
    }

    @Override
    protected void onDestroy() {
        // FMOD is closed before the base activity is destroyed, pairing with FMOD.init in
        // onCreate.
        FMOD.close();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Immersive flags can be cleared while paused, so they are set again on every resume.
        hideNavigationBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideNavigationBar();
        }
    };

    /**
     * Posts rather than calling directly, so the flags are set after the visibility change is
     * handled.
     */
    public void UIChangeListener() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        sHandler.post(mHideRunnable);
                    }
                });
    }

    public void hideNavigationBar() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // On API 19 and up the sticky immersive flag is used; below that, low profile dims the
        // bars instead.
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideNavigationBar();
        }
    }

    /**
     * Returns false when there is no context, no Wi-Fi network info or no Wi-Fi connection.
     */
    public static boolean isWifiConnected() {
        Context context = getContext();
        if (context == null) {
            return false;
        }

        NetworkInfo wifi = ((ConnectivityManager)context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return ((wifi != null) && wifi.isConnected());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns false without calling super, so the activity reports no key press as handled.
     */
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent)
    {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tools.log("onActivityResult requestCode = " + requestCode);
        Tools.log("onActivityResult resultCode = " + resultCode);

        // Without an Intent, super.onActivityResult is never reached.
        if (data == null) {
            return;
        }

        Bundle extras = data.getExtras();
        String result = extras == null ? null : extras.getString("resultCode");
        // isEmpty also covers null, so a missing extras Bundle or key counts as "wechat not pay".
        if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("success")) {
            Tools.log("wechat pay success");

            // A "success" result string, in any case, reports the payment to both PlatformSDK
            // trackers.
            PlatformSDK.umengFinishPay(9);
            PlatformSDK.reyunPay();
        } else {
            Tools.log("wechat not pay");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runtime permissions only exist from API 23, so older versions always count as granted.
     */
    private boolean checkPermission(String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports true at once when the permission is held or the API is below 23; otherwise it stores
     * the callback, dialog flag, permission and tip, then asks the system with request code 1.
     */
    public void requestPermission(final String permission, PermissionInterface permissionInterface, boolean showPermissionDialog, String permissionTip) {
        if (Build.VERSION.SDK_INT < 23) {
            permissionInterface.requestPermissionResult(true);
            return;
        }

        if (checkPermission (permission)) {
            permissionInterface.requestPermissionResult(true);
        } else {
            this.permissionInterface = permissionInterface;
            this.showPermissionDialog = showPermissionDialog;
            this.permissionString = permission;
            this.permissionTip = permissionTip;

            requestPermissions(new String[] { permission }, 1);
        }
    }

    /**
     * Re-requests without replacing the stored callback, so the dialog's retry still reports to
     * the first caller.
     */
    public void requestPermission(final String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        if (checkPermission (permission)) {
            return;
        } else {
            requestPermissions(new String[] { permission }, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Requests made only through the one-argument overload, with no stored callback, are
        // ignored here.
        if (permissionInterface == null) {
            return;
        }

        // An empty result, as from a cancelled request, reports false but keeps the callback
        // stored.
        if (permissions.length != grantResults.length || grantResults.length < 1) {
            permissionInterface.requestPermissionResult(false);
            return;
        }

        for (int ii = 0 ; ii < grantResults.length ; ++ ii) {
            // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED. Example: ["CAMERA"] with [-1]
            // and the rationale available shows the dialog, keeping the callback for the retried
            // result.
            if (grantResults[ii] == -1) {
                // After "don't ask again" a request is denied at once, so the caller is told false
                // instead of the dialog asking again without end.
                if (shouldShowRequestPermissionRationale(permissions[ii])) {
                    showPermissionDialog("请开启权限", 0);
                } else {
                    permissionInterface.requestPermissionResult(false);
                    permissionInterface = null;
                }
            } else if (grantResults[ii] == 0) {
                // A grant resets the stored request state and callback so a later result cannot
                // reach this caller.
                this.showPermissionDialog = false;
                this.permissionString = "";
                this.permissionTip = "";

                permissionInterface.requestPermissionResult(true);
                permissionInterface = null;
            }
        }
    }

    /**
     * The dialog message is the stored permissionTip; the title is a fixed string.
     */
    private void showPermissionDialog(String title, int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限申请");
        builder.setMessage(this.permissionTip);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asks again for the stored permission, and the answer comes back to
                // onRequestPermissionsResult.
                requestPermission(permissionString);
            }
        });
        builder.show();
    }

}
