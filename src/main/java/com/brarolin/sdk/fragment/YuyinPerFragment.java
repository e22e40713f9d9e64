/*
 * Shows a VoiceRoomApplyView configured by an int isEx and wires it to a VoiceRoomApplyPresenter
 * backed by a VoiceRoomApplyRemote. newInstance copies isEx from the FloatBean's para3 into the
 * arguments. initPresenters reads it back before building the view and the presenter.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.VoiceRoomApplyRemote;
import com.brarolin.sdk.mvp.presenter.VoiceRoomApplyPresenter;
import com.brarolin.sdk.mvp.view.VoiceRoomApplyView;
import com.brarolin.sdk.utils.MResourceUtils;

public class YuyinPerFragment extends BaseFragment {

    private VoiceRoomApplyView view;
    private VoiceRoomApplyPresenter presenter;

    public static YuyinPerFragment newInstance(FloatBean floatBean) {
        // isEx stays 0 when floatBean is null; otherwise para3 is used as it is.
        int isEx = 0;
        if(floatBean != null) {
            isEx = floatBean.getPara3();
        }

        YuyinPerFragment fragment = new YuyinPerFragment();

        Bundle args = new Bundle();
        args.putInt("isEx", isEx);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_yuyin_per"));
        view.initView();
        view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle args = getArguments();
        int isEx = 0;
        if(args != null) {
            // getInt with default 0 covers a missing key and the outer null check covers a missing
            // Bundle, so the view gets 0 in either case.
            isEx = args.getInt("isEx", 0);
        }
        view = new VoiceRoomApplyView(getActivity(), isEx);
        presenter = new VoiceRoomApplyPresenter();
        presenter.setContext(getActivity());
        view.setPresenter(presenter);
        // Here setFragment follows view.setPresenter, while setViewAndModel stays last as in the
        // other fragments.
        presenter.setFragment(this);
        presenter.setViewAndModel(view, new VoiceRoomApplyRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
