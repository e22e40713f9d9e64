/*
 * Receives the announcement list response, which arrives already as a JsonBean rather than as a
 * raw JSON primitive, and pushes its items to the presenter's view on the main thread.
 * AnnouncementPresenter shows the loading view before subscribing, and this observer hides it from
 * whichever terminal callback RxJava delivers, onComplete or onError; only one of them fires per
 * request.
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

class AnnouncementListObserver implements Observer {
   final AnnouncementPresenter presenter;

    AnnouncementListObserver(AnnouncementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleAnnouncements((JsonBean<NoticeBean>)o);
    }

    public void handleAnnouncements(JsonBean<NoticeBean> jsonBean) {
        try {
            if (jsonBean != null){
                if (jsonBean.getCode() == SdkConstants.SUCCESS_CODE){
                    // The view always gets a fresh list, so a missing data object or an empty or
                    // null list arrives as an empty list rather than null.
                    List<NoticeBean.Item> item = new ArrayList<>();

                    if (jsonBean.getData() != null && jsonBean.getData().getList() != null && jsonBean.getData().getList().size() > 0){
                        item.addAll(jsonBean.getData().getList());
                    }
                    presenter.mView.showNoticeList(item);
                }else {
                    // A failure code with a blank message produces neither a toast nor a view
                    // call.
                    if (!TextUtils.isEmpty(jsonBean.getMsg())){
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                    }
                }
            }else{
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
