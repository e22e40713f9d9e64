/*
 * Hosts a tabbed pager, a TabPagerView that receives this fragment, and lets callers pick the
 * visible tab through setTabIndex whether or not the view exists yet. No presenter is created;
 * loadData does nothing and returns false.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.TabPagerView;
import com.brarolin.sdk.utils.MResourceUtils;

public class WelfareFragment extends BaseFragment {

    private TabPagerView view;
    // remembered so the tab can be applied once the view is created
    private int index = 0;

    public static WelfareFragment newInstance() {
        WelfareFragment fragment = new WelfareFragment();
        return fragment;
    }

    public void setTabIndex(int index) {
        this.index = index;
        if (view != null) {
            view.switchTab(index);
        }
    }

    @Override
    protected void initPresenters() {
        view = new TabPagerView(getActivity(), this);
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_fuli"));
        view.initView();
        view.initData();
        // The stored index is applied after initView and initData; for example setTabIndex(2)
        // before creation switches nothing then, and the view opens on tab 2 here.
        view.switchTab(index);
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
