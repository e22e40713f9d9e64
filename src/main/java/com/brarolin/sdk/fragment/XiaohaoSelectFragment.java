/*
 * Uses the same wiring as the other presenter-backed fragments, here with a XiaoHaoView and the
 * "fragment_xiaohao_select" layout. initPresenters builds the view, gives the presenter the
 * activity and this fragment, passes the presenter to the view, then calls setViewAndModel last.
 * getRootView needs that view to exist and runs initView before initData. The fragment takes no
 * arguments.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.AltAccountSelectRemote;
import com.brarolin.sdk.mvp.presenter.XiaoHaoSelectPresenter;
import com.brarolin.sdk.mvp.view.XiaoHaoView;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * Alt-account selection screen, using XiaoHaoSelectPresenter with an AltAccountSelectRemote
 * model.
 */
public class XiaohaoSelectFragment extends BaseFragment {

    private XiaoHaoView view;
    private XiaoHaoSelectPresenter presenter;

    public static XiaohaoSelectFragment newInstance() {

        XiaohaoSelectFragment fragment = new XiaohaoSelectFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_xiaohao_select"));
        view.initView();
        view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        view = new XiaoHaoView(getActivity());
        presenter = new XiaoHaoSelectPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        // setViewAndModel comes after setPresenter, so the presenter is joined to a view that
        // already holds it.
        presenter.setViewAndModel(view, new AltAccountSelectRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
