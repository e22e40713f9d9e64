/*
 * Phone-and-SMS-code sign-in page: initView binds the views by resource name and sends every click
 * to onClick, which either opens another page through PageOperaIm or calls the presenter. The
 * presenter is injected by setPresenter and reports back through showCodeSent, which starts the
 * resend countdown, and showLoginSuccess, which hands the result to CommUtils.loginNext. A request
 * is made only after the view checks that the fields it needs are non-empty; otherwise it shows a
 * toast and stops.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.RandomLoginContract;
import com.brarolin.sdk.mvp.presenter.RandomLoginPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.CountDownTimerUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * Login page that signs in by phone and SMS code. It also links to account login, registration and
 * password recovery.
 */
public class RandomLoginView extends BaseView implements View.OnClickListener, RandomLoginContract.RandomLoginView {

    /**
     * Set only by setPresenter, and both requests below use it without a null check, so
     * setPresenter must run before any click reaches sendLoginCode or loginWithCode.
     */
    private RandomLoginPresenter presenter;

    private TextView accountLoginTxt;
    private TextView registerTxt;
    private TextView findPsdTxt;
    private TextView sendCodeBtn;
    private TextView confirmBtn;
    private EditText phoneEdit;
    private EditText codeEdit;


    public RandomLoginView(Context context){
        super(context);
    }

    @Override
    public void initView() {
        // Each view is found by its resource name inside mView, so these names must stay in step
        // with the layout.
        accountLoginTxt = MResourceUtils.getView(mView,"account_login_txt");
        registerTxt = MResourceUtils.getView(mView,"register_txt");
        findPsdTxt = MResourceUtils.getView(mView,"find_psd");
        sendCodeBtn = MResourceUtils.getView(mView,"random_btn");
        confirmBtn = MResourceUtils.getView(mView,"btn");
        phoneEdit = MResourceUtils.getView(mView,"acount_edit");
        codeEdit = MResourceUtils.getView(mView,"random_edit");

        // All five views share this one listener; onClick tells them apart by comparing view ids.
        accountLoginTxt.setOnClickListener(this);
        registerTxt.setOnClickListener(this);
        findPsdTxt.setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastClick rejects are ignored, so one tap cannot open two pages or send
        // two requests.
        if (!CommUtils.isFastClick()){ return;}
        if (v.getId() == accountLoginTxt.getId()){
            // The last argument is 1 here and 4 for the register and find-password pages. Keep
            // each value paired with its page when adding links.
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT,false,null,null,1);
        }else if (v.getId() == registerTxt.getId()){
            PageOperaIm.getInstance().showView(PageType.REGISTER_FLOAT,false,null,null,4);
        }else if (v.getId() == findPsdTxt.getId()){
            PageOperaIm.getInstance().showView(PageType.FIND_PSD_ONE,false,null,null,4);
        }else if (v.getId() == sendCodeBtn.getId()){
            sendLoginCode();
        }else if (v.getId() == confirmBtn.getId()){
            loginWithCode();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Only a RandomLoginPresenter can be passed here; the cast throws ClassCastException for
        // any other BasePresenter.
        this.presenter = (RandomLoginPresenter) presenter;
    }

    /**
     * 发送验证码
     */
    private void sendLoginCode(){
        // The phone is read from the field at click time, so it is whatever is typed when the
        // button is tapped.
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号码");
            return;
        }
        // "login" is passed with the phone when requesting the code. Only emptiness is checked,
        // not the number's format.
        presenter.sendLoginCode(phone,"login");
    }

    private void loginWithCode(){
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号码");
            return;
        }
        // The code field is checked only after the phone passes, so an empty phone field gives its
        // toast first even when both fields are empty.
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        // Both fields must be non-empty. Their contents are passed as typed, without trimming.
        presenter.loginByMobile(phone,code);
    }

    /**
     * Every call creates and starts a new timer on the same button, counting 60000 / 1000 = 60
     * ticks.
     */
    @Override
    public void showCodeSent() {
        // A sent code starts the 60 s countdown on the send-code button, one tick per 1000 ms.
        new CountDownTimerUtils(mContext,sendCodeBtn,60000L,1000L).start();
    }

    /**
     * The page's own mContext is passed on together with the returned bean.
     */
    @Override
    public void showLoginSuccess(UserLoginBean userLoginBean,String account) {

        // The account is passed through, with an empty string as the last argument.
        CommUtils.loginNext(mContext,userLoginBean,account,"");

    }
}
