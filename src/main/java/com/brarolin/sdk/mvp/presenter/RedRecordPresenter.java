/*
 * Loads one page of records for a group and packet id on the io scheduler, and handles the results
 * on the main thread through a RedRecordObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.RedRecordContract;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedRecordPresenter extends RedRecordContract.RedRecordPresenter {

    @Override
    public void loadRedRecords(String groupId, String packetsId, int page,
                               TwinklingRefreshLayout refreshLayout, boolean isLoadMore) {
        // Load-more relies on the refresh layout instead, which the observer finishes when the
        // stream ends.
        if(!isLoadMore) {
            mView.showLoadingView("加载中");
        }
        mModel.fetchRedRecords(groupId,packetsId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedRecordObserver(this,page,isLoadMore,refreshLayout));
    }

}
