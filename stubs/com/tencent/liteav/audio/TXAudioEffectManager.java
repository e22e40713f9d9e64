// Stand-in for the Tencent TRTC SDK's audio effect manager (com.tencent.liteav.audio), not served and needing
// Android native code. No audio: the voice changer and the ear monitor are recorded and can be read back.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {

    public enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0, TXLiveVoiceChangerType_1, TXLiveVoiceChangerType_2, TXLiveVoiceChangerType_3,
        TXLiveVoiceChangerType_4, TXLiveVoiceChangerType_5, TXLiveVoiceChangerType_6, TXLiveVoiceChangerType_7,
        TXLiveVoiceChangerType_8, TXLiveVoiceChangerType_9, TXLiveVoiceChangerType_10, TXLiveVoiceChangerType_11
    }

    public enum TXVoiceReverbType {
        TXLiveVoiceReverbType_0, TXLiveVoiceReverbType_1, TXLiveVoiceReverbType_2, TXLiveVoiceReverbType_3,
        TXLiveVoiceReverbType_4, TXLiveVoiceReverbType_5, TXLiveVoiceReverbType_6, TXLiveVoiceReverbType_7,
        TXLiveVoiceReverbType_8, TXLiveVoiceReverbType_9, TXLiveVoiceReverbType_10
    }

    private TXVoiceChangerType mVoiceChangerType = TXVoiceChangerType.TXLiveVoiceChangerType_0;
    private boolean mVoiceEarMonitor;

    public void setVoiceChangerType(TXVoiceChangerType type) {
        mVoiceChangerType = type;
    }

    /**
     * The body is empty, so no reverb setting is kept, while the real manager applies the chosen
     * reverb to the captured voice.
     */
    public void setVoiceReverbType(TXVoiceReverbType type) {
    }

    /**
     * The body is empty, so the volume is neither kept nor applied, while the real manager scales
     * the captured voice by it.
     */
    public void setVoiceCaptureVolume(int volume) {
    }

    public void enableVoiceEarMonitor(boolean enable) {
        mVoiceEarMonitor = enable;
    }

    public TXVoiceChangerType getVoiceChangerType() {
        return mVoiceChangerType;
    }

    public boolean isVoiceEarMonitorEnabled() {
        return mVoiceEarMonitor;
    }
}
