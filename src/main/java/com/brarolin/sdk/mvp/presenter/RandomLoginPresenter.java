/*
 * Drives login by phone and verification code: one method asks the server to send a login code,
 * the other logs in with that code. Each request goes through mModel and is handed to its own
 * observer: LoginNoBeanObserver for the code reply and LoginUserObserver for the login reply.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RandomLoginContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Code login presenter. Both methods show the loading view before subscribing.
 */
public class RandomLoginPresenter extends RandomLoginContract.RandomLoginPresenter{

    /**
     * mobile and event are passed straight to the model; the observer gets only the presenter.
     */
    @Override
    public void sendLoginCode(String mobile, String event) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // The request runs on the io scheduler, results are delivered on the main thread, and the
        // fragment lifecycle cancels it.
        mModel.sendLoginCode(mobile, event).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginNoBeanObserver(this));
    }

    @Override
    public void loginByMobile(String mobilePhone, String verifyCode) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // The phone number is passed to the observer so that showLoginSuccess receives it as the
        // account.
        mModel.loginByMobile(mobilePhone, verifyCode).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginUserObserver(this,mobilePhone));
    }
}
