/*
 * Processes the send-code response for PhoneVerifyPresenter. SendCodeParser parses the
 * JsonPrimitive, and a success code tells the view to show progress. The server message is toasted
 * whether or not the code succeeded. A null parse result gives a generic error toast, and the
 * loading dialog closes on completion or error.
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
class SendCodeObserver implements Observer {
    /**
     * Handles the send-code response, which carries no data payload.
     */
    final PhoneVerifyPresenter presenter;

    SendCodeObserver(PhoneVerifyPresenter presenter) {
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
        // An error closes the dialog but shows no message.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResult(JsonPrimitive result) {
        try {
            JsonBean<NoBean> data = new SendCodeParser(this).parse(result);
            if (data != null) {
                if (data.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showProgress();
                }

                // Not an else branch: on success the message is shown too, e.g. a success code
                // with msg "sent" both starts progress and toasts "sent".
                if (!TextUtils.isEmpty(data.getMsg())) {
                    CommUtils.showToast(presenter.mContext, data.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the stream goes on and onComplete still
            // closes the dialog.
            e.printStackTrace();
        }
    }
}
