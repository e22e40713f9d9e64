/*
 * Shows one voice room and picks the view by ownership: the owner gets a VoiceAnchorRoom and
 * anyone else a VoiceAudienceRoom. newInstance caches the fragment in a static field.
 * initPresenters reads the room item from the arguments and compares its owner with
 * CommUtils.getUserId(). It then builds the matching view and wires it to a
 * VoiceRoomDeletePresenter backed by a ChatRoomRemote.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.ChatRoomRemote;
import com.brarolin.sdk.mvp.presenter.VoiceRoomDeletePresenter;
import com.brarolin.sdk.mvp.view.VoiceAnchorRoom;
import com.brarolin.sdk.mvp.view.VoiceAudienceRoom;
import com.brarolin.sdk.mvp.view.VoiceBaseRoom;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;

public class VoiceRoomFragment extends BaseFragment {

    private VoiceBaseRoom roomView;
    private VoiceRoomDeletePresenter presenter;

    /**
     * Shared across calls; newInstance fills this field and returns it.
     */
    public static VoiceRoomFragment instance= null;
    public static VoiceRoomFragment newInstance(FloatSerBean floatBean) {
        // When isDebugMode is false the cache is cleared first, so each call builds a new
        // fragment. In debug mode a fragment already stored is returned unchanged, and the
        // floatBean passed in is ignored.
        if(!SdkConstants.isDebugMode) {
            instance = null;
        }

        if(instance == null) {
            instance = new VoiceRoomFragment();
            VoiceBean.Item infoBean = null;
            if (floatBean != null) {
                if (floatBean.getVoiceRoomBean() != null) {
                    infoBean = floatBean.getVoiceRoomBean();
                }
            }

            Bundle args = new Bundle();
            // With no room item there is no "data" entry, so initPresenters reads null and falls
            // through to the audience view.
            if (infoBean != null) {
                args.putSerializable("data", infoBean);
            }
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = roomView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_voice_room"));
        roomView.initView();
        roomView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle args = getArguments();
        VoiceBean.Item infoBean = null;
        if(args != null) {
            infoBean = (VoiceBean.Item) args.getSerializable("data");
        }
        boolean isEqual = false;
        // Example: owner "u1" with current user "u1" gives VoiceAnchorRoom, and owner "u2" gives
        // VoiceAudienceRoom. A missing item, an empty owner or an empty user id also gives
        // VoiceAudienceRoom.
        if(infoBean != null && !TextUtils.isEmpty(infoBean.getOwner()) && !TextUtils.isEmpty(CommUtils.getUserId())) {
            isEqual = infoBean.getOwner().equals(CommUtils.getUserId());
            if(isEqual) {
                roomView = new VoiceAnchorRoom(getActivity(), infoBean, this);
            } else {
                roomView = new VoiceAudienceRoom(getActivity(), infoBean,this);
            }
        } else {
            roomView = new VoiceAudienceRoom(getActivity(), infoBean,this);
        }
        presenter = new VoiceRoomDeletePresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        roomView.setPresenter(presenter);
        presenter.setViewAndModel(roomView, new ChatRoomRemote());
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
