/*
 * Red packet record screen that also keeps the most recently created instance in a static field,
 * returned by getInstance. newInstance stores the LingRedBean's group id and packets id as
 * arguments when they are present. initPresenters reads them back and builds a RedRecordView
 * driven by a RedRecordPresenter with a GiftPacketModel. Its presenter receives only the context,
 * not this fragment.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.LingRedBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.GiftPacketModel;
import com.brarolin.sdk.mvp.presenter.RedRecordPresenter;
import com.brarolin.sdk.mvp.view.RedRecordView;
import com.brarolin.sdk.utils.MResourceUtils;

public class RedRecordFragment extends BaseFragment {


    private RedRecordPresenter redRecordPresenter;
    private RedRecordView redRecordView;
    /**
     * Overwritten by each newInstance call and never cleared here, so getInstance returns the
     * latest fragment created, or null before the first call.
     */
    private static RedRecordFragment instance = null;

    public static RedRecordFragment getInstance() {
        return instance;
    }

    public static RedRecordFragment newInstance(FloatBean floatSerBean) {

        instance = new RedRecordFragment();
        // Arguments are set only when both the bean and its LingRedBean are non-null.
        if (floatSerBean != null) {
            if (floatSerBean.getLingRedBean() != null) {
                LingRedBean lingRedBean = floatSerBean.getLingRedBean();
                Bundle b = new Bundle();
                b.putString("GroupId", lingRedBean.getGroupId());
                b.putString("packets_id", lingRedBean.getPackets_id());
                instance.setArguments(b);
            }
        }
        return instance;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = redRecordView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "activity_red_record"));
        redRecordView.initView();
        redRecordView.initData();
        return view;
    }

    @Override
    protected void initPresenters() {
        String strGroupId = "";
        String strPacketsId = "";

        Bundle b = getArguments();
        if (b != null) {
            // On a present bundle a missing key yields null from getString; the empty-string
            // defaults apply only when there is no bundle.
            strGroupId = b.getString("GroupId");
            strPacketsId  = b.getString("packets_id");
        }
        redRecordView = new RedRecordView(getActivity(),strGroupId,strPacketsId);
        redRecordPresenter = new RedRecordPresenter();
        redRecordPresenter.setContext(getActivity());
        redRecordView.setPresenter(redRecordPresenter);
        redRecordPresenter.setViewAndModel(redRecordView, new GiftPacketModel());

    }

    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
