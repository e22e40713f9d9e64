// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

import java.util.List;

/** Room events; seat indexes are model indexes (0 is the owner's seat). */
public interface TRTCVoiceRoomDelegate {
    void onError(int code, String message);

    void onRoomDestroy(String roomId);

    void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo);

    void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onSeatMute(int index, boolean isMute);

    void onSeatClose(int index, boolean isClose);

    void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo);

    void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo);

    void onReceiveNewInvitation(String id, String inviter, String cmd, String content);

    void onInviteeAccepted(String id, String invitee);

    void onInviteeRejected(String id, String invitee);

    void onInvitationCancelled(String id, String inviter);
}
