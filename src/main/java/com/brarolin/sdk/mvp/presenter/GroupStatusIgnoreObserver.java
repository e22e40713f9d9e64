/*
 * Handles the reply to a set-group-status request on the main thread. It parses the raw
 * JsonPrimitive into a JsonBean of ChatStatusBean through GroupStatusIgnoreParser. Apart from that
 * it only dismisses the loading view that GroupStatusPresenter.setGroupStatusValue showed, on
 * completion or error. Unlike GroupStatusObserver, it neither updates the view's group status nor
 * shows a toast.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.bean.JsonBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取数据
 */
class GroupStatusIgnoreObserver implements Observer<JsonPrimitive> {
    final GroupStatusPresenter presenter;

    GroupStatusIgnoreObserver(GroupStatusPresenter presenter) {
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

        // Parse failures are printed and swallowed here, so onComplete still dismisses the loading
        // view.
        try {
            GroupStatusIgnoreParser parser = new GroupStatusIgnoreParser(this);
            JsonBean<ChatStatusBean> bean = parser.parse(response);
            if (bean != null) {
                bean.getCode();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
