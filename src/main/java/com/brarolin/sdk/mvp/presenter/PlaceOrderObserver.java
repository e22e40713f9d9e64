/*
 * Handles the reply to OrderPresenter.xiaDan. PlaceOrderParser parses the raw JSON primitive into
 * a JsonBean<XiaDanBean>, and only a success code reaches the view, through xiaDanSuccess. On a
 * failure code, a null parse result or an exception, the view gets no callback beyond a toast or a
 * printed trace. The loading view is dismissed from onComplete or onError.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlaceOrderObserver implements Observer {
    final OrderPresenter presenter;
    final String payType;

    PlaceOrderObserver(OrderPresenter presenter, String payType) {
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast runs before the try block in handlePlaceOrder, so that block does not catch a
        // failed cast.
        handlePlaceOrder((JsonPrimitive) o);
    }

    public void handlePlaceOrder(JsonPrimitive o) {
        try {
            JsonBean<XiaDanBean> data = new PlaceOrderParser(this).parse(o);
            if (data != null) {
                if (data.getCode() == SdkConstants.SUCCESS_CODE) {
                    // payType holds whatever value the presenter passed in, which is the pay type in
                    // OrderPresenter.
                    presenter.mView.xiaDanSuccess(data.getData(), payType);
                } else {
                    // A failure code with a blank message shows nothing, and the user only sees
                    // the loading view close.
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        CommUtils.showToast(presenter.mContext, data.getMsg());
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
