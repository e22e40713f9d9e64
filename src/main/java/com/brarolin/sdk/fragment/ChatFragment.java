/*
 * Hosts the group chat screen, backed by a ChatView and a GroupStatusPresenter that uses a
 * GroupRequest model. Besides the usual wiring in initPresenters and inflation in getRootView, it
 * exposes setData, setShowStatus, refresh, pause and resume, which push a group id, a show flag
 * and lifecycle changes straight into the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.GroupRequest;
import com.brarolin.sdk.mvp.presenter.GroupStatusPresenter;
import com.brarolin.sdk.mvp.view.ChatView;
import com.brarolin.sdk.utils.MResourceUtils;

public class ChatFragment extends BaseFragment {

    private ChatView view;
    private GroupStatusPresenter presenter;
    // last instance created by newInstance
    private static ChatFragment instance;

    public static ChatFragment newInstance() {
        instance = new ChatFragment();
        return instance;
    }

    /**
     * Each of these forwarding methods checks view for null, so a call made before initPresenters
     * is dropped rather than stored, and it is not replayed later.
     */
    public void setData(String groupId, String not) {
        if (view != null) {
            view.setData(groupId, not);
        }
    }

    public void setShowStatus(boolean show) {
        if (view != null) {
            view.chatShowStatus(show);
        }
    }

    public void refresh() {
        if (view != null) {
            view.refreshData();
        }
    }

    public void pause() {
        if (view != null) {
            view.thePause();
        }
    }

    public void resume() {
        if (view != null) {
            view.theResume();
        }
    }

    @Override
    protected void initPresenters() {
        view = new ChatView(getActivity());

        presenter = new GroupStatusPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new GroupRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_chat"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        // Only a non-refresh load asks the view to load its status; loadData returns true for both
        // values of refresh.
        if (!refresh) {
            view.loadStatus();
        }
        return true;
    }

}
