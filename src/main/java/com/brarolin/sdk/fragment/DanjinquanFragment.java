/*
 * Hosts a coupon list: initPresenters ties a CouponListView to a CouponPresenter with a
 * CouponRequest model, getRootView inflates the fragment_danjinquan layout through that view, and
 * loadData triggers the view's data refresh.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.CouponRequest;
import com.brarolin.sdk.mvp.presenter.CouponPresenter;
import com.brarolin.sdk.mvp.view.CouponListView;
import com.brarolin.sdk.utils.MResourceUtils;

public class DanjinquanFragment extends BaseFragment {

    private CouponListView view;
    private CouponPresenter presenter;

    public static DanjinquanFragment newInstance() {
        DanjinquanFragment fragment = new DanjinquanFragment();
        return fragment;
    }

    @Override
    protected void initPresenters() {
        view = new CouponListView(getActivity());

        presenter = new CouponPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new CouponRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_danjinquan"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        // A call with refresh false makes the view refresh its data; with refresh true nothing is
        // done. Either way the method returns true, so the caller cannot tell the two cases apart
        // from the result.
        if (!refresh) {
            view.refreshData();
        }
        return true;
    }

}
