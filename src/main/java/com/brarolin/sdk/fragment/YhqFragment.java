/*
 * Hosts a VoucherTabView built from a money string and a yhqId taken from a FloatBean. newInstance
 * stores both in the arguments with defaults. initPresenters reads them back and passes them, with
 * this fragment, to the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.VoucherTabView;
import com.brarolin.sdk.utils.MResourceUtils;

public class YhqFragment extends BaseFragment{

    private VoucherTabView view;

    public static BaseFragment newInstance(FloatBean data) {
        // The defaults are "0" for money and "" for yhqId. A para value replaces its default only
        // when TextUtils.isEmpty returns false, so para1 = "" still yields "0".
        String money = "0";
        String yhqId = "";
        if(data != null) {
            if(!TextUtils.isEmpty(data.getPara1())) {
                money = data.getPara1();
            }
            if(!TextUtils.isEmpty(data.getPara2())) {
                yhqId = data.getPara2();
            }
        }
        YhqFragment fragment = new YhqFragment();
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("yhqId", yhqId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_yhq"));

        view.initView();
        view.initData();

        return rootView;
    }

    @Override
    protected void initPresenters() {
        // The arguments are read without a null check, so the fragment must come from newInstance,
        // which always sets both keys.
        String money = getArguments().getString("money");
        String yhqId = getArguments().getString("yhqId");
        view = new VoucherTabView(getActivity(), this, money, yhqId);
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
