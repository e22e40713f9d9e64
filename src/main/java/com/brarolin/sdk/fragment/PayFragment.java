/*
 * Payment screen built from a FloatBean. newInstance stores the whole bean as a Parcelable
 * argument. initPresenters extracts its PayBean, which stays null if the bean or its PayBean is
 * missing, and builds a PayView driven by an OrderPresenter with a PayRequest model.
 * onVoucherSelected feeds a chosen voucher into that view once it exists.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.YhqBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.PayRequest;
import com.brarolin.sdk.mvp.presenter.OrderPresenter;
import com.brarolin.sdk.mvp.view.PayView;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 支付界面
 *
 */
public class PayFragment extends BaseFragment {


    private OrderPresenter payPresenter;
    private PayView payView;

    public static PayFragment newInstance(FloatBean floatBean) {
        PayFragment fragment = new PayFragment();
        Bundle b = new Bundle();
        b.putParcelable("FloatBean", floatBean);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * 代金券返回时调用此方法
     *
     * @param yhqBean 选择的代金券
     */
    public void onVoucherSelected(YhqBean yhqBean) {
        // Ignored if called before initPresenters has created payView.
        if (payView != null) {
            payView.getDefaultDjqSuccess(yhqBean);
        }
    }



    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = payView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_pay"));
        payView.initView();
        payView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {
        Bundle bundle = getArguments();
        // getArguments is not null-checked, so the fragment must come from newInstance, which
        // always sets an arguments bundle.
        FloatBean floatBean = (FloatBean) bundle.getParcelable("FloatBean");
        FloatBean.PayBean payBean = null;
        if (floatBean != null && floatBean.getPayBean() != null) {
            payBean = floatBean.getPayBean();
        }
        payView = new PayView(getActivity(), payBean);
        payPresenter = new OrderPresenter();
        payPresenter.setContext(getActivity());
        payPresenter.setFragment(this);
        payView.setPresenter(payPresenter);
        payPresenter.setViewAndModel(payView, new PayRequest());
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
