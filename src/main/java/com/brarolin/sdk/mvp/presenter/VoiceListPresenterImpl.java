/*
 * Presenter for the voice room list and the add-room permission check. Each method runs its model
 * request on the io scheduler and delivers the result on the main thread, bound to the fragment's
 * lifecycle, to a dedicated observer. The list call passes its page and layout on, so its observer
 * can route the page and reset that layout.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.VoiceListContract;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoiceListPresenterImpl extends VoiceListContract.VoiceListPresenter {

    @Override
    public void loadVoiceList(String key, int page, TwinklingRefreshLayout layout) {
        mModel.requestVoiceList(key, page)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoiceListObserver(this, page, layout));
    }

    @Override
    public void getAddRoomPermission() {
        mModel.requestAddRoomPermission()
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddRoomPermissionObserver(this));
    }
}
