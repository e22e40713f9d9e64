package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.TransferContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 更换手机的业务层代码，对服务端接口的访问
 * 给View层提供接口
 */
public class ChangePhonePresenter extends TransferContract.TransferPresenter {
    /**
     * verCode is passed to the observer as its phone argument and handed back with the token on
     * success.
     */
    @Override
    public void submitTransfer(String verCode, String acctToken) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((TransferContract.TransferModel)mModel).requestTransfer(verCode, acctToken)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePhoneObserver(this, verCode));
    }

    @Override
    public void submitExchange(String acct, String verCode) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((TransferContract.TransferModel)mModel).requestExchange(acct, verCode)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeObserver(this));
    }
}
