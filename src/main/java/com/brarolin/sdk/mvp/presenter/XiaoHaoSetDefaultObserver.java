/*
 * Handles the reply to a request that sets or clears the default sub-account login. It keeps the
 * sub-account it was built with, casts each item to JsonPrimitive and parses it with a new
 * XiaoHaoSetDefaultParser into JsonBean<RealStatusBean>. On the success code the stored value
 * picks the view callback. A non-success code toasts the server message when present, and a null
 * parse toasts get_info_erro. Both terminal events dismiss the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the set-default response; a non-empty xiaoHao means setting the default, an empty one
 * means clearing the default login.
 */
class XiaoHaoSetDefaultObserver implements Observer {

    /** 外部类的引用 **/
    final XiaoHaoPresenter presenter;
    /** 设为默认登陆的小号（为空则取消默认小号） **/
    final String xiaoHao;

    XiaoHaoSetDefaultObserver(XiaoHaoPresenter presenter, String xiaoHao) {
        this.presenter = presenter;
        this.xiaoHao = xiaoHao;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // A non-JsonPrimitive item fails here, before handleSetDefaultResult's try block.
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleSetDefaultResult(primitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleSetDefaultResult(JsonPrimitive primitive) {
        try {
            JsonBean<RealStatusBean> data = new XiaoHaoSetDefaultParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){

                    // The two branches call different view methods, so the view tells setting
                    // apart from clearing the default.
                    if(!TextUtils.isEmpty(xiaoHao)){
                        // Setting a default leaves SdkConstants.loginUser untouched and shows no
                        // toast from this class.
                        presenter.mView.showDefaultXiaoHaoSet();
                    }else{
                        // Clears the cached default flag locally, so loginUser matches the server
                        // without being fetched again.
                        if(SdkConstants.loginUser != null){
                            SdkConstants.loginUser.setmIsDefault(false);
                        }
                        presenter.mView.showDefaultXiaoHaoCleared();
                        // This success text is a literal string, not a resource.
                        CommUtils.showToast(presenter.mContext, "取消默认小号登陆成功");
                    }
                }else{
                    // Failure is handled the same whether setting or clearing: no view callback,
                    // only the server message.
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
