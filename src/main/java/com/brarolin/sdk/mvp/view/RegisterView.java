/*
 * Drives the mobile-number registration form: it checks phone, SMS code, password and agreement
 * state locally, then hands the work to a MobileRegisterPresenter and reacts to its callbacks.
 * setPresenter must supply the presenter before any click reaches requestSmsCode or register, and
 * initView must run before initData because initData writes to views found there. The presenter
 * calls showCodeSent to start the resend countdown and showRegisterSuccess to report the new
 * account and continue login. Other taps switch pages through PageOperaIm.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.MobileRegisterContract;
import com.brarolin.sdk.mvp.presenter.MobileRegisterPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.CountDownTimerUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.network.ApiUrls;

import java.util.regex.Pattern;

public class RegisterView extends BaseView implements View.OnClickListener, MobileRegisterContract.MobileRegisterView {
    private ImageView agreeCheck;
    private TextView registerButton;
    private TextView sendCodeButton;
    private ImageView backButton;
    private TextView titleView;
    private EditText accountEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private TextView rightText;

    private MobileRegisterPresenter presenter;
    private TextView agreementText;

    public RegisterView(Context context) {
        super(context);
    }

    /**
     * The agreement state lives in the image's content description as "yes" or "no"; a tap flips
     * it and swaps the icon, and any other value is left unchanged.
     */
    private void toggleAgreement(){
        String desc = agreeCheck.getContentDescription().toString();
        if (desc.equals("no")) {
            agreeCheck.setContentDescription("yes");
            agreeCheck.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_yes"));
        } else if (desc.equals("yes")) {
            agreeCheck.setContentDescription("no");
            agreeCheck.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_no"));
        }
    }

    private void requestSmsCode(){
        String account =  accountEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号码");
            return;
        }

        // The account is sent with the "register" tag to request a code; the countdown starts only
        // in showCodeSent.
        presenter.sendRegisterCode(account, "register");
    }

    private void register(){
        String account =  accountEdit.getText().toString();
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号码");
            return;
        }

        String code =  codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        String password =  passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Example: "abc12" has 5 characters and fails on length; a password of 6 to 16 characters
        // still fails if the pattern finds any character from its Unicode range.
        if (password.length() < 6 || password.length() > 16 || pattern.matcher(password).find()) {
            showToast("密码只能由6到16位英文或数字组成");
            return;
        }

        // Checked last, so missing fields are reported before the agreement; it reads the same
        // content-description flag that toggleAgreement sets.
        if (agreeCheck.getContentDescription().toString().equals("no")) {
            showToast("您还未同意《示例游戏用户协议》");
            return;
        }

        presenter.registerByMobile(account, code, password);
    }

    @Override
    public void showCodeSent() {
        // A new timer is created on each success and drives sendCodeButton for 60000 ms in 1000 ms
        // ticks, that is 60 one-second steps.
        CountDownTimerUtils c = new CountDownTimerUtils(mContext, sendCodeButton, 60000, 1000);
        c.start();
    }

    @Override
    public void showRegisterSuccess(UserLoginBean bean, String account, String psd) {
        showToast("注册成功");
        // Registration is reported to UMUtils, EventReporter and both ThirdSdkReport hooks before
        // CommUtils.loginNext continues with the new bean and credentials.
        UMUtils.registerMaiDian(mContext,account, CommUtils.getDeviceId(),CommUtils.getChannelId());
        EventReporter.reportEvent(mContext, EventReporter.EVENT_REGISTER,"");
        ThirdSdkReport.dyRegisterReport("手机号注册");
        ThirdSdkReport.ksRegister();

        CommUtils.loginNext(mContext,bean,account,psd);
    }

    @Override
    public void initData() {
        titleView.setText("账号注册");
        rightText.setText("普通注册");
    }

    @Override
    public void initView() {
        agreeCheck = MResourceUtils.getView(mView,"oval_img");
        registerButton = MResourceUtils.getView(mView,"btn");
        sendCodeButton = MResourceUtils.getView(mView,"random_btn");
        backButton = MResourceUtils.getView(mView,"top_return");
        titleView = MResourceUtils.getView(mView,"view_title");
        accountEdit = MResourceUtils.getView(mView,"acount_edit");
        codeEdit = MResourceUtils.getView(mView,"random_edit");
        passwordEdit = MResourceUtils.getView(mView,"psd_edit");
        rightText = MResourceUtils.getView(mView,"right_txt");
        agreementText = MResourceUtils.getView(mView,"xieyi_txt");

        agreeCheck.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are processed only when CommUtils.isFastClick() returns true; otherwise the click
        // is dropped before any branch runs.
        if(!CommUtils.isFastClick()){
            return;
        }
        // Views are matched by id, so each view given this listener needs a distinct id in the
        // layout.
        if (v.getId() == agreeCheck.getId()) {
            toggleAgreement();
        } else if (v.getId() == registerButton.getId()) {
            register();
        } else if (v.getId() == sendCodeButton.getId()) {
            requestSmsCode();
        } else if(v.getId() == backButton.getId()){
            // The back button opens the account-login page with true as the second argument, while
            // the forward switches below pass false.
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT,true,null,null,5);
        } else if (v.getId() == rightText.getId()) {
            PageOperaIm.getInstance().showView(PageType.NORMAL_REGISTER_FLOAT,false,null,null,4);
        } else if (v.getId() == agreementText.getId()) {
            // The agreement is opened as an H5 page whose FloatBean carries the URL in para1 and
            // the page title in para2.
            FloatBean floatBean = new FloatBean();
            floatBean.setPara1(ApiUrls.userAgreementUrl);
            floatBean.setPara2("用户协议");

            PageOperaIm.getInstance().showView(PageType.H5_PAGE,false,floatBean,null,4);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The presenter must be a MobileRegisterPresenter, or this cast throws ClassCastException.
        this.presenter = (MobileRegisterPresenter) presenter;
    }
}
