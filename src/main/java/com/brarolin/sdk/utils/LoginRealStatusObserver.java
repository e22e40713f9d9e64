/*
 * Checks the real-name status after an account is chosen at login and either opens a real-name
 * page or lets the login go on. The reply is decrypted and read by LoginRealStatusParser. Both
 * pages get the chosen account item inside a FloatSerBean. A bad reply, a parse exception and a
 * stream error all end in loginNextOperate, so the login never stops at this check.
 */
package com.brarolin.sdk.utils;

import android.content.Context;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class LoginRealStatusObserver implements Observer<JsonPrimitive> {
    final XiaoHaoBean.Item item;
    final Context context;

    LoginRealStatusObserver(Context context, XiaoHaoBean.Item item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        try {
            int realStatus;
            // parse returns null when the reply can't be decrypted or read, and that case falls
            // through to loginNextOperate just like a non-success code.
            JsonBean<RealStatusBean> jsonBean = new LoginRealStatusParser(this).parse(jsonPrimitive);
            if (jsonBean != null && jsonBean.getCode() == SdkConstants.SUCCESS_CODE && jsonBean.getData() != null) {
                realStatus = jsonBean.getData().getStatus();
                // Example: status 1 skips this block and continues the login; status 0 opens
                // REAL_NAME_PAGE; any other value, such as 2, opens REAL_NAME_STATUS_PAGE.
                if (realStatus != 1) {
                    FloatSerBean floatSerBean = new FloatSerBean();
                    floatSerBean.setXiaoHaoBean(this.item);
                    if (jsonBean.getData().getStatus() == 0) {
                        PageOperaIm.getInstance().showView(PageType.REAL_NAME_PAGE, false, null, floatSerBean, 4);
                        return;
                    } else {
                        PageOperaIm.getInstance().showView(PageType.REAL_NAME_STATUS_PAGE, false, null, floatSerBean, 4);
                        return;
                    }
                }
            }
            // Reached only for status 1 or for a reply without a success code or data; the returns
            // above keep this from running once a page is shown.
            CommUtils.loginNextOperate(this.context, this.item);
        } catch (Exception e) {
            e.printStackTrace();
            CommUtils.loginNextOperate(this.context, this.item);
        }
    }

    @Override
    public void onError(Throwable e) {
        CommUtils.loginNextOperate(this.context, this.item);
    }

    @Override
    public void onComplete() {
    }
}
