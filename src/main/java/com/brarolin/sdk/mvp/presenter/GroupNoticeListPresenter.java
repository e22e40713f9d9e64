/*
 * Loads one page of a group's announcements. It asks mModel for that page and subscribes a
 * GroupNoticeListObserver holding the page and the refresh layout, which puts the result on mView.
 * No loading view is shown here.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.GongGaoContract.GongGaoPresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupNoticeListPresenter extends GongGaoPresenter {
    @Override
    public void loadGongGao(String groupId, TwinklingRefreshLayout refreshLayout, int page) {
        // The request is tied to the fragment lifecycle, runs on the io scheduler and delivers
        // results on the main thread.
        mModel.requestGongGao(groupId, page).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GroupNoticeListObserver(this, page, refreshLayout));
    }
}
