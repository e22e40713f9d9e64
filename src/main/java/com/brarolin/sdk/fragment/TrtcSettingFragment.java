/*
 * Builds a TrtcSettingView and gives it a TRTCVoiceRoom, a listener and three flags: mac open, all
 * muted and ErFan open. Each setter stores its value in a field and, if the view already exists,
 * passes it through at once. initPresenters hands the stored room and listener to the new view.
 * getRootView reapplies the three flags after initView and initData, so values set before the view
 * existed are not lost.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.TrtcSettingView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoom;

public class TrtcSettingFragment extends BaseFragment {
    private TRTCVoiceRoom voiceRoom;
    private TrtcSettingView settingView;
    /**
     * Cached copies of the flags, each false until its setter runs; getRootView replays them onto
     * the view.
     */
    private boolean macIsOpen;
    private boolean isAllMute;
    private boolean isOpenErFan;
    private TrtcSettingListener listener;

    public interface TrtcSettingListener {
        void muteAudio(boolean isMute);

        void voiceStatus(boolean isVoice);

        void openErFan(boolean isOpen);
    }

    /* 设置监听 */
    public void setListener(TrtcSettingListener target) {
        this.listener = target;
        if (settingView != null) {
            settingView.setLister(this.listener);
        }
    }

    public void setTRTCVoiceRoom(TRTCVoiceRoom voiceRoom) {
        this.voiceRoom = voiceRoom;
        if (settingView != null) {
            settingView.setTRTCVoiceRoom(this.voiceRoom);
        }
    }

    public void setMacIsOpen(boolean is) {
        this.macIsOpen = is;
        if (settingView != null) {
            settingView.setMacIsOpen(macIsOpen);
        }
    }

    public void setIsAllMute(boolean is) {
        this.isAllMute = is;
        if (settingView != null) {
            settingView.setIsAllMute(this.isAllMute);
        }
    }

    public void setIsOpenErFan(boolean isOpen) {
        this.isOpenErFan = isOpen;
        if (settingView != null) {
            settingView.setIsOpenErFan(this.isOpenErFan);
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = settingView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "trtc_setting_fragment"));
        settingView.initView();
        settingView.initData();
        // The flags are applied after initView and initData, so they land on a view whose setup
        // has already run.
        settingView.setMacIsOpen(macIsOpen);
        settingView.setIsAllMute(isAllMute);
        settingView.setIsOpenErFan(isOpenErFan);
        return rootView;
    }

    @Override
    protected void initPresenters() {
        settingView = new TrtcSettingView(getActivity());
        settingView.setTRTCVoiceRoom(voiceRoom);
        settingView.setLister(listener);
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
