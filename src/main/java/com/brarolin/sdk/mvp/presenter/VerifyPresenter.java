package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RealNameAuthContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Resets the password with phone, code and new password. The loading view is shown first.
 */
public class VerifyPresenter extends RealNameAuthContract.ResetPasswordPresenter {
    @Override
    public void resetPassword(String mobilePhone, String verifiCode,String password) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // The request is bound to the fragment lifecycle, runs on io, and delivers its result on
        // the main thread.
        mModel.resetPassword(mobilePhone, verifiCode, password).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyObserver(this));
    }
}
