/*
 * Screen for binding a phone number to the logged-in user. Taps on the send-code and confirm
 * buttons check the inputs and pass them to the PhoneBindPresenter given through setPresenter. The
 * presenter answers through showCodeSent, which starts a countdown on the send button, and
 * showBindDone, which stores the phone on the login user and returns to the mine page. initView
 * must run before any click, since onClick compares against the ids of the views it looks up.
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
import com.brarolin.sdk.mvp.contract.BindContract;
import com.brarolin.sdk.mvp.presenter.PhoneBindPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.CountDownTimerUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class PhoneBindView extends BaseView implements View.OnClickListener,BindContract.BindView{

    private ImageView returnImg;
    private TextView titleTxt;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeBtn;
    private TextView confirmBtn;

    private PhoneBindPresenter presenter;
    private String changeToken;

    public PhoneBindView(Context context, String changeToken){
        super(context);
        this.changeToken = changeToken;
    }

    @Override
    public void initView() {
        returnImg = MResourceUtils.getView(mView,"top_return");
        titleTxt = MResourceUtils.getView(mView,"view_title");
        phoneEdit = MResourceUtils.getView(mView,"acount_edit");
        codeEdit = MResourceUtils.getView(mView,"random_edit");
        confirmBtn = MResourceUtils.getView(mView,"btn");
        sendCodeBtn = MResourceUtils.getView(mView,"random_btn");

        returnImg.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);
        titleTxt.setText("手机绑定");
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when isFastClick returns true; otherwise they are dropped.
        if (!CommUtils.isFastClick()){ return;}
        if (v.getId() == returnImg.getId()){
            PageOperaIm.getInstance().showView(PageType.MINE_PAGE,true,null,null,5);
        }else if (v.getId() == sendCodeBtn.getId()){
            sendSmsCode();
        }else if (v.getId() == confirmBtn.getId()){
            bindPhone();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast requires a PhoneBindPresenter, and any other type throws ClassCastException. It
        // must be set before sendSmsCode or bindPhone run, or they fail on a null presenter.
        this.presenter = (PhoneBindPresenter) presenter;
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode(){
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号码");
            return;
        }
        // Only emptiness is checked; the phone is sent as typed, untrimmed, together with the type
        // string "mobile".
        presenter.sendBindCode(phone,"mobile");
    }

    private void bindPhone(){
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号码");
            return;
        }
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        // Both inputs must be non-empty and a user id must be available before the request goes
        // out; getUserId is called again for the request itself.
        if (TextUtils.isEmpty(CommUtils.getUserId())){
            showToast("获取用户信息失败，请稍后重试");
            return;
        }
        presenter.bindMobileWithCode(CommUtils.getUserId(),phone,code);

    }

    @Override
    public void showCodeSent() {
        // 60000 ms in 1000 ms steps gives sixty one-second ticks on the send button; each call
        // creates and starts a new timer.
        new CountDownTimerUtils(mContext,sendCodeBtn,60000L,1000L).start();
    }

    @Override
    public void showBindDone() {
        // Called on code 200: the logged-in user now has this phone, which the password item checks.
        SdkConstants.loginUser.setMobile(phoneEdit.getText().toString().trim());
        // Uses the same arguments as the back button, so success and back both land on the mine
        // page.
        PageOperaIm.getInstance().showView(PageType.MINE_PAGE,true,null,null,5);
    }
}
