/*
 * Web page screen. newInstance copies a URL, a title and an integer mode from a FloatBean's para1,
 * para2 and para3 into the arguments. initPresenters reads them back and builds a WebPageView from
 * them. getRootView inflates the fragment_the_web layout into that view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.WebPageView;
import com.brarolin.sdk.utils.MResourceUtils;

public class WebFragment extends BaseFragment {


    private WebPageView webView;

    /**
     * A null bean gives an empty url and title and mode 0; a null para1 or para2 also falls back
     * to an empty string.
     */
    public static WebFragment newInstance(FloatBean floatBean) {
        String url = "";
        String title = "";
        int isSystenOpen = 0;
        if (floatBean != null) {
            if (floatBean.getPara1() != null)
                url = floatBean.getPara1();
            if (floatBean.getPara2() != null)
                title = floatBean.getPara2();
            isSystenOpen = floatBean.getPara3();
        }
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putInt("isSystenOpen", isSystenOpen);
        // Always set, which initPresenters relies on since it reads the arguments without a null
        // check.
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = webView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_the_web"));
        webView.initView();
        webView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {

        Bundle b = getArguments();
        String url = b.getString("url");
        String title = b.getString("title");
        int isSystenOpen = b.getInt("isSystenOpen", 0);
        webView = new WebPageView(getActivity(), url, title, isSystenOpen);
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
