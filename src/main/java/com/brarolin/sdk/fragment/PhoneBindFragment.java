/*
 * Phone binding screen. newInstance stores the FloatBean's para1 as a changeToken argument, but
 * only when it is non-empty. initPresenters builds a PhoneBindView with that token and pairs it
 * with a PhoneBindPresenter using a PhoneBindRequest model. getRootView inflates and initializes
 * the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.PhoneBindRequest;
import com.brarolin.sdk.mvp.presenter.PhoneBindPresenter;
import com.brarolin.sdk.mvp.view.PhoneBindView;
import com.brarolin.sdk.utils.MResourceUtils;

public class PhoneBindFragment extends BaseFragment {

    private PhoneBindPresenter phoneBindPresenter;
    private PhoneBindView phoneBindView;

    public static PhoneBindFragment newInstance(FloatBean floatBean) {
        PhoneBindFragment phoneBindFragment = new PhoneBindFragment();
        // Without a non-empty para1 no arguments are set at all, so getArguments returns null
        // later and the empty-string token is kept.
        if (floatBean != null && !TextUtils.isEmpty(floatBean.getPara1())) {
            Bundle b = new Bundle();
            b.putString("changeToken", floatBean.getPara1());
            phoneBindFragment.setArguments(b);
        }
        return phoneBindFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = phoneBindView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_phone_bind"));
        phoneBindView.initView();
        phoneBindView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {
        // Stays empty when no arguments exist; otherwise it is replaced by the stored token.
        String changeToken = "";
        Bundle b = getArguments();
        if (b != null) {
            changeToken = b.getString("changeToken");
        }
        phoneBindView = new PhoneBindView(getActivity(), changeToken);
        phoneBindPresenter = new PhoneBindPresenter();
        phoneBindPresenter.setContext(getActivity());
        phoneBindPresenter.setFragment(this);
        phoneBindView.setPresenter(phoneBindPresenter);
        phoneBindPresenter.setViewAndModel(phoneBindView, new PhoneBindRequest());
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
