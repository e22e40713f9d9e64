/*
 * Handles the reply to verifying the old phone number for AccountPresenter. onNext hands the raw
 * JsonPrimitive to handleResponse, which parses it with ChangePhoneVerifyParser into a
 * ChangePhoneBean. When the code equals SdkConstants.SUCCESS_CODE, the change token is passed to
 * the view for the next step. onError and onComplete dismiss the loading view.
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
 * 获取数据
 */
class ChangePhoneVerifyObserver implements Observer<JsonPrimitive> {
    final AccountPresenter presenter;

    ChangePhoneVerifyObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(JsonPrimitive response) {
        handleResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        // Both terminal events close the loading view, whether or not handleResponse succeeded.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    /**
     * A 200 reply always reaches showOldPhoneVerified, with an empty string when data or its change
     * token is missing, so the view never receives null.
     */
    public void handleResponse(JsonPrimitive response) {

        // Any exception from parsing or the view is printed and swallowed, so the loading view
        // still relies on onComplete or onError to be dismissed.
        try {
            ChangePhoneVerifyParser parser = new ChangePhoneVerifyParser(this);
            JsonBean<ChangePhoneBean> bean = parser.parse(response);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // Example: data holding changeToken "abc" passes "abc" to the view, while null
                    // data or an empty token passes "".
                    String data = "";
                    if(bean.getData()!=null&&!TextUtils.isEmpty(bean.getData().getChangeToken())){
                        data = bean.getData().getChangeToken();
                    }
                    presenter.mView.showOldPhoneVerified(data);
                } else if (!TextUtils.isEmpty(bean.getMsg())){
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                // A null parse result gets a generic message; a non-200 reply with an empty
                // message shows nothing.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
