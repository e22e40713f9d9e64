/*
 * Wires a CreateRoomView to a CreateVoiceRoomPresenter whose model is a CreateVoiceRoomRemote.
 * newInstance sets no arguments, so all setup happens in initPresenters. The presenter first
 * receives the activity and this fragment, then the view receives the presenter, and only then
 * does setViewAndModel link the presenter to the view and the model.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.CreateVoiceRoomRemote;
import com.brarolin.sdk.mvp.presenter.CreateVoiceRoomPresenter;
import com.brarolin.sdk.mvp.view.CreateRoomView;
import com.brarolin.sdk.utils.MResourceUtils;

public class VoiceRoomAddFragment extends BaseFragment {

    private CreateRoomView view;
    private CreateVoiceRoomPresenter presenter;

    public static VoiceRoomAddFragment newInstance() {

        VoiceRoomAddFragment fragment = new VoiceRoomAddFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_voice_room_add"));
        view.initView();
        view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        view = new CreateRoomView(getActivity());
        presenter = new CreateVoiceRoomPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        // This call comes last, after both sides hold their references, so the presenter is linked
        // to a view that already points back at it.
        presenter.setViewAndModel(view, new CreateVoiceRoomRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }

}
