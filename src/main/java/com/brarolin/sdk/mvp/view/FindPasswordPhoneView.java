/*
 * Runs the first step of recovering a password by phone: the user enters a number, requests an SMS
 * code, and submits the code for checking. Both requests go to the presenter set through
 * setPresenter after only empty-field checks. The presenter calls showProgress to start the resend
 * countdown. It calls checkSmsCodeSuccess to move to the FIND_PSD_TWO page, carrying the returned
 * token and phone.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.PhoneVerifyContract.PhoneVerifyView;
import com.brarolin.sdk.mvp.presenter.PhoneVerifyPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.CountDownTimerUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class FindPasswordPhoneView extends BaseView implements View.OnClickListener, PhoneVerifyView {
    private TextView submitButton;
    private ImageView backButton;
    private TextView titleView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeButton;
    private PhoneVerifyPresenter presenter;

    public FindPasswordPhoneView(Context context) {
        super(context);
    }

    /**
     * Despite its name, this starts the resend countdown on the send-code button, with 60000 and
     * 1000 as its timing arguments.
     */
    @Override
    public void showProgress() {
        new CountDownTimerUtils(mContext, sendCodeButton, 60000, 1000).start();
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }

        // The number is sent as typed. Only emptiness is checked, not its format.
        presenter.sendSmsCode(phone, "change");
    }

    @Override
    public void checkSmsCodeSuccess(String token, String phone) {
        // The token goes in para1 and the phone in para2 of the bean handed to the next page.
        FloatBean floatBean = new FloatBean();
        floatBean.setPara1(token);
        floatBean.setPara2(phone);
        PageOperaIm.getInstance().showView(PageType.FIND_PSD_TWO, false, floatBean, null, 1);
    }

    /**
     * The phone is checked before the code, so when both are empty only the phone toast appears.
     */
    private void verifyCode() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }

        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        presenter.checkSmsCode(phone, code);
    }


    @Override
    public void initData() {
        titleView.setText("手机找回密码");
    }

    @Override
    public void initView() {
        submitButton = MResourceUtils.getView(mView, "btn");
        backButton = MResourceUtils.getView(mView, "top_return");
        titleView = MResourceUtils.getView(mView, "view_title");
        sendCodeButton = MResourceUtils.getView(mView, "random_btn");
        phoneEdit = MResourceUtils.getView(mView, "acount_edit");
        codeEdit = MResourceUtils.getView(mView, "psd_edit");
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    /**
     * Clicks rejected by CommUtils.isFastClick are dropped before any button is matched.
     */
    @Override
    public void onClick(View view) {
        if (!CommUtils.isFastClick()) return;
        if (view.getId() == submitButton.getId()) {
            verifyCode();
        } else if (view.getId() == backButton.getId()) {
            // Back returns to the account login page rather than to a previous step.
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, true, null, null, 5);
        } else if (view.getId() == sendCodeButton.getId()) {
            sendCode();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException if a different presenter type is passed in.
        this.presenter = (PhoneVerifyPresenter) presenter;
    }
}
