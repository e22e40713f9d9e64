/*
 * Hosts the second find-password step, which takes a change token and a phone number. newInstance
 * copies them from a FloatBean's para1 and para2 into the fragment arguments, initPresenters reads
 * them back and gives them to a ResetPasswordView, and that view is wired to a SubmitPresenter
 * using a PasswordRequest model.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.PasswordRequest;
import com.brarolin.sdk.mvp.presenter.SubmitPresenter;
import com.brarolin.sdk.mvp.view.ResetPasswordView;
import com.brarolin.sdk.utils.MResourceUtils;

public class FindPsdTwoFragment extends BaseFragment {

    private ResetPasswordView view;
    private SubmitPresenter presenter;

    public static FindPsdTwoFragment newInstance(FloatBean bean) {
        FindPsdTwoFragment fragment = new FindPsdTwoFragment();
        Bundle bundle = new Bundle();
        if (bean != null) {
            // Empty or null values are left out of the bundle, so a bean whose para1 is empty
            // gives a bundle with no changeToken key.
            if (!TextUtils.isEmpty(bean.getPara1())) {
                bundle.putString("changeToken", bean.getPara1());
            }
            if (!TextUtils.isEmpty(bean.getPara2())) {
                bundle.putString("phone", bean.getPara2());
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        String changeToken = "";
        String phone = "";
        // The empty-string defaults apply only when there are no arguments at all; if the bundle
        // exists but lacks a key, Bundle.getString returns null, so the view can receive null for
        // either value.
        if (arguments != null) {
            changeToken = arguments.getString("changeToken");
            phone = arguments.getString("phone");
        }

        view = new ResetPasswordView(getActivity(), changeToken, phone);

        presenter = new SubmitPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new PasswordRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_findpsd_2"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
