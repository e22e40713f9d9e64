/*
 * Runs the final step of phone password recovery: it receives a token and a phone through its
 * constructor, shows the phone, and submits a confirmed new password with that token. Input checks
 * run locally before SubmitPresenter.submitNewPassword is called. The presenter's
 * showPasswordReset callback then opens the account login page.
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
import com.brarolin.sdk.mvp.contract.NewPasswordContract.NewPasswordView;
import com.brarolin.sdk.mvp.presenter.SubmitPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class ResetPasswordView extends BaseView implements View.OnClickListener, NewPasswordView {
    private ImageView backButton;
    private TextView titleView;
    private TextView phoneText;
    private TextView submitButton;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    /**
     * Both are set once in the constructor. The token is sent with the new password, and the phone
     * is only displayed.
     */
    private String token;
    private String phone;

    private SubmitPresenter presenter;

    public ResetPasswordView(Context context, String token, String phone) {
        super(context);
        this.token = token;
        this.phone = phone;
    }

    @Override
    public void showPasswordReset() {
        PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, false, null, null, 1);
    }

    private void submitNewPassword(){
        // The token and the displayed phone are checked before the typed fields, so a missing one
        // blocks submission whatever the user enters.
        if(TextUtils.isEmpty(token)){
            showToast("获取验证信息失败，请返回重试");
            return;
        }

        // Checks the label text, which initData filled from phone only when phone was non-empty.
        if(TextUtils.isEmpty(phoneText.getText().toString())){
            showToast("获取手机号码失败，请返回重试");
            return;
        }

        String newPassword = newPasswordEdit.getText().toString();
        if(TextUtils.isEmpty(newPassword)){
            showToast("请输入新密码");
            return;
        }

        String confirmPassword = confirmPasswordEdit.getText().toString();
        if(TextUtils.isEmpty(confirmPassword)){
            showToast("请再次输入新密码");
            return;
        }

        // Equality is the last check, and no length range is applied in this view.
        if(!newPassword.equals(confirmPassword)){
            showToast("两次密码不一致，请重新输入");
            return;
        }

        // Only the token and the new password are sent. The phone is not.
        presenter.submitNewPassword(token, newPassword);
    }

    @Override
    public void initData() {
        titleView.setText("手机找回密码");
        // An empty phone leaves the label with its existing text.
        if(!TextUtils.isEmpty(phone)){
            phoneText.setText(phone);
        }
    }

    @Override
    public void initView() {
        backButton = MResourceUtils.getView(mView, "top_return");
        titleView = MResourceUtils.getView(mView, "view_title");
        submitButton = MResourceUtils.getView(mView, "btn");
        phoneText = MResourceUtils.getView(mView, "phone_edit");
        newPasswordEdit = MResourceUtils.getView(mView, "new_psd");
        confirmPasswordEdit = MResourceUtils.getView(mView, "new_psd_again");

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!CommUtils.isFastClick()) return;
        if(view.getId() == submitButton.getId()){
            submitNewPassword();
        }else if(view.getId() == backButton.getId()){
            // Back goes to MINE_PAGE, while a successful reset goes to the login page.
            PageOperaIm.getInstance().showView(PageType.MINE_PAGE, true, null, null, 5);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (SubmitPresenter) presenter;
    }
}
