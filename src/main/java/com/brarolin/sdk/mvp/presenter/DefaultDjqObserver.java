/*
 * Handles the response to an OrderPresenter request. Each emitted JsonPrimitive is parsed by a new
 * DefaultDjqParser into a JsonBean<YhqBean>. A success code hands the data to the view's
 * getDefaultDjqSuccess. Other codes toast the server message if it is non-empty, and a null parse
 * result toasts a generic resource string. Stream errors are only logged, and neither terminal
 * callback touches a loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.YhqBean;
import com.brarolin.sdk.utils.BoxLog;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DefaultDjqObserver implements Observer {
    final OrderPresenter presenter;

    DefaultDjqObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Exceptions from parsing or from the view callbacks are caught and printed here, so they are
     * not forwarded to onError.
     */
    public void handleResponse(JsonPrimitive jsonElement) {
        try {
            DefaultDjqParser parser = new DefaultDjqParser(this);
            JsonBean<YhqBean> bean = parser.parse(jsonElement);
            if (bean != null) {
                // The early return on success means the message toast below runs only for
                // non-success codes.
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    presenter.mView.getDefaultDjqSuccess(bean.getData());
                    return;
                }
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
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleResponse((JsonPrimitive) o);
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            // The string concatenation turns a null message into the text "null", so the logger
            // still receives a string.
            BoxLog.logErrorAlways("" + e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
