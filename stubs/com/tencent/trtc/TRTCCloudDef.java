// Stand-in for the Tencent TRTC SDK (com.tencent.trtc), which is not served and needs Android native code.
// Written from the callers in this project: roles, the voice-chat-room scene, the audio quality, entry parameters.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;

    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;

    public static class TRTCParams {
        public String userId;
        public int roomId;
        public int role;
    }
}
