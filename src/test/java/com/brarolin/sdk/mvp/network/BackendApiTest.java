package com.brarolin.sdk.mvp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.ParserUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.network.ApiService;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The backend stand-in through ApiService, built with RetrofitClient's converters, while RetrofitClient and the
 * request classes wait on CommUtils (chat and voice-room pages). BackendRequestsTest makes the same calls through
 * the request classes; it replaces this test once they compile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendApiTest {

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

        JsonBean<UserLoginBean> login = userOf(login(name, "secret2"));

        assertTrue(login.getCode() != 200);
        assertEquals("账号或密码错误", login.getMsg());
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
        JsonBean<PtbDjqBean> balance = new ParserUtils<PtbDjqBean>() { }.parse(await(api().getPayMoney(body("userId", userId))));
        assertEquals(40.0, Double.parseDouble(balance.getData().getPtb()), 0.001);
    }

    private static Observable<JsonPrimitive> register(String name, String password) {
        return api().registerByAccount(body("userName", name, "passWord", password));
    }

    private static Observable<JsonPrimitive> login(String name, String password) {
        return api().loginByAccount(body("userName", name, "passWord", password));
    }

    private static Observable<JsonPrimitive> sendCode(String mobile, String event) {
        return api().sendToolbox(body("mobile", mobile, "event", event));
    }

    private static Observable<JsonPrimitive> phoneRegister(String mobile, String code, String password) {
        return api().registerByMobile(body("mobile", mobile, "smsCode", code, "passWord", password));
    }

    private static ApiService api() {
        return new retrofit2.Retrofit.Builder().baseUrl(ApiUrls.getBaseUrl())
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    private static String body(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return AesCrypto.getInstance().encrypt(o.toString());
    }

    private UserLoginBean newUser() {
        return userOf(register("user" + System.nanoTime() % 1000000, "secret1")).getData();
    }

    private XiaDanBean placeOrder(String userId, String payType, String amount) {
        return new ParserUtils<XiaDanBean>() { }.parse(await(api().getTradeNo(body("userId", userId, "payType", payType,
                "amount", amount)))).getData();
    }

    private int payStatus(String userId, String tradeNo) {
        return new ParserUtils<CheckPayBean>() { }.parse(await(api().getPayIndex(body("userId", userId, "tradeNo", tradeNo))))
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
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        T reply = (T) result.get();
        assertTrue("no reply", reply != null);
        return reply;
    }
}
