/*
 * Handles the reply to PhoneVerifyPresenter.checkSmsCode. It keeps the phone number from that
 * call, casts each item to JsonPrimitive and parses it into JsonBean<ChangePhoneBean> with a new
 * SmsCheckParser. On the success code it hands the change token and phone to checkSmsCodeSuccess.
 * The server message is then toasted if present, and a null parse toasts get_info_erro. Both
 * terminal events close the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 该类将请求结果的JsonPrimitive来处理返回信息
 */
class SmsCheckObserver implements Observer {
    /**
     * Handles the code check response: on code 200 it passes the change token, or an empty string if
     * missing, together with the phone number to the view.
     */
    final PhoneVerifyPresenter presenter;
    /**
     * The number that was checked, returned to the view unchanged rather than read from the reply.
     */
    final String phone;

    SmsCheckObserver(PhoneVerifyPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Items must be JsonPrimitive; the cast sits outside handleResult's try block, so a wrong
        // type is not caught there.
        JsonPrimitive result = (JsonPrimitive) o;
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // Errors only close the loading dialog and show no message.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResult(JsonPrimitive result) {
        try {
            JsonBean<ChangePhoneBean> data = new SmsCheckParser(this).parse(result);
            if (data != null) {
                // Only code 200 counts as success; any other code falls through to the message
                // toast.
                if (data.getCode() == SdkConstants.SUCCESS_CODE) {
                    // Starts empty, so the view always gets a non-null token; for example, data
                    // present with an empty changeToken still yields "".
                    String acctToken = "";
                    //当服务端的json中data不为空，并且changeToken不为空时，才取data.getData().getChangeToken()
                    if (data.getData() != null
                            && !TextUtils.isEmpty(data.getData().getChangeToken())){
                        acctToken = data.getData().getChangeToken();
                    }
                    presenter.mView.checkSmsCodeSuccess(acctToken, phone);
                }

                // The server message is shown on success and on failure alike.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    CommUtils.showToast(presenter.mContext, data.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
