/*
 * Wraps a ConfirmDialogView and forwards an AudienceApplyListener to it. A listener set before
 * initPresenters is stored and handed to the view when the view is built; one set afterwards
 * reaches the view at once. getRootView needs initPresenters to have created the view first.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.ConfirmDialogView;
import com.brarolin.sdk.utils.MResourceUtils;

public class AudienceApplyFragment extends BaseFragment {

    private ConfirmDialogView applyView;
    private AudienceApplyListener listener;

    public interface AudienceApplyListener {
        void applyYes();
        void applyNo();
    }

    /* 设置监听 */
    public void setListener(AudienceApplyListener target) {
        this.listener = target;
        // applyView is null until initPresenters runs, and the stored listener is applied there
        // instead.
        if(applyView != null) {
            applyView.setListener(this.listener);
        }
    }


    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = applyView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "trtc_audience_apply"));
        applyView.initView();
        applyView.initData();

        return rootView;
    }

    @Override
    protected void initPresenters() {
        applyView = new ConfirmDialogView(getActivity());
        applyView.setListener(listener);
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
