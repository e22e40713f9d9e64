/*
 * Issues two calls from the real-name screen: setDefaultXiaoHao and getRealStatus. Each runs on
 * the io scheduler, is delivered on the main thread and is bound to the fragment lifecycle. Each
 * is handled by its own observer, MineSetDefaultObserver and RealStatusObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.MineRealNameContract.RealNamePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNameStatusPresenter extends RealNamePresenter {
    @Override
    public void setDefaultXiaoHao(String altAccount) {
        // Only the default set opens a loading view; getRealStatus opens none, yet its observer
        // still hides one.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.setDefaultXiaoHao(altAccount).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MineSetDefaultObserver(this));
    }

    @Override
    public void getRealStatus(String userId) {
        mModel.getRealStatus(userId).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealStatusObserver(this));
    }
}
