// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A voice room: an IM group of type AVChatRoom whose id is the room id, seats kept as the group's
 * attributes, seat requests as signalling invitations, and the TRTC room for the audio. Seat indexes
 * are model indexes; seat 0 is the owner's.
 */
public abstract class TRTCVoiceRoom {
    private static final Map<String, TRTCVoiceRoom> INSTANCES = new HashMap<>();

    /** The room client of the logged-in IM user (one per user; a device has one user). */
    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        // Keyed by the logged-in IM user, so each login gets its own client; the scene's
        // TRTCVoiceRoom hands out one shared instance for the process.
        String user = V2TIMManager.getInstance().getLoginUser();
        TRTCVoiceRoom room = INSTANCES.get(user);
        if (room == null) {
            room = new TRTCVoiceRoomImpl(context.getApplicationContext());
            INSTANCES.put(user, room);
        }
        return room;
    }

    public static synchronized void destroySharedInstance() {
        INSTANCES.clear();
    }

    public abstract void setDelegate(TRTCVoiceRoomDelegate delegate);

    /** Creates the group with its seats and enters it as the owner (not yet on a seat). */
    public abstract void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam roomParam, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void destroyRoom(TRTCVoiceRoomCallback.ActionCallback callback);

    /** Joins the group as a listener and reports the room and its seats. */
    public abstract void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Leaves the seat (if on one), the group and the TRTC room. */
    public abstract void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback);

    /** Owner only: puts the user on the free seat. */
    public abstract void pickSeat(int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Owner only: takes the user off the seat. */
    public abstract void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Owner only: mutes or unmutes the seat; its user stops or resumes sending audio. */
    public abstract void muteSeat(int seatIndex, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Owner only: closes the seat (taking its user off) or opens it. */
    public abstract void closeSeat(int seatIndex, boolean isClose, TRTCVoiceRoomCallback.ActionCallback callback);

    /** Sends cmd and content to the user; returns the invitation id. */
    public abstract String sendInvitation(String cmd, String userId, String content, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void acceptInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void rejectInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void setAudioQuality(int quality);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void setVoiceEarMonitorEnable(boolean enable);

    public abstract TXAudioEffectManager getAudioEffectManager();
}
