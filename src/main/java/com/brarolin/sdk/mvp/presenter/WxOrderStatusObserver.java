/*
 * Turns the reply of an order status check from OrderStatusPresenterImpl into a single pay status
 * for checkOrderStatusSuccess. Items are cast to JsonPrimitive and parsed with a new
 * WxOrderStatusParser into JsonBean<CheckPayBean>. On the success code the status comes from the
 * data's getPayStatus. A non-success code, null data, a null parse, a thrown exception or a stream
 * error all report -1 instead. The loading view is dismissed on both terminal events.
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
 * Reports a pay status for every outcome; -1 stands for any request, server or parse failure.
 */
class WxOrderStatusObserver implements Observer {

    /** 外部类的引用 **/
    final OrderStatusPresenterImpl presenter;

    WxOrderStatusObserver(OrderStatusPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast sits outside the try block in handleCheckOrderStatusResult, so a wrong item
        // type reports no -1 status from here.
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleCheckOrderStatusResult(primitive);
    }

    /**
     * Transport errors also report -1 before the loading view is closed.
     */
    @Override
    public void onError(Throwable e) {
        presenter.mView.checkOrderStatusSuccess(-1);
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleCheckOrderStatusResult(JsonPrimitive primitive) {
        try {
            JsonBean<CheckPayBean> data = new WxOrderStatusParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    // Assigned in both branches below, so the view always gets a value on code
                    // 200.
                    int payStatus;
                    if(data.getData() != null){
                        payStatus = data.getData().getPayStatus();
                    }else{
                        // Missing data on code 200 is reported as -1, the same as a failure.
                        payStatus = -1;
                    }

                    // Example: data with pay status 1 sends 1; the server value is passed through
                    // without any range check.
                    presenter.mView.checkOrderStatusSuccess(payStatus);
                }else{
                    // With an empty server message, this -1 is the only signal of the failure.
                    presenter.mView.checkOrderStatusSuccess(-1);//返回错误
                    // The -1 status has already been sent above, so the toast follows the view
                    // update.
                    if(!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                presenter.mView.checkOrderStatusSuccess(-1);
                // A null parse result is reported as -1 with a generic error toast.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        }catch (Exception e){
            // After this -1, onComplete still runs, since the exception does not leave onNext.
            presenter.mView.checkOrderStatusSuccess(-1);//返回解析错误
            // -1 was sent before the log, so the view is never left waiting on a parse exception.
            e.printStackTrace();
        }
    }
}
