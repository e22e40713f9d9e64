/*
 * MVP contract with one request that takes no parameters. The model returns a JsonBean-wrapped
 * KeFuBean, and the view shows a KeFuBean.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.mvp.base.BaseModel;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;

import io.reactivex.Observable;

public interface KeFuContract {
    interface KeFuView extends IBaseView {
        void showKeFu(KeFuBean keFuBean);

    }

    interface KeFuModel extends BaseModel {
        Observable<JsonBean<KeFuBean>> requestKeFu();

    }

    /**
     * loadKeFu takes no arguments and no refresh layout, unlike the paged contracts here.
     */
    abstract class KeFuPresenter extends BasePresenter<KeFuView, KeFuModel> {
        public abstract void loadKeFu();

    }
}
