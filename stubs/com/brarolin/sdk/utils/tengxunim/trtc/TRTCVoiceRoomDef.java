// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

public class TRTCVoiceRoomDef {

    public static class RoomParam {
        public String roomName;
        public String coverUrl;
        /** Whether taking a seat needs the owner's consent. */
        public boolean needRequest;
        /** Seats including the owner's seat 0. */
        public int seatCount;
    }

    public static class RoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public boolean needRequest;
        public int seatCount;
    }

    public static class SeatInfo {
        public static final int STATUS_UNUSED = 0;
        public static final int STATUS_USED = 1;
        public static final int STATUS_CLOSE = 2;

        public int status;
        public boolean mute;
        public String userId;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
