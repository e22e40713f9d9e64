/*
 * Shows an UpdateView for the update information carried by a FloatBean. newInstance stores that
 * UpdateInfoBean as a Parcelable under "data", and initPresenters reads it back to construct the
 * view, so the data travels through the fragment arguments.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.UpdateView;
import com.brarolin.sdk.utils.MResourceUtils;

public class UpdateFragment extends BaseFragment {

    private UpdateView updateView;

    public static UpdateFragment newInstance(FloatBean floatBean) {
        UpdateFragment fragment = new UpdateFragment();
        // This stays null when floatBean or its update bean is null; the null is still put under
        // "data", and the view is then built with null.
        UpdateInfoBean updateBean = null;
        if(floatBean != null) {
            if (floatBean.getUpdateBean() != null) {
                updateBean = floatBean.getUpdateBean();
            }
        }

        Bundle args = new Bundle();
        args.putParcelable("data", updateBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = updateView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_update"));
        updateView.initView();
        updateView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle args = getArguments();
        UpdateInfoBean infoBean = null;
        // Fragments made by newInstance always have arguments; this check covers a fragment
        // created some other way, and leaves infoBean null.
        if(args != null) {
            infoBean = args.getParcelable("data");
        }
        updateView = new UpdateView(getActivity(), infoBean);
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
