/*
 * Shows the more-games page through a MoreGameView driven by a PageListPresenter whose model is a
 * MoreGameRequest. initPresenters links the view and presenter to each other, and getRootView then
 * inflates fragment_more_game and runs initView followed by initData.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.MoreGameRequest;
import com.brarolin.sdk.mvp.presenter.PageListPresenter;
import com.brarolin.sdk.mvp.view.MoreGameView;
import com.brarolin.sdk.utils.MResourceUtils;

public class MoreGameFragment extends BaseFragment{

    private PageListPresenter moreGamePresenter;
    private MoreGameView moreGameView;

    public MoreGameFragment() {

    }

    public static MoreGameFragment newInstance() {
        return new MoreGameFragment();
    }

    @Override
    protected void initPresenters() {

        moreGameView = new MoreGameView(getActivity());


        moreGamePresenter = new PageListPresenter();


        // The presenter gets the host activity and this fragment before it is bound to the view
        // and model, so both are in place by the time the view can call it.
        moreGamePresenter.setContext(getActivity());
        moreGamePresenter.setFragment(this);

        moreGameView.setPresenter(moreGamePresenter);
        moreGamePresenter.setViewAndModel(moreGameView, new MoreGameRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = moreGameView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_more_game"));
        moreGameView.initView();
        moreGameView.initData();
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        // Does no loading here and simply returns false.
        return false;
    }
}
