/*
 * Handles the single reply to the rebind code request that AccountPresenter subscribes on the main
 * thread. Each emission goes from onNext to handleResponse. That method parses the reply with an
 * AccountParser, tells the view on the success code, shows any server message as a toast, and
 * shows the get_info_erro string when parsing gives null. The loading view that the presenter
 * shows before subscribing is dismissed in onError or onComplete, whichever ends the stream.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the rebind code send; success calls showCodeSent on the view.
 */
class AccountObserver implements Observer<JsonPrimitive> {
    /**
     * Source of the view and the context used by every callback.
     */
    final AccountPresenter presenter;

    AccountObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        handleResponse(jsonPrimitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResponse(JsonPrimitive result) {
        try {
            JsonBean<NoBean> jsonBean = new AccountParser(this).parse(result);
            if (jsonBean != null) {
                int code = jsonBean.getCode();
                if (code == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showCodeSent();
                }
                // the server message is shown for success and failure alike
                if(!TextUtils.isEmpty(jsonBean.getMsg())){
                    CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
