/*
 * Sets up a backend account with a real name and a default alt account, then starts AppActivity.
 * It expects a pay made before any login to be refused with a toast. It then logs in through the
 * SDK's account screen and expects exactly one onCommonLogin callback built from the alt account.
 * The float page singleton is removed after the test so the next test starts without it.
 */
package com.zalvidor.shentu;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.network.AltAccountSelectRemote;
import com.brarolin.sdk.mvp.network.AltAccountRemote;
import com.brarolin.sdk.mvp.network.RealNameModel;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.zalvidor.shentu.ui.activity.AppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

/** The game's login and pay calls go through ThirdSdkDelegate to the SDK and back to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class, instrumentedPackages = {"com.zalvidor.shentu"}, shadows = {ShadowPlatformSDK.class})
public class GameLoginTest {

    private AppActivity activity;

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payBeforeLoginIsRefusedAndLoginEndsInOnCommonLogin() {
        SdkServer.start();
        // Granted before AppActivity starts, so permission checks made at startup pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // nanoTime % 100000000 leaves at most 8 digits after g, so repeated runs against the same
        // backend are unlikely to hit an existing name, which registration refuses.
        String user = "g" + System.nanoTime() % 100000000;
        // an account with its real name and a default game account (小号) on the backend
        UserLoginBean account = register(user);
        new RealNameModel().submitRealName(account.getId(), "张三", "110101199003077777").blockingFirst();
        new AltAccountRemote().requestAddXiaoHao(account.getId(), "小号").blockingFirst();
        // requestSetDefaultXiaoHao takes no user id, so the account is made the logged-in user for
        // this call only and is cleared again before the activity starts.
        SdkConstants.loginUser = account;
        // user_1 is the name the backend gives an account's first alt account.
        new AltAccountSelectRemote().requestSetDefaultXiaoHao(user + "_1").blockingFirst();
        SdkConstants.loginUser = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowPlatformSDK.calls.clear();

        PlatformSDK.thirdPay("{\"money\":6,\"roleId\":\"r1\",\"serverId\":\"s1\",\"productName\":\"月卡\",\"productDesc\":\"30天\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取登录信息失败，请检查是否登陆", ShadowToast.getTextOfLatestToast());

        PlatformSDK.sdkCommonLogin("agent1", "");
        // idleUntil keeps running the looper until the account field exists and is on screen.
        idleUntil(() -> view("acount_edit") != null && view("acount_edit").isShown());
        ((EditText) view("acount_edit")).setText(user);
        ((EditText) view("psd_edit")).setText("secret1");
        view("btn").performClick();
        idleUntil(() -> !ShadowPlatformSDK.calls.isEmpty());

        assertEquals(1, ShadowPlatformSDK.calls.size());
        String call = ShadowPlatformSDK.calls.get(0);
        String alt = Pattern.quote(user + "_1");
        // Fields in order: success; uniqueId, which is the alt name; token; name, which is the alt
        // name with a fixed prefix; openId, in five ^-separated parts, where the third is any
        // non-empty text and the fourth is the agent given to sdkCommonLogin; unionId; and an
        // empty sex. Pattern.quote keeps the name literal.
        assertTrue(call, call.matches("onCommonLogin:true:" + alt + ":5:C1957_" + alt + ":5\\^5\\^[^^]+\\^agent1\\^luomi:yijie2:"));
    }

    private View view(String name) {
        return activity.findViewById(MResourceUtils.getViewId(activity, name));
    }
}
