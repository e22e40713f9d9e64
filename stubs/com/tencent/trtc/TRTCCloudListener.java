// Stand-in for the Tencent TRTC SDK (com.tencent.trtc), which is not served and needs Android native code.
// The events the voice-room layer listens to.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result &gt; 0: entered (time taken in ms); result &lt; 0: the error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
    }
}
