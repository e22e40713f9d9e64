/*
 * Drives the SDK's float panel through voice-room flows under Robolectric, with the logged-in app
 * user on one side and a second IM user, a Peer, on the other. Each test opens a page through
 * PageOperaIm, polls with idleUntil until the wanted fragment and views exist, and finds views by
 * resource name through MResourceUtils. Peer calls run inside FakeImServer.runAs so they are made
 * as that user, and the Peer's delegate callbacks become strings the tests assert on. setUp clears
 * the shared IM server and the shared TRTCVoiceRoom and logs in a fresh account before every test.
 * Results are read from each user's TRTCCloud.cloudOf and from the backend's SdkServer.state.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.register;
import static com.brarolin.sdk.TestSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoom;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomDef;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomDelegate;
import com.tencent.imsdk.v2.FakeImServer;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice rooms as the float panel opens them: the app's user on one side (anchor or audience), a second
 * IM user on the other through the voice-room component, acting in FakeImServer.runAs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class VoiceRoomFragmentTest {
    /**
     * Built in setUp; it is the context for every resource-id lookup and the host of the exit
     * dialog fragment.
     */
    private Activity activity;
    /**
     * Read after login; the tests expect it both as the IM user id and as the name the room shows
     * for this user.
     */
    private String userId;

    /** The other user: records room events, accepts seat requests and takes the seat an accepted request asked for. */
    static class Peer implements TRTCVoiceRoomDelegate {
        final String id;
        final List<String> events = new ArrayList<>();
        TRTCVoiceRoom room;
        /**
         * Stays -1 until a test sets it; onInviteeAccepted enters this seat, so it has to be set
         * before the peer sends its takeSeat request.
         */
        int askedSeat = -1;

        Peer(String id) {
            this.id = id;
        }

        /**
         * Every room call a Peer makes goes through here so it is made as id rather than as the
         * app's logged-in user.
         */
        void act(Runnable r) {
            FakeImServer.get().runAs(id, r);
        }

        @Override public void onError(int code, String message) { }
        /**
         * The tests compare these strings literally, for example "enter 3 u2" or "destroy 30001",
         * so their format and spacing must not change.
         */
        @Override public void onRoomDestroy(String roomId) { events.add("destroy " + roomId); }
        @Override public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo info) { }
        @Override public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seats) { }
        @Override public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) { events.add("enter " + index + " " + user.userId); }
        @Override public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) { events.add("leave " + index + " " + user.userId); }
        @Override public void onSeatMute(int index, boolean isMute) { events.add("mute " + index + " " + isMute); }
        @Override public void onSeatClose(int index, boolean isClose) { }
        @Override public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo user) { }
        @Override public void onAudienceExit(TRTCVoiceRoomDef.UserInfo user) { }
        /**
         * Records the invitation and then accepts every one, with no callback; this is how the
         * listener reaches a seat in the invite test.
         */
        @Override public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
            events.add("invite " + inviter + " " + cmd + " " + content);
            room.acceptInvitation(id, null);
        }
        /**
         * The peer seats itself on askedSeat when its request is accepted, so the test sees "enter
         * 3 u2" only after that call.
         */
        @Override public void onInviteeAccepted(String id, String invitee) { room.enterSeat(askedSeat, null); }
        @Override public void onInviteeRejected(String id, String invitee) { }
        @Override public void onInvitationCancelled(String id, String inviter) { }
    }

    @Before
    public void setUp() {
        // State from the previous test is cleared before the activity is built: the IM server, the
        // shared voice-room instance and the debug flag.
        SdkServer.start();
        FakeImServer.get().reset();
        TRTCVoiceRoom.destroySharedInstance();
        SdkConstants.isDebugMode = false;
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the SDK's permission checks pass without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        // nanoTime modulo 100000000 keeps at most eight digits, for example 123456789012 gives
        // "v56789012", so each test registers a new account name.
        String name = "v" + System.nanoTime() % 100000000;
        UserLoginBean user = register(name);
        CommUtils.loginSuccess(user, name, "secret1");
        // Runs the main-looper tasks queued by the login before the user id is read.
        idle();
        userId = CommUtils.getUserId();
    }

    @After
    public void tearDown() {
        // The panel is removed and the looper idled before loginUser is cleared, so the next test
        // starts logged out with no page showing.
        PageOperaIm.getInstance().remove();
        idle();
        SdkConstants.loginUser = null;
        SdkConstants.isDebugMode = false;
    }

    @Test
    public void anchorCreatesTheRoomAcceptsSeatThreeMutesKicksAndDeletesIt() throws InterruptedException {
        // The room list, then create: the permission page first, granted on application.
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        // voice_fram on the first page opens the voice tab; the wait also needs the first page's
        // view to exist.
        idleUntil(() -> top() instanceof FirstFragment && view(top(), "voice_fram") != null);
        view(top(), "voice_fram").performClick();
        // The backend's room list is expected to hold two rooms before the create button is used.
        idleUntil(() -> rooms() != null && rooms().getAdapter().getItemCount() == 2);
        assertEquals(2, rooms().getAdapter().getItemCount());
        // The first tap on create leads to the permission page, because the new user has no
        // voice-room permission yet.
        view(roomsPage(), "sure_btn").performClick();
        idleUntil(() -> top() instanceof YuyinPerFragment);
        assertEquals("您还没有开通语音房权限", ((TextView) view(top(), "txt_1")).getText().toString());
        // Applying on the permission page returns to the first page; the second create tap then
        // reaches VoiceRoomAddFragment, which shows the application was granted.
        view(top(), "sure_btn").performClick();
        idleUntil(() -> top() instanceof FirstFragment);
        Thread.sleep(600); // the button ignores taps within 500 ms (wall clock) of the one before
        view(roomsPage(), "sure_btn").performClick();
        idleUntil(() -> top() instanceof VoiceRoomAddFragment);
        ((EditText) view(top(), "add_edit")).setText("开黑房间");
        // Same 500 ms click guard as above, now for the add page's button.
        Thread.sleep(600);
        view(top(), "sure_btn").performClick();

        // The anchor's room: IM group and seat 0.
        idleUntil(() -> top() instanceof VoiceRoomFragment && userId.equals(text(top(), "tv_name")));
        Fragment room = top();
        assertEquals(userId, text(room, "tv_name"));
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, TRTCCloud.cloudOf(userId).getRole());
        // Kept as a string for the destroy event and the backend check, and parsed back to an int
        // for the audience's enterRoom.
        String roomId = String.valueOf(TRTCCloud.cloudOf(userId).getRoomId());

        // An audience member enters and applies for seat 3; the anchor accepts in the apply list.
        Peer audience = peer("u2", "听众");
        audience.act(() -> audience.room.enterRoom(Integer.parseInt(roomId), null));
        idle();
        audience.askedSeat = 3;
        // The request's content "3" is the seat number; the anchor's unread badge then reads "1",
        // chat_fram opens the apply list and btn_agree accepts.
        audience.act(() -> audience.room.sendInvitation("takeSeat", userId, "3", null));
        idleUntil(() -> "1".equals(text(room, "msg_total_unread")));
        view(room, "chat_fram").performClick();
        idleUntil(() -> view(room, "btn_agree") != null);
        view(room, "btn_agree").performClick();
        // The tests pair adapter position n with seat n+1, so position 2 is seat 3.
        idleUntil(() -> "听众".equals(seatName(room, 2)));
        assertEquals("听众", seatName(room, 2));
        assertTrue(audience.events.contains("enter 3 u2"));

        // Mute, then kick, through the seat's panel.
        seat(room, 2).performClick();
        idleUntil(() -> view(room, "txt_part_1") != null && view(room, "txt_part_1").isShown());
        view(room, "txt_part_1").performClick();
        idleUntil(() -> audience.events.contains("mute 3 true"));
        // The mute reaches the audience's own client: u2's local audio is muted, and the seat
        // shows iv_mute.
        assertTrue(TRTCCloud.cloudOf("u2").isLocalAudioMuted());
        assertEquals(View.VISIBLE, view(seat(room, 2), "iv_mute").getVisibility());
        seat(room, 2).performClick();
        idleUntil(() -> view(room, "txt_part_2").isShown());
        view(room, "txt_part_2").performClick();
        idleUntil(() -> audience.events.contains("leave 3 u2"));
        // The kick sends u2 back to the audience role, and the seat again shows its empty label
        // "邀请上麦".
        assertEquals(TRTCCloudDef.TRTCRoleAudience, TRTCCloud.cloudOf("u2").getRole());
        idleUntil(() -> "邀请上麦".equals(seatName(room, 2)));
        assertEquals("邀请上麦", seatName(room, 2));

        // Settings: ear monitor on, voice changer 2; leaving the room turns the ear monitor off.
        view(room, "voice_fram").performClick();
        idleUntil(() -> view(room, "erfan_img") != null && view(room, "erfan_img").isShown());
        view(room, "erfan_img").performClick();
        ((android.view.ViewGroup) view(room, "lin_1")).getChildAt(2).performClick();
        // Kept so the same manager can be checked again after the room is left.
        TXAudioEffectManager effects = TRTCCloud.cloudOf(userId).getAudioEffectManager();
        assertTrue(effects.isVoiceEarMonitorEnabled());
        assertEquals(TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2, effects.getVoiceChangerType());

        // Leaving deletes the room: the audience is told, the backend forgets it, the panel goes back.
        view(room, "exit_fram").performClick();
        // exit_fram shows the dialog tagged "exit_dialog_show"; its "sure" button confirms
        // leaving.
        idleUntil(() -> dialogButton("sure") != null);
        dialogButton("sure").performClick();
        idleUntil(() -> top() instanceof FirstFragment);
        assertTrue(audience.events.contains("destroy " + roomId));
        // The backend state is JSON text; once the room is deleted, no "room_id" entry with this
        // id may remain.
        assertFalse(SdkServer.state().contains("\"room_id\":\"" + roomId + "\""));
        assertFalse(effects.isVoiceEarMonitorEnabled());
    }

    @Test
    public void anchorInvitesAListenerToAnEmptySeatAndClosesAnother() {
        // Builds the room entry the list would pass and opens VOICE_ROOM directly, skipping the
        // list; the owner is userId, so the app user is the anchor.
        FloatSerBean bean = new FloatSerBean();
        VoiceBean.Item item = new VoiceBean.Item();
        item.setRoom_id("30001");
        item.setName("开黑");
        item.setOwner(userId);
        bean.setVoiceRoomBean(item);
        PageOperaIm.getInstance().showView(PageType.VOICE_ROOM, false, null, bean, 3);
        idleUntil(() -> top() instanceof VoiceRoomFragment && userId.equals(text(top(), "tv_name")));
        Fragment room = top();
        Peer listener = peer("u2", "听众");
        // The listener joins by the same room id the bean names.
        listener.act(() -> listener.room.enterRoom(30001, null));
        idle();

        // Position 4 is the empty seat 5; tapping it as anchor opens the member list
        // rv_pusher_list.
        seat(room, 4).performClick();
        idleUntil(() -> view(room, "rv_pusher_list") != null && view(room, "rv_pusher_list").isShown());
        RecyclerView members = view(room, "rv_pusher_list");
        // The member list is laid out by hand so it has view holders; position 0 is the only
        // listener, u2.
        layout(members);
        view(members.findViewHolderForAdapterPosition(0).itemView, "btn_invite_anchor").performClick();
        idleUntil(() -> "听众".equals(seatName(room, 4)));
        // The anchor's invitation carries cmd "pickSeat" and the seat number "5" as its content.
        assertTrue(listener.events.contains("invite " + userId + " pickSeat 5"));
        assertEquals("听众", seatName(room, 4));

        // Position 5 is seat 6; tv_close_seat locks it, and its label becomes "已锁定".
        seat(room, 5).performClick();
        idleUntil(() -> view(room, "tv_close_seat").isShown());
        view(room, "tv_close_seat").performClick();
        idleUntil(() -> "已锁定".equals(seatName(room, 5)));
        assertEquals("已锁定", seatName(room, 5));
    }

    @Test
    public void audienceTakesSeatThreeIsMutedKickedAndSentBackWhenTheRoomIsDeleted() throws InterruptedException {
        // The backend's first room is owned by "admin", who opens it in IM and takes seat 0.
        Peer anchor = peer("admin", "房主");
        // admin creates room 10001 with 13 seats and takes seat 0, so it is the owner the app user
        // finds in the list.
        TRTCVoiceRoomDef.RoomParam param = new TRTCVoiceRoomDef.RoomParam();
        param.roomName = "开黑语音厅";
        param.seatCount = 13;
        anchor.act(() -> anchor.room.createRoom(10001, param, null));
        idle();
        anchor.act(() -> anchor.room.enterSeat(0, null));
        idle();

        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        idleUntil(() -> top() instanceof FirstFragment && view(top(), "voice_fram") != null);
        view(top(), "voice_fram").performClick();
        idleUntil(() -> rooms() != null && rooms().getAdapter().getItemCount() == 2);
        RecyclerView list = rooms();
        layout(list);
        Thread.sleep(600); // a row ignores taps within 500 ms (wall clock) of the last tap of a guarded button
        // Row 0 of the list is admin's room; the room then shows the owner's nick "房主".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> top() instanceof VoiceRoomFragment && "房主".equals(text(top(), "tv_name")));
        Fragment room = top();
        assertEquals("房主", text(room, "tv_name"));

        // Apply for seat 3 (the third seat of the grid); the owner accepts.
        seat(room, 2).performClick();
        idleUntil(() -> view(room, "sure_btn") != null && view(room, "sure_btn").isShown());
        view(room, "sure_btn").performClick();
        idleUntil(() -> userId.equals(seatName(room, 2)));
        assertTrue(anchor.events.contains("invite " + userId + " takeSeat 3"));
        assertEquals(userId, seatName(room, 2));
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, TRTCCloud.cloudOf(userId).getRole());
        // voice_fram shows only while this user is seated; after the kick it is INVISIBLE.
        assertEquals(View.VISIBLE, view(room, "voice_fram").getVisibility());

        // The owner mutes seat 3, and the app user's local audio ends up muted.
        anchor.act(() -> anchor.room.muteSeat(3, true, null));
        idle();
        assertTrue(TRTCCloud.cloudOf(userId).isLocalAudioMuted());
        anchor.act(() -> anchor.room.kickSeat(3, null));
        idleUntil(() -> !userId.equals(seatName(room, 2)));
        assertEquals(TRTCCloudDef.TRTCRoleAudience, TRTCCloud.cloudOf(userId).getRole());
        assertEquals(View.INVISIBLE, view(room, "voice_fram").getVisibility());

        // Destroying the room sends the app back to the first page and out of the TRTC room; the
        // last check also passes when no cloud exists for the user.
        anchor.act(() -> anchor.room.destroyRoom(null));
        idleUntil(() -> top() instanceof FirstFragment);
        assertTrue(top() instanceof FirstFragment);
        assertFalse(TRTCCloud.cloudOf(userId) != null && TRTCCloud.cloudOf(userId).isInRoom());
    }

    private Peer peer(String id, String nick) {
        // The nick is registered first so seats show it, for example "听众", instead of the id.
        FakeImServer.get().registerUser(id, nick, "");
        Peer p = new Peer(id);
        // The shared instance is obtained and given its delegate while acting as id.
        p.act(() -> {
            p.room = TRTCVoiceRoom.sharedInstance(activity);
            p.room.setDelegate(p);
        });
        return p;
    }

    /** The room list: the voice tab of the first page. */
    private static Fragment roomsPage() {
        // Returns null unless the first page is on top, so rooms() and view() can be polled before
        // the page exists.
        Fragment first = top();
        if (!(first instanceof FirstFragment)) return null;
        for (Fragment f : first.getChildFragmentManager().getFragments()) {
            if (f instanceof VoiceRoomsFragment) return f;
        }
        return null;
    }

    private RecyclerView rooms() {
        return view(roomsPage(), "recyclerview");
    }

    private View seat(Fragment room, int index) {
        // Without a layout pass the grid has bound no view holders, so the lookup below would find
        // nothing; layout runs on every call.
        RecyclerView seats = view(room, "recycle_in_voice");
        layout(seats);
        return seats.findViewHolderForAdapterPosition(index).itemView;
    }

    private String seatName(Fragment room, int index) {
        return ((TextView) view(seat(room, index), "tv_name")).getText().toString();
    }

    private static void layout(View v) {
        // Width is exactly 1080 and height at most 1920; the view is then placed at the height it
        // measured.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private View dialogButton(String name) {
        // Returns null until the dialog fragment is added and its dialog created, so idleUntil can
        // poll it.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("exit_dialog_show");
        return dialog == null || dialog.getDialog() == null ? null
                : dialog.getDialog().findViewById(MResourceUtils.getViewId(activity, name));
    }

    private String text(Fragment f, String name) {
        TextView t = view(f, name);
        return t == null ? null : t.getText().toString();
    }

    private <T extends View> T view(Fragment f, String name) {
        // Null when the fragment or its view is absent, which lets idleUntil predicates run before
        // a page appears.
        return f == null || f.getView() == null ? null : view(f.getView(), name);
    }

    private <T extends View> T view(View root, String name) {
        return root.findViewById(MResourceUtils.getViewId(activity, name));
    }

    private static void idle() {
        // Runs only the tasks already queued on the main looper; unlike idleUntil it does not wait
        // for a condition.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
