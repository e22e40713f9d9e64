/*
 * Shared screen logic for a voice room. initView binds views and panel clicks. initData fills the
 * header, builds a four-column seat grid and a message list over lists that the adapters share,
 * and registers the view as the TRTCVoiceRoom delegate. Room callbacks map room seat 0 to the
 * owner header and room seat n to list entry n-1, then refresh the adapters. Panels are fragments
 * placed in dialog_fram through the child fragment manager; mShowBaseFragment tracks the visible
 * one, and mOutFram is the backdrop that closes it.
 */
package com.brarolin.sdk.mvp.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.fragment.MemberSelectFragment;
import com.brarolin.sdk.fragment.TrtcSettingFragment;
import com.brarolin.sdk.fragment.VoiceRoomFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.DeleteVoiceRoomContract;
import com.brarolin.sdk.mvp.presenter.VoiceRoomDeletePresenter;
import com.brarolin.sdk.utils.BoxLog;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.trtc.EarMonitorInstance;
import com.brarolin.sdk.utils.tengxunim.trtc.MemberEntity;
import com.brarolin.sdk.utils.tengxunim.trtc.MsgEntity;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoom;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomDef;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomDelegate;
import com.brarolin.sdk.utils.tengxunim.trtc.VoiceRoomSeatEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房公共部分：麦位（0号为房主，其余为麦位列表）、消息列表、面板（dialog_fram）、设置、退出
 * 主播端和听众端在此基础上处理各自的角色逻辑
 */
