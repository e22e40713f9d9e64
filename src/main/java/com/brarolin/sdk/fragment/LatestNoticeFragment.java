/*
 * Hosts the notice screen as a framework fragment wired in MVP style. initPresenters builds a
 * NoticeView and a NoticePresenter and links them both ways with a LatestNoticeRequest model.
 * getRootView then inflates the layout, which it looks up by the name fragment_notice at run time,
 * so renaming that resource fails only at run time and not at compile time.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.LatestNoticeRequest;
import com.brarolin.sdk.mvp.presenter.NoticePresenter;
import com.brarolin.sdk.mvp.view.NoticeView;
import com.brarolin.sdk.utils.MResourceUtils;

public class LatestNoticeFragment extends BaseFragment {

    private NoticePresenter noticePresenter;
    private NoticeView noticeView;

    /**
     * An empty public no-argument constructor, which the framework needs to re-create the fragment
     * after a configuration change or process restart.
     */
    public LatestNoticeFragment() {

    }

    /**
     * Takes no arguments, so no Bundle is attached and the fragment carries no state of its own
     * into the view.
     */
    public static LatestNoticeFragment newInstance() {
        return new LatestNoticeFragment();
    }

    @Override
    protected void initPresenters() {

        // Unlike the sibling views, this view also receives the fragment itself.
        noticeView = new NoticeView(this.getActivity(),this);


        // Created before its context and fragment are set, which the next two calls then supply.
        noticePresenter = new NoticePresenter();


        noticePresenter.setContext(getActivity());
        noticePresenter.setFragment(this);

        // The view learns its presenter here, and the presenter learns its view in the following
        // call, which gives a two-way link.
        noticeView.setPresenter(noticePresenter);
        // The presenter is joined to the view with a new LatestNoticeRequest model, after its
        // context and fragment are set.
        noticePresenter.setViewAndModel(noticeView, new LatestNoticeRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // noticeView must already exist from initPresenters. initView runs before initData.
        View rootView = noticeView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_notice"));
        noticeView.initView();
        noticeView.initData();
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        // Always returns false, whatever isRefresh is.
        return false;
    }
}
