/*
 * Shows one gift list chosen by an integer type: newInstance stores the type in the arguments,
 * initPresenters passes it to a GiftListView wired to a ListPresenter with a GiftRequest model,
 * and loadData asks the view to refresh its gifts.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.GiftRequest;
import com.brarolin.sdk.mvp.presenter.ListPresenter;
import com.brarolin.sdk.mvp.view.GiftListView;
import com.brarolin.sdk.utils.MResourceUtils;

public class GiftItemFragment extends BaseFragment {

    private GiftListView view;
    private ListPresenter presenter;

    public static GiftItemFragment newInstance(int type) {
        GiftItemFragment fragment = new GiftItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        // getArguments is dereferenced directly, so this fragment must come from newInstance; a
        // missing type key would read as 0.
        int type = getArguments().getInt("type");
        view = new GiftListView(getActivity(), type);

        presenter = new ListPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new GiftRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gift_item"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        // A non-refresh call reloads the gifts and flips refresh to true, so false in gives a
        // reload and true out, and true in gives true out with no work.
        if (!refresh) {
            view.refreshGifts();
            refresh = true;
        }
        return refresh;
    }

}
