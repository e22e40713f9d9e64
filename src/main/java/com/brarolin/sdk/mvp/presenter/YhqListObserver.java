/*
 * Handles one coupon page for YhqListPresenter, which subscribes it with the requested page and
 * refresh layout. handleResponse parses the reply with a YhqListParser, copies the items into a
 * new list and passes it with the page to showCouponPart. Failure codes toast the server message,
 * and null results toast get_info_erro. onError and onComplete both call CommUtils.refreshOperate,
 * so it runs whichever way the stream ends.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class YhqListObserver implements Observer<JsonPrimitive> {
    final YhqListPresenter presenter;
    final int page;
    /**
     * Refresh layout passed to CommUtils.refreshOperate on both ending paths; the observer does
     * nothing else with it.
     */
    final TwinklingRefreshLayout refreshLayout;

    YhqListObserver(YhqListPresenter yhqListPresenter, int i, TwinklingRefreshLayout twinklingRefreshLayout) {
        this.presenter = yhqListPresenter;
        this.page = i;
        this.refreshLayout = twinklingRefreshLayout;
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
        CommUtils.refreshOperate(refreshLayout,page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout,page);
    }

    public void handleResponse(JsonPrimitive result) {
        try {
            JsonBean<YhqPartBean> jsonBean = new YhqListParser(this).parse(result);
            if (jsonBean != null) {
                int code = jsonBean.getCode();
                if (code == SdkConstants.SUCCESS_CODE) {
                    // A null data body or an empty list still reaches the view, as an empty list
                    // for the given page.
                    ArrayList<YhqPartBean.Item> datas = new ArrayList<>();
                    if (jsonBean.getData() != null && jsonBean.getData().getList() != null && jsonBean.getData().getList().size() > 0) {
                        datas.addAll(jsonBean.getData().getList());
                    }
                    presenter.mView.showCouponPart(datas,page);
                } else {
                    if (!TextUtils.isEmpty(jsonBean.getMsg()))
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            // Parse or view failures are only logged; refreshOperate still waits for the stream to
            // end.
            e.printStackTrace();
        }
    }
}
