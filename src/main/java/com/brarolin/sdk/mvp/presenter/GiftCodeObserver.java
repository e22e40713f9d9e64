/*
 * Handles the gift-code claim reply for ListPresenter. onNext parses it into a JsonBean of
 * GiftCodeBean and, on the success code, passes the code string to the view. Other codes toast the
 * server message, and a null parse toasts a resource string. Exceptions in onNext are printed and
 * dropped, and both stream ends hide the loading view.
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
 * 领取礼包码 Observer
 */
class GiftCodeObserver implements Observer<JsonPrimitive> {
    private final ListPresenter presenter;

    GiftCodeObserver(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<GiftCodeBean> bean = new GiftCodeParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // Starts empty so claimGiftSuccess is still called when the success reply
                    // lacks data or a code. For example, a null data part gives
                    // claimGiftSuccess("").
                    String giftCode = "";
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getGiftCode())) {
                        giftCode = bean.getData().getGiftCode();
                    }
                    presenter.mView.claimGiftSuccess(giftCode);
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
