/*
 * Drives the password change screen in two steps: first it requests a code sent to a phone, then
 * it changes the password with that code. Each method shows the loading view, asks mModel for the
 * request Observable and subscribes a matching observer. That observer updates mView and dismisses
 * the loading view when the stream ends.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.ChangePasswordContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * mView, mModel, mContext and mFragment are inherited from the contract's presenter, and all of
 * them must be set before either method is called.
 */
public class ChangePasswordPresenter extends ChangePasswordContract.ChangePasswordPresenter {

    /**
     * Shows the loading view before subscribing; ChangePasswordCodeObserver dismisses it on
     * completion or error.
     */
    @Override
    public void sendPasswordCode(String phone, String event) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // Work runs on the io scheduler and results arrive on the main thread, and the chain is
        // tied to the fragment lifecycle.
        mModel.requestPasswordCode(phone, event)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordCodeObserver(this));
    }

    /**
     * Same pattern as sendPasswordCode, but also passes the password and handles the result with
     * ChangePasswordObserver.
     */
    @Override
    public void changePasswordWithCode(String userId, String smsCode, String password) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // Unlike sendPasswordCode, this takes a user id rather than a phone number, and it
        // forwards the sms code and the new password with it.
        mModel.requestChangePasswordWithCode(userId, smsCode,password)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordObserver(this));
    }
}
