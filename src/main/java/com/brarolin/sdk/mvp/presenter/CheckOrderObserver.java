/*
 * Turns the raw JSON reply of CheckOrderPresenter's order status query into one integer status for
 * the view. CheckOrderParser parses the primitive into a JsonBean<CheckPayBean>. Each path through
 * handleCheckPay and onError calls checkOrderStatusSuccess, so the view always gets an answer, and
 * -1 is reported whenever no status is known.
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

class CheckOrderObserver implements Observer {
    final CheckOrderPresenter presenter;

    CheckOrderObserver(CheckOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleCheckPay((com.google.gson.JsonPrimitive)o);
    }

    public void handleCheckPay(JsonPrimitive o) {
        try {
            JsonBean<CheckPayBean> data = new CheckOrderParser(this).parse(o);
            if (data != null){
                if (data.getCode() == SdkConstants.SUCCESS_CODE){
                    // Starts at -1, so a success reply with no data reports -1 rather than a real
                    // status.
                    int payStatus = -1;
                    if (data.getData() != null){
                        payStatus = data.getData().getPayStatus();
                    }
                    presenter.mView.checkOrderStatusSuccess(payStatus);
                }else {
                    presenter.mView.checkOrderStatusSuccess(-1);
                    if (!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                presenter.mView.checkOrderStatusSuccess(-1);
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            presenter.mView.checkOrderStatusSuccess(-1);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The status is reported before the loading view is dismissed, so the view sees a failed
        // request as status -1.
        presenter.mView.checkOrderStatusSuccess(-1);
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }
}
