/*
 * Handles the reply to RegisterPresenter.checkAccount: the raw JSON primitive is parsed by
 * CheckAccountParser, and the view is told whether the account check passed.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CheckAccountObserver implements Observer {
   final RegisterPresenter presenter;

    CheckAccountObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleCheckAccount((com.google.gson.JsonPrimitive)o);
    }

    public void handleCheckAccount(JsonPrimitive o){
        try {
            JsonBean<NoBean> data = new CheckAccountParser(this).parse(o);
            if (data != null){
                // Only two codes reach the view: the success code calls checkOk, and 201 calls
                // checkFail with the server message. Any other code, a null parse result or a
                // thrown exception is dropped without a toast.
                if (data.getCode() == SdkConstants.SUCCESS_CODE){
                    presenter.mView.checkOk();
                }else if (data.getCode() == 201){
                    presenter.mView.checkFail(data.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
