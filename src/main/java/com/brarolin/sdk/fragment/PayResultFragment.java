/*
 * Shows a payment result through MyPayResultView and a CheckOrderPresenter with an OrderRequest
 * model. newInstance copies para1, para2, para4 and the PayBean from a FloatBean into arguments
 * under payType, tradeNo, payNeed and data. initPresenters reads them back into the view's
 * constructor before wiring the presenter. getRootView then inflates fragment_wx_pay_result and
 * initializes the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.OrderRequest;
import com.brarolin.sdk.mvp.presenter.CheckOrderPresenter;
import com.brarolin.sdk.mvp.view.MyPayResultView;
import com.brarolin.sdk.utils.MResourceUtils;

public class PayResultFragment extends BaseFragment {

    private CheckOrderPresenter payResultPresenter;
    private MyPayResultView payResultView;

    public PayResultFragment() {
    }

    public static BaseFragment newInstance(FloatBean floatBean) {
        PayResultFragment fragment = new PayResultFragment();
        Bundle bundle=new Bundle();
        // A bundle is always attached, even an empty one when the FloatBean is null.
        if(floatBean!=null) {

            // Null parameters are stored as empty strings, so when a FloatBean is given, the view
            // never receives null for these three values.
            bundle.putString("payType", floatBean.getPara1() == null ? "" : floatBean.getPara1());
            bundle.putString("tradeNo", floatBean.getPara2() == null ? "" : floatBean.getPara2());
            bundle.putString("payNeed", floatBean.getPara4() == null ? "" : floatBean.getPara4());
            bundle.putParcelable("data", floatBean.getPayBean());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        String payType = "";
        String tradeNo = "";
        String payNeed = "";
        FloatBean.PayBean payBean=null;
        // With a null FloatBean the bundle is empty, so getString returns null and overwrites the
        // empty defaults; the view then gets null strings and a null PayBean.
        if(getArguments()!=null){
             payType = getArguments().getString("payType");
             tradeNo = getArguments().getString("tradeNo");
             payNeed = getArguments().getString("payNeed");
             payBean = getArguments().getParcelable("data");
        }

        payResultView = new MyPayResultView(this.getActivity(),payType,tradeNo,payNeed,payBean);


        payResultPresenter = new CheckOrderPresenter();
        payResultPresenter.setContext(getActivity());
        payResultPresenter.setFragment(this);

        payResultView.setPresenter(payResultPresenter);
        payResultPresenter.setViewAndModel(payResultView, new OrderRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = payResultView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_wx_pay_result"));
        payResultView.initView();
        payResultView.initData();
        return rootView;
    }

    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
