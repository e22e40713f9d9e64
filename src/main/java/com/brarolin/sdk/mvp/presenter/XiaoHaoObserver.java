/*
 * Handles one page of the sub-account list for XiaoHaoSelectPresenter. handleResponse parses the
 * reply with a XiaoHaoParser, copies the items into a fresh list and hands that list with the page
 * number to the view. Failure codes with a message and null results end in toasts. Instead of
 * dismissing a loading view, both ending callbacks pass the refresh layout and page to
 * CommUtils.refreshOperate.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class XiaoHaoObserver implements Observer<JsonPrimitive> {
    final XiaoHaoSelectPresenter presenter;
    /**
     * Requested page number, kept so the reply is shown, and the refresh layout handled, for that
     * same page.
     */
    final int page;
    final TwinklingRefreshLayout refreshLayout;

    XiaoHaoObserver(XiaoHaoSelectPresenter presenter, int i, TwinklingRefreshLayout twinklingRefreshLayout) {
        this.presenter = presenter;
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
        CommUtils.refreshOperate(refreshLayout, page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(refreshLayout, page);
    }

    public void handleResponse(JsonPrimitive result) {
        try {
            JsonBean<XiaoHaoBean> jsonBean = new XiaoHaoParser(this).parse(result);
            if (jsonBean != null) {
                int code = jsonBean.getCode();
                if (code == SdkConstants.SUCCESS_CODE) {

                    // The view gets a non-null list even when the data or its list is null or
                    // empty. A missing list yields an empty list, and a list of 3 items yields
                    // those 3 items.
                    List<XiaoHaoBean.Item> datas = new ArrayList<>();
                    XiaoHaoBean data = jsonBean.getData();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        datas.addAll(data.getList());
                    }
                    presenter.mView.showXiaoHaoPage(datas, page);
                } else {
                    if (!TextUtils.isEmpty(jsonBean.getMsg()))
                        CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
