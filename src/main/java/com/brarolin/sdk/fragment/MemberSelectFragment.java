/*
 * Wraps a MemberSelectView for picking members, optionally tied to a seat. Every setter caches its
 * value in a field and forwards it to memberSelectView only when that view exists. initPresenters
 * creates the view with the shared members list, the listener and the mode. getRootView then
 * replays multi-select, members, seat index and seat-closed state, so configuration set before the
 * view exists is not lost.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.MemberSelectView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.tengxunim.trtc.MemberEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberSelectFragment extends BaseFragment {

    private MemberSelectView memberSelectView;
    /**
     * The same list instance is handed to MemberSelectView in initPresenters; setMembers refills
     * it in place instead of replacing it, so the view's reference stays the same list.
     */
    private  List<MemberEntity> members = new ArrayList<>();
    private boolean multiSelect = false;
    private int mode = 0;
    private MemberSelectView.MemberSelectListener listener;
    private int seatIndex;
    private boolean seatClose;

    /**
     * Reapplies only the multi-select flag; members, seat and mode are not refreshed here.
     */
    public void refreshView() {
        if(memberSelectView != null) {
            memberSelectView.setMultiSelect(multiSelect);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        if(memberSelectView != null) {
            memberSelectView.setMode(this.mode);
        }
    }

    public void setListener(MemberSelectView.MemberSelectListener listener) {
        this.listener = listener;
        if(memberSelectView != null) {
            memberSelectView.setListener(this.listener);
        }
    }

    /**
     * Clears first, so a null or empty argument leaves the list empty; e.g. passing three members
     * after five leaves exactly three.
     */
    public void setMembers(List<MemberEntity> members) {
        this.members.clear();
        if(members != null && members.size() != 0) {
            this.members.addAll(members);
        }
        if(memberSelectView != null) {
            memberSelectView.setMembers(this.members);
        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        if(memberSelectView != null) {
            memberSelectView.setMultiSelect(this.multiSelect);
        }
    }

    /**
     * Alias for setMembers.
     */
    public void setMemberList(List<MemberEntity> members) {
        setMembers(members);
    }

    /**
     * Alias for setListener.
     */
    public void setSeatActionListener(MemberSelectView.MemberSelectListener listener) {
        setListener(listener);
    }

    public void setSelectSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
        if(memberSelectView != null) {
            memberSelectView.setSelectSeatIndex(seatIndex);
        }
    }

    public void setSeatClose(boolean seatClose) {
        this.seatClose = seatClose;
        if(memberSelectView != null) {
            memberSelectView.setSeatClose(seatClose);
        }
    }

    /**
     * Does nothing until the view exists.
     */
    public void notifyDataChanged() {
        if(memberSelectView != null) {
            memberSelectView.notifyDataChanged();
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = memberSelectView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "trtcvoiceroom_view_select"));
        memberSelectView.initView();
        memberSelectView.initData();
        // These four values are replayed because their setters may have run before the view
        // existed; listener and mode were already applied in initPresenters.
        memberSelectView.setMultiSelect(multiSelect);
        memberSelectView.setMembers(members);
        memberSelectView.setSelectSeatIndex(seatIndex);
        memberSelectView.setSeatClose(seatClose);
        return view;
    }

    @Override
    protected void initPresenters() {
        memberSelectView = new MemberSelectView(getActivity(), members);
        memberSelectView.setListener(listener);
        memberSelectView.setMode(mode);
    }
    @Override
    public boolean loadData(boolean isRefresh) {
        return false;
    }
}
