/*
 * Every static request method answers at once through PlatformSDK without contacting WeChat:
 * sign-in and pay report ERR_UNSUPPORT with an empty code or order id, and shares report false.
 * The receiver side maps incoming result broadcasts to the same PlatformSDK callbacks. init stores
 * the Activity that isWXAppInstalled queries, and until it runs that check answers false.
 */
package com.zalvidor.shentu.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.util.Tools;

/**
 * WeChat sign-in, share and pay for the game. Without the WeChat app (package com.tencent.mm) on
 * the device nothing is sent: sign-in and shares fail and every pay reports not paid, through the
 * game's callbacks. The answers of the WeChat entry activities arrive as broadcasts
 * (com.zalvidor.shentu.wechat.auth|share|pay, extras "errCode" and "code"/"orderId") and are handed
 * to the game in onReceive.
 */
public class WechatDelegate extends BroadcastReceiver {

    public static final String ACTION_AUTH = "com.zalvidor.shentu.wechat.auth";
    public static final String ACTION_SHARE = "com.zalvidor.shentu.wechat.share";
    public static final String ACTION_PAY = "com.zalvidor.shentu.wechat.pay";

    // 微信返回码
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_UNSUPPORT = -5;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Holds the last Activity passed to init; it is the only state the static methods share.
     */
    private static Activity activity;

    public static void init(Activity act) {
        activity = act;
    }

    public static boolean isWXAppInstalled() {
        if (activity == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is visible,
            // which is treated as not installed.
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void pay(String param) {
        payNotAvailable("pay");
    }

    public static void wftMiniProgramPay(String param) {
        payNotAvailable("wftMiniProgramPay");
    }

    public static void nowWapPay(String param) {
        payNotAvailable("nowWapPay");
    }

    public static void miniProgramPay(String param) {
        payNotAvailable("miniProgramPay");
    }

    public static void signIn() {
        Tools.log("wechat signIn: wechat not available");
        PlatformSDK.onWechatAuthResult(ERR_UNSUPPORT, "");
    }

    public static void shareText(int scene, String text) {
        shareNotAvailable();
    }

    public static void shareCapture(int scene, String path) {
        shareNotAvailable();
    }

    public static void shareWebpage(int scene, String url, String title, String desc) {
        shareNotAvailable();
    }

    // 没有微信: 不发起支付, 报告未支付
    private static void payNotAvailable(String kind) {
        Tools.log("wechat " + kind + ": wechat not available, not paid");
        PlatformSDK.onPayResult(ERR_UNSUPPORT, "");
    }

    private static void shareNotAvailable() {
        Tools.log("wechat share: wechat not available");
        PlatformSDK.onWeChatShare(false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without errCode counts as ERR_COMM, so it reports failure for every action.
        int errCode = intent.getIntExtra("errCode", ERR_COMM);
        Tools.log("wechat " + action + " errCode = " + errCode);
        // A null or unknown action matches no branch and is only logged.
        if (ACTION_AUTH.equals(action)) {
            String code = intent.getStringExtra("code");
            // A missing code is passed on as "" together with the error code.
            PlatformSDK.onWechatAuthResult(errCode, code == null ? "" : code);
        } else if (ACTION_SHARE.equals(action)) {
            PlatformSDK.onWeChatShare(errCode == ERR_OK);
        } else if (ACTION_PAY.equals(action)) {
            if (errCode == ERR_OK) {
                // Success passes no order id; only failures pass errCode with the orderId extra,
                // or "" when that extra is absent.
                PlatformSDK.onPaySuccess();
            } else {
                String orderId = intent.getStringExtra("orderId");
                PlatformSDK.onPayResult(errCode, orderId == null ? "" : orderId);
            }
        }
    }
}
