/*
 * Issues group status reads and writes through the model. Both calls show a loading view first,
 * bind to the fragment lifecycle, run on the io scheduler and deliver on the main thread. Each
 * call then hands the reply to its own observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.GroupStatusContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupStatusPresenter extends GroupStatusContract.GroupStatusPresenter {
    @Override
    public void loadGroupStatus(String gameId) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.requestGroupStatus(gameId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupStatusObserver(this));
    }

    @Override
    public void setGroupStatusValue(String groupId, String status) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // Writes use GroupStatusIgnoreObserver, which only dismisses the loading view, so the
        // view's group status is not refreshed from this reply.
        mModel.requestSetGroupStatus(groupId,status)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupStatusIgnoreObserver(this));
    }
}
