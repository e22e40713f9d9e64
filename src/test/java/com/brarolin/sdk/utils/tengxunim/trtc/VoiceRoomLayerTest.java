package com.brarolin.sdk.utils.tengxunim.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.imsdk.v2.FakeImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The voice-room layer over the IM and TRTC stand-ins: seats taken, accepted, muted and kicked as two users. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceRoomLayerTest {

    private static final int ROOM = 20001;

    private Application app;

    /** Records the room events one user gets; an accepted seat request takes the seat it asked for. */
    static class Recorder implements TRTCVoiceRoomDelegate {
        final List<String> events = new ArrayList<>();
        TRTCVoiceRoom room;
        int askedSeat = -1;

        @Override public void onError(int code, String message) { events.add("error " + code); }
        @Override public void onRoomDestroy(String roomId) { events.add("destroy " + roomId); }
        @Override public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo info) { events.add("owner " + info.ownerId); }
        @Override public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seats) { }
        @Override public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) { events.add("enter " + index + " " + user.userId); }
        @Override public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) { events.add("leave " + index + " " + user.userId); }
        @Override public void onSeatMute(int index, boolean isMute) { events.add("mute " + index + " " + isMute); }
        @Override public void onSeatClose(int index, boolean isClose) { events.add("close " + index + " " + isClose); }
        @Override public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo user) { events.add("audience " + user.userId); }
        @Override public void onAudienceExit(TRTCVoiceRoomDef.UserInfo user) { events.add("gone " + user.userId); }
        @Override public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
            events.add("invite " + inviter + " " + cmd + " " + content);
            room.acceptInvitation(id, null);
        }
        @Override public void onInviteeAccepted(String id, String invitee) {
            events.add("accepted " + invitee);
            room.enterSeat(askedSeat, null);
        }
        @Override public void onInviteeRejected(String id, String invitee) { events.add("rejected " + invitee); }
        @Override public void onInvitationCancelled(String id, String inviter) { }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FakeImServer.get().reset();
        TRTCVoiceRoom.destroySharedInstance();
        V2TIMManager.getInstance().initSDK(app, 1400000001, new V2TIMSDKConfig(), null);
        FakeImServer.get().registerUser("u1", "主播", "");
        FakeImServer.get().registerUser("u2", "听众", "");
        V2TIMManager.getInstance().login("u1", "sig", null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Recorder user(final String userId) {
        final Recorder[] r = new Recorder[1];
        FakeImServer.get().runAs(userId, new Runnable() {
            @Override
            public void run() {
                r[0] = new Recorder();
                r[0].room = TRTCVoiceRoom.sharedInstance(app);
                r[0].room.setDelegate(r[0]);
            }
        });
        return r[0];
    }

    private void as(String userId, Runnable r) {
        FakeImServer.get().runAs(userId, r);
        idle();
    }

    @Test
    public void audienceAppliesForSeatThreeTheOwnerAcceptsMutesAndKicks() {
        final Recorder anchor = user("u1");
        final Recorder audience = user("u2");
        final int[] code = {-99, -99};
        TRTCVoiceRoomDef.RoomParam param = new TRTCVoiceRoomDef.RoomParam();
        param.roomName = "开黑";
        param.seatCount = 13;
        anchor.room.createRoom(ROOM, param, (c, m) -> code[0] = c);
        idle();
        anchor.room.enterSeat(0, (c, m) -> code[1] = c);
        idle();
        assertEquals(0, code[0]);
        assertEquals(0, code[1]);
        assertTrue(anchor.events.contains("enter 0 u1"));
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, TRTCCloud.cloudOf("u1").getRole());

        as("u2", () -> audience.room.enterRoom(ROOM, null));
        assertTrue(anchor.events.contains("audience u2"));
        assertTrue(audience.events.contains("owner u1"));
        assertTrue(audience.events.contains("enter 0 u1"));
        assertEquals(TRTCCloudDef.TRTCRoleAudience, TRTCCloud.cloudOf("u2").getRole());

        audience.askedSeat = 3;
        as("u2", () -> audience.room.sendInvitation("takeSeat", "u1", "3", null));
        idle();
        assertTrue(anchor.events.contains("invite u2 takeSeat 3"));
        assertTrue(audience.events.contains("accepted u1"));
        assertTrue(anchor.events.contains("enter 3 u2"));
        assertTrue(audience.events.contains("enter 3 u2"));
        TRTCCloud cloud2 = TRTCCloud.cloudOf("u2");
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, cloud2.getRole());
        assertTrue(cloud2.isLocalAudioStarted());

        anchor.room.muteSeat(3, true, null);
        idle();
        assertTrue(audience.events.contains("mute 3 true"));
        assertTrue(cloud2.isLocalAudioMuted());

        anchor.room.kickSeat(3, null);
        idle();
        assertTrue(audience.events.contains("leave 3 u2"));
        assertEquals(TRTCCloudDef.TRTCRoleAudience, cloud2.getRole());
        assertFalse(cloud2.isLocalAudioStarted());

        anchor.room.destroyRoom(null);
        idle();
        assertTrue(audience.events.contains("destroy " + ROOM));
        assertFalse(cloud2.isInRoom());
    }

    @Test
    public void onlyTheOwnerMayKickAndATakenSeatCannotBeEntered() {
        final Recorder anchor = user("u1");
        final Recorder audience = user("u2");
        TRTCVoiceRoomDef.RoomParam param = new TRTCVoiceRoomDef.RoomParam();
        param.seatCount = 4;
        anchor.room.createRoom(ROOM, param, null);
        idle();
        anchor.room.enterSeat(0, null);
        idle();
        final int[] code = {-99, -99};
        as("u2", () -> audience.room.enterRoom(ROOM, null));
        as("u2", () -> audience.room.enterSeat(0, (c, m) -> code[0] = c));
        as("u2", () -> audience.room.kickSeat(0, (c, m) -> code[1] = c));

        assertTrue(code[0] != 0);
        assertTrue(code[1] != 0);
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, TRTCCloud.cloudOf("u1").getRole());
    }
}
