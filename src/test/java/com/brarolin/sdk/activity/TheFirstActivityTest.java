/*
 * Starts SdkServer and builds TheFirstActivity through its full lifecycle. The test checks the
 * demo buttons' labels, looking each view up by resource name through MResourceUtils. It then
 * clicks the login entry and waits until the float panel's top page is AccountLoginFragment. The
 * @After step removes the panel and drains the looper, so the next test starts with no page open.
 */
package com.brarolin.sdk.activity;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The demo screen shows its buttons, and its login button opens the login page in the float panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class TheFirstActivityTest {

    @After
    public void closePanel() {
        PageOperaIm.getInstance().remove();
        // Draining runs the removal work that remove() posted, before the next test builds its
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void demoScreenButtonsAndLoginOpensTheLoginPage() {
        SdkServer.start();
        TheFirstActivity activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        assertEquals("上报角色", this.<TextView>view(activity, "up_role").getText().toString());
        assertEquals("支付", this.<TextView>view(activity, "pay_txt").getText().toString());
        assertEquals("退出登录", this.<TextView>view(activity, "login_out_txt").getText().toString());
        assertTrue(view(activity, "money_edit") instanceof EditText);

        view(activity, "login_float").performClick();
        // The panel opens its page through work queued on the main looper, so top() is polled
        // instead of read right after the click.
        idleUntil(() -> top() != null);
        assertTrue(top() instanceof AccountLoginFragment);
    }

    /**
     * The id is resolved from the name at run time. The generic return type lets each caller
     * choose the view type it expects.
     */
    private <T extends android.view.View> T view(TheFirstActivity activity, String name) {
        return activity.findViewById(MResourceUtils.getViewId(activity, name));
    }
}
