package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.register;
import static com.brarolin.sdk.TestSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.ChatMessageViews;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.RedStatusUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pages of the float panel opened through PageOperaIm.showView, their presenters reaching the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class FloatPagesTest {
    private Activity activity;
    private String userName;

    @Before
    public void setUp() {
        SdkServer.start();
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        userName = "u" + System.nanoTime() % 100000000;
        UserLoginBean user = register(userName);
        CommUtils.loginSuccess(user, userName, "secret1");
    }

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        SdkConstants.loginUser = null;
    }

    @Test
    public void mineShowsTheAccountAndItsRealNameItemAsksTheBackend() {
        PageOperaIm.getInstance().showView(PageType.MINE_PAGE, false, null, null, 3);
        idleUntil(() -> view("account_name") != null);

        assertEquals("账户：" + userName, ((TextView) view("account_name")).getText().toString());
        ((View) textView("实名认证").getParent()).performClick();
        idleUntil(() -> top() instanceof RealNameFragment);
        assertTrue(top() instanceof RealNameFragment);
    }

    @Test
    public void giftListsTheBackendsGifts() {
        PageOperaIm.getInstance().showView(PageType.GIFT_PAGE, false, null, null, 3);
        idleUntil(() -> {
            RecyclerView list = view("recyclerview");
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = view("recyclerview");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void firstPageHostsTheChatAndItsTabsOpenTheOtherPages() {
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        idleUntil(() -> FirstFragment.getChatFragment() != null && FirstFragment.getChatFragment().isVisible());
        assertTrue(FirstFragment.getChatFragment().isVisible());

        view("user_fram").performClick();
        idleUntil(() -> view("account_name") != null);
        assertEquals("账户：" + userName, ((TextView) view("account_name")).getText().toString());
        assertTrue(FirstFragment.getChatFragment().isHidden());
    }

    @Test
    public void loginNoticeIsMarkedReadThenTheFirstPageOpens() {
        PageOperaIm.getInstance().showView(PageType.NOTICE_PAGE, false, null, null, 3);
        idleUntil(() -> view("num_txt") != null && "1/2".equals(((TextView) view("num_txt")).getText().toString()));
        assertEquals("1/2", ((TextView) view("num_txt")).getText().toString());

        view("sure_btn").performClick();
        idleUntil(() -> top() instanceof FirstFragment);
        assertTrue(top() instanceof FirstFragment);
    }

    @Test
    public void aRedPacketOpenedInTheChatIsReceivedAndShowsItsRecord() {
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        idleUntil(() -> FirstFragment.getChatFragment() != null && FirstFragment.getChatFragment().isVisible());
        ChatMessageViews.showRedPacketResult(0, 0, 0, "1", "group_1001", "管理员", "msg_red_1", "恭喜发财");
        idleUntil(() -> view("btn_ling") != null);

        view("btn_ling").performClick();
        idleUntil(() -> RedRecordFragment.getInstance() != null && RedRecordFragment.getInstance().isVisible());
        assertTrue(RedRecordFragment.getInstance().isVisible());
        assertTrue(RedPacketFragment.getInstance().isHidden());
        assertEquals(1, RedStatusUtils.getRedStatus("msg_red_1"));
    }

    private TextView textView(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    private <T extends View> T view(String name) {
        return activity.findViewById(MResourceUtils.getViewId(activity, name));
    }
}
