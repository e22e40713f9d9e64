/*
 * Hosts the customer-service screen: initPresenters builds a KeFuView and a ServiceInfoPresenter
 * with a CustomerServiceRequest model, links them both ways and gives the presenter the activity
 * and this fragment, then getRootView inflates fragment_kefu through the view. loadData does no
 * work and returns false.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.CustomerServiceRequest;
import com.brarolin.sdk.mvp.presenter.ServiceInfoPresenter;
import com.brarolin.sdk.mvp.view.KeFuView;
import com.brarolin.sdk.utils.MResourceUtils;

public class ServiceFragment extends BaseFragment {

    private KeFuView view;
    private ServiceInfoPresenter presenter;

    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        return fragment;
    }

    @Override
    protected void initPresenters() {
        view = new KeFuView(getActivity());

        presenter = new ServiceInfoPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new CustomerServiceRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the view field set in initPresenters, so that must have run first or this line
        // throws a NullPointerException.
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_kefu"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
