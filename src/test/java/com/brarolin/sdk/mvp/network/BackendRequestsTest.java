package com.brarolin.sdk.mvp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.contract.LoginContract;
import com.brarolin.sdk.mvp.presenter.LoginPresenter;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.ParserUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The SDK's request classes against the backend stand-in, subscribed the way the presenters do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendRequestsTest {

    @Before
    public void setUp() {
        SdkServer.start();
        SdkConstants.appKey = "test-device";
        SdkConstants.userAgent = "1001";
        SdkConstants.channel = "1";
    }

    @After
    public void tearDown() {
        SdkConstants.loginUser = null;
    }

    @Test
    public void registerThenLoginWithTheSamePasswordGivesTheUserBack() {
        String name = "user" + System.nanoTime() % 1000000;
        JsonBean<UserLoginBean> registered = userOf(register(name, "secret1"));
        JsonBean<UserLoginBean> login = userOf(login(name, "secret1"));

        assertEquals(200, registered.getCode());
        assertEquals(200, login.getCode());
        assertEquals(name, login.getData().getUsername());
        assertEquals(registered.getData().getId(), login.getData().getId());
    }

    @Test
    public void wrongPasswordGivesTheErrorReplyThePresenterShows() {
        String name = "user" + System.nanoTime() % 1000000;
        userOf(register(name, "secret1"));
        List<String> viewCalls = new ArrayList<>();
        LoginPresenter presenter = new LoginPresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setViewAndModel((LoginContract.LoginView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.LoginView.class}, (p, m, a) -> viewCalls.add(m.getName())), new LoginRemote());
        presenter.setFragment(new BaseFragment() {
            protected void initPresenters() { }
            public View getRootView(LayoutInflater i, ViewGroup c, Bundle b) { return null; }
            public boolean loadData(boolean mustRefresh) { return false; }
        });

        presenter.accountLogin(name, "secret2");
        idleUntil(() -> viewCalls.contains("dismissLoadingView"));

        assertFalse(viewCalls.contains("acountLoginSuccess"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneRegistrationTakesOnlyTheCodeThatWasSent() {
        String mobile = "139" + (10000000 + System.nanoTime() % 90000000);
        assertEquals(200, userOf(sendCode(mobile, "register")).getCode());
        String code = SdkServer.smsCode(mobile, "register");
        String wrong = code.equals("000000") ? "000001" : "000000";

        assertTrue(userOf(phoneRegister(mobile, wrong, "secret1")).getCode() != 200);
        JsonBean<UserLoginBean> registered = userOf(phoneRegister(mobile, code, "secret1"));
        assertEquals(200, registered.getCode());
        assertEquals(mobile, registered.getData().getMobile());
    }

    @Test
    public void anOrderIsUnpaidUntilThePayHookIsCalled() {
        String userId = newUser().getId();
        String tradeNo = placeOrder(userId, "wx", "6.00").getTradeNo();

        assertEquals(0, payStatus(userId, tradeNo));
        SdkServer.setPayStatus(tradeNo, 1);
        assertEquals(1, payStatus(userId, tradeNo));
    }

    @Test
    public void platformCoinOrdersAreSettledAgainstTheBalance() {
        SdkConstants.loginUser = newUser();
        String userId = SdkConstants.loginUser.getId();
        // 100 coins to start with, 10 coins a yuan: 6 yuan is paid, another 6 is more than is left.
        String paid = placeOrder(userId, "ptb", "6.00").getTradeNo();
        String refused = placeOrder(userId, "ptb", "6.00").getTradeNo();

        assertEquals(1, payStatus(userId, paid));
        assertEquals(2, payStatus(userId, refused));
        JsonBean<PtbDjqBean> balance = new ParserUtils<PtbDjqBean>() { }.parse(await(new PayRequest().getBalance()));
        assertEquals(40.0, Double.parseDouble(balance.getData().getPtb()), 0.001);
    }

    private static Observable<JsonPrimitive> register(String name, String password) {
        return new LoginRequest().normalRegister(name, password);
    }

    private static Observable<JsonPrimitive> login(String name, String password) {
        return new LoginRemote().requestAccountLogin(name, password);
    }

    private static Observable<JsonPrimitive> sendCode(String mobile, String event) {
        return new RegisterRequest().loginWithPassword(mobile, event);
    }

    private static Observable<JsonPrimitive> phoneRegister(String mobile, String code, String password) {
        return new RegisterRequest().loginWithCode(mobile, code, password);
    }

    private UserLoginBean newUser() {
        return userOf(register("user" + System.nanoTime() % 1000000, "secret1")).getData();
    }

    private XiaDanBean placeOrder(String userId, String payType, String amount) {
        return new ParserUtils<XiaDanBean>() { }.parse(await(new PayRequest().createPayOrder(userId, payType, "role1",
                "s1", "", "p1", "礼包", amount, "1", amount, "", null))).getData();
    }

    private int payStatus(String userId, String tradeNo) {
        return new ParserUtils<CheckPayBean>() { }.parse(await(new OrderRequest().checkOrderStatus(userId, tradeNo)))
                .getData().getPayStatus();
    }

    private static JsonBean<UserLoginBean> userOf(Observable<JsonPrimitive> request) {
        return new ParserUtils<UserLoginBean>() { }.parse(await(request));
    }

    /** Subscribes as the presenters do and idles the main looper until the reply arrives. */
    private static <T> T await(Observable<T> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::set, result::set);
        idleUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        T reply = (T) result.get();
        return reply;
    }

    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
