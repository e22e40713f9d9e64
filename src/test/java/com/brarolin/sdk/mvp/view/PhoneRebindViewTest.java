package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.widget.EditText;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.fragment.PhoneBindFragment;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.ParserUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.network.ApiService;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.brarolin.sdk.weight.VerificationCodeInputView;
import com.google.gson.JsonObject;
import com.zalvidor.shentu.TestMainApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The phone rebind page (CHANGE_PHONE_PAGE): its code boxes hand the typed code on to be checked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class PhoneRebindViewTest {

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        idle();
        SdkConstants.loginUser = null;
    }

    @Test
    public void typingTheLastDigitSendsTheCodeAndOpensTheBindPage() {
        SdkServer.start();
        String mobile = "137" + (10000000 + System.nanoTime() % 90000000);
        await(api().sendToolbox(body("mobile", mobile, "event", "register")));
        SdkConstants.loginUser = new ParserUtils<UserLoginBean>() { }.parse(await(api().registerByMobile(body("mobile",
                mobile, "smsCode", SdkServer.smsCode(mobile, "register"), "passWord", "secret1")))).getData();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageOperaIm.getInstance().showView(PageType.CHANGE_PHONE_PAGE, false, null, null, 4);
        idle();
        activity.findViewById(MResourceUtils.getViewId(activity, "btn")).performClick();
        waitFor(() -> SdkServer.smsCode(mobile, "mobile") != null);

        String code = SdkServer.smsCode(mobile, "mobile");
        VerificationCodeInputView boxes = activity.findViewById(MResourceUtils.getViewId(activity, "yzm_view"));
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        waitFor(() -> fragment(activity, PhoneBindFragment.class) != null);
        assertNull(SdkServer.smsCode(mobile, "mobile"));
    }

    private static ApiService api() {
        return RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl());
    }

    private static String body(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return AesCrypto.getInstance().encrypt(o.toString());
    }

    private static <T> T await(Observable<T> request) {
        AtomicReference<T> reply = new AtomicReference<>();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(reply::set);
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    private static Fragment fragment(Activity activity, Class<?> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Idles the main looper while the backend stand-in answers. */
    private static void waitFor(Callable<Boolean> done) {
        try {
            long end = System.currentTimeMillis() + 10000;
            while (!done.call() && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(5);
            }
            assertTrue(done.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
