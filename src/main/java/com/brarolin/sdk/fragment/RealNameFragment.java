/*
 * Real-name verification screen. newInstance sets isLoginIn to true whenever a FloatSerBean is
 * given, and adds its getXiaoHaoBean result under the data key when that is non-null.
 * initPresenters reads data back as a XiaoHaoBean.Item together with the flag. It then builds a
 * RealNameAuthView driven by a VerifyPresenter with a RealNameModel.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.RealNameModel;
import com.brarolin.sdk.mvp.presenter.VerifyPresenter;
import com.brarolin.sdk.mvp.view.RealNameAuthView;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 实名制
 *
 */
public class RealNameFragment extends BaseFragment {


    private VerifyPresenter realNamePresenter;
    private RealNameAuthView realNameView;

    public static RealNameFragment newInstance(FloatSerBean floatSerBean) {
        RealNameFragment realNameFragment = new RealNameFragment();
        Bundle bundle = new Bundle();
        if (floatSerBean != null) {
            bundle.putBoolean("isLoginIn", true);
            if (floatSerBean.getXiaoHaoBean() != null) {
                bundle.putSerializable("data", floatSerBean.getXiaoHaoBean());
            }
        }
        // Arguments are always set, even for a null bean; the bundle is then empty and
        // initPresenters gets a null item and a false flag.
        realNameFragment.setArguments(bundle);
        return realNameFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = realNameView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_real_name"));
        realNameView.initView();
        realNameView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {
        // Defaults used when no bundle exists; with a bundle, missing keys also yield null and
        // false.
        XiaoHaoBean.Item mItem = null;
        boolean flag = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mItem = (XiaoHaoBean.Item) bundle.getSerializable("data");
            flag = bundle.getBoolean("isLoginIn");
        }
        realNameView = new RealNameAuthView(getActivity(), mItem, flag);
        realNamePresenter = new VerifyPresenter();
        realNamePresenter.setContext(getActivity());
        realNamePresenter.setFragment(this);
        realNameView.setPresenter(realNamePresenter);
        realNamePresenter.setViewAndModel(realNameView, new RealNameModel());
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
