/*
 * Runs three login requests: quick, auto-token and account. Each goes through the model cast to
 * LoginModel, is bound to the fragment lifecycle, runs on the IO scheduler and reaches its own
 * observer on the main thread. Both fields are package-private, so those observers, which receive
 * this presenter, can reach them.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.LoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录模块的业务层代码，对服务端接口的访问
 * 给View层提供接口
 */
    public class LoginPresenter extends LoginContract.LoginPresenter {

    /**
     * Cleared by cancelLogin and set again by autoLogin; observers can read it to ignore results
     * after a cancel.
     */
    boolean active = true;
    Disposable disposable;

    @Override
    public void quickLogin() {
        // quickLogin and accountLogin show a loading dialog, but autoLogin does not.
        mView.showLoadingView("登录中");
        ((LoginContract.LoginModel)mModel).requestQuickLogin()
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuickLoginObserver(this));
    }

    @Override
    public void autoLogin(String autoToken, String account) {
        // Only autoLogin re-arms the flag; after cancelLogin, quickLogin and accountLogin leave it
        // false.
        active = true;
        ((LoginContract.LoginModel)mModel).requestAutoLogin(autoToken)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoLoginObserver(this, account));
    }

    @Override
    public void accountLogin(String userName, String pwd) {
        // The user name and password are also given to AccountLoginObserver along with the
        // response.
        mView.showLoadingView("登录中");
        ((LoginContract.LoginModel)mModel).requestAccountLogin(userName, pwd)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountLoginObserver(this, userName, pwd));
    }

    public void cancelLogin(){
        active = false;
        // The flag is cleared first either way; the guard skips a null or already disposed
        // subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
