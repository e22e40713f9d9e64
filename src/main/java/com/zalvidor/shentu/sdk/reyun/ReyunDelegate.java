/*
 * Forwards account and payment events to the Tracking SDK and keeps the latest order in static
 * fields between the order call and the payment call. init needs only a non-empty appKey. Every
 * other method does nothing unless hasKey is true, and this class never assigns hasKey itself.
 * setOrder stores the order and reports it. pay later reports the stored values as a completed
 * payment and then clears them, so each setOrder allows one pay report.
 */
package com.zalvidor.shentu.sdk.reyun;

import android.app.Application;

import com.reyun.tracking.sdk.Tracking;
import com.zalvidor.shentu.util.Tools;

public class ReyunDelegate {

    /**
     * An empty id means no order is pending. pay checks this before reporting anything.
     */
    private static String transactionId = "";
    private static String paymentType   = "";
    private static String currencyType  = "";
    private static float currencyAmount = 0.00f;

    public static String appKey = "";
    public static boolean hasKey = false;

    public static void init(Application application) {
        if (appKey == null || appKey.isEmpty()) {
            return;
        }

        Tools.log("reyun init: " + appKey);

        // Registers with a fixed channel id and then records an "invoke" event, so each successful
        // init produces one such event.
        Tracking.initWithKeyAndChannelId(application, appKey, "_default_");
        Tracking.setEvent("invoke");
    }

    public static void register(String userID) {
        if (!hasKey) {
            return;
        }

        Tools.log("reyunRegister = " + userID);

        Tracking.setRegisterWithAccountID(userID);
    }

    public static void login(String userID) {
        if (!hasKey) {
            return;
        }

        Tools.log("reyunLogin = " + userID);

        Tracking.setLoginSuccessBusiness(userID);
    }

    public static void pay() {
        if (!hasKey) {
            return;
        }

        Tools.log("********* reyun Pay ************ id = " + transactionId);

        // The id is empty when no setOrder has run, or when an earlier pay already used the order.
        // In that case nothing is reported.
        if (transactionId.isEmpty()) {
            return;
        }

        // 如果终端游戏玩家付费成功调用此接口，参数说明：
        // ＊transactionId：订单号
        // ＊paymentType：付费渠道
        // ＊currencyType：货币类型
        // ＊currencyAmount：付费金额

        Tools.log("reyunPay amount = " + currencyAmount);

        Tracking.setPayment(transactionId, paymentType, currencyType, currencyAmount);

        // Resetting all four values turns a repeated pay call into a no-op until setOrder stores a
        // new order.
        transactionId = "";
        paymentType = "";
        currencyType = "";
        currencyAmount = 0.00f;
    }

    public static void setOrder(String transactionID, String paymentType, String currencyType, float currencyAmount) {
        if (!hasKey) {
            return;
        }

        Tools.log("reyunSetOrder = " + transactionId + " amount = " + currencyAmount + " float = " + currencyAmount);

        // 如果终端游戏玩家订单产生调用此接口，参数说明：
        // ＊transactionId: 订单号
        // ＊currencyType：货币类型
        // ＊currencyAmount：订单收入

        ReyunDelegate.transactionId = transactionID;
        ReyunDelegate.paymentType   = paymentType;
        ReyunDelegate.currencyType  = currencyType;
        ReyunDelegate.currencyAmount= currencyAmount;

        // The fields were assigned just above, so the reported order matches the arguments.
        // paymentType is not sent here; it is kept only for the later pay call.
        Tracking.setOrder(transactionId, currencyType, currencyAmount);
    }

    public static void setEvent(String event) {
        if (!hasKey) {
            return;
        }

        Tools.log("reyunSetEvent");

        // 游戏终端在任意时间点调用此接口，参数说明：
        // ＊event：事件名称
        // 例如：玩家点击某个按钮，则呼叫此函数

        Tracking.setEvent(event);
    }
}
