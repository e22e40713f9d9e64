/*
 * Hosts the MineView screen: the view is wired to a RealNameStatusPresenter that uses an
 * AccountRequest model, and getRootView inflates fragment_mine through the view before running
 * initView and initData. The view field is set only in initPresenters, which getRootView depends
 * on; loadData does nothing and returns false.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.AccountRequest;
import com.brarolin.sdk.mvp.presenter.RealNameStatusPresenter;
import com.brarolin.sdk.mvp.view.MineView;
import com.brarolin.sdk.utils.MResourceUtils;

public class MineFragment extends BaseFragment {

    private MineView view;
    private RealNameStatusPresenter presenter;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected void initPresenters() {
        view = new MineView(getActivity());

        presenter = new RealNameStatusPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        // setViewAndModel runs after view.setPresenter, so the view already points at the
        // presenter when the presenter receives it.
        presenter.setViewAndModel(view, new AccountRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_mine"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
