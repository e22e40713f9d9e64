/*
 * Serves the sub-account screen: loading a page of sub-accounts, switching one as the default, and
 * adding one with a nickname. Each method calls the model, binds the stream to the fragment
 * lifecycle and subscribes a fresh observer. That observer carries the values the reply handling
 * needs: the page and refresh layout, the list position and switch state, or the account and
 * nickname.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.XiaoHaoContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the sub-account list, status toggle and add; each request runs on the io
 * scheduler and reports on the main thread.
 */
public class XiaoHaoSelectPresenter extends XiaoHaoContract.XiaoHaoPresenter {
    @Override
    public void loadXiaoHaoPage(String account, int page, TwinklingRefreshLayout refreshLayout) {
        // The lifecycle binding ends the request when the fragment goes away, so the observer is
        // not run for a view that is gone.
        mModel.requestXiaoHaoPage(account, page)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XiaoHaoObserver(this, page, refreshLayout));
    }

    @Override
    public void switchXiaoHaoStatus(String account, int position, boolean isOn) {
        // The loading view shown here is dismissed by StatusObserver on completion or error.
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // Only the account goes to the server; position and isOn are not sent and go only to
        // StatusObserver.
        mModel.requestSetDefaultXiaoHao(account)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatusObserver(this, position, isOn));
    }

    @Override
    public void addXiaoHao(String account, final String nickname) {
        // The account and nickname are passed on so a successful result can be shown with the
        // values that were sent.
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        // The account is handed to StringPairObserver as the first value of the pair, alongside
        // the nickname.
        mModel.requestAddXiaoHao(account, nickname)
                .compose(mFragment.<JsonPrimitive>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StringPairObserver(this, account,nickname));
    }
}
