package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.XiaoHaoListContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists, sets the default of and adds xiao hao; the default and add calls show a loading view
 * that their observers close.
 */
public class XiaoHaoPresenter extends XiaoHaoListContract.XiaoHaoListPresenter {

    @Override
    public void loadXiaoHaoList(String userId, int page, TwinklingRefreshLayout layout) {
        // The list load shows no loading view; the refresh control passed in carries the progress
        // state.
        mModel.requestXiaoHaoList(userId, page)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XiaoHaoListObserver(this, page, layout));
    }

    @Override
    public void setDefaultXiaoHao(String xiaoHao) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // The default result goes to XiaoHaoSetDefaultObserver, which branches on whether
        // xiaoHao is empty.
        mModel.requestSetDefaultXiaoHao(xiaoHao)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XiaoHaoSetDefaultObserver(this, xiaoHao));
    }

    @Override
    public void addXiaoHao(String userId, String nickname) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // User id and nickname are kept in the observer so the view can show them after a
        // successful add.
        mModel.requestAddXiaoHao(userId, nickname)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XiaoHaoAddObserver(this, userId, nickname));
    }
}
