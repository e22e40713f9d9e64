/*
 * Real-name status screen built the same way as the verification screen but with different
 * collaborators. newInstance sets isLoginIn to true for any non-null FloatSerBean and adds its
 * getXiaoHaoBean result under data when present. initPresenters reads these into a
 * XiaoHaoBean.Item and a flag, and builds a RealStatusView driven by a RealNamePresenter with a
 * GameUserModel.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.GameUserModel;
import com.brarolin.sdk.mvp.presenter.RealNamePresenter;
import com.brarolin.sdk.mvp.view.RealStatusView;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 实名制
 *
 */
public class RealNameStatusFragment extends BaseFragment {


    private RealNamePresenter realNameStatusPresenter;
    private RealStatusView realNameStatusView;

    public static RealNameStatusFragment newInstance(FloatSerBean floatSerBean) {
        RealNameStatusFragment fragment = new RealNameStatusFragment();
        Bundle b = new Bundle();
        if (floatSerBean != null) {
            b.putBoolean("isLoginIn", true);
            if (floatSerBean.getXiaoHaoBean() != null) {
                b.putSerializable("data", floatSerBean.getXiaoHaoBean());
            }
        }
        // Set even for a null bean, so initPresenters always finds a bundle, possibly empty.
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = realNameStatusView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_realname_status"));
        realNameStatusView.initView();
        realNameStatusView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {
        // A missing data key leaves the item null and a missing isLoginIn leaves the flag false.
        XiaoHaoBean.Item mItem = null;
        boolean flag = false;
        Bundle b = getArguments();
        if (b != null) {
            flag  = b.getBoolean("isLoginIn");
            mItem= (XiaoHaoBean.Item)b.getSerializable("data");
        }

        realNameStatusView = new RealStatusView(getActivity(), mItem, flag);
        realNameStatusPresenter = new RealNamePresenter();
        realNameStatusPresenter.setContext(getActivity());
        realNameStatusPresenter.setFragment(this);
        realNameStatusView.setPresenter(realNameStatusPresenter);
        realNameStatusPresenter.setViewAndModel(realNameStatusView, new GameUserModel());
    }


    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
