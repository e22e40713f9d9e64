/*
 * Hosts a red-packet view: newInstance keeps the bean's LingRedBean as a parcelable argument,
 * initPresenters unpacks its packet id, group id, nickname, is_log flag, message id and blessing
 * text into a LingRedView, and that view is wired to a RedPacketPresenter with a RedPacketRequest
 * model. getRootView inflates the activity_red_ling layout, and the static getInstance returns the
 * fragment last built by newInstance.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.LingRedBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.RedPacketRequest;
import com.brarolin.sdk.mvp.presenter.RedPacketPresenter;
import com.brarolin.sdk.mvp.view.LingRedView;
import com.brarolin.sdk.utils.MResourceUtils;

public class RedPacketFragment extends BaseFragment {

    private LingRedView view;
    private RedPacketPresenter presenter;
    // last instance created by newInstance
    private static RedPacketFragment instance;

    /**
     * Returns null until newInstance has been called once.
     */
    public static RedPacketFragment getInstance() {
        return instance;
    }

    public static RedPacketFragment newInstance(FloatBean bean) {
        instance = new RedPacketFragment();
        // Arguments are set only when a LingRedBean is present; otherwise getArguments is null
        // later and every field keeps its default of empty text or 0.
        if (bean != null && bean.getLingRedBean() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", bean.getLingRedBean());
            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    protected void initPresenters() {
        Bundle bundle = getArguments();

        String packets_id = "";
        String group_id = "";
        String nick_name = "";
        int is_log = 0;
        String msg_id = "";
        String bless_str = "";
        if (bundle != null) {
            LingRedBean bean = bundle.getParcelable("data");
            if (bean != null) {
                // The bean's getters feed the view as returned; a null field in the bean passes
                // through as null, since the empty defaults are overwritten here.
                packets_id = bean.getPackets_id();
                group_id = bean.getGroupId();
                nick_name = bean.getNickName();
                is_log = bean.getIs_log();
                msg_id = bean.getMsgId();
                bless_str = bean.getBlessStr();
            }
        }
        view = new LingRedView(getActivity(), packets_id, group_id, nick_name, is_log, msg_id, bless_str);

        presenter = new RedPacketPresenter();
        presenter.setContext(getActivity());
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new RedPacketRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "activity_red_ling"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
