/*
 * Handles the response to VerifyPresenter's real-name submission. Each JsonPrimitive is parsed by
 * a new VerifyParser into a JsonBean<NoBean>, whose data is never read. A success code only
 * signals the view through showRealNameSubmitted. Other codes toast a non-empty server message,
 * and a null parse toasts a generic resource string. Exceptions during parsing or view updates are
 * caught and printed, not sent to onError.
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

class VerifyObserver implements Observer {
    final VerifyPresenter presenter;
    VerifyObserver(VerifyPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResponse(JsonPrimitive jsonElement) {
        try {
            VerifyParser parser = new VerifyParser(this);
            JsonBean<NoBean> bean = parser.parse(jsonElement);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.showRealNameSubmitted();
                }else {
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
        // Each emission is cast to JsonPrimitive before parsing, and the cast sits outside
        // handleResponse's try block.
        handleResponse((JsonPrimitive) o);
    }

    /**
     * Both terminal events dismiss the loading view, which is shown in submitRealName.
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
