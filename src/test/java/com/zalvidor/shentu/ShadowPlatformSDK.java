/*
 * Turns each engine callback into one text entry, so a test can check both order and arguments
 * with a single list comparison. The list is static and outlives every test, so tests clear it
 * after their setup and before comparing.
 */
package com.zalvidor.shentu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's native library: records each call the Java side makes to PlatformSDK's
 * native callbacks as "name:arg:arg...". Needs instrumentedPackages = "com.zalvidor.shentu".
 */
@Implements(PlatformSDK.class)
public class ShadowPlatformSDK {
    /**
     * A null argument shows as null, and an empty string leaves nothing between the colons, as in
     * onPayResult:-5: for an empty order id.
     */
    public static final List<String> calls = new ArrayList<String>();

    @Implementation
    protected static void onCommonLogin(boolean suc, String uniqueId, String token, String name, String openId, String unionId, String sex) {
        calls.add("onCommonLogin:" + suc + ":" + uniqueId + ":" + token + ":" + name + ":" + openId + ":" + unionId + ":" + sex);
    }

    @Implementation
    protected static void onLogout() {
        calls.add("onLogout");
    }

    @Implementation
    protected static void onPayResult(int result, String orderID) {
        calls.add("onPayResult:" + result + ":" + orderID);
    }

    @Implementation
    protected static void onPaySuccess() {
        calls.add("onPaySuccess");
    }

    @Implementation
    protected static void onWechatAuthResult(int code, String result) {
        calls.add("onWechatAuthResult:" + code + ":" + result);
    }

    @Implementation
    protected static void onWeChatShare(boolean result) {
        calls.add("onWeChatShare:" + result);
    }
}
