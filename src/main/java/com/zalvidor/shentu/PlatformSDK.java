/*
 * Bridges the Cocos2d-x game layer and Android. The game calls these static methods to pay, sign
 * in, share, read device and network state, use the clipboard and forward analytics and security
 * events, and each call goes to a delegate class or an Android system service. Results go back to
 * the game through the native methods, which are implemented on the native side through JNI. init
 * must run first, because it stores the Cocos2dxActivity that most methods use for context,
 * broadcasts and UI-thread work. Battery state sits in static fields that the setters write and
 * the getters read back.
 */
package com.zalvidor.shentu;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.brarolin.sdk.utils.CommUtils;
import com.zalvidor.shentu.constants.PayPlatformType;
import com.zalvidor.shentu.db.AppInfo;
import com.zalvidor.shentu.sdk.ThirdSdkDelegate;
import com.zalvidor.shentu.sdk.reyun.ReyunDelegate;
import com.zalvidor.shentu.sdk.umeng.UmengDelegate;
import com.zalvidor.shentu.sdk.yidun.YiDunDelegate;
import com.zalvidor.shentu.stinterface.PermissionInterface;
import com.zalvidor.shentu.ui.activity.AppActivity;
import com.zalvidor.shentu.util.FileUtil;
import com.zalvidor.shentu.util.NetUtil;
import com.zalvidor.shentu.util.Tools;
import com.zalvidor.shentu.wxapi.WechatDelegate;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * Every member is static, so the stored activity and the cached device values are shared by all
 * callers in the process.
 */
public class PlatformSDK {

    //转到主线程的handler
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only by init; any method that dereferences it before init has run throws
     * NullPointerException.
     */
    private static Cocos2dxActivity cocosActivity;

    /**
     * Cached values start at 0 and false and stay that way until setBatteryLevel and
     * setBatteryIsCharging are called; the getters only echo the last stored value.
     */
    private static int batteryLevel = 0;
    public static int appVersion = 0;
    private static boolean batteryCharging = false;

    /**
     * requestPermission indexes into this array: index 0 is audio recording and index 1 is
     * external-storage writing, which saveImageToSystemMedia also uses.
     */
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 是否为模拟器，默认为否
     */
    public static boolean emulator = false;

    /**
     * WechatDelegate is initialised before the cast, and the cast means any Activity that is not a
     * Cocos2dxActivity throws ClassCastException; appVersion caches the version code read through
     * CommUtils.
     */
    public static void init(Activity activity) {
        WechatDelegate.init(activity);
        cocosActivity = (Cocos2dxActivity) activity;
        appVersion = CommUtils.getVersionCode(activity);
    }

    /**
     * The numeric channel is compared against each PayPlatformType value in turn, and param is
     * passed unchanged to the matching WechatDelegate method; a channel that matches none of the
     * types does nothing.
     */
    public static void pay(int channel, String param) {
        if (channel == PayPlatformType.WECHAT.value()) {
            Tools.log("wx pay");
            WechatDelegate.pay(param);

        } else if (channel == PayPlatformType.ALIPAY.value()) {
            Tools.log("ali pay");

        } else if (channel == PayPlatformType.WECHAT_MINI_WFT.value()) {
            Tools.log("wx wft mini program pay");
            WechatDelegate.wftMiniProgramPay(param);

        } else if (channel == PayPlatformType.WECHAT_NOW_PAY_WAP.value()) {
            Tools.log("wx now pay wap");
            WechatDelegate.nowWapPay(param);

        } else if (channel == PayPlatformType.WECHAT_MINI_PROGRAM.value()) {
            Tools.log("wx native pay");
            WechatDelegate.miniProgramPay(param);

        } else if (channel == PayPlatformType.ALIPAY_NOW_PAY.value()) {
            Tools.log("ali now pay");
        }
    }

    public static void wxSignIn() {
        WechatDelegate.signIn();
    }

    public static void wxShareText(int scene, String text) {
        WechatDelegate.shareText(scene, text);
    }

    public static void wxShareCapture(int scene, String path) {
        WechatDelegate.shareCapture(scene, path);
    }

    public static void wxShareWebpage(int scene, String path, String title, String desc) {
        WechatDelegate.shareWebpage(scene, path, title, desc);
    }

    /**
     * Only the WECHAT value is checked against an installed app; every other value reports true.
     */
    public static boolean hasPayPlatform(int value) {
        boolean result = true;
        if (value == PayPlatformType.WECHAT.value()) {
            result = WechatDelegate.isWXAppInstalled();
        }
        return result;
    }

