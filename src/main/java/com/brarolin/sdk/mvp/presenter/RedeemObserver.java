/*
 * Handles the gift claim response for GiftCodePresenter. Each emitted JsonPrimitive is parsed by
 * RedeemParser into a JsonBean of GiftCodeBean. A success code passes the gift code to the view,
 * another code shows the server message if there is one, and a null parse result shows a generic
 * error toast. The presenter's loading dialog closes on completion or error, not in onNext.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.GiftCodeBean;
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
class RedeemObserver implements Observer {
    final GiftCodePresenter presenter;

    RedeemObserver(GiftCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive result = (JsonPrimitive) o;
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // On error no toast is shown; the dialog is only closed.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    /**
     * Any exception from parsing or view calls is caught and printed, so it does not propagate out
     * of onNext.
     */
    public void handleResult(JsonPrimitive result) {
        try {
            JsonBean<GiftCodeBean> data = new RedeemParser(this).parse(result);
            if (data != null) {
                if (data.getCode() == SdkConstants.SUCCESS_CODE) {
                    // Success is reported even without a code, e.g. a body whose data is null
                    // yields claimGiftSuccess("").
                    String content = "";
                    //当服务端的json中data不为空，并且里面的key值不为空，才通过获取data.getData().getGiftCode()来显示GiftCode
                    if (data.getData() != null
                            && !TextUtils.isEmpty(data.getData().getGiftCode())){
                        content = data.getData().getGiftCode();
                    }
                    presenter.mView.claimGiftSuccess(content);
                } else if (!TextUtils.isEmpty(data.getMsg())) {
                    CommUtils.showToast(presenter.mContext, data.getMsg());
                }
            } else {
                // Reached when parse returns null; a non-success code with an empty message shows
                // nothing at all.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
