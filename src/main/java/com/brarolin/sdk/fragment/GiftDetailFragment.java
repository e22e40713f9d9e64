/*
 * Shows one gift's details: newInstance stores the whole FloatBean as a parcelable argument, and
 * initPresenters extracts its gift item and para3 as a position, builds a GiftDetailView from
 * them, and wires it to a GiftCodePresenter with a GiftClaimRequest model. getRootView then
 * inflates fragment_gift_detail through the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.GiftClaimRequest;
import com.brarolin.sdk.mvp.presenter.GiftCodePresenter;
import com.brarolin.sdk.mvp.view.GiftDetailView;
import com.brarolin.sdk.utils.MResourceUtils;

public class GiftDetailFragment extends BaseFragment {

    private GiftDetailView view;
    private GiftCodePresenter presenter;

    public static GiftDetailFragment newInstance(FloatBean bean) {
        GiftDetailFragment fragment = new GiftDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance, which always sets them.
        FloatBean bean = arguments.getParcelable("data");
        GiftBean.Item giftBean = null;
        // Position stays -1 and the item stays null when the bean or its gift is missing; para3 is
        // read only when a gift is present.
        int position = -1;
        if (bean != null && bean.getGiftBean() != null) {
            giftBean = bean.getGiftBean();
            position = bean.getPara3();
        }
        view = new GiftDetailView(getActivity(), giftBean, position);

        presenter = new GiftCodePresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new GiftClaimRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gift_detail"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
