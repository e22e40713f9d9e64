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
 * Handles the bind response; the loading view is closed in onError or onComplete.
 */
class XiaoHaoBindObserver implements Observer {

    /** 外部类的引用 **/
    final XiaoHaoPresenter presenter;
    /** 要绑定的小号 **/
    final String xiaoHao;
    /** 要绑定的小号密码 **/
    final String xiaoHaoPassword;

    XiaoHaoBindObserver(XiaoHaoPresenter presenter, String xiaoHao, String xiaoHaoPassword) {
        this.presenter = presenter;
        this.xiaoHao = xiaoHao;
        this.xiaoHaoPassword = xiaoHaoPassword;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        JsonPrimitive primitive = (JsonPrimitive) o;
        handleBindXiaoHaoResult(primitive);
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
     * Only code 200 reaches showBindResult, and it carries the account and password that were
     * sent, not values from the response.
     */
    public void handleBindXiaoHaoResult(JsonPrimitive primitive) {
        try {
            JsonBean<NoBean> data = new XiaoHaoBindParser(this).parse(primitive);
            if(data != null){
                if(data.getCode() == SdkConstants.SUCCESS_CODE){
                    presenter.mView.showBindResult(xiaoHao, xiaoHaoPassword);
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
