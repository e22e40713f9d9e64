package com.brarolin.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.fragment.PayFragment;
import com.brarolin.sdk.fragment.PayResultFragment;
import com.brarolin.sdk.mvp.network.LoginRequest;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ParserUtils;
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

/** J5: pay from the demo screen's pay button, through the pay page and the result page's order check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class PayJobTest {
    private Activity activity;

    @Before
    public void setUp() {
        SdkServer.start();
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        String userName = "p" + System.nanoTime() % 100000000;
        UserLoginBean user = new ParserUtils<UserLoginBean>() { }.parse(
                new LoginRequest().normalRegister(userName, "secret1").blockingFirst()).getData();
        activity.findViewById(MResourceUtils.getViewId(activity, "login_float")).performClick();
        idleUntil(() -> !SdkConstants.fragmentStack.isEmpty());
        CommUtils.loginSuccess(user, userName, "secret1");
        // the alt account a user picks on SELECT_XIAOHAO
        CommUtils.loginXiaoHaoNext(activity, new com.google.gson.Gson().fromJson(
                "{\"username\":\"" + userName + "_1\"}", com.brarolin.sdk.bean.XiaoHaoBean.Item.class));
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        SdkConstants.loginUser = null;
    }

    @Test
    public void payButtonPlacesAnAlipayOrderAndTheResultPageReportsItUnpaid() {
        this.<EditText>view("money_edit").setText("6");
        view("pay_txt").performClick();
        idleUntil(() -> top() instanceof PayFragment && text("djq_yue").startsWith("代金券：")
                && text("yhq_txt").startsWith("-￥1"));
        assertEquals("平台币：100.00", text("ptb_yue"));
        assertEquals("代金券：50.00", text("djq_yue"));
        assertEquals("-￥1.00", text("yhq_txt"));
        assertEquals("5.00", text("need_money_txt"));

        view("btn").performClick();
        idleUntil(() -> top() instanceof PayResultFragment);
        view("sure_txt").performClick();
        idleUntil(() -> SdkConstants.fragmentStack.isEmpty());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lastOrder().get("status").getAsInt());
    }

    private static com.google.gson.JsonObject lastOrder() {
        com.google.gson.JsonObject orders = com.google.gson.JsonParser.parseString(SdkServer.state())
                .getAsJsonObject().getAsJsonObject("orders");
        com.google.gson.JsonObject last = null;
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : orders.entrySet()) {
            last = e.getValue().getAsJsonObject();
        }
        return last;
    }

    private static Object top() {
        return SdkConstants.fragmentStack.isEmpty() ? null
                : SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 1);
    }

    private String text(String name) {
        TextView v = view(name);
        return v == null ? "" : v.getText().toString();
    }

    private <T extends View> T view(String name) {
        return activity.findViewById(MResourceUtils.getViewId(activity, name));
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) return;
            SystemClock.sleep(20);
        }
    }
}
