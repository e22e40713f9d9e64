/*
 * Shows a CouponSelectView built from an int type, a money string and a yhqId, and wires it to a
 * YhqRecordPresenter whose model is a CouponPartListRemote. newInstance stores the three values in
 * the arguments unchanged. initPresenters reads them back to build the view. loadData refreshes
 * the view on a first load.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.CouponPartListRemote;
import com.brarolin.sdk.mvp.presenter.YhqRecordPresenter;
import com.brarolin.sdk.mvp.view.CouponSelectView;
import com.brarolin.sdk.utils.MResourceUtils;

public class YhqPartFragment extends BaseFragment {

    private CouponSelectView view;
    private YhqRecordPresenter presenter;

    public static YhqPartFragment newInstance(int type, String money, String yhqId) {

        YhqPartFragment fragment = new YhqPartFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        // Values are stored as given, including null; unlike YhqFragment, no defaults are applied
        // here.
        args.putString("money", money);
        args.putString("yhqId", yhqId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_yhq_part"));
        view.initView();
        view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // There is no null check on the arguments, so the fragment must be created through
        // newInstance.
        Bundle args = getArguments();
        int type = args.getInt("type");
        String money = args.getString("money");
        String yhqId = args.getString("yhqId");
        view = new CouponSelectView(getActivity(), type, money, yhqId);
        presenter = new YhqRecordPresenter();
        presenter.setContext(getActivity());
        view.setPresenter(presenter);
        presenter.setFragment(this);
        presenter.setViewAndModel(view, new CouponPartListRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        // isLoadMore false refreshes the view and true does nothing; both return true.
        if(!isLoadMore) {
            view.refresh();
        }
        return true;
    }
}
