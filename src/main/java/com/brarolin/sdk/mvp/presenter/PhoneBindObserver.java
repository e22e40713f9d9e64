/*
 * Handles the reply to PhoneBindPresenter's bind request that submits the phone and code. Items
 * arrive untyped, are cast to JsonPrimitive and parsed by a new PhoneBindParser into
 * JsonBean<NoBean>. The success code calls showBindDone. Any non-empty server message is toasted
 * as well, and a null parse toasts get_info_erro. Both terminal events dismiss the loading view.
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
 * Handles the response of bindMobileWithCode.
 */
class PhoneBindObserver implements Observer {
    final PhoneBindPresenter presenter;
    PhoneBindObserver(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Never throws. If the parser or the view throws, the exception is printed and the reply is
     * dropped, so the view gets no bind callback in that case.
     */
    public void handleResponse(JsonPrimitive jsonElement) {
        try {
            PhoneBindParser parser = new PhoneBindParser(this);
            JsonBean<NoBean> bean = parser.parse(jsonElement);
            // Code 200 calls showBindDone on the view. Any non-empty message is toasted regardless
            // of the code.
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showBindDone();
                }
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            }else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext,"get_info_erro"));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast requires the model to emit a JsonPrimitive.
        handleResponse((JsonPrimitive) o);
    }

    /**
     * Both terminal events dismiss the loading view that bindMobileWithCode showed.
     */
    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
