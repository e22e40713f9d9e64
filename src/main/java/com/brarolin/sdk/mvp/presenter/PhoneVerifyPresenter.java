/*
 * Runs the two steps of phone verification: requesting an SMS code and checking it. Each method
 * shows the loading view and casts mModel to PhoneVerifyModel to reach the request. It binds the
 * request to the fragment lifecycle, runs it on the io scheduler and delivers on the main thread.
 * SmsCheckObserver handles the check reply and closes the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.PhoneVerifyContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 手机验证的业务层代码，对服务端接口的访问
 * 给View层提供接口
 */
public class PhoneVerifyPresenter extends PhoneVerifyContract.PhoneVerifyPresenter {
    /**
     * phone is passed to the observer and handed back with the token on success.
     */
    @Override
    public void checkSmsCode(String phone, String code) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((PhoneVerifyContract.PhoneVerifyModel)mModel).requestSmsCheck(phone, code)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsCheckObserver(this, phone));
    }

    @Override
    public void sendSmsCode(String phone, String event) {
        // SendCodeObserver receives only the presenter, so phone and event are not carried into
        // the reply handling.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((PhoneVerifyContract.PhoneVerifyModel)mModel).requestSmsCode(phone, event)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeObserver(this));
    }
}
