/*
 * Handles the reply to a request that adds a sub-account with a nickname. It stores the user id
 * and nickname it was built with, casts each item to JsonPrimitive and parses it into
 * JsonBean<NoBean> with a new XiaoHaoAddParser. The success code calls showAddResult. A
 * non-success code toasts the server message if present, and a null parse toasts get_info_erro.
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
 * Handles the add response; the loading view is closed in onError or onComplete.
 */
class XiaoHaoAddObserver implements Observer {

    /** 外部类的引用 **/
    final XiaoHaoPresenter presenter;
    /** 用户id **/
    final String userId;
    /** 要添加的小号昵称 **/
    final String nickname;

    /**
     * The fields are final and set once, so each request needs its own observer.
     */
    XiaoHaoAddObserver(XiaoHaoPresenter presenter, String userId, String nickname) {
        this.presenter = presenter;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast comes before handleAddXiaoHaoResult's try block, so only JsonPrimitive items
        // reach the parser.
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleAddXiaoHaoResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    /**
     * Only code 200 reaches showAddResult, and it carries the user id and nickname that were
     * sent, not values from the response.
     */
    public void handleAddXiaoHaoResult(JsonPrimitive primitive) {
        try {
            JsonBean<NoBean> data = new XiaoHaoAddParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    // Example: built with userId "u1" and nickname "n1", a success reply calls
                    // showAddResult("u1", "n1") whatever the reply body holds.
                    presenter.mView.showAddResult(userId, nickname);
                }else{
                    // Failure gives no view callback, only a toast when the message is not empty.
                    if(!TextUtils.isEmpty(data.getMsg())){
                        CommUtils.showToast(presenter.mContext, data.getMsg());
                    }
                }
            }else{
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        }catch (Exception e){
            // Exceptions are only logged; onComplete still closes the loading view.
            e.printStackTrace();
        }
    }
}
