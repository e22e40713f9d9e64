/*
 * Parses the raw JSON reply of OrderPresenter.checkOrderStatus with OrderStatusParser and reports
 * one integer status to the view. handleOrderStatus and onError call checkOrderStatusSuccess on
 * each of their paths, using -1 when the reply has a failure code, is null, throws or carries no
 * data. onComplete only dismisses the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Like CheckOrderObserver, but every report also echoes the pay type passed in.
 */
class OrderStatusObserver implements Observer {
    final OrderPresenter presenter;
    final String payType;

    OrderStatusObserver(OrderPresenter presenter, String payType) {
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleOrderStatus((JsonPrimitive) o);
    }

    public void handleOrderStatus(JsonPrimitive o) {
        try {
            JsonBean<CheckPayBean> data = new OrderStatusParser(this).parse(o);
            if (data != null) {
                if (data.getCode() == SdkConstants.SUCCESS_CODE) {
                    // A success code without data still reports -1, so the view cannot tell it
                    // apart from a failure by the status alone.
                    int payStatus = -1;
                    if (data.getData() != null) {
                        payStatus = data.getData().getPayStatus();
                    }
                    presenter.mView.checkOrderStatusSuccess(payStatus, payType);
                } else {
                    presenter.mView.checkOrderStatusSuccess(-1, payType);
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            } else {
                presenter.mView.checkOrderStatusSuccess(-1, payType);
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            // The catch also covers the view calls above, so if checkOrderStatusSuccess itself
            // throws, it is called a second time with -1.
            presenter.mView.checkOrderStatusSuccess(-1, payType);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.checkOrderStatusSuccess(-1, payType);
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
