/*
 * Wraps the IM SDK for the SDK user. initIm starts the SDK with SDK_APP_ID and then the chat kit.
 * loginIm logs in with the user id and sign that CommUtils holds at call time, and logOutIm logs
 * out and reports through the chat kit's callback type. isImLogin reads the SDK's login status,
 * which loginIm checks first so that an existing session is reused.
 */
package com.brarolin.sdk.utils.tengxunim;

import android.content.Context;

import com.brarolin.sdk.utils.BoxLog;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.IUIKitCallBack;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIKit;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

/**
 * IM login wrapper: starts the IM SDK and the chat kit, logs the SDK user in with the id and sign
 * from CommUtils, and logs out.
 */
public class TxImUtils {
    /** IM application id of the SDK's IM account. */
    public static final int SDK_APP_ID = 1400000001;

    private static TxImUtils instance;

    public interface LoginCallBack {
        void loginSuccess();
    }

    public static TxImUtils getInstance() {
        if (instance == null) {
            // Lazy creation without a lock; the instance holds no state.
            instance = new TxImUtils();
        }
        return instance;
    }

    public static boolean isImLogin() {
        // Only the fully logged-in status counts, so a login still in progress reads as false.
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public void initIm(Context context) {
        // The listener overrides nothing, so SDK connection events get the default no-op handling.
        V2TIMManager.getInstance().initSDK(context, SDK_APP_ID, new V2TIMSDKConfig(), new V2TIMSDKListener() {
        });
        TUIKit.init(context);
    }

    /**
     * Calls back at once when already logged in; otherwise after a successful login. A failed login only logs.
     */
    public void loginIm(final LoginCallBack callBack) {
        if (isImLogin()) {
            if (callBack != null) {
                callBack.loginSuccess();
            }
            return;
        }
        // The id and sign are read now, so they must be set in CommUtils before this call.
        V2TIMManager.getInstance().login(CommUtils.getUserId(), CommUtils.getImUserSign(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The SDK calls back on the main thread.
                if (callBack != null) {
                    callBack.loginSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                // callBack is never invoked on failure, so a caller waiting for loginSuccess gets
                // no signal.
                BoxLog.logErrorAlways("im login failed " + code + " " + desc);
            }
        });
    }

    public void logOutIm(final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    // Logout success carries no data, hence null.
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    // Passes the module name first, then the SDK's error code and text.
                    callBack.onError("TxImUtils", code, desc);
                }
            }
        });
    }
}
