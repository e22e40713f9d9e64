// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

/** A listener in the room, for the invite panel; type 0 idle, 1 on a seat, 2 applied or invited. */
public class MemberEntity {
    public String userId;
    public String userName;
    public String userAvatar;
    public int type;
}
