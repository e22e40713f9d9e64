package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.PhoneContract.PhonePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneBindPresenter extends PhonePresenter {

    /**
     * Shows the loading view before subscribing; UnbindPhoneObserver dismisses it on completion or
     * error.
     */
    @Override
    public void changePhone(String phone, String code) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // Work runs on the io scheduler and results arrive on the main thread, and the chain is
        // tied to the fragment lifecycle.
        mModel.requestChangePhone(phone, code)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnbindPhoneObserver(this));
    }

    /**
     * Same pattern as changePhone, but also passes confirmToken and handles the result with
     * BindPhoneObserver.
     */
    @Override
    public void changePhoneWithCode(String phone, String code, String confirmToken) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.requestChangePhoneWithCode(phone, code,confirmToken)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindPhoneObserver(this));
    }
}