public abstract class VoiceBaseRoom extends BaseView implements DeleteVoiceRoomContract.DeleteVoiceRoomView,
        TRTCVoiceRoomDelegate, VoiceRoomSeatAdapter.OnItemClickListener, MsgListAdapter.OnItemClickListener {
    /**
     * 默认麦位数（不含房主），房间信息到达后按实际数量调整
     */
    private static final int DEFAULT_SEAT_COUNT = 12;

    protected VoiceBean.Item mBean;
    /**
     * Child fragment manager of the hosting VoiceRoomFragment, taken in the constructor; every
     * panel transaction goes through it.
     */
    protected FragmentManager mFragmentManager;
    /**
     * Panel last placed in dialog_fram, or null before any panel opens. hideShowFragment hides it,
     * and openSettingDialog hides it when switching to a different panel.
     */
    protected BaseFragment mShowBaseFragment;
    protected MemberSelectFragment mViewSelectMember;
    protected TrtcSettingFragment mSettingFragment;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    protected VoiceRoomDeletePresenter mPresenter;

    /**
     * Seats without the owner seat. The seat adapter holds this same list object, so here it is
     * only resized and edited in place.
     */
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList = new ArrayList<>();
    protected VoiceRoomSeatAdapter mVoiceRoomSeatAdapter;
    protected List<MemberEntity> mMemberEntityList = new ArrayList<>();
    protected Map<String, MemberEntity> mMemberEntityMap = new HashMap<>();
    /**
     * Messages in arrival order; showImMsg appends to it, and the message adapter reads the same
     * list.
     */
    protected List<MsgEntity> mMsgEntityList = new ArrayList<>();
    protected MsgListAdapter mMsgListAdapter;

    /**
     * Backdrop behind the panels: it is visible while a panel shows, and tapping it closes that
     * panel.
     */
    protected View mOutFram;
    protected View mDialogFram;
    protected View mChatFram;
    protected View mVoiceFram;
    protected View mExitFram;
    protected TextView mMsgUnread;
    protected TextView mTitle;
    protected TextView mRoomId;
    protected ImageView mAnchorHead;
    protected TextView mAnchorName;
    protected ImageView mAnchorMute;
    protected RecyclerView mSeatList;
    protected RecyclerView mMsgList;

    /**
     * 20 麦上（TRTCCloudDef.TRTCRoleAnchor），21 听众
     */
    protected int mCurrentRole = 21;
    /**
     * 麦克风是否打开
     */
    protected boolean mVoiceStatus;
    /**
     * 是否屏蔽所有人的声音
     */
    protected boolean mIsAllMute;

    /**
     * fragment must be non-null because getChildFragmentManager is called on it. item may be null;
     * initData then leaves the title and room id unset.
     */
    public VoiceBaseRoom(Context context, VoiceBean.Item item, VoiceRoomFragment fragment) {
        super(context);
        this.mBean = item;
        this.mFragmentManager = fragment.getChildFragmentManager();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Only a VoiceRoomDeletePresenter can be passed; any other BasePresenter throws
        // ClassCastException on this cast.
        this.mPresenter = (VoiceRoomDeletePresenter) presenter;
    }

    @Override
    public void initView() {
        // Views are found by resource name; this must run before initData, which writes to them.
        mTitle = MResourceUtils.getView(mView, "view_title");
        mRoomId = MResourceUtils.getView(mView, "id_room");
        mAnchorHead = MResourceUtils.getView(mView, "img_head");
        mAnchorName = MResourceUtils.getView(mView, "tv_name");
        mAnchorMute = MResourceUtils.getView(mView, "iv_anchor_mute");
        mSeatList = MResourceUtils.getView(mView, "recycle_in_voice");
        mMsgList = MResourceUtils.getView(mView, "rv_audience");
        mOutFram = MResourceUtils.getView(mView, "out_fram");
        mDialogFram = MResourceUtils.getView(mView, "dialog_fram");
        mChatFram = MResourceUtils.getView(mView, "chat_fram");
        mVoiceFram = MResourceUtils.getView(mView, "voice_fram");
        mExitFram = MResourceUtils.getView(mView, "exit_fram");
        mMsgUnread = MResourceUtils.getView(mView, "msg_total_unread");

        // 点面板外的暗处：收起当前面板
        mOutFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideShowFragment();
            }
        });
        mVoiceFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettingDialog();
            }
        });
    }

    @Override
    public void initData() {
        if (mBean != null) {
            mTitle.setText(mBean.getName() == null ? "" : mBean.getName());
            // A null displayed room id leaves only the prefix text.
            mRoomId.setText("房间号：" + (mBean.getRoom_id_show() == null ? "" : mBean.getRoom_id_show()));
        }
        mAnchorName.setText("");
        mAnchorMute.setVisibility(View.GONE);
        mMsgUnread.setVisibility(View.GONE);
        mOutFram.setVisibility(View.GONE);

        // Seats are created before the adapter, so the grid first shows 12 placeholder seats in
        // three rows of four; onSeatListChange later resizes the list to the room's real count.
        resizeSeats(DEFAULT_SEAT_COUNT);
        mVoiceRoomSeatAdapter = new VoiceRoomSeatAdapter(mContext, mVoiceRoomSeatEntityList, this);
        mSeatList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSeatList.setAdapter(mVoiceRoomSeatAdapter);

        mMsgListAdapter = new MsgListAdapter(mContext, mMsgEntityList, this);
        mMsgList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mMsgList.setAdapter(mMsgListAdapter);

        mViewSelectMember = new MemberSelectFragment();

        // Registers this view on the shared room instance, so the room callbacks further down are
        // delivered here.
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(mContext);
        mTRTCVoiceRoom.setDelegate(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 子类使用的方法
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 麦位列表下标转为房间麦位号（0号是房主）
     */
    protected int changeSeatIndexToModelIndex(int index) {
        // For example, list position 0 is room seat 1 and position 11 is room seat 12.
        return index + 1;
    }

    /**
     * 面板高度：列表类面板较高，确认类面板按内容
     */
    protected void dialogIsSureHeight(boolean isHigh) {
        ViewGroup.LayoutParams params = mDialogFram.getLayoutParams();
        // The 320 dp height is converted to pixels, e.g. density 2.0 gives 640 px. Callers set the
        // height before showing a panel, as openSettingDialog does.
        params.height = isHigh ? (int) (320 * mContext.getResources().getDisplayMetrics().density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialogFram.setLayoutParams(params);
    }

    /**
     * 提示音
     */
    protected void playNotifyVoice() {
        try {
            // Plays the default notification sound. A null ringtone is skipped, and any exception
            // is only logged, so a sound failure does not stop the room.
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            BoxLog.logError("playNotifyVoice: " + e.getMessage());
        }
    }

    protected void showImMsg(MsgEntity entity) {
        mMsgEntityList.add(entity);
        mMsgListAdapter.notifyDataSetChanged();
        // The whole list is rebound, then it scrolls to the last index so the new message is in
        // view; e.g. with 5 messages it scrolls to position 4.
        mMsgList.scrollToPosition(mMsgEntityList.size() - 1);
    }

    /**
     * 离开语音房，回到首页
     */
    protected void toFirstPage() {
        // 已不在房间里：下次进入语音房时重新创建页面
        SdkConstants.isDebugMode = false;
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
    }

    /**
     * The backdrop is hidden even when no panel is added. mShowBaseFragment keeps its reference,
     * so the same fragment can be shown again later.
     */
    final void hideShowFragment() {
        mOutFram.setVisibility(View.GONE);
        if (mShowBaseFragment != null && mShowBaseFragment.isAdded()) {
            mFragmentManager.beginTransaction().hide(mShowBaseFragment).commit();
        }
    }

    /**
     * 设置面板：麦克风、屏蔽声音、耳返、变声、混响、音量
     */
    final void openSettingDialog() {
        // The settings fragment and its listener are built once and reused. The listener writes
        // each change both to the room and to mIsAllMute or mVoiceStatus, which hold these states
        // for the next open.
        if (mSettingFragment == null) {
            mSettingFragment = new TrtcSettingFragment();
            mSettingFragment.setTRTCVoiceRoom(mTRTCVoiceRoom);
            mSettingFragment.setListener(new TrtcSettingFragment.TrtcSettingListener() {
                @Override
                public void muteAudio(boolean isMute) {
                    mIsAllMute = isMute;
                    mTRTCVoiceRoom.muteAllRemoteAudio(isMute);
                }

                @Override
                public void voiceStatus(boolean isVoice) {
                    mVoiceStatus = isVoice;
                    // Mic on means local audio is not muted, hence the negation.
                    mTRTCVoiceRoom.muteLocalAudio(!isVoice);
                }

                @Override
                public void openErFan(boolean isOpen) {
                    // The ear-monitor state is stored in EarMonitorInstance as well as set on the
                    // room; each open reads it back from there.
                    EarMonitorInstance.getInstance().updateEarMonitorState(isOpen);
                    mTRTCVoiceRoom.setVoiceEarMonitorEnable(isOpen);
                }
            });
        }
        // Current states are pushed into the fragment on every open, not only the first, so it
        // shows what was last chosen.
        mSettingFragment.setMacIsOpen(mVoiceStatus);
        mSettingFragment.setIsAllMute(mIsAllMute);
        mSettingFragment.setIsOpenErFan(EarMonitorInstance.getInstance().ismEarMonitorOpen());
        dialogIsSureHeight(true);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The previous panel is hidden only when it is a different fragment that is still added,
        // so settings is never hidden and shown in the same transaction.
        if (mShowBaseFragment != null && mShowBaseFragment != mSettingFragment && mShowBaseFragment.isAdded()) {
            transaction.hide(mShowBaseFragment);
        }
        // The first open adds the fragment into dialog_fram; later opens only show it again, so
        // one instance lives in the container.
        if (mSettingFragment.isAdded()) {
            transaction.show(mSettingFragment);
        } else {
            transaction.add(MResourceUtils.getViewId(mContext, "dialog_fram"), mSettingFragment);
        }
        transaction.commit();
        mShowBaseFragment = mSettingFragment;
        mOutFram.setVisibility(View.VISIBLE);
    }

    /**
     * Trims from the end or appends blank seats until the size equals count, e.g. 12 to 8 drops
     * entries 8 to 11, and 8 to 10 adds two empty seats. Entries that remain keep their state, and
     * a count of 0 empties the list.
     */
    private void resizeSeats(int count) {
        while (mVoiceRoomSeatEntityList.size() > count) {
            mVoiceRoomSeatEntityList.remove(mVoiceRoomSeatEntityList.size() - 1);
        }
        while (mVoiceRoomSeatEntityList.size() < count) {
            mVoiceRoomSeatEntityList.add(new VoiceRoomSeatEntity());
        }
    }

    private void setSeatUser(VoiceRoomSeatEntity seat, TRTCVoiceRoomDef.UserInfo user) {
        // A null user marks the seat free and clears its id, name and avatar. Otherwise the name
        // is passed through CommUtils.operatePhone before display.
        seat.isUsed = user != null;
        seat.userId = user == null ? null : user.userId;
        seat.userName = user == null ? null : CommUtils.operatePhone(user.userName);
        seat.userAvatar = user == null ? null : user.userAvatar;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 删除房间（接口返回即离开）
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void deleteVoiceRoomReturn() {
        // The view leaves as soon as the delete request returns, without any further check.
        toFirstPage();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 麦位和消息列表的点击，由子类处理
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAgreeClick(int position) {
    }

    ///////////////////////////////////////////////////////////////////////////
    // 房间事件：先更新麦位，子类再处理各自的逻辑
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onError(int code, String message) {
        // For example, code -1 with message x shows 出现错误（-1:x）.
        showToast("出现错误（" + code + ":" + message + "）");
    }

    @Override
    public void onRoomDestroy(String roomId) {
    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {
        // A null or empty name keeps the current title.
        if (!TextUtils.isEmpty(roomInfo.roomName)) {
            mTitle.setText(roomInfo.roomName);
        }
    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        // For example, 9 seat infos give 8 list entries; Math.max turns an empty list into 0
        // instead of -1.
        resizeSeats(Math.max(0, seatInfoList.size() - 1));
        // Starts at 1 because info 0 is the owner seat; info i is written to list entry i-1.
        for (int i = 1; i < seatInfoList.size(); i++) {
            TRTCVoiceRoomDef.SeatInfo info = seatInfoList.get(i);
            VoiceRoomSeatEntity seat = mVoiceRoomSeatEntityList.get(i - 1);
            seat.isClose = info.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE;
            seat.isSeatMute = info.mute;
            // Only seats that are not in use are cleared here. User details for used seats come
            // from onAnchorEnterSeat, so a used seat keeps what was last set there.
            if (info.status != TRTCVoiceRoomDef.SeatInfo.STATUS_USED) {
                setSeatUser(seat, null);
            }
        }
        // Guards get(0) when the room reports no seats.
        if (seatInfoList.size() > 0) {
            mAnchorMute.setVisibility(seatInfoList.get(0).mute ? View.VISIBLE : View.GONE);
        }
        mVoiceRoomSeatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // The owner seat updates the header rather than the grid; a null avatar becomes an empty
        // string, so the default head image is loaded.
        if (index == 0) {
            mAnchorName.setText(CommUtils.operatePhone(user.userName));
            CommUtils.loadImgDefault(mContext, user.userAvatar == null ? "" : user.userAvatar, mAnchorHead, MResourceUtils.getDrawableId(mContext, "default_head"));
            return;
        }
        // An index past the list is ignored, e.g. index 13 when the list has 12 entries.
        if (index - 1 < mVoiceRoomSeatEntityList.size()) {
            setSeatUser(mVoiceRoomSeatEntityList.get(index - 1), user);
            mVoiceRoomSeatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // When the owner leaves, the header is reset to a blank name and the default head image.
        if (index == 0) {
            mAnchorName.setText("");
            mAnchorHead.setImageResource(MResourceUtils.getDrawableId(mContext, "default_head"));
            return;
        }
        if (index - 1 < mVoiceRoomSeatEntityList.size()) {
            setSeatUser(mVoiceRoomSeatEntityList.get(index - 1), null);
            mVoiceRoomSeatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSeatMute(int index, boolean isMute) {
        // Same mapping as above: index 0 shows the owner's mute mark, and other indexes update
        // list entry index-1.
        if (index == 0) {
            mAnchorMute.setVisibility(isMute ? View.VISIBLE : View.GONE);
        } else if (index - 1 < mVoiceRoomSeatEntityList.size()) {
            mVoiceRoomSeatEntityList.get(index - 1).isSeatMute = isMute;
            mVoiceRoomSeatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSeatClose(int index, boolean isClose) {
        // Index 0 is ignored here along with out-of-range indexes, so closing applies only to grid
        // seats.
        if (index > 0 && index - 1 < mVoiceRoomSeatEntityList.size()) {
            mVoiceRoomSeatEntityList.get(index - 1).isClose = isClose;
            mVoiceRoomSeatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        // Invitations are only logged at this level.
        BoxLog.logError("onReceiveNewInvitation: " + id + " " + inviter + " " + cmd + " " + content);
    }

    @Override
    public void onInviteeAccepted(String id, String invitee) {
    }

    @Override
    public void onInviteeRejected(String id, String invitee) {
    }

    @Override
    public void onInvitationCancelled(String id, String inviter) {
    }
}
