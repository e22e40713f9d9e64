/*
 * Drives the group chat page end to end. Each test registers and logs in a fresh user on
 * SdkServer, joins it to GROUP on the backend and on FakeImServer, and has OWNER post a greeting
 * so that the history is not empty. A listener that OWNER adds collects every message reaching the
 * owner into ownerInbox, which is how the tests see what the user sent. Tests open the chat as the
 * float panel's first page, wait for the greeting to show, then act on views found by resource
 * name or by exact text. tearDown closes the panel, clears loginUser and resets the IM server, so
 * no state carries into the next test.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.register;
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
import com.brarolin.sdk.mvp.network.GroupRequest;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.RedStatusUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.tencent.imsdk.v2.FakeImServer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The group chat as the float panel's first page opens it, over the IM stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class ChatFragmentTest {
    private static final String GROUP = "group_1001";
    private static final String OWNER = "admin";
    /**
     * FakeImServer.get() hands back the instance that both setUp and tearDown reset, so each test
     * starts with no groups, members or messages left from another.
     */
    private final FakeImServer im = FakeImServer.get();
    /**
     * Only the owner's listener added in setUp fills this list. Tests poll it to prove that a
     * message actually reached another member.
     */
    private final List<V2TIMMessage> ownerInbox = new ArrayList<>();
    private Activity activity;
    private String userId;

    @Before
    public void setUp() {
        im.reset();
        SdkServer.start();
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        // nanoTime modulo 10^8 keeps names distinct between tests on the same server. For example,
        // nanoTime 1234567890123 gives c67890123.
        String name = "c" + System.nanoTime() % 100000000;
        UserLoginBean user = register(name);
        // loginSuccess sets the SDK's logged-in state. tearDown undoes it by nulling
        // SdkConstants.loginUser.
        CommUtils.loginSuccess(user, name, "secret1");
        userId = user.getId();
        // The backend join and the IM membership below are separate records, so the test makes
        // both.
        new GroupRequest().requestSetGroupStatus(GROUP, "join").blockingFirst();

        // The group and its owner are the seed's, put on the IM stand-in by SdkServer.start().
        im.addMember(GROUP, userId, 200);
        // Inside runAs, the IM calls act as OWNER. The listener therefore receives what reaches
        // the owner, and the greeting is sent by the owner.
        im.runAs(OWNER, () -> {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    ownerInbox.add(msg);
                }
            });
            // The greeting becomes message 0 of GROUP. Every test waits for its text as the sign
            // that the history has loaded.
            ownerSends(V2TIMManager.getMessageManager().createTextMessage("欢迎新朋友"));
        });
    }

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        // loginUser is static, so it is cleared here to keep the next test from starting logged
        // in.
        SdkConstants.loginUser = null;
        im.reset();
    }

    @Test
    public void showsTheHistoryAndSendsATextTheOwnerReceives() {
        openChat();
        idleUntil(() -> textView("欢迎新朋友") != null);
        assertTrue(textView("欢迎新朋友").isShown());

        EditText input = view("chat_message_input");
        input.setText("大家好");
        view("send_btn").performClick();
        // Waiting on ownerInbox shows the text went through the IM server to another member, not
        // only into the local list.
        idleUntil(() -> !ownerInbox.isEmpty());

        assertEquals(1, ownerInbox.size());
        assertEquals("大家好", ownerInbox.get(0).getTextElem().getText());
        assertEquals(userId, ownerInbox.get(0).getSender());
        // A successful send leaves the input box empty.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theOwnersRedPacketOpensIsTakenAndItsRecordShowsTheAmount() throws InterruptedException {
        openChat();
        idleUntil(() -> textView("欢迎新朋友") != null);
        // A custom message whose customMsg_type is packet is drawn as a red-packet bubble. The
        // test expects method 0 to give the hb_type label asserted below, and packet_id names the
        // packet on the backend.
        String packet = "{\"customMsg_type\":\"packet\",\"data\":{\"bless_text\":\"周末快乐\",\"method\":\"0\",\"packet_id\":\"2\"}}";
        im.runAs(OWNER, () -> ownerSends(V2TIMManager.getMessageManager().createCustomMessage(packet.getBytes(StandardCharsets.UTF_8))));
        idleUntil(() -> textView("周末快乐") != null);

        TextView bless = textView("周末快乐");
        // The bless text sits in the bubble's content view. Its grandparent is the clickable
        // bubble tapped below.
        assertEquals(MResourceUtils.getViewId(activity, "content"), bless.getId());
        assertEquals("拼手气福包", ((TextView) view("hb_type")).getText().toString());
        // Index 1 is used because the setUp greeting is message 0. This message id is the key that
        // RedStatusUtils is checked under after the take.
        String msgId = im.messagesOf(GROUP).get(1).getMsgID();
        ((View) bless.getParent().getParent()).performClick();
        // The wait is for btn_ling to be shown, not only present, so that the click lands on the
        // opened packet.
        idleUntil(() -> view("btn_ling") != null && view("btn_ling").isShown());

        // Not taken yet: the packet opens; "开" takes it and the record shows the amount taken.
        Thread.sleep(510); // CommUtils.isFastClick drops clicks closer than 500 ms of wall time
        view("btn_ling").performClick();
        idleUntil(() -> view("des_red_txt") != null && view("des_red_txt").isShown());
        // After the take, RedStatusUtils reports 1 for this packet's message id.
        assertEquals(1, RedStatusUtils.getRedStatus(msgId));
        assertTrue(FirstFragment.getChatFragment().getChildFragmentManager()
                .findFragmentById(MResourceUtils.getViewId(activity, "red_container")) instanceof RedRecordFragment);
        // substring(1) drops the first character so that the rest parses as an integer. The
        // assertion below requires the amount taken to be above zero.
        String amount = ((TextView) view("money_txt")).getText().toString().substring(1);
        assertTrue(Integer.parseInt(amount) > 0);
        // The record line shows shares taken out of the total and the amount out of 20. For
        // example, a take of 7 gives 已领取1/2个，共7/20平台币.
        assertEquals("已领取1/2个，共" + amount + "/20平台币", ((TextView) view("des_red_txt")).getText().toString());
    }

    @Test
    public void anAdminsAtOffersAtAllAndSendsItToEveryone() {
        // The role is raised before openChat, so the page starts with it.
        im.setRole(GROUP, userId, 300);
        openChat();
        idleUntil(() -> textView("欢迎新朋友") != null);

        EditText input = view("chat_message_input");
        // Typing an at sign at the start brings up the member picker. For this role, the picker's
        // all-members row is expected to be visible.
        input.getText().insert(0, "@");
        idleUntil(() -> view("group_all_members") != null);
        View atAll = view("group_all_members");
        assertEquals(View.VISIBLE, atAll.getVisibility());

        atAll.performClick();
        idleUntil(() -> view("chat_message_input") != null && view("chat_message_input").isShown());
        // input is looked up again once the picker closes, instead of reusing the earlier
        // reference.
        input = view("chat_message_input");
        // Picking all members fills the box with the mention and a trailing space, ready for the
        // send.
        assertEquals("@所有人 ", input.getText().toString());
        view("send_btn").performClick();
        idleUntil(() -> !ownerInbox.isEmpty());
        // A send that mentions everyone carries AT_ALL_TAG in its at-user list.
        assertTrue(ownerInbox.get(0).getGroupAtUserList().contains(V2TIMGroupAtInfo.AT_ALL_TAG));
    }

    @Test
    public void allMuteShowsTheMuteNoticeAndTheTextIsRefused() {
        // Muting the group before the page opens means the mute notice must appear on the first
        // load.
        im.setAllMuted(GROUP, true);
        openChat();
        idleUntil(() -> textView("欢迎新朋友") != null);
        TextView notice = view("jinyan_notice_txt");
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("管理员开启了全体禁言", notice.getText().toString());

        ((EditText) view("chat_message_input")).setText("能说话吗");
        view("send_btn").performClick();
        // A single drain is enough here because nothing should be sent. The group still holds only
        // the greeting, and the owner receives nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, im.messagesOf(GROUP).size());
        assertTrue(ownerInbox.isEmpty());
    }

    private void ownerSends(V2TIMMessage msg) {
        // A null receiver with GROUP as the group id makes this a group message. It is sent with
        // priority 0, not limited to online users, with no offline-push info and no callback.
        V2TIMManager.getMessageManager().sendMessage(msg, null, GROUP, 0, false, null, null);
    }

    private void openChat() {
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
    }

    /**
     * Returns null when no view's text matches exactly, which lets it serve as an idleUntil
     * condition.
     */
    private TextView textView(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings and ignores case, so the loop keeps only an exact
        // match.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        return null;
    }

    private <T extends View> T view(String name) {
        return activity.findViewById(MResourceUtils.getViewId(activity, name));
    }
}
