/*
 * Handles an OrderPresenter response that checks Ptb and Djq together. Each JsonPrimitive is
 * parsed by a new PtbDjqParser into a JsonBean<PtbDjqBean>. On a success code the data goes to
 * checkPtbAndDjqSuccess. Otherwise the server message is toasted if non-empty, or a generic
 * resource string is toasted when parsing yields null. Exceptions are caught and printed, and both
 * terminal events dismiss the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PtbDjqObserver implements Observer {
    final OrderPresenter presenter;
    PtbDjqObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResponse(JsonPrimitive jsonElement) {
        try {
            PtbDjqParser parser = new PtbDjqParser(this);
            JsonBean<PtbDjqBean> bean = parser.parse(jsonElement);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.checkPtbAndDjqSuccess(bean.getData());
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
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
        // The upstream is expected to emit JsonPrimitive values, and this cast runs before
        // handleResponse's try block.
        handleResponse((JsonPrimitive) o);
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
