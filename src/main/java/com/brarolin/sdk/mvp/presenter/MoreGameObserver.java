/*
 * Handles one page of the more-games list for PageListPresenter. Each instance is tied to a single
 * page index and a TwinklingRefreshLayout. The page index goes with the items to showMoreGames. On
 * completion or error, the layout and page index go to CommUtils.refreshOperate, and no loading
 * view is dismissed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class MoreGameObserver implements Observer {

   final PageListPresenter presenter;
   final TwinklingRefreshLayout refreshLayout;
    /**
     * The page this request fetched, fixed at construction so the reply is always matched to its
     * own page.
     */
    final int pageIndex;

    MoreGameObserver(PageListPresenter presenter, int pageIndex, TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleMoreGames((JsonBean<MoreGameBean>)o);
    }

    public void handleMoreGames(JsonBean<MoreGameBean> jsonBean){
        try {
            if (jsonBean != null){
                if (jsonBean.getCode() == SdkConstants.SUCCESS_CODE){
                    // Success always yields a non-null list, so an empty or missing page comes
                    // through as an empty list with its page index.
                    List<MoreGameBean.Item> data = new ArrayList<>();
                    if (jsonBean.getData() != null && jsonBean.getData().getList() != null && jsonBean.getData().getList().size() > 0){
                        data.addAll(jsonBean.getData().getList());
                    }
                    presenter.mView.showMoreGames(data, pageIndex);
                }else {
                    if (!TextUtils.isEmpty(jsonBean.getMsg())){
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                    }
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onError(Throwable e) {
        // onError and onComplete run the same refresh step, and RxJava calls only one of them, so
        // the layout is updated once per request.
        CommUtils.refreshOperate(refreshLayout, pageIndex);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout, pageIndex);
    }
}
