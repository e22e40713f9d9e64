/*
 * Handles the reply to a MobileRegisterPresenter request as a status-only JsonBean of NoBean. On
 * the success code it tells the view the code was sent. The server message is toasted for any
 * code, success included, and a null parse gets a resource-string toast. Both stream ends hide the
 * loading view.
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

class ActionObserver implements Observer<JsonPrimitive> {
    private final MobileRegisterPresenter presenter;

    ActionObserver(MobileRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<NoBean> bean = new ActionParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showCodeSent();
                }
                // This check sits outside the success branch, unlike the other observers here, so
                // a message that comes with a success reply is shown too.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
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
