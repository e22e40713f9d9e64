/*
 * Tests that drive the SDK's pay flow end to end under Robolectric against the local SdkServer.
 * setUp registers a fresh user and gives it a balance of 100.00 platform coins and 50.00 voucher
 * on the server, then logs in through the demo screen's float and picks an alt account. Each test
 * sets an amount, taps views found by resource name, waits with idleUntil, and checks the toasts,
 * the pages and the server's stored orders read through lastOrder. Statuses from the pay listener
 * collect in results in call order, and checkOrder reads them by position.
 */
package com.brarolin.sdk.pay;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.register;
import static com.brarolin.sdk.TestSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.fragment.PayFragment;
import com.brarolin.sdk.fragment.PayResultFragment;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Pay from the demo screen's pay button, through the pay page and the result page's order check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class PayJobTest {
    /**
     * The demo screen that every view lookup, tap and dialog search in this class goes through.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // Started before anything else, because setBalance and lastOrder read and write this
        // server's state.
        SdkServer.start();
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        // The remainder keeps at most eight digits, giving names such as "p12345678", so each test
        // registers a new account.
        String userName = "p" + System.nanoTime() % 100000000;
        UserLoginBean user = register(userName);
        // The first value appears on the pay page as "平台币：100.00" and the second as "代金券：50.00",
        // which the waits below poll for.
        SdkServer.setBalance(user.getId(), "100.00", "50.00"); // the user's own top-up; a new account holds none
        activity.findViewById(MResourceUtils.getViewId(activity, "login_float")).performClick();
        // Clicking the float opens a fragment asynchronously, so login is completed only once the
        // stack holds it.
        idleUntil(() -> !SdkConstants.fragmentStack.isEmpty());
        CommUtils.loginSuccess(user, userName, "secret1");
        // the alt account a user picks on SELECT_XIAOHAO
        CommUtils.loginXiaoHaoNext(activity, new com.google.gson.Gson().fromJson(
                "{\"username\":\"" + userName + "_1\"}", com.brarolin.sdk.bean.XiaoHaoBean.Item.class));
        PageOperaIm.getInstance().remove();
        // Idled so the removal is finished before a test starts tapping.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        // loginUser is static, so it is cleared here and not carried into the next test.
        SdkConstants.loginUser = null;
    }

    @Test
    public void payButtonPlacesAnAlipayOrderAndTheResultPageReportsItUnpaid() {
        this.<EditText>view("money_edit").setText("6");
        tap("pay_txt");
        // The voucher balance and the coupon arrive separately, so the wait covers both before any
        // assert reads them.
        idleUntil(() -> top() instanceof PayFragment && text("djq_yue").equals("代金券：50.00")
                && text("yhq_txt").startsWith("-￥1"));
        assertEquals("平台币：100.00", text("ptb_yue"));
        assertEquals(0xFFFF8A00, this.<TextView>view("zfb_txt").getCurrentTextColor()); // Alipay, the way it pays by, is marked
        assertEquals("代金券：50.00", text("djq_yue"));
        assertEquals("-￥1.00", text("yhq_txt"));
        // Amount 6 minus the 1.00 coupon gives 5.00 to pay.
        assertEquals("5.00", text("need_money_txt"));

        tap("btn");
        idleUntil(() -> top() instanceof PayResultFragment);
        // Built from the trade number the server stored for this order, so the check matches only
        // this pay.
        String alipayOrder = "stand-in-alipay&trade_no=" + lastOrder().get("tradeNo").getAsString();
        idleUntil(() -> com.alipay.sdk.app.PayTask.orders.contains(alipayOrder));
        assertTrue(com.alipay.sdk.app.PayTask.orders.contains(alipayOrder));
        // Checking an order that was never paid ends the flow with a cancel toast and an empty
        // fragment stack, and the server still holds status 0.
        tap("sure_txt");
        idleUntil(() -> SdkConstants.fragmentStack.isEmpty());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lastOrder().get("status").getAsInt());
    }

    @Test
    public void weChatAndUnionPayShowUnpaidUntilTheBackendMarksTheOrderPaid() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package under this name lets the SDK find WeChat installed, which the wx_rel choice
        // needs.
        shadowOf(activity.getPackageManager()).installPackage(weChat);

        openPay("6");
        view("wx_rel").performClick();
        tap("btn");
        idleUntil(() -> top() instanceof com.brarolin.sdk.fragment.WxPayResultFragment);
        String tradeNo = lastOrder().get("tradeNo").getAsString();
        // The server base ends in "/sdk/", which is cut off before the path is appended.
        assertEquals(SdkServer.start().replaceFirst("/sdk/$", "") + "/stub/wxpay?tradeNo=" + tradeNo,
                shadowOf((android.webkit.WebView) view("webview")).getLastLoadedUrl());
        // The order is still unpaid, so checking it yields NO_STATUS.
        assertEquals(PayStatus.NO_STATUS, checkOrder());

        openPay("6");
        view("yl_rel").performClick();
        tap("btn");
        idleUntil(() -> top() instanceof PayResultFragment);
        // Marks the order paid on the server, so the next check reports SUCCESS.
        assertTrue(SdkServer.setPayStatus(lastOrder().get("tradeNo").getAsString(), 1));
        assertEquals(PayStatus.SUCCESS, checkOrder());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponDroppedOnItsPageThenPlatformCoinPaysWhenCoveredAndFailsWhenShort() {
        openPay("6");
        view("yhq_rel").performClick();
        idleUntil(() -> top() instanceof com.brarolin.sdk.fragment.YhqFragment && view("txt_nouse") != null);
        tap("txt_nouse");
        // With the coupon dropped, the discount shows as zero and the full 6 is due.
        idleUntil(() -> top() instanceof PayFragment && "-￥0.00".equals(text("yhq_txt")));
        assertEquals("6", text("need_money_txt"));
        view("ptb_rel").performClick();
        // Platform coins show 10 per yuan, so 6 becomes 60.
        assertEquals("60", text("need_money_txt"));
        view("djq_rel").performClick();
        view("ptb_rel").performClick(); // back from voucher, the amount is in coins again
        assertEquals("60", text("need_money_txt"));
        assertEquals("-￥0.00", text("yhq_txt"));
        com.brarolin.sdk.utils.ThirdSdkReport.ksInit(activity, "c1", "1", "demo");
        // Cleared after init so the contains check below can only match this pay's report.
        com.kwai.monitor.log.TurboAgent.calls.clear();
        tap("btn");
        confirmDialog();
        idleUntil(() -> results.size() == 1);
        assertEquals(PayStatus.SUCCESS, results.get(0));
        assertEquals("6.00", lastOrder().get("amount").getAsString());
        // The coin amount was 60, but the report carries 6.0, matching the order's "6.00".
        assertTrue(com.kwai.monitor.log.TurboAgent.calls.contains("pay:6.0")); // reported in yuan

        openPay("20");
        // 20 yuan is 200 coins at the rate above, more than the 100.00 set in setUp, so this pay
        // fails.
        view("ptb_rel").performClick();
        tap("btn");
        confirmDialog();
        idleUntil(() -> results.size() == 2);
        assertEquals(PayStatus.FAIL, results.get(1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrZeroAmountAndPayBeforeLoginAreRefused() {
        // Nothing has been typed into money_edit yet, so the pay is refused before the pay page
        // opens.
        tap("pay_txt");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        // A zero amount still opens the pay page, and the refusal comes only when btn is tapped.
        openPay("0");
        tap("btn");
        idleUntil(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof PayFragment);

        tap("login_out_txt");
        // Logging out brings the float back, so it is removed before the pay button is used again.
        PageOperaIm.getInstance().remove();
        this.<EditText>view("money_edit").setText("6");
        tap("pay_txt");
        assertEquals("获取登录信息失败，请检查是否登陆", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Filled by the showPay listener in the order the statuses arrive.
     */
    private final java.util.List<PayStatus> results = new java.util.ArrayList<>();

    /** The demo's own pay call, with a listener that records the status. */
    private void openPay(String money) {
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        com.brarolin.sdk.utils.SdkManager.getInstance().showPay(activity, "jkjl", "88", "灵符", "卖灵符", money, "66",
                bean -> results.add(bean.getStatus()));
        // The voucher text appears only once the page has loaded its data, so taps after this see
        // a ready page.
        idleUntil(() -> top() instanceof PayFragment && text("djq_yue").equals("代金券：50.00"));
    }

    private PayStatus checkOrder() {
        // The count before the tap is kept so the status this tap produced is returned even when
        // earlier pays already added entries.
        int before = results.size();
        tap("sure_txt");
        idleUntil(() -> results.size() > before);
        return results.get(before);
    }

    /** A user's tap, slower (in real time) than the SDK's fast-click guard (500 ms). */
    private void tap(String name) {
        realSleep();
        view(name).performClick();
    }

    private static void realSleep() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // An interrupt fails the test here.
            throw new AssertionError(e);
        }
    }

    private void confirmDialog() {
        // Idled so the DialogFragment tagged "changeAccountShow" is added before the lookup, which
        // would otherwise find no fragment.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ((android.app.DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("changeAccountShow")).getDialog();
        // The dialog's button is behind the same fast-click guard as tap.
        realSleep();
        dialog.findViewById(MResourceUtils.getViewId(activity, "sure")).performClick();
    }

    private static com.google.gson.JsonObject lastOrder() {
        com.google.gson.JsonObject orders = com.google.gson.JsonParser.parseString(SdkServer.state())
                .getAsJsonObject().getAsJsonObject("orders");
        com.google.gson.JsonObject last = null;
        // Gson's JsonObject keeps insertion order, so the loop ends on the last order the server
        // listed, or returns null when there are none.
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : orders.entrySet()) {
            last = e.getValue().getAsJsonObject();
        }
        return last;
    }

    private String text(String name) {
        TextView v = view(name);
        // A view that is not there yet reads as "", so idleUntil conditions can poll without
        // throwing.
        return v == null ? "" : v.getText().toString();
    }

    private <T extends View> T view(String name) {
        // The cast to T is unchecked, so a wrong type fails at the caller's assignment.
        return activity.findViewById(MResourceUtils.getViewId(activity, name));
    }
}