    /**
     * Copies the image only inside the permission callback, after the user grants write access,
     * then broadcasts a media-scan intent so the new file gets indexed. The callback's boolean
     * goes to requestPermission, and this method itself returns false on every path.
     */
    public static boolean saveImageToSystemMedia(final String path) {
        String permission = REQUEST_PERMISSIONS[1];
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        // The permission request exists only on AppActivity, so when any other activity is current
        // the save is skipped entirely.
        if (activity instanceof AppActivity) {
            ((AppActivity) activity).requestPermission(
                    permission, new PermissionInterface() {
                        @Override
                        public boolean requestPermissionResult(boolean result) {
                            if (result) {
                                try {
                                    File temp = new File(path);
                                    // A missing source file ends the callback with false before
                                    // any copy or broadcast happens.
                                    if (!temp.exists()) {
                                        return false;
                                    }
                                    // The target is a folder named after the app under external
                                    // storage, with the current millisecond time as the file name;
                                    // for example, an app named Demo at time 12345 gives
                                    // Demo/12345.jpg.
                                    String newFilePath = Environment.getExternalStorageDirectory() + "/" + AppInfo.getInstance().getAppName() + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                                    FileUtil.saveFile(path, newFilePath);
                                    File file = new File(newFilePath);
                                    // The existence check confirms that FileUtil.saveFile produced
                                    // the copy before the file is announced to the media scanner.
                                    if (file.exists()) {
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                                        cocosActivity.sendBroadcast(intent);
                                        return true;
                                    }
                                } catch (Exception e) {
                                    Tools.printExceptionInfo(e);
                                }
                            }
                            return false;
                        }
                    }, true, "应用需要您的同意，才能访问相册，以便保存您的随即账号截图"
            );
        }
        return false;
    }

    // 获取设备IMEI号
    public static String getUUID() {
        return MainApplication.getInstance().getIMEI();
    }

    /**
     * Builds manufacturer:bluetoothName:model; for example, Acme, Phone1 and X2 give
     * "Acme:Phone1:X2". The local named address holds the adapter's name. A device with no
     * Bluetooth adapter gets an empty string.
     */
    public static String getDeviceType() {
        String deviceInfo = "";

        String brand = Build.MANUFACTURER;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            String address = adapter.getName();
            String deviceModel = Build.MODEL;
            deviceInfo = brand + ":" + address + ":" + deviceModel;

            Tools.log("device type = " + deviceInfo);
        }

