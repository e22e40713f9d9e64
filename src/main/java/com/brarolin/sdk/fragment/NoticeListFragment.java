/*
 * Notice list screen: a NoticeListView driven by an AnnouncementPresenter whose model is a
 * NoticeRequest. initPresenters builds the pair, gives the presenter the activity and this
 * fragment, and links the two. getRootView then inflates fragment_notice_list and runs initView
 * followed by initData.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.NoticeRequest;
import com.brarolin.sdk.mvp.presenter.AnnouncementPresenter;
import com.brarolin.sdk.mvp.view.NoticeListView;
import com.brarolin.sdk.utils.MResourceUtils;

public class NoticeListFragment extends BaseFragment {

    private AnnouncementPresenter noticeListPresenter;
    private NoticeListView noticeListView;

    public NoticeListFragment() {

    }

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @Override
    protected void initPresenters() {
        noticeListView = new NoticeListView(this.getActivity());
        noticeListPresenter = new AnnouncementPresenter();


        noticeListPresenter.setContext(getActivity());
        noticeListPresenter.setFragment(this);

        // The link runs both ways: the view holds the presenter, and the presenter holds the view
        // plus its request model.
        noticeListView.setPresenter(noticeListPresenter);
        noticeListPresenter.setViewAndModel(noticeListView, new NoticeRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = noticeListView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_notice_list"));
        noticeListView.initView();
        noticeListView.initData();
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        // Returns false without loading anything; no request starts here.
        return false;
    }
}
