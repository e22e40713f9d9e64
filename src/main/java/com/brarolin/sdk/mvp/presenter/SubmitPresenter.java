package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RealNameContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 实名认证的业务层代码，对服务端接口的访问
 * 给View层提供接口
 */
public class SubmitPresenter extends RealNameContract.RealNamePresenter {
    /**
     * Submits the two real-name fields in the given order, with a loading dialog bound to the
     * fragment lifecycle.
     */
    @Override
    public void submitRealName(String string , String string2) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((RealNameContract.RealNameModel)mModel).requestRealName(string, string2)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitObserver(this));
    }
}
