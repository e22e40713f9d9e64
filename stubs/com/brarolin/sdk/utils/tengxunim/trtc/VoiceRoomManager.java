// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

import java.util.HashSet;
import java.util.Set;

/** The list of live room ids. Creating an id that is listed fails with ERR_ROOM_EXISTS. */
public class VoiceRoomManager {
    public static final int ERR_ROOM_EXISTS = -1301;
    public static final int ERR_ROOM_NOT_FOUND = -1302;

    private static final VoiceRoomManager INSTANCE = new VoiceRoomManager();
    private final Set<Integer> mRooms = new HashSet<>();

    public interface ActionCallback {
        void onSuccess();

        void onError(int errorCode, String errorMessage);
    }

    public static VoiceRoomManager getInstance() {
        return INSTANCE;
    }

    public void createRoom(int roomId, ActionCallback callback) {
        boolean added;
        synchronized (mRooms) {
            added = mRooms.add(roomId);
        }
        if (callback == null) {
            return;
        }
        if (added) {
            callback.onSuccess();
        } else {
            callback.onError(ERR_ROOM_EXISTS, "room exists");
        }
    }

    public void destroyRoom(int roomId, ActionCallback callback) {
        boolean removed;
        synchronized (mRooms) {
            removed = mRooms.remove(roomId);
        }
        if (callback == null) {
            return;
        }
        if (removed) {
            callback.onSuccess();
        } else {
            callback.onError(ERR_ROOM_NOT_FOUND, "room not found");
        }
    }
}
