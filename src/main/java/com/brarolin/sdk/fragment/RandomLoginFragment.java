/*
 * Random login screen that takes no arguments. initPresenters wires a RandomLoginView to a
 * RandomLoginPresenter, giving the presenter the activity context and this fragment. getRootView
 * then inflates the fragment_random_login layout into that view and runs its initView and
 * initData.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.RandomLoginRequest;
import com.brarolin.sdk.mvp.presenter.RandomLoginPresenter;
import com.brarolin.sdk.mvp.view.RandomLoginView;
import com.brarolin.sdk.utils.MResourceUtils;

public class RandomLoginFragment extends BaseFragment {


    private RandomLoginPresenter randomLoginPresenter;
    private RandomLoginView randomLoginView;

    /**
     * Plain factory; no arguments bundle is attached.
     */
    public static RandomLoginFragment newInstance() {
        RandomLoginFragment fragment = new RandomLoginFragment();

        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = randomLoginView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_random_login"));
        randomLoginView.initView();
        randomLoginView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {

        // Must exist before getRootView, which dereferences randomLoginView without a null check.
        randomLoginView = new RandomLoginView(getActivity());
        randomLoginPresenter = new RandomLoginPresenter();
        randomLoginPresenter.setContext(getActivity());
        randomLoginPresenter.setFragment(this);
        randomLoginView.setPresenter(randomLoginPresenter);
        // The presenter is paired with RandomLoginRequest as its model.
        randomLoginPresenter.setViewAndModel(randomLoginView, new RandomLoginRequest());

    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
