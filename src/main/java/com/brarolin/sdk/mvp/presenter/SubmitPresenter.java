package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.NewPasswordContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 找回密码的业务层代码，对服务端接口的访问
 * 给View层提供接口
 */
public class SubmitPresenter extends NewPasswordContract.NewPasswordPresenter {
    /**
     * Submits the change token and new password in the given order, with a loading dialog bound
     * to the fragment lifecycle.
     */
    @Override
    public void submitNewPassword(String changeToken , String password) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((NewPasswordContract.NewPasswordModel)mModel).requestNewPassword(changeToken, password)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitObserver(this));
    }
}
