/*
 * Handles the reply to a group-status lookup on the main thread. The raw JsonPrimitive is parsed
 * into a JsonBean of ChatStatusBean by GroupStatusParser. A success code hands the data to the
 * view's setGroupStatus; otherwise a toast is shown. Both onError and onComplete dismiss the
 * loading view that GroupStatusPresenter.loadGroupStatus showed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取数据
 */
class GroupStatusObserver implements Observer<JsonPrimitive> {
    final GroupStatusPresenter presenter;

    GroupStatusObserver(GroupStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(JsonPrimitive response) {
        handleResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResponse(JsonPrimitive response) {

        // Exceptions from parsing or the view are printed and swallowed, so the stream still
        // reaches onComplete and the loading view is dismissed.
        try {
            // A new parser is built for each response and holds this observer.
            GroupStatusParser parser = new GroupStatusParser(this);
            JsonBean<ChatStatusBean> bean = parser.parse(response);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // getData is passed through as it is, so the view may receive null.
                    presenter.mView.setGroupStatus(bean.getData());
                } else if (!TextUtils.isEmpty(bean.getMsg())){
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                // A null parse result falls back to the generic "get_info_erro" string resource.
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
