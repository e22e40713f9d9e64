/*
 * Starts the announcement list request by showing the loading text, then runs the model call on
 * the io scheduler. The subscription is tied to the fragment's lifecycle, and results go to
 * AnnouncementListObserver on the main thread.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.NoticeListContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnnouncementPresenter extends NoticeListContract.NoticeListPresenter{

    @Override
    public void loadNoticeList() {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.loadNoticeList()
                .compose(mFragment.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnnouncementListObserver(this));
    }
}
