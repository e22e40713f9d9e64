/*
 * Drives the notice screen with two requests, each bound to the fragment's lifecycle, run on the
 * io scheduler and observed on the main thread. loadNotices shows the loading text and feeds
 * LatestNoticeListObserver. setShowNotice shows no loading text and passes the notice id on to
 * ReadNoticeObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.NoticeContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticePresenter extends NoticeContract.NoticePresenter {

    @Override
    public void loadNotices() {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.loadNotices()
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LatestNoticeListObserver(this));
    }

    @Override
    public void setShowNotice(String id) {
        mModel.setShowNotice(id)
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadNoticeObserver(this, id));
    }
}
