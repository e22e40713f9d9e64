/*
 * Handles one page of RedRecordBean results for RedRecordPresenter, using a new RedRecordParser
 * per JsonPrimitive. A success with data goes to showRedRecords. A success without data, or a null
 * parse, toasts a generic resource string. Other codes toast a non-empty server message. Ending
 * the stream resets whichever indicator the request started with.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the record response. The fields page and isLoadMore hold the presenter's arguments of
 * those names.
 */
class RedRecordObserver
        implements Observer {
    final RedRecordPresenter presenter;
    final int page;
    final boolean isLoadMore;
    /**
     * The caller's refresh layout, used only in the terminal callbacks and only when isLoadMore is
     * true.
     */
    final TwinklingRefreshLayout refreshLayout;

    RedRecordObserver(RedRecordPresenter presenter, int page, boolean isLoadMore, TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.page = page;
        this.isLoadMore = isLoadMore;
        this.refreshLayout = refreshLayout;
    }

    public void handleResponse(JsonPrimitive jsonElement) {
        try {
            RedRecordParser parser = new RedRecordParser(this);
            JsonBean<RedRecordBean> bean = parser.parse(jsonElement);
            if (bean != null) {
                if (bean.getCode() == SdkConstants.SUCCESS_CODE) {
                    if (bean.getData() != null) {
                        // The requested page is forwarded unchanged; for example, a request for
                        // page 3 calls showRedRecords(data, 3).
                        presenter.mView.showRedRecords(bean.getData(), this.page);
                    } else {
                        CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                    }
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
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
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        handleResponse((JsonPrimitive) o);
    }

    @Override
    public void onError(Throwable e) {
        // A load-more request never showed the loading view, because the presenter shows it only
        // when isLoadMore is false. So a load-more ends the refresh layout's operation with code
        // 2, while a first load dismisses the loading view.
        if(isLoadMore) {
            CommUtils.refreshOperate(refreshLayout,2);
        }else {
            presenter.mView.dismissLoadingView();
        }
    }

    @Override
    public void onComplete() {
        if(isLoadMore) {
            CommUtils.refreshOperate(refreshLayout,2);
        }else {
            presenter.mView.dismissLoadingView();
        }
    }
}
