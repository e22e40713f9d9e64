/*
 * Starts the two phone rebind requests and sends each reply to its own observer. Each request runs
 * on an io thread, delivers on the main thread, and is bound to the fragment's lifecycle through
 * bindToLifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.PhoneRebindContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the phone rebind: code send and old-phone check; both show a loading view first.
 */
public class AccountPresenter extends PhoneRebindContract.PhoneRebindPresenter {
    @Override
    public void sendRebindCode(String mobile, String event) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // The observer's onError or onComplete dismisses the loading view shown above, and
        // observeOn keeps those view calls on the main thread.
        mModel.requestRebindCode(mobile, event)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountObserver(this));
    }

    /**
     * Same steps as sendRebindCode except for the request and the observer that handles the reply.
     */
    @Override
    public void verifyOldPhone(String userId, String mobile, String smsCode) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // The code-based change is handled by ChangePhoneVerifyObserver, not AccountObserver.
        mModel.requestVerifyOldPhone(userId, mobile, smsCode)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePhoneVerifyObserver(this));
    }
}