        return deviceInfo;
    }

    public static boolean isWifiConnected() {
        int netType = NetUtil.getNetType(cocosActivity.getBaseContext());
        // Only a NetUtil.getNetType result of 1 counts as connected; every other value returns
        // false.
        return netType == 1;
    }

    public static int getNetSignalLevel() {
        // The default of 5 is returned when Wi-Fi is not connected or when the connection has no
        // BSSID.
        int level = 5;
        if (isWifiConnected()) {
            WifiManager wifiManager = (WifiManager) cocosActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo.getBSSID() == null)
                return level;

            String SSID = wifiInfo.getSSID();
            // calculateSignalLevel with 6 levels gives 0 to 5, so a weak Wi-Fi link can score
            // lower than the non-Wi-Fi default of 5.
            level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 6);
            int linkSpeed = wifiInfo.getLinkSpeed();
        }

        return level;
    }

    public static int getBatteryLevel() {
        return batteryLevel;
    }

    public static void setBatteryLevel(int level) {
        batteryLevel = level;
    }

    public static boolean batteryIsCharging() {
        return batteryCharging;
    }

    public static void setBatteryIsCharging(boolean value) {
        batteryCharging = value;
    }

    public static void setPasteboardText(final String text) {
        // The clipboard write is posted to the UI thread, so this method returns before the clip
        // is set; this overload uses the activity stored by init.
        cocosActivity.runOnUiThread(new Runnable() {
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) cocosActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", text);
                clipboardManager.setPrimaryClip(clipData);
            }
        });
    }

    /**
     * Works like the overload above but on the given activity; a null activity is ignored and does
     * not fall back to the stored one.
     */
    public static void setPasteboardText(final Activity activity, final String text) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", text);
                clipboardManager.setPrimaryClip(clipData);
            }
        });
    }

    /**
     * Runs on the caller's thread and returns the first item's text only when the primary clip is
     * described as plain text; otherwise it returns an empty string.
     */
    public static String getClipboardText() {
        ClipboardManager cmb = (ClipboardManager) cocosActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb.hasPrimaryClip() && cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return cmb.getPrimaryClip().getItemAt(0).getText().toString();
        }

        return "";
    }

    public static boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded to the end of the fixed link, so callers must pass it
        // ready for use in a URL.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // startActivity throws when no installed app handles the link; the catch turns that
            // into false.
            cocosActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    public static int getAppVersion() {
        return appVersion;
    }

    /**
     * Indexes at or beyond the array length are ignored, and the request is made only when the
     * current activity is an AppActivity; no result comes back to the caller.
     */
    public static void requestPermission(int index) {
        if (index >= REQUEST_PERMISSIONS.length) {
            return;
        }
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        if (activity != null) {
            if (activity instanceof AppActivity) {
                ((AppActivity) activity).requestPermission(REQUEST_PERMISSIONS[index]);
            }
        }
    }

    /**
     * Every value is stored as a string, including the SDK level, and any JSON failure returns an
     * empty string.
     */
    public static String getDeviceData() {
        try {
            JSONObject object = new JSONObject();
            object.put("brand", Build.BRAND);
            object.put("cpu_api", Build.CPU_ABI);
            object.put("model", Build.MODEL);
            object.put("manufacturer", Build.MANUFACTURER);
            object.put("os", Build.VERSION.RELEASE);
            object.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            Tools.log(object.toString());
            return object.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each Umeng call passes the activity stored by init, so these calls also require init to have
     * run.
     */
    public static void umengReg(String uuid) {
        UmengDelegate.reg(cocosActivity, uuid);
    }

    public static void umengLogin(String uuid) {
        UmengDelegate.login(cocosActivity, uuid);
    }

    public static void umengCreateRole(String roleName) {
        UmengDelegate.createRole(cocosActivity, roleName);
    }

    public static void umengStartPay(String orderID, String productId, String amount, String userInfo) {
        UmengDelegate.startPay(cocosActivity, orderID, productId, amount, userInfo);
    }

    public static void umengFinishPay(int result) {
        UmengDelegate.finishPay(cocosActivity, result);
    }

    public static boolean isEmulator() {
        Tools.log("java isEmulator : " + emulator);
        return emulator;
    }

    /**
     * The Reyun calls pass their arguments straight through and do not need the stored activity.
     */
    public static void reyunRegister(String uuid) {
        ReyunDelegate.register(uuid);
    }

    public static void reyunLogin(String uuid) {
        ReyunDelegate.login(uuid);
    }

    public static void reyunPay() {
        ReyunDelegate.pay();
    }

    public static void reyunSetOrder(
            String transId, String iapId, String type, float amount) {
        ReyunDelegate.setOrder(transId, iapId, type, amount);
    }

    public static void reyunSetEvent(String eventName) {
        ReyunDelegate.setEvent(eventName);
    }

    public static void setYidunRoleInfo(
            final String roleId, final String roleName, final String roleAccount, final String roleServer, final String gameJson) {
        Tools.log("setYidunRoleInfo roleId:" + roleId + " roleName:" + roleName + " roleAccount:" + roleAccount + " roleServer:" + roleServer + " gameJson:" + gameJson);

        // When YiDunDelegate.use is false, the role info is logged and dropped; setHTPImpIoctl
        // below follows the same rule.
        if (YiDunDelegate.use) {
            YiDunDelegate.newInstance().setRoleInfo(roleId, roleName, roleAccount, roleServer, gameJson);
        }
    }

    public static void setHTPImpIoctl(int gamePlayId, int sceneId) {
        Tools.log("PlatformSDK setHTPImpIoctl gamePlayId:" + gamePlayId + " sceneId:" + sceneId);
        if (YiDunDelegate.use) {
            YiDunDelegate.newInstance().setHTPImpIoctl(gamePlayId, sceneId);
        }
    }

    public static void misarelSetGuid(long guid) {

    }

    /**
     * Returns fixed values no matter the state; getStPoint and getAccountInfo below likewise
     * return empty strings.
     */
    public static String getPaySDKList() {
        Tools.log("getPaySDKList");
        return "1.0";
    }

    public static String getStPoint() {
        Tools.log("getStPoint");
        return "";
    }

    public static String getAccountInfo() {
        Tools.log("getAccountInfo");
        return "";
    }

    public static void sdkCommonLogin(String type, String param) {
        Tools.log("sdkCommonLogin");
        // Third-party login, logout, pay and role calls pass the stored activity and the raw
        // string parameters to ThirdSdkDelegate; logout always passes false as its second
        // argument.
        ThirdSdkDelegate.login(cocosActivity, type, param);
    }

    public static void logout() {
        ThirdSdkDelegate.logout(cocosActivity, false);
    }

    public static void sdkExit() {
        // Exit is handled entirely by MainApplication.exitApp.
        MainApplication.getInstance().exitApp();
    }

    public static void thirdPay(String param) {
        ThirdSdkDelegate.pay(cocosActivity, param);
    }

    public static void thirdSetRoleInfo(String param) {
        ThirdSdkDelegate.setRoleInfo(cocosActivity, param);
    }

    /**
     * The native methods deliver results to the game's native code; calling one that has no JNI
     * implementation registered throws UnsatisfiedLinkError.
     */
    public static native void onBancleHeartBeat(int gamePlayId, int sceneId, byte[] bangcleinfo);

    public static native void onWechatAuthResult(int code, String result);

    public static native void onLogout();

    public static native void onExit();

    /**
     * onPayResult carries a result code and an order id, while onPaySuccess carries no details.
     */
    public static native void onPayResult(int result, String orderID);

    public static native void onPaySuccess();

    public static void exit() {
    }

    /**
     * The guid and random byte arrays are passed to native code exactly as the caller supplies
     * them.
     */
    public static native void onHTPHeartBeat(int gamePlayId, byte[] guid, int sceneId, byte[] random);

    /**
     * Reports the login outcome together with the identity strings returned by the third-party
     * login.
     */
    public static native void onCommonLogin(
            boolean suc, String uniqueId, String token, String name, String openId, String unionId, String sex);


    public static String getMacAddress() {
        return "";
    }

    public static native void onWeChatShare(boolean result);
}
