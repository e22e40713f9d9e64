/*
 * Registration screen built from a NormalRegisterView paired with a RegisterPresenter. The wiring
 * is done in initPresenters, and getRootView relies on it: it inflates fragment_normal_register
 * and initializes a view that already holds its presenter when initView and initData run.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.NormalRegisterRequest;
import com.brarolin.sdk.mvp.presenter.RegisterPresenter;
import com.brarolin.sdk.mvp.view.NormalRegisterView;
import com.brarolin.sdk.utils.MResourceUtils;

public class NormalRegisterFragment extends BaseFragment {

    private RegisterPresenter normalRegisterPresenter;
    private NormalRegisterView normalRegisterView;

    public NormalRegisterFragment() {

    }

    /**
     * No arguments are set, so the screen needs no input from the caller.
     */
    public static NormalRegisterFragment newInstance() {
        return new NormalRegisterFragment();
    }

    /**
     * The wiring order is view, presenter, context and fragment, then view and model. It ends with
     * a new NormalRegisterRequest as the model.
     */
    @Override
    protected void initPresenters() {

        normalRegisterView = new NormalRegisterView(this.getActivity());


        normalRegisterPresenter = new RegisterPresenter();


        normalRegisterPresenter.setContext(getActivity());
        normalRegisterPresenter.setFragment(this);

        normalRegisterView.setPresenter(normalRegisterPresenter);
        normalRegisterPresenter.setViewAndModel(normalRegisterView, new NormalRegisterRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the view created in initPresenters without a null check, so that method must run
        // before this one.
        View rootView = normalRegisterView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_normal_register"));
        normalRegisterView.initView();
        normalRegisterView.initData();
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        // Nothing is loaded here; the method only returns false.
        return false;
    }
}
