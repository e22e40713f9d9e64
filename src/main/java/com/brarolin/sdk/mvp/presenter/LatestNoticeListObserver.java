/*
 * Hands a parsed notice list reply to NoticePresenter's view. The class implements the raw
 * Observer type, so onNext casts the incoming Object to a JsonBean of NoticeBean before
 * handleNoticeList checks the code. On SdkConstants.SUCCESS_CODE the items are copied into a new
 * list for getNoticeList; otherwise a non-empty server message is toasted.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Same handling as AnnouncementListObserver, but the result goes to getNoticeList.
 */
class LatestNoticeListObserver implements Observer {
    final NoticePresenter presenter;

    LatestNoticeListObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The unchecked cast sits outside the try, so an element of the wrong type throws here
        // rather than being printed.
        handleNoticeList((JsonBean<NoticeBean>) o);
    }

    public void handleNoticeList(JsonBean<NoticeBean> jsonBean) {
        try {
            if (jsonBean != null) {
                if (jsonBean.getCode() == SdkConstants.SUCCESS_CODE) {
                    // Never null: an empty list is passed when the reply lacks data.
                    List<NoticeBean.Item> item = new ArrayList<>();

                    // Example: a list of three items is copied in full, while a null or empty list
                    // leaves item empty, so the view receives an empty list.
                    if (jsonBean.getData() != null && jsonBean.getData().getList() != null && jsonBean.getData().getList().size() > 0) {
                        item.addAll(jsonBean.getData().getList());
                    }
                    presenter.mView.getNoticeList(item);
                } else {
                    if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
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
