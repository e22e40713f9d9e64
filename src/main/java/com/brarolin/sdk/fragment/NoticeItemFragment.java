/*
 * Renders a single NoticeBean.Item in a NoticeItemView, with no presenter. The item travels as the
 * Parcelable argument data from newInstance to initPresenters. getRootView then inflates
 * fragment_item_notice and calls initView and initData.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.NoticeItemView;
import com.brarolin.sdk.utils.MResourceUtils;

public class NoticeItemFragment extends BaseFragment {

    private NoticeItemView noticeItemView;

    public NoticeItemFragment() {

    }

    public static NoticeItemFragment newInstance(NoticeBean.Item itemBean) {
        NoticeItemFragment noticeItemFragment = new NoticeItemFragment();
        Bundle bundle=new Bundle();
        // Passing the item through arguments keeps it when the system recreates the fragment
        // through its no-argument constructor.
        bundle.putParcelable("data",itemBean);
        noticeItemFragment.setArguments(bundle);
        return noticeItemFragment;
    }

    @Override
    protected void initPresenters() {
        // Relies on newInstance having set the arguments; they are read without a null check.
        NoticeBean.Item itemBean = getArguments().getParcelable("data");

        noticeItemView = new NoticeItemView(this.getActivity(),itemBean);


    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = noticeItemView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_item_notice"));
        noticeItemView.initView();
        noticeItemView.initData();
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
