/*
 * Shows a WxPayResultView for one order and wires it to an OrderStatusPresenterImpl backed by a
 * TradeRemote. newInstance copies a url (para1), a trade number (para2) and a PayBean from the
 * FloatBean into the arguments. initPresenters reads them back and builds the view together with
 * this fragment. handleActivityResult is a separate entry point: it forwards a result to the base
 * handler and clears SdkConstants.isBackgrounded.
 */
package com.brarolin.sdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.TradeRemote;
import com.brarolin.sdk.mvp.presenter.OrderStatusPresenterImpl;
import com.brarolin.sdk.mvp.view.WxPayResultView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;

public class WxPayResultFragment extends BaseFragment {

    private WxPayResultView resultView;
    private OrderStatusPresenterImpl presenter;

    public static WxPayResultFragment newInstance(FloatBean floatBean) {
        String url = "";
        String tradeNo = "";
        com.brarolin.sdk.bean.FloatBean.PayBean payBean = null;
        if(floatBean != null) {
            // Null parameters become empty strings, so when a floatBean is given the stored url
            // and tradeNo are never null.
            url = floatBean.getPara1() == null? "":floatBean.getPara1();
            tradeNo = floatBean.getPara2() == null? "":floatBean.getPara2();
            payBean = floatBean.getPayBean();
        }

        WxPayResultFragment fragment = new WxPayResultFragment();

        Bundle args = new Bundle();
        // With a null floatBean the Bundle stays empty. initPresenters then gets null from
        // getString for url and tradeNo, not the empty defaults, and null for the PayBean.
        if(floatBean != null) {
            args.putString("url", url);
            args.putString("tradeNo", tradeNo);
            args.putParcelable("data", payBean);
        }

        fragment.setArguments(args);
        return fragment;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs after the base handler, so the shared static flag is false by the time the
        // method returns.
        SdkConstants.isBackgrounded = false;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = resultView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_wx_pay_result"));
        resultView.initView();
        resultView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        com.brarolin.sdk.bean.FloatBean.PayBean payBean = null;
        String url = "";
        String tradeNo = "";
        Bundle args = getArguments();
        if(args != null) {
            url = args.getString("url");
            tradeNo = args.getString("tradeNo");
            payBean = args.getParcelable("data");
        }
        resultView = new WxPayResultView(this, getActivity(), url, tradeNo, payBean);
        presenter = new OrderStatusPresenterImpl();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        resultView.setPresenter(presenter);
        presenter.setViewAndModel(resultView, new TradeRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
