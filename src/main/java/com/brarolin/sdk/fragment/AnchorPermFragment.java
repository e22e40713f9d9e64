/*
 * Hosts a MuteView and keeps the open flag and the listener in fields, so callers may set them
 * before or after the view exists. Once initPresenters has built the view, each setter pushes its
 * value straight into it. getRootView replays the stored open flag after inflating the layout, so
 * the mute text matches whatever was set earlier.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.MuteView;
import com.brarolin.sdk.utils.MResourceUtils;

public class AnchorPermFragment extends BaseFragment {

    /**
     * Last value given to setIsOpen; it starts false, so updateMuteText receives false until a
     * caller sets it.
     */
    private boolean isOpen;

    private MuteView anchorPermView;
    private AnchorPermListener listener;

    public interface AnchorPermListener {
        void cancle();
        void partClick(int type);
    }

    /* 设置监听 */
    public void setListener(AnchorPermListener target) {
        this.listener = target;
        if(anchorPermView != null) {
            anchorPermView.setTarget(this.listener);
        }
    }

    public void setIsOpen(boolean is) {
        this.isOpen = is;
        if(anchorPermView != null) {
            anchorPermView.updateMuteText(isOpen);
        }
    }


    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = anchorPermView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "trtc_anchor_perm"));
        anchorPermView.initView();
        anchorPermView.initData();
        anchorPermView.updateMuteText(isOpen);
        return rootView;
    }

    @Override
    protected void initPresenters() {
        anchorPermView = new MuteView(getActivity());
        anchorPermView.setTarget(listener);
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
