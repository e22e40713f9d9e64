/*
 * Shows one notice, taken from a FloatBean, in a NoticeDetailView that has no presenter.
 * newInstance stores the notice as the Parcelable argument data. initPresenters reads it back to
 * build the view, and getRootView inflates fragment_notice_detail and initializes it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.NoticeDetailView;
import com.brarolin.sdk.utils.MResourceUtils;

public class NoticeDetailFragment extends BaseFragment {

    private NoticeDetailView noticeDetailView;

    public NoticeDetailFragment() {

    }

    public static NoticeDetailFragment newInstance(FloatBean floatBean) {

        NoticeBean.Item itemBean =null;
        // A null FloatBean does not fail here: a null notice is stored under data, and the view
        // later receives null.
        if(floatBean!=null){
            itemBean = floatBean.getNoticeBean();
        }
        NoticeDetailFragment noticeDetailFragment = new NoticeDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("data",itemBean);
        noticeDetailFragment.setArguments(bundle);
        return noticeDetailFragment;
    }



    @Override
    protected void initPresenters() {
        // getArguments is not null-checked because newInstance always sets a bundle; a fragment
        // built with the bare constructor would fail here.
        NoticeBean.Item itemBean = getArguments().getParcelable("data");

        noticeDetailView = new NoticeDetailView(this.getActivity(),itemBean);


    }


    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = noticeDetailView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_notice_detail"));
        noticeDetailView.initView();
        noticeDetailView.initData();
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
