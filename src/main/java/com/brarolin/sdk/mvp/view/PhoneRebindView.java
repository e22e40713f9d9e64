/*
 * Runs the first step of changing the bound phone: it shows the current number masked, sends a
 * code to it, and checks the code typed into a VerificationCodeInputView. The send button in
 * onClick calls the presenter, whose showCodeSent callback starts the countdown. Code entry is
 * handled by a VerifyCodeListener, which reads this view's presenter field and calls
 * verifyOldPhone. On success, showOldPhoneVerified carries the change token to PHONE_BIND_PAGE.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.PhoneRebindContract;
import com.brarolin.sdk.mvp.presenter.AccountPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.CountDownTimerUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.weight.VerificationCodeInputView;

/**
 * Screen that verifies the old bound phone before rebinding. The presenter calls here send and
 * check a phone code.
 */
public class PhoneRebindView extends BaseView implements View.OnClickListener, PhoneRebindContract.PhoneRebindView {
    private TextView phoneDesText;
    private ImageView backButton;
    private TextView titleView;
    private TextView sendCodeButton;
    private VerificationCodeInputView codeInput;

    /**
     * Package-private so that VerifyCodeListener can call it. It is set only by setPresenter.
     */
    AccountPresenter presenter;

    public PhoneRebindView(Context context) {
        super(context);
    }

    @Override
    public void showCodeSent() {
        new CountDownTimerUtils(mContext, sendCodeButton, 60000, 1000).start();
    }

    @Override
    public void showOldPhoneVerified(String changeToken) {
        // The change token travels in para1 of the FloatBean, and no phone is passed on.
        FloatBean floatBean = new FloatBean();
        floatBean.setPara1(changeToken);
        PageOperaIm.getInstance().showView(PageType.PHONE_BIND_PAGE, false, floatBean, null, 1);
    }

    @Override
    public void initData() {
        titleView.setText("手机换绑");
        // Masked with CommUtils.operatePhone for display. It is empty when there is no logged-in
        // user or mobile.
        String mobile = SdkConstants.loginUser != null && !TextUtils.isEmpty(SdkConstants.loginUser.getMobile()) ? CommUtils.operatePhone(SdkConstants.loginUser.getMobile()) : "";
        String phoneDes = "换绑手机需要先验证旧手机" + mobile;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(phoneDes);
        // Index 12 is the length of the fixed prefix, so only the appended masked number gets the
        // theme color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(MResourceUtils.getColor(mContext, "color_theme")), 12, phoneDes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneDesText.setText(spannableStringBuilder);
    }

    @Override
    public void initView() {
        phoneDesText = MResourceUtils.getView(mView, "phone_des");
        backButton = MResourceUtils.getView(mView, "top_return");
        titleView = MResourceUtils.getView(mView, "view_title");
        // In this layout the resource named btn is the send-code button. The code itself is
        // submitted by the input view, not by a button.
        sendCodeButton = MResourceUtils.getView(mView, "btn");
        codeInput = MResourceUtils.getView(mView, "yzm_view");
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        // Code submission happens in the listener's onComplete, not in onClick.
        codeInput.setOnInputListener(new VerifyCodeListener(this));
    }

    @Override
    public void onClick(View view) {
        if (!CommUtils.isFastClick()) return;
        if (view.getId() == backButton.getId()) {
            PageOperaIm.getInstance().showView(PageType.MINE_PAGE, true, null, null, 5);
        } else if (view.getId() == sendCodeButton.getId()) {
            // Sends the raw stored number, not the masked one shown on screen.
            String phone = SdkConstants.loginUser != null && !TextUtils.isEmpty(SdkConstants.loginUser.getMobile()) ? SdkConstants.loginUser.getMobile() : "";
            if (TextUtils.isEmpty(phone)) {
                showToast("获取用户信息失败，请稍后重试");
                return;
            }

            // A send request from here triggers showCodeSent, which starts the countdown.
            presenter.sendRebindCode(phone, "mobile");
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (AccountPresenter) presenter;
    }
}
