/*
 * Wires a VoucherClaimView to a YhqListPresenter whose model is a CouponPartRemote. The order
 * matches the other presenter-backed fragments: presenter context and fragment, then
 * view.setPresenter, then setViewAndModel. Unlike most of them, loadData here does work.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.CouponPartRemote;
import com.brarolin.sdk.mvp.presenter.YhqListPresenter;
import com.brarolin.sdk.mvp.view.VoucherClaimView;
import com.brarolin.sdk.utils.MResourceUtils;

public class YhqLingFragment extends BaseFragment {

    private VoucherClaimView view;
    private YhqListPresenter presenter;

    public static YhqLingFragment newInstance() {

        YhqLingFragment fragment = new YhqLingFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_yhq_ling"));
        view.initView();
        view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        view = new VoucherClaimView(getActivity());
        presenter = new YhqListPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new CouponPartRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        // A first load (isLoadMore false) calls view.refresh(), and a load-more request does
        // nothing here. Both cases return true, unlike the fragments whose loadData returns false.
        if(!isLoadMore) {
            view.refresh();
        }
        return true;
    }
}
