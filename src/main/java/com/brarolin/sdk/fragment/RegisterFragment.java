/*
 * Registration screen with no arguments. initPresenters pairs a RegisterView with a
 * MobileRegisterPresenter that uses a RegisterRequest model and holds the activity context and
 * this fragment. getRootView inflates the fragment_register layout into that view and initializes
 * it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.RegisterRequest;
import com.brarolin.sdk.mvp.presenter.MobileRegisterPresenter;
import com.brarolin.sdk.mvp.view.RegisterView;
import com.brarolin.sdk.utils.MResourceUtils;

public class RegisterFragment extends BaseFragment {


    private MobileRegisterPresenter registerPresenter;
    private RegisterView registerView;

    /**
     * Plain factory; no arguments bundle is attached.
     */
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = registerView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_register"));
        registerView.initView();
        registerView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {
        // getRootView relies on this view existing, since it calls it without a null check.
        registerView = new RegisterView(getActivity());
        registerPresenter = new MobileRegisterPresenter();
        registerPresenter.setContext(getActivity());
        registerPresenter.setFragment(this);
        registerView.setPresenter(registerPresenter);
        registerPresenter.setViewAndModel(registerView, new RegisterRequest());
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
