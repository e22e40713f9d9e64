/*
 * Wires a VoiceRoomsView to a VoiceListPresenterImpl in initPresenters. The presenter gets the
 * activity and this fragment before the view receives it, and setViewAndModel then links it to the
 * view and a VoiceListRemote. getRootView inflates "fragment_voice_rooms" and runs initView before
 * initData, so initPresenters must already have created the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.VoiceListRemote;
import com.brarolin.sdk.mvp.presenter.VoiceListPresenterImpl;
import com.brarolin.sdk.mvp.view.VoiceRoomsView;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * List of voice rooms, backed by VoiceListPresenter with a VoiceListRemote model.
 */
public class VoiceRoomsFragment extends BaseFragment {

    private VoiceRoomsView roomsView;
    private VoiceListPresenterImpl presenter;

    public static VoiceRoomsFragment newInstance() {

        VoiceRoomsFragment fragment = new VoiceRoomsFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = roomsView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_voice_rooms"));
        roomsView.initView();
        roomsView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        roomsView = new VoiceRoomsView(getActivity());

        presenter = new VoiceListPresenterImpl();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        roomsView.setPresenter(presenter);
        presenter.setViewAndModel(roomsView, new VoiceListRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        // Returns false for either value of isLoadMore and does not touch the view.
        return false;
    }
}
