/*
 * Builds the account-and-password sign-up page, which checks the account field while the user
 * types and validates the whole form on submit before passing it to a RegisterPresenter. Typing a
 * well-formed account calls checkAccount, and the presenter answers through checkOk or checkFail,
 * which switch the status icon and message under the field. The submit button runs local checks
 * (emulator, empty fields, lengths, CJK characters, matching passwords, agreement ticked) before
 * calling normalRegister. normalRegisterSuccess then fires the registration analytics and
 * continues into login. The agreement checkbox keeps its state in the ImageView content
 * description as "yes" or "no", and setPresenter must run before any typing or submit, since both
 * use mPresenter.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.RegisterContract;
import com.brarolin.sdk.mvp.presenter.RegisterPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import java.util.regex.Pattern;

public class NormalRegisterView extends BaseView implements View.OnClickListener, RegisterContract.RegisterView {

    private ImageView mOvalImg, mTopReturn;
    private TextView mContentTitle, mBtn, mXieYiTxt;
    private EditText mAccountTxt, mPsdTxt, mPsdAginTxt;
    /**
     * Status icon and message for the account field; the text watcher, checkOk and checkFail all
     * write them, so whichever runs last decides what is shown.
     */
    ImageView mErroImg;
    TextView mErroTxt;

    RegisterPresenter mPresenter;

    public NormalRegisterView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        mOvalImg = MResourceUtils.getView(mView, "oval_img");
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mBtn = MResourceUtils.getView(mView, "btn");
        mXieYiTxt = MResourceUtils.getView(mView, "xieyi_txt");
        mAccountTxt = MResourceUtils.getView(mView, "account_edit");
        mPsdTxt = MResourceUtils.getView(mView, "psd_edit");
        mPsdAginTxt = MResourceUtils.getView(mView, "psd_edit_2");
        mErroImg = MResourceUtils.getView(mView, "erro_img");
        mErroTxt = MResourceUtils.getView(mView, "erro_txt");

        mAccountTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                // Matches any single character from U+4E00 to U+9FA5, the main CJK ideograph
                // block; one such character anywhere makes find() true.
                Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                if (!TextUtils.isEmpty(result)) {
                    // Length counts UTF-16 chars, so "abc12" (5) or any 13-character name shows
                    // the error; characters outside the CJK range, such as punctuation, pass this
                    // check.
                    if (result.length() < 6 || result.length() > 12 || p.matcher(result).find()) {
                        mErroImg.setVisibility(View.VISIBLE);
                        mErroImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_erro_input"));
                        mErroTxt.setVisibility(View.VISIBLE);
                        mErroTxt.setText("账号只能由6到12位英文或数字组成");
                    } else {
                        mErroImg.setVisibility(View.GONE);
                        mErroTxt.setVisibility(View.GONE);
                        // Only a locally valid account goes to the server check, and this happens
                        // on every edit that keeps it valid; typing "abcdef" and then "abcdef1"
                        // sends two queries.
                        mPresenter.checkAccount(result);
                    }
                } else {
                    // Clearing the field hides any earlier error or success mark.
                    mErroImg.setVisibility(View.GONE);
                    mErroTxt.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void checkOk() {
        mErroImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_success_input"));
        mErroImg.setVisibility(View.VISIBLE);
        mErroTxt.setVisibility(View.GONE);
    }

    @Override
    public void checkFail(String erro) {
        mErroImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_erro_input"));
        mErroImg.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(erro)) {
            mErroTxt.setVisibility(View.VISIBLE);
            mErroTxt.setText(erro);
        } else {
            // An empty error message still shows the error icon but hides the text line.
            mErroTxt.setVisibility(View.GONE);
        }
    }


    @Override
    public void normalRegisterSuccess(UserLoginBean bean, String userName, String psd) {
        showToast("注册成功");
        UMUtils.registerMaiDian(mContext, userName, CommUtils.getDeviceId(), CommUtils.getChannelId());
        EventReporter.reportEvent(mContext, EventReporter.EVENT_REGISTER, "");
        ThirdSdkReport.dyRegisterReport("普通注册");
        ThirdSdkReport.ksRegister();
        // Hands the returned account data and the typed credentials to the shared login flow once
        // the registration events have been reported.
        CommUtils.loginNext(mContext, bean, userName, psd);
    }


    @Override
    public void initData() {
        mTopReturn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mXieYiTxt.setOnClickListener(this);
        mOvalImg.setOnClickListener(this);
        mContentTitle.setText("普通注册");
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mTopReturn.getId()) {
            // Back goes to the REGISTER_FLOAT page instead of simply closing this one.
            PageOperaIm.getInstance().showView(PageType.REGISTER_FLOAT, true, null, null, 5);
        } else if (v.getId() == mBtn.getId()) {
            register();
        } else if (v.getId() == mOvalImg.getId()) {
            ovalChange();
        } else if (v.getId() == mXieYiTxt.getId()) {
            // The agreement opens as an H5 page, with para1 carrying the URL and para2 the page
            // title.
            FloatBean bean = new FloatBean();
            bean.setPara1(ApiUrls.userAgreementUrl);
            bean.setPara2("用户协议");
            PageOperaIm.getInstance().showView(PageType.H5_PAGE, false, bean, null, 4);
        }
    }

    private void ovalChange() {
        // Any description other than exactly "yes" or "no" leaves the box and its image unchanged.
        String result = mOvalImg.getContentDescription().toString();
        if (result.equals("no")) {
            mOvalImg.setContentDescription("yes");
            mOvalImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_yes"));
        } else if (result.equals("yes")) {
            mOvalImg.setContentDescription("no");
            mOvalImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_no"));
        }
    }


    private void register() {
        // Devices that the emulator checker flags are refused before any field is read.
        if (com.brarolin.sdk.utils.emulator.EmulatorChecker.getInstance().isEmulator(mContext, null)) {
            showToast("模拟器无法注册，请使用手机注册！");
            return;
        }
        String userName = mAccountTxt.getText().toString();
        String psd1 = mPsdTxt.getText().toString();
        String psd2 = mPsdAginTxt.getText().toString();
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        // Checks run in order and stop at the first failure, so only one toast shows; for example,
        // an empty password is reported before a too-short account name.
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(psd1)) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(psd2)) {
            showToast("请输入确认密码");
            return;
        }
        if (userName.length() < 6 || userName.length() > 12 || p.matcher(userName).find()) {
            showToast("账号只能由6到12位英文或数字组成");
            return;
        }
        // Passwords allow 6 to 16 characters, wider than the 6 to 12 allowed for accounts, and are
        // tested with the same CJK pattern.
        if (psd1.length() < 6 || psd1.length() > 16 || p.matcher(psd1).find()) {
            showToast("密码只能由6到16位英文或数字组成");
            return;
        }
        if (!psd1.equals(psd2)) {
            showToast("两次密码不一致");
            return;
        }
        // Only an exact "no" blocks registration here, so any other description counts as agreed.
        if (mOvalImg.getContentDescription().toString().equals("no")) {
            showToast("您还未同意《样例手游用户协议》");
            return;
        }
        // Only psd1 is sent, since psd2 has just been shown equal to it.
        mPresenter.normalRegister(userName, psd1);
    }


    @Override
    public void setPresenter(BasePresenter presenter) {
        this.mPresenter = (RegisterPresenter) presenter;
    }
}
