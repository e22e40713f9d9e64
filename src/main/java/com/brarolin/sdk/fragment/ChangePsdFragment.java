/*
 * Hosts the change-password screen by pairing a ChangePasswordView with a ChangePasswordPresenter
 * whose model is an SmsRequest. The wiring happens in initPresenters; getRootView then inflates
 * the fragment_change_psd layout through the view and runs its setup, so it depends on
 * initPresenters having set the view field.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.SmsRequest;
import com.brarolin.sdk.mvp.presenter.ChangePasswordPresenter;
import com.brarolin.sdk.mvp.view.ChangePasswordView;
import com.brarolin.sdk.utils.MResourceUtils;

public class ChangePsdFragment extends BaseFragment {

    private ChangePasswordView view;
    private ChangePasswordPresenter presenter;

    public static ChangePsdFragment newInstance() {
        ChangePsdFragment fragment = new ChangePsdFragment();
        return fragment;
    }

    @Override
    protected void initPresenters() {
        view = new ChangePasswordView(getActivity());

        presenter = new ChangePasswordPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new SmsRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is resolved from its name at run time through MResourceUtils; initView and
        // initData then run on the same view before its root is returned.
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_change_psd"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
