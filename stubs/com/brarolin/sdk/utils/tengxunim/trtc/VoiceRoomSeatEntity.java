// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

/** A seat as the seat grid shows it. */
public class VoiceRoomSeatEntity {
    public String userId;
    public String userName;
    public String userAvatar;
    public boolean isUsed;
    public boolean isClose;
    public boolean isSeatMute;
}
