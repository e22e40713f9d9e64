/*
 * Receives the KeFu info as an already parsed JsonBean of KeFuBean, so no parser step is needed.
 * On the success code, the data goes to showKeFu. Otherwise the server message is toasted when
 * present, and a null bean toasts a resource string. Exceptions in onNext are printed and dropped,
 * and both stream ends hide the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 客服 Observer
 */
class ServiceInfoObserver implements Observer<JsonBean<KeFuBean>> {
    private final ServiceInfoPresenter presenter;

    ServiceInfoObserver(ServiceInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonBean<KeFuBean> bean) {
        try {
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // The data is passed unchecked, so showKeFu receives null when a success reply
                    // has no data.
                    presenter.mView.showKeFu(bean.getData());
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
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
