package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.MineRealNameContract.RealNamePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNameStatusPresenter extends RealNamePresenter {
    @Override
    public void queryRealStatus(String gameId) {
        // Only the status query opens a loading view; checkRealName opens none, yet its observer
        // still hides one.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.queryRealStatus(gameId).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealNameObserver(this));
    }

    @Override
    public void checkRealName(String userId) {
        mModel.checkRealName(userId).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealStatusObserver(this));
    }
}
