/*
 * Hosts the phone-rebinding screen: initPresenters builds a PhoneRebindView and an
 * AccountPresenter and links them both ways with an SmsRemote model, then getRootView inflates the
 * layout named fragment_change_phone through that view. Because getRootView dereferences the view
 * field, initPresenters must have run first.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.SmsRemote;
import com.brarolin.sdk.mvp.presenter.AccountPresenter;
import com.brarolin.sdk.mvp.view.PhoneRebindView;
import com.brarolin.sdk.utils.MResourceUtils;

public class ChangePhoneFragment extends BaseFragment {

    private PhoneRebindView view;
    private AccountPresenter presenter;

    public static ChangePhoneFragment newInstance() {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        return fragment;
    }

    @Override
    protected void initPresenters() {
        // The view is created before the presenter so the same instance can be handed to both
        // setPresenter and setViewAndModel below.
        view = new PhoneRebindView(getActivity());

        presenter = new AccountPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new SmsRemote());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_change_phone"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
