/*
 * Hosts a gift screen made of a single GiftView that receives this fragment directly; no presenter
 * or model is created here. getRootView inflates the fragment_gift layout through the view and
 * runs its setup, and loadData does nothing and returns false.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.GiftView;
import com.brarolin.sdk.utils.MResourceUtils;

public class GiftFragment extends BaseFragment {

    private GiftView view;

    public static GiftFragment newInstance() {
        GiftFragment fragment = new GiftFragment();
        return fragment;
    }

    @Override
    protected void initPresenters() {
        view = new GiftView(getActivity(), this);
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gift"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
