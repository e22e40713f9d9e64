/*
 * Hosts a VoucherEntryView in the "fragment_yhq_question" layout, with no presenter, no arguments
 * and no data loading. initPresenters only builds the view, and getRootView inflates it and runs
 * initView before initData.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.VoucherEntryView;
import com.brarolin.sdk.utils.MResourceUtils;

public class YhqQuestionFragment extends BaseFragment {

    private VoucherEntryView view;

    public static BaseFragment newInstance() {

        YhqQuestionFragment fragment = new YhqQuestionFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_yhq_question"));

        view.initView();
        view.initData();

        return rootView;
    }

    @Override
    protected void initPresenters() {

        // The view is built from the activity alone, and no presenter is set, unlike the
        // presenter-backed fragments.
        view = new VoucherEntryView(getActivity());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
