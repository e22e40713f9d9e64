/*
 * Requests one page of games from the model on the io scheduler and delivers it on the main
 * thread, with the subscription bound to the fragment lifecycle. A MoreGameObserver receives the
 * page number and the refresh layout.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.MoreGameContract.MoreGamePresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PageListPresenter extends MoreGamePresenter {
    @Override
    public void loadMoreGames(int pageNum, TwinklingRefreshLayout refreshLayout) {
        mModel.fetchMoreGames(pageNum).compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MoreGameObserver(this, pageNum, refreshLayout));
    }
}
