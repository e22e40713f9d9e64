/*
 * Tests token login, LoginPresenter.autoLogin, against a fixed server reply by replacing its model
 * and view with dynamic proxies. The model proxy answers every call with the given JSON primitive,
 * and the view proxy records each call's method name and arguments. The IO scheduler is swapped
 * for a trampoline so the request chain runs on the test thread; idling the main looper then
 * delivers the result. Each test checks the first view call and the latest toast.
 */
package com.brarolin.sdk.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.contract.LoginContract;
import com.brarolin.sdk.utils.AesCrypto;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Token login (LoginPresenter.autoLogin) reading an encode:1 reply through its parser and observer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class LoginReplyTest {
    /**
     * Filled in call order by the view proxy; element 0 of each entry is the method name.
     */
    private final List<Object[]> viewCalls = new ArrayList<>();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void tokenLogin(JsonPrimitive reply) {
        // Runs IO-scheduled work inline; the @After reset restores the default schedulers for
        // later tests.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LoginPresenter presenter = new LoginPresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setViewAndModel(
                (LoginContract.LoginView) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{LoginContract.LoginView.class}, (p, m, a) -> viewCalls.add(new Object[]{m.getName(), a})),
                (LoginContract.LoginModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{LoginContract.LoginModel.class}, (p, m, a) -> Observable.just(reply)));
        // A minimal fragment with empty overrides, set so the presenter has one.
        presenter.setFragment(new BaseFragment() {
            protected void initPresenters() { }
            public View getRootView(LayoutInflater i, ViewGroup c, Bundle b) { return null; }
            public boolean loadData(boolean mustRefresh) { return false; }
        });
        presenter.autoLogin("token-1", "u1");
        // Delivers the observer callbacks posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonPrimitive encoded(String json) {
        // Encrypts the JSON with the app's own AesCrypto, so the presenter reads it as an encode:1
        // reply.
        return new JsonPrimitive(AesCrypto.getInstance().encrypt(json));
    }

    @Test
    public void otherCodeShowsTheMessageAndFails() {
        tokenLogin(encoded("{\"code\":400,\"msg\":\"登录已失效\"}"));
        assertEquals("autoLoginFail", viewCalls.get(0)[0]);
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedReplyShowsTheErrorTextAndFails() {
        // Plain text that cannot be parsed leads to autoLoginFail and the get_info_erro toast.
        tokenLogin(new JsonPrimitive("<html>502 Bad Gateway</html>"));
        assertEquals("autoLoginFail", viewCalls.get(0)[0]);
        assertEquals(MResourceUtils.getString(RuntimeEnvironment.getApplication(), "get_info_erro"),
                ShadowToast.getTextOfLatestToast());
    }
}
