/*
 * Hosts the account login screen. newInstance packs a status code and an auto-login flag from a
 * FloatBean into the arguments, and initPresenters reads them back to build an AccountLoginView
 * and a LoginPresenter backed by a LoginRemote model. getRootView then inflates and initializes
 * that view without a null check, so initPresenters must have run first.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.LoginRemote;
import com.brarolin.sdk.mvp.presenter.LoginPresenter;
import com.brarolin.sdk.mvp.view.AccountLoginView;
import com.brarolin.sdk.utils.MResourceUtils;

public class AccountLoginFragment extends BaseFragment {


    private LoginPresenter loginPresenter;
    private AccountLoginView loginView;

    /**
     * With a null bean only status 0 is stored; the auto key is then absent and the later
     * getBoolean yields false.
     */
    public static AccountLoginFragment newInstance(FloatBean floatBean) {
        AccountLoginFragment fragment = new AccountLoginFragment();
        Bundle b = new Bundle();
        if (floatBean != null) {
            b.putInt("status", floatBean.getPara3());
            b.putBoolean("auto", floatBean.ismAutiLogin());
        } else {
            b.putInt("status", 0);
        }
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = loginView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_account_login"));
        loginView.initView();
        loginView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {
        int status = 0;
        boolean isAutoLogin = false;
        Bundle b = getArguments();
        if (b != null) {
            status = b.getInt("status", 0);
            isAutoLogin = b.getBoolean("auto");
        }

        loginView = new AccountLoginView(getActivity(), status, isAutoLogin, this);
        loginPresenter = new LoginPresenter();
        loginPresenter.setContext(getActivity());
        loginPresenter.setFragment(this);
        // View and presenter reference each other: the view gets the presenter here, and the next
        // line gives the presenter the view plus a fresh LoginRemote model.
        loginView.setPresenter(loginPresenter);
        loginPresenter.setViewAndModel(loginView, new LoginRemote());
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
