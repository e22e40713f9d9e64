/*
 * Confirmation fragment that shows a target id in a ConfirmView and reports the answer through
 * OperateCallback's cancle and sure methods. Each setter caches its value and forwards it only
 * when operateView exists. initPresenters passes the cached callback and getRootView passes the
 * cached target id, so either call order works.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.ConfirmView;
import com.brarolin.sdk.utils.MResourceUtils;

public class AudienceOperateFragment extends BaseFragment {
    private ConfirmView operateView;
    private String targetId;
    private OperateCallback callback;

    public void setCallback(OperateCallback callback) {
        this.callback = callback;
        if(this.operateView != null) {
            this.operateView.setCallback(this.callback);
        }
    }

    public void setTargetId(String content) {
        this.targetId = content;
        if(this.operateView != null) {
            this.operateView.setContent(targetId);
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = operateView.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"trtc_audience_operate"));
        operateView.initView();
        operateView.initData();
        // Reapplies a target id that was set before the view existed.
        operateView.setContent(targetId);
        return view;
    }

    @Override
    protected void initPresenters() {
        operateView = new ConfirmView(getActivity());
        operateView.setCallback(callback);
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }

    public interface OperateCallback{
        void cancle();
        void sure();
    }
}
