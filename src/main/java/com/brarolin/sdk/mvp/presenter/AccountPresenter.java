package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.NicknameContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for nickname changes, by password or by phone code; both show a loading view first.
 */
public class AccountPresenter extends NicknameContract.NicknamePresenter {
    @Override
    public void changeNickname(String nickname, String password) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // Both requests use the loading view, which their observers dismiss on completion or
        // error.
        mModel.requestChangeNickname(nickname, password)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountObserver(this));
    }

    @Override
    public void changeNicknameWithCode(String nickname, String phone, String code) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // The code-based change is handled by ChangePhoneVerifyObserver, not AccountObserver.
        mModel.requestChangeNicknameWithCode(nickname, phone, code)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePhoneVerifyObserver(this));
    }
}
