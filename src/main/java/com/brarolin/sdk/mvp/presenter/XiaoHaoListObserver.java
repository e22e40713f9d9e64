/*
 * Handles one page of the xiao hao list for XiaoHaoPresenter. The reply is parsed through
 * XiaoHaoListParser, and a success code sends the items with the page number to showXiaoHaoList. A
 * failure code toasts the server message if there is one, and a null parse toasts get_info_erro.
 * The page and refresh layout captured at construction are handed to CommUtils.refreshOperate on
 * error or completion, so each request resets the layout that started it.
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

class XiaoHaoListObserver implements Observer {

    /** 外部类的引用 **/
    final XiaoHaoPresenter presenter;
    /** 当前加载的是第几页 **/
    final int page;
    /** 刷新控件 **/
    final TwinklingRefreshLayout layout;

    XiaoHaoListObserver(XiaoHaoPresenter presenter, int page, TwinklingRefreshLayout layout) {
        this.presenter = presenter;
        this.page = page;
        this.layout = layout;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleXiaoHaoListResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        CommUtils.refreshOperate(layout, page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(layout, page);
    }

    public void handleXiaoHaoListResult(JsonPrimitive primitive) {
        try {
            JsonBean<XiaoHaoBean> data = new XiaoHaoListParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    // On success the view always receives a new non-null list, empty when the data
                    // or its item list is missing or empty.
                    List<XiaoHaoBean.Item> xiaoHaoList = new ArrayList<>();

                    if(data.getData() != null){
                        if(data.getData().getList() != null && data.getData().getList().size()>0){
                            xiaoHaoList.addAll(data.getData().getList());
                        }
                    }
                    presenter.mView.showXiaoHaoList(xiaoHaoList, page);
                }else{
                    if(!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        }catch (Exception e){
            // Exceptions are only logged; the layout is still handed to refreshOperate by the
            // terminal callback.
            e.printStackTrace();
        }
    }
}
