/*
 * Shows a list of invites through an InviteView and reports choices through InviteCallback. Both
 * setters cache their value in a field and forward it only once applyView exists. initPresenters
 * hands the cached callback to the new view and getRootView pushes the cached list, so values set
 * before or after the view is created both reach it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.InviteBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.InviteView;
import com.brarolin.sdk.utils.MResourceUtils;

import java.util.List;

public class ApplyFragment extends BaseFragment {
    private InviteView applyView;
    private List<InviteBean> inviteList;
    private InviteCallback callback;

    public void setCallback(InviteCallback callback) {
        this.callback = callback;
        if(applyView != null) {
            applyView.setCallback(this.callback);
        }
    }

    public void setInviteList(List<InviteBean> inviteList) {
        this.inviteList = inviteList;
        if(null != applyView) {
            applyView.setInvites(this.inviteList);
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is looked up by name at runtime through MResourceUtils.
        View view = applyView.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"trtc_apply_fragment"));
        applyView.initView();
        applyView.initData();
        applyView.setInvites(inviteList);
        return view;
    }

    @Override
    protected void initPresenters() {
        applyView = new InviteView(getActivity());
        applyView.setCallback(callback);
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }

    public interface InviteCallback{
        /**
         * Receives the chosen invite together with an integer status supplied by the caller of the
         * callback.
         */
        void callBack(InviteBean bean, int status);
    }
}
