/*
 * Sends the red-packet claim for the given packet and group on the io scheduler and delivers the
 * reply on the main thread to a RedPacketObserver. Unlike the other presenters here, it applies no
 * fragment lifecycle binding.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.LingRedContract.LingRedPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedPacketPresenter extends LingRedPresenter {
    @Override
    public void requestLingRed(String packetId, String groupId) {
        mModel.requestLingRed(packetId, groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedPacketObserver(this));
    }
}
