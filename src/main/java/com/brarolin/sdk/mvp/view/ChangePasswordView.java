/*
 * Lets a logged-in user set a new password with an SMS code sent to the mobile number stored on
 * SdkConstants.loginUser. initView looks up the widgets by resource name and routes the three
 * buttons to onClick, which sends a code, submits, or returns to the first page. Both requests are
 * checked only locally and then handed to the presenter given through setPresenter. The presenter
 * answers through showCodeSent, which starts the resend countdown, and showPasswordChanged, which
 * leaves the page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.ChangePasswordContract;
import com.brarolin.sdk.mvp.presenter.ChangePasswordPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.CountDownTimerUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * Password change screen. The code is sent to the already bound phone.
 */
public class ChangePasswordView extends BaseView implements View.OnClickListener, ChangePasswordContract.ChangePasswordView {
    private ImageView backButton;
    private TextView titleView;
    private TextView phoneText;
    private EditText codeEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private TextView submitButton;
    private TextView sendCodeButton;
    /**
     * Assigned only by setPresenter. sendVerifyCode and submitNewPassword dereference it, so it
     * must be set before the user can click.
     */
    private ChangePasswordPresenter presenter;

    public ChangePasswordView(Context context) {
        super(context);
    }

    @Override
    public void showPasswordChanged() {
        // On success it returns to the first page with the same arguments as the back button.
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
    }

    private void sendVerifyCode() {
        // Falls back to an empty string when there is no logged-in user or no mobile, so the
        // single isEmpty check below covers both cases.
        String phone = SdkConstants.loginUser != null && !TextUtils.isEmpty(SdkConstants.loginUser.getMobile()) ? SdkConstants.loginUser.getMobile() : "";
        if (TextUtils.isEmpty(phone)) {
            showToast("获取绑定手机号失败，请稍后重试");
            return;
        }

        // The second argument is a fixed purpose string passed to the presenter unchanged.
        presenter.sendPasswordCode(phone, "change");
    }

    @Override
    public void showCodeSent() {
        // The countdown starts from showCodeSent, not showPasswordChanged, because the latter
        // leaves the page.
        new CountDownTimerUtils(mContext, sendCodeButton, 60000, 1000).start();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: code, new
     * password, confirmation, equality, then length.
     */
    private void submitNewPassword() {
        String verifyCode = codeEdit.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }

        String newPassword = newPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            showToast("请输入6~18位新密码");
            return;
        }

        String confirmPassword = confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请再次输入新密码");
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            showToast("两次新密码不一致，请修改后提交");
            return;
        }

        // The range is inclusive, 6 to 18 characters. For example, matching entries of 5
        // characters pass the equality check and fail here, while 18 characters pass.
        if (newPassword.length() < 6 || newPassword.length() > 18) {
            showToast("登录密码长度需在6-18位之间");
            return;
        }

        // A missing user id blocks the request even when every field is valid.
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            // The code and new password go through changePasswordWithCode; the argument order is
            // user id, code, password.
            presenter.changePasswordWithCode(CommUtils.getUserId(), verifyCode, newPassword);
        } else {
            showToast("获取用户信息失败，请稍后重试");
        }
    }

    @Override
    public void initData() {
        titleView.setText("登录密码");
        // Uses the same null and empty guard as sendVerifyCode. Without a mobile, the phone label
        // keeps whatever text the layout gave it.
        if (SdkConstants.loginUser != null && !TextUtils.isEmpty(SdkConstants.loginUser.getMobile())) {
            // The number is passed through CommUtils.operatePhone for display, while
            // sendVerifyCode sends the raw stored number.
            phoneText.setText("绑定手机号：" + CommUtils.operatePhone(SdkConstants.loginUser.getMobile()));
        }
    }

    @Override
    public void initView() {
        // initData and the click handlers use these fields, so initView must run before them.
        backButton = MResourceUtils.getView(mView, "top_return");
        titleView = MResourceUtils.getView(mView, "view_title");
        phoneText = MResourceUtils.getView(mView, "phone_txt");
        submitButton = MResourceUtils.getView(mView, "btn");
        sendCodeButton = MResourceUtils.getView(mView, "random_btn");
        codeEdit = MResourceUtils.getView(mView, "random_edit");
        newPasswordEdit = MResourceUtils.getView(mView, "new_psd");
        confirmPasswordEdit = MResourceUtils.getView(mView, "new_psd_again");
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks for which CommUtils.isFastClick returns false are dropped before any button is
        // matched.
        if (!CommUtils.isFastClick()) return;
        if (view.getId() == backButton.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        } else if (view.getId() == submitButton.getId()) {
            submitNewPassword();
        } else if (view.getId() == sendCodeButton.getId()) {
            sendVerifyCode();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException if a different presenter type is passed in.
        this.presenter = (ChangePasswordPresenter) presenter;
    }
}
