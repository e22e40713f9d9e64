/*
 * Handles the reply to a sub-account add for XiaoHaoSelectPresenter. onNext passes it to
 * handleResponse, which parses it with a StringPairParser. On the success code it returns the
 * stored key and value to the view through showAddResult. A failure code toasts the server message
 * when there is one, and a null parse result toasts get_info_erro. Both ending callbacks dismiss
 * the loading view.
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

/**
 * Observer for a sub-account add; it keeps the account and nickname to hand back on success.
 */
class StringPairObserver implements Observer<JsonPrimitive> {
    final XiaoHaoSelectPresenter presenter;
    final String value;
    final String key;

    /**
     * Argument order matters: the account becomes key and the nickname becomes value.
     */
    StringPairObserver(XiaoHaoSelectPresenter presenter, String keyText, String valueText) {
        this.presenter = presenter;
        this.key = keyText;
        this.value = valueText;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        handleResponse(jsonPrimitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResponse(JsonPrimitive result) {
        try {
            JsonBean<NoBean> jsonBean = new StringPairParser(this).parse(result);
            if (jsonBean != null) {
                int code = jsonBean.getCode();
                if (code == SdkConstants.SUCCESS_CODE) {
                    // Key goes first: with account "a1" and nickname "n1" the view receives
                    // showAddResult("a1", "n1"), taken from this object and not from the response.
                    presenter.mView.showAddResult(key,value);
                } else {
                    if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            // Failures inside parsing or the view call are only logged, with no toast.
            e.printStackTrace();
        }
    }
}
