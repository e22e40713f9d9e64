/*
 * Drives phone registration: sending the verification code and then registering with phone, code
 * and password. Each call goes to the model, is bound to the fragment lifecycle, runs on the io
 * scheduler and delivers on the main thread to an observer that owns the reply handling.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.MobileRegisterContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MobileRegisterPresenter extends MobileRegisterContract.MobileRegisterPresenter {
    @Override
    public void sendRegisterCode(String mobile, String event) {
        // Both requests open a loading view first, and their observers hide it when the stream
        // ends.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // ActionObserver receives only the presenter, so the mobile and event values are not kept
        // for the reply handling.
        mModel.sendRegisterCode(mobile, event).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionObserver(this));
    }

    @Override
    public void registerByMobile(String phone, String code, String password) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // Only the registration keeps the phone and password, which the observer passes back to the
        // view on success.
        mModel.registerByMobile(phone, code, password).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MobileRegisterObserver(this, phone, password));
    }
}
