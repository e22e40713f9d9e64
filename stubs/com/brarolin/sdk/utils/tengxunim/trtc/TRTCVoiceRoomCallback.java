// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

public class TRTCVoiceRoomCallback {
    /** code 0 is success; any other code comes with a message. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
