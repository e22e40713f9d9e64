// Stand-in for the Tencent TRTC SDK (com.tencent.trtc), which is not served and needs Android native code.
// No audio: it records the room entered, the role, the local audio state, the local mute and the effect settings,
// and reports entering, leaving and role switches to its listener on the main looper. One process may hold
// several users (as the IM stand-in does): each voice room takes its own cloud with createSubCloud, and
// cloudOf(userId) gives a test the cloud a user entered with.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    public static final int ERR_NOT_IN_ROOM = -3308;

    private static TRTCCloud sInstance;
    private static final Map<String, TRTCCloud> ENTERED = new HashMap<>();

    private final TXAudioEffectManager mAudioEffectManager = new TXAudioEffectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCParams mParams;
    private int mRole = TRTCCloudDef.TRTCRoleAudience;
    private boolean mLocalAudioStarted;
    private boolean mLocalAudioMuted;

    TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    /** The cloud that the user is in a room with, or null. */
    public static synchronized TRTCCloud cloudOf(String userId) {
        return ENTERED.get(userId);
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || TextUtils.isEmpty(params.userId) || params.roomId <= 0) {
            post(new Event() {
                @Override
                public void on(TRTCCloudListener l) {
                    l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
                }
            });
            return;
        }
        synchronized (TRTCCloud.class) {
            if (mParams != null) {
                ENTERED.remove(mParams.userId);
            }
            mParams = params;
            mRole = params.role == TRTCCloudDef.TRTCRoleAnchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
            ENTERED.put(params.userId, this);
        }
        post(new Event() {
            @Override
            public void on(TRTCCloudListener l) {
                // This always reports 1, while the real SDK passes the time that entering the room
                // took, in milliseconds.
                l.onEnterRoom(1);
            }
        });
    }

    public void exitRoom() {
        synchronized (TRTCCloud.class) {
            if (mParams == null) {
                return;
            }
            if (ENTERED.get(mParams.userId) == this) {
                ENTERED.remove(mParams.userId);
            }
            mParams = null;
        }
        mLocalAudioStarted = false;
        mRole = TRTCCloudDef.TRTCRoleAudience;
        post(new Event() {
            @Override
            public void on(TRTCCloudListener l) {
                l.onExitRoom(0);
            }
        });
    }

    public void switchRole(int role) {
        if (mParams == null) {
            post(new Event() {
                @Override
                public void on(TRTCCloudListener l) {
                    l.onSwitchRole(ERR_NOT_IN_ROOM, "not in room");
                }
            });
            return;
        }
        mRole = role;
        if (role != TRTCCloudDef.TRTCRoleAnchor) {
            // An audience member sends no audio.
            mLocalAudioStarted = false;
        }
        post(new Event() {
            @Override
            public void on(TRTCCloudListener l) {
                l.onSwitchRole(0, "");
            }
        });
    }

    /**
     * The quality argument is ignored, while the real SDK uses it to choose the audio capture
     * profile.
     */
    public void startLocalAudio(int quality) {
        mLocalAudioStarted = true;
    }

    public void stopLocalAudio() {
        mLocalAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        mLocalAudioMuted = mute;
    }

    /**
     * The body is empty, so nothing is recorded, while the real SDK mutes or unmutes playback of
     * every remote user's audio.
     */
    public void muteAllRemoteAudio(boolean mute) {
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return mAudioEffectManager;
    }

    public boolean isInRoom() {
        return mParams != null;
    }

    public int getRoomId() {
        return mParams == null ? 0 : mParams.roomId;
    }

    public int getRole() {
        return mRole;
    }

    public boolean isLocalAudioStarted() {
        return mLocalAudioStarted;
    }

    public boolean isLocalAudioMuted() {
        return mLocalAudioMuted;
    }

    private interface Event {
        void on(TRTCCloudListener l);
    }

    private void post(final Event event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = mListener;
                if (l != null) {
                    event.on(l);
                }
            }
        });
    }
}
