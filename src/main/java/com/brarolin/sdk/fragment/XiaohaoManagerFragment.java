/*
 * Wires a XiaoHaoManagerView to a XiaoHaoPresenter whose model is an AltAccountRemote.
 * initPresenters gives the presenter the activity and this fragment, hands the presenter to the
 * view, and finally links presenter, view and model. getRootView inflates
 * "fragment_xiaohao_manager" and runs initView before initData on the view that initPresenters
 * must already have built. newInstance sets no arguments.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.AltAccountRemote;
import com.brarolin.sdk.mvp.presenter.XiaoHaoPresenter;
import com.brarolin.sdk.mvp.view.XiaoHaoManagerView;
import com.brarolin.sdk.utils.MResourceUtils;

public class XiaohaoManagerFragment extends BaseFragment {

    private XiaoHaoManagerView view;
    private XiaoHaoPresenter presenter;

    public static XiaohaoManagerFragment newInstance() {

        XiaohaoManagerFragment fragment = new XiaohaoManagerFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_xiaohao_manager"));
        view.initView();
        view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        view = new XiaoHaoManagerView(getActivity());

        presenter = new XiaoHaoPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new AltAccountRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        // Returns false for both values of isLoadMore and leaves the view untouched.
        return false;
    }
}
