// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

/** A line of the room's message list; type 0 plain, 1 an application waiting, 2 agreed. */
public class MsgEntity {
    public String userId;
    public String userName;
    public String content;
    public String invitedId;
    public int type;
}
