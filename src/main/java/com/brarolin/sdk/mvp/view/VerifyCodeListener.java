/*
 * Handles completed code entry on the PhoneRebindView. It checks that a logged-in mobile and a
 * user id exist, then asks that view's presenter to verify the old phone with the entered code.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.weight.VerificationCodeInputView;

class VerifyCodeListener implements VerificationCodeInputView.OnInputListener {
    final PhoneRebindView rebindView;

    VerifyCodeListener(PhoneRebindView phoneRebindView) {
        this.rebindView = phoneRebindView;
    }

    /**
     * Per-character input needs no action. Only the completed code is acted on.
     */
    @Override
    public void onInput() {
    }

    @Override
    public void onComplete(String code) {
        String phone = SdkConstants.loginUser != null && !TextUtils.isEmpty(SdkConstants.loginUser.getMobile()) ? SdkConstants.loginUser.getMobile() : "";
        // User data is checked before the code, so a missing mobile or user id reports a user-info
        // error even when the code is complete.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(CommUtils.getUserId())) {
            this.rebindView.showToast("获取用户信息失败，请稍后重试");
        } else if (!TextUtils.isEmpty(code)) {
            this.rebindView.presenter.verifyOldPhone(CommUtils.getUserId(), phone, code);
        } else {
            this.rebindView.showToast("获取验证码失败");
        }
    }
}
