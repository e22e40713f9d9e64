// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

/** Whether the ear monitor is on, kept across rooms. */
public class EarMonitorInstance {
    private static final EarMonitorInstance INSTANCE = new EarMonitorInstance();
    private boolean mEarMonitorOpen;

    public static EarMonitorInstance getInstance() {
        return INSTANCE;
    }

    public boolean ismEarMonitorOpen() {
        return mEarMonitorOpen;
    }

    public void updateEarMonitorState(boolean open) {
        mEarMonitorOpen = open;
    }
}
