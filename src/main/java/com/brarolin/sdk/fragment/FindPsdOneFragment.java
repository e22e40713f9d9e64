/*
 * Hosts the phone-verification view of the find-password flow: a FindPasswordPhoneView is paired
 * with a PhoneVerifyPresenter and a PhoneVerifyRequest model in initPresenters, and getRootView
 * inflates the fragment_findpsd_1 layout through that view. loadData does no work and returns
 * false.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.PhoneVerifyRequest;
import com.brarolin.sdk.mvp.presenter.PhoneVerifyPresenter;
import com.brarolin.sdk.mvp.view.FindPasswordPhoneView;
import com.brarolin.sdk.utils.MResourceUtils;

public class FindPsdOneFragment extends BaseFragment {

    private FindPasswordPhoneView view;
    private PhoneVerifyPresenter presenter;

    public static FindPsdOneFragment newInstance() {
        FindPsdOneFragment fragment = new FindPsdOneFragment();
        return fragment;
    }

    @Override
    protected void initPresenters() {
        view = new FindPasswordPhoneView(getActivity());

        // The presenter gets the activity as context and this fragment before being linked, and
        // setViewAndModel comes last so the view already holds the presenter when it runs.
        presenter = new PhoneVerifyPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new PhoneVerifyRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_findpsd_1"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
