/*
 * Processes the new-password response for SubmitPresenter. SubmitParser turns the JsonPrimitive
 * into a JsonBean with no data, and a success code tells the view the password was reset. Any
 * server message is toasted whatever the code. A null parse result shows the generic error text,
 * and completion or error closes the presenter's loading dialog.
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
 * 该类将请求结果的JsonPrimitive来处理返回信息
 */
class SubmitObserver implements Observer {
    /**
     * Handles the new-password submit response.
     */
    final SubmitPresenter presenter;

    SubmitObserver(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive result = (JsonPrimitive) o;
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // On error only the dialog is closed; no message is shown.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }



    public void handleResult(JsonPrimitive result) {
        try {
            JsonBean<NoBean> data = new SubmitParser(this).parse(result);
            if (data != null) {
                if (data.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showPasswordReset();
                }

                // A separate if, so a success response with a message both calls showPasswordReset
                // and toasts that message.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    CommUtils.showToast(presenter.mContext, data.getMsg());
                }
            } else {
                // parse returned null; the text comes from the string resource named
                // get_info_erro.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
