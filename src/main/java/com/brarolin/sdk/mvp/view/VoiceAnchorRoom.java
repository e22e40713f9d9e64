/*
 * Runs the host side of a voice chat room. initData asks for storage, camera and microphone
 * permissions, and only when all are granted does it create the TRTC room with 13 seats, put the
 * host on seat 0 and register the room with VoiceRoomManager. A failure at any step of that path
 * calls mPresenter.deleteVoiceRoom. Room callbacks from the base class keep each member's type up
 * to date (1 after entering a seat, 2 while a request or invitation is pending, 0 otherwise) and
 * refresh the member select panel. Listener takeSeat requests are kept in mTakeSeatInvitationMap
 * and mInviteList, and mPickSeatInvitationMap tracks the host's own pickSeat invitations. The
 * apply list, member select and seat action panels share one overlay, and mShowBaseFragment
 * records the visible panel so the next one can hide it.
 */
package com.brarolin.sdk.mvp.view;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarolin.sdk.bean.InviteBean;
import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.fragment.AnchorPermFragment;
import com.brarolin.sdk.fragment.ApplyFragment;
import com.brarolin.sdk.fragment.VoiceRoomFragment;
import com.brarolin.sdk.utils.BoxLog;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.permissions.OnPermissionCallback;
import com.brarolin.sdk.utils.permissions.XXPermissions;
import com.brarolin.sdk.utils.tengxunim.trtc.EarMonitorInstance;
import com.brarolin.sdk.utils.tengxunim.trtc.MemberEntity;
import com.brarolin.sdk.utils.tengxunim.trtc.MsgEntity;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomCallback;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomDef;
import com.brarolin.sdk.utils.tengxunim.trtc.VoiceRoomManager;
import com.brarolin.sdk.utils.tengxunim.trtc.VoiceRoomSeatEntity;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音聊天室：主播端
 */
public class VoiceAnchorRoom extends VoiceBaseRoom implements MemberSelectView.MemberSelectListener {
    /**
     * Created on first use in exitDialogShow and reused afterwards. Its button listener and
     * arguments are set again on every show.
     */
    NormalDialog mExitDialog;   // 关闭主播端提示框
    /**
     * Created on the first click on an occupied seat and reused after that. Its listener is
     * replaced on each click so that it acts on the seat clicked last.
     */
    AnchorPermFragment mAnchorPermFragment; // 语音操作框

    // 语音申请和邀请
    private ApplyFragment mTrtcApplyDailog;
    //邀请麦信息列表
    List<InviteBean> mInviteList = new ArrayList<>();
    /**
     * Filled by recvTakeSeat and read by onSelected to accept a pending application. A newer
     * request from the same user overwrites the older invitation id. The map is created in
     * initData, so it is null until then.
     */
    private Map<String, String> mTakeSeatInvitationMap; // 申请上麦邀请回复列表 key:userId,value:invitationId
    /**
     * Keys are the ids returned by sendInvitation in onSelected. onInviteeAccepted reads entries
     * and onInviteeRejected removes them. The map is created in initData.
     */
    private Map<String, SeatInvitation> mPickSeatInvitationMap; // 邀请上麦邀请回复列表 key:invitationId,value:SeatInvitation

    /**
     * Only hands the arguments to the base class. The invitation maps and listeners are set up
     * later, in initData.
     */
    public VoiceAnchorRoom(Context context, VoiceBean.Item item, VoiceRoomFragment fragment) {
        super(context, item, fragment);
    }

    // 关闭选择板的函数
    private void closeSelectSeat() {
        // The overlay is hidden first. The isAdded check lets this be called even when the select
        // panel was never attached.
        mOutFram.setVisibility(View.GONE);
        if (mViewSelectMember != null && mViewSelectMember.isAdded()) {
            mFragmentManager.beginTransaction().hide(mViewSelectMember).commit();
        }
    }

    //语音房间链接流程：1.创建房间 -> 2.获取麦位 -> 3.创建/同步语音信息
    final void createRoom(final String roomId, String name, String pic) {

        // An empty id cannot be parsed, so the host is told and the server-side room record is
        // deleted before returning.
        if (TextUtils.isEmpty(roomId)) {
            showToast("创建房间失败，房间号异常");
            mPresenter.deleteVoiceRoom(roomId);
            return;
        }
        final int newRoomId;
        try {
            // The room id must fit in an int. For example, "1024" becomes 1024, while "abc" or a
            // value above Integer.MAX_VALUE throws and takes the same delete path as an empty id.
            newRoomId = Integer.parseInt(roomId);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("创建房间失败，房间号异常");
            mPresenter.deleteVoiceRoom(roomId);
            return;
        }
        TRTCVoiceRoomDef.RoomParam roomParam = new TRTCVoiceRoomDef.RoomParam();
        roomParam.roomName = name;
        roomParam.needRequest = true;
        // 13 seats in the room model. Seat 0 is taken by the host in takeMainSeat.
        roomParam.seatCount = 13;
        roomParam.coverUrl = pic;
        mTRTCVoiceRoom.createRoom(newRoomId, roomParam, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // Code 0 is success. Only then do seat taking and VoiceRoomManager registration
                // run. Any other code shows the code and message, then deletes the room record.
                if (code == 0) {
                    SdkConstants.isDebugMode = true;
                    onTRTCRoomCreateSuccess(newRoomId);
                } else {
                    showToast("出现错误（" + code + ":" + msg + ")");
                    mPresenter.deleteVoiceRoom(roomId);
                }
            }
        });
    }

    // 解散房间
    final void destroyRoom() {
        // 如果开启了耳返，下麦的时候要关闭
        if (EarMonitorInstance.getInstance().ismEarMonitorOpen()) {
            EarMonitorInstance.getInstance().updateEarMonitorState(false);
            mTRTCVoiceRoom.setVoiceEarMonitorEnable(false);
        }
        // deleteVoiceRoom runs whatever the result code is, so the server record is removed even
        // when the TRTC destroy fails. The toast only appears on success.
        mTRTCVoiceRoom.destroyRoom(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    showToast("解散房间成功");
                }
                mPresenter.deleteVoiceRoom(mBean.getRoom_id());
            }
        });

        // Falls back to 0 when the bean or its id is missing or not numeric.
        // VoiceRoomManager.destroyRoom is still called with that value, and its result is ignored.
        int roomId = 0;
        if (mBean != null && !TextUtils.isEmpty(mBean.getRoom_id())) {
            try {
                roomId = Integer.parseInt(mBean.getRoom_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        VoiceRoomManager.getInstance().destroyRoom(roomId, new VoiceRoomManager.ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
        // Detaches this room as the delegate right after starting the asynchronous destroy calls,
        // without waiting for either callback.
        mTRTCVoiceRoom.setDelegate(null);
    }

    // 解散房间确认框
    final void exitDialogShow() {
        if (mExitDialog == null) {
            mExitDialog = new NormalDialog();
        }
        // "Sure" dismisses the dialog before destroyRoom runs. "Cancel" only dismisses.
        mExitDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mExitDialog.dismiss();
            }

            @Override
            public void sure() {
                mExitDialog.dismiss();
                destroyRoom();
            }
        });
        mExitDialog.setArguments(NormalDialog.getBundle("解散房间", "您是房主，离开会解散房间，确定离开吗？", "再等等", "我确定", false, false));
        // Adds the dialog only if it is not already attached, so repeated taps do not add it
        // twice. commitAllowingStateLoss lets the commit go through even after the activity state
        // was saved.
        if (!mExitDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(mExitDialog, "exit_dialog_show").commitAllowingStateLoss();
        }
    }

    // 关闭/打开麦位
    private void onCloseSeatClick(int index) {
        closeSelectSeat();
        // index is the adapter position. A null seat entry ends the call after the select panel is
        // already closed.
        final VoiceRoomSeatEntity selectSeat = mVoiceRoomSeatEntityList.get(index);
        if (selectSeat == null) {
            return;
        }
        // The request asks for the opposite of the current isClose value. For example, a closed
        // seat (true) is sent false, which opens it. The adapter index is converted to the room
        // model's seat index before sending.
        final boolean ismMicEanble = selectSeat.isClose;
        mTRTCVoiceRoom.closeSeat(changeSeatIndexToModelIndex(index), !ismMicEanble, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    // The panel's closed flag changes only after the engine confirms, so a failed
                    // call leaves the panel as it was.
                    mViewSelectMember.setSeatClose(!ismMicEanble);
                }
            }
        });
    }

    //创建房间成功后上麦，然后添加声音信息
    final void onTRTCRoomCreateSuccess(final int roomId) {
        mTRTCVoiceRoom.setAudioQuality(2);
        // Taking seat 0 and the VoiceRoomManager registration start together, and neither waits
        // for the other. A failed seat take only shows a toast.
        takeMainSeat();
        VoiceRoomManager.getInstance().createRoom(roomId, new VoiceRoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                // Error -1301 is routed to the empty onSuccess, so it neither shows a toast nor
                // deletes the room. Every other error does both.
                if (errorCode == -1301) {
                    onSuccess();
                } else {
                    showToast("创建房间失败（" + errorCode + ":" + errorMessage + "）");
                    mPresenter.deleteVoiceRoom("" + roomId);
                }
            }
        });
    }

    /**
     * 打开上麦申请列表
     */
    final void openChatDialog() {
        dialogIsSureHeight(true);
        if (mTrtcApplyDailog == null) mTrtcApplyDailog = new ApplyFragment();
        // Hands over the shared mInviteList. refreshNotice pushes it again after each change.
        mTrtcApplyDailog.setInviteList(mInviteList);
        mTrtcApplyDailog.setCallback(new ApplyFragment.InviteCallback() {
            @Override
            public void callBack(InviteBean item, final int position) {
                // A null item or one without an invite id cannot be accepted, so only the expired
                // notice is shown.
                if (item == null || item.getInviteId() == null) {
                    showToast("该请求已过期");
                } else {
                    mTRTCVoiceRoom.acceptInvitation(item.getInviteId(), new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                // position was captured when the row was clicked, and the list may
                                // change before this asynchronous callback. The bound check avoids
                                // an out-of-range error, and whatever entry sits at that position
                                // then is removed.
                                if (position < mInviteList.size()) {
                                    mInviteList.remove(mInviteList.get(position));
                                }
                                refreshNotice();
                            } else {
                                showToast("接受请求失败" + code);
                            }
                        }
                    });

                }
            }
        });
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        // Both branches hide the panel shown before. They differ only in showing an attached
        // fragment versus adding it to the "dialog_fram" container.
        if (mTrtcApplyDailog.isAdded()) {
            if (mShowBaseFragment != null && mShowBaseFragment.isAdded())
                mFragmentTransaction.hide(mShowBaseFragment);
            mFragmentTransaction.show(mTrtcApplyDailog);
        } else {
            if (mShowBaseFragment != null && mShowBaseFragment.isAdded())
                mFragmentTransaction.hide(mShowBaseFragment);
            mFragmentTransaction.add(MResourceUtils.getViewId(mContext, "dialog_fram"), mTrtcApplyDailog);
        }
        mFragmentTransaction.commit();
        // Recorded as the visible panel so the next panel opened can hide it.
        mShowBaseFragment = mTrtcApplyDailog;
        mOutFram.setVisibility(View.VISIBLE);
    }

    // 开启选择板，展现：mMemberEntityList 数据
    private void openSelectSeat() {
        dialogIsSureHeight(true);
        mOutFram.setVisibility(View.VISIBLE);
        // The member list is handed over again so the panel reflects joins and leaves since it was
        // last shown.
        mViewSelectMember.setMemberList(mMemberEntityList);
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mViewSelectMember.isAdded()) {
            if (mShowBaseFragment != null && mShowBaseFragment.isAdded())
                mFragmentTransaction.hide(mShowBaseFragment);
            mFragmentTransaction.show(mViewSelectMember);
        } else {
            if (mShowBaseFragment != null && mShowBaseFragment.isAdded())
                mFragmentTransaction.hide(mShowBaseFragment);
            mFragmentTransaction.add(MResourceUtils.getViewId(mContext, "dialog_fram"), mViewSelectMember);
        }
        mFragmentTransaction.commit();
        mShowBaseFragment = mViewSelectMember;
    }

    // 接受到上麦邀请
    private void recvTakeSeat(String invitationId, String inviter, String cmd) {
        // Handles a listener's takeSeat request. It updates the chat message list, the member
        // entry, mTakeSeatInvitationMap and mInviteList, then refreshes the badge.
        playNotifyVoice();
        MemberEntity selectEntity = mMemberEntityMap.get(inviter);
        MsgEntity newEntity = new MsgEntity();
        newEntity.userId = inviter;
        newEntity.invitedId = invitationId;
        newEntity.userName = CommUtils.operatePhone(selectEntity != null ? selectEntity.userName : inviter);
        newEntity.type = 1;
        // cmd here is the invitation content holding the seat number. A non-numeric value throws
        // after the sound has played but before any map or list is updated.
        int seat = Integer.parseInt(cmd);
        newEntity.content = "申请上" + seat + "号麦";
        // Type 2 marks the member as having a pending application. onSelected relies on it to
        // accept instead of sending a new invitation.
        if (selectEntity != null) selectEntity.type = 2;
        mTakeSeatInvitationMap.put(inviter, invitationId);
        mViewSelectMember.notifyDataChanged();
        showImMsg(newEntity);
        InviteBean item = new InviteBean();
        item.setInviteId(invitationId);
        item.setUserId(inviter);
        item.setUserName(selectEntity != null ? selectEntity.userName : inviter);
        item.setAvatar(selectEntity != null ? selectEntity.userAvatar : null);

        item.setContent("申请上" + seat + "号麦");

        // Removes the first earlier entry from the same user before appending. Because entries are
        // only added here, each user has at most one entry, and the newest sits at the end. For
        // example, [A, B] becomes [B, A'] when A applies again.
        for (int i = 0; i < mInviteList.size(); i++) {
            InviteBean bean = mInviteList.get(i);
            if (bean != null && !TextUtils.isEmpty(bean.getUserId()) && !TextUtils.isEmpty(inviter)) {
                if (bean.getUserId().equals(inviter)) {
                    mInviteList.remove(mInviteList.get(i));
                    break;
                }
            }
        }
        mInviteList.add(item);
        refreshNotice();
    }

    // 刷新提醒
    final void refreshNotice() {
        // The badge shows the count, such as "3", and is hidden when the list is empty.
        mMsgUnread.setText(mInviteList.size() > 0 ? "" + mInviteList.size() : "");
        mMsgUnread.setVisibility(mInviteList.size() > 0 ? View.VISIBLE : View.GONE);
        if (mTrtcApplyDailog != null) mTrtcApplyDailog.setInviteList(mInviteList);
    }

    // 设置成员的申请状态，userId一致时更新并刷新选择板
    final void setApplyStatus(String userId, int status) {
        // Changes only the first member whose userId matches, then hands the list to the panel
        // again. A null userId matches nobody.
        if (mMemberEntityList == null || mMemberEntityList.size() <= 0) return;
        for (int i = 0; i < mMemberEntityList.size(); i++) {
            MemberEntity memberEntity = mMemberEntityList.get(i);
            if (memberEntity == null || TextUtils.isEmpty(memberEntity.userId)) continue;
            if (userId != null && userId.equals(memberEntity.userId)) {
                mMemberEntityList.get(i).type = status;
                mViewSelectMember.setMemberList(mMemberEntityList);
                break;
            }
        }
    }

    //上麦；0为主持人位置
    private void takeMainSeat() {
        // Failure only shows a toast. Neither the room nor its record is removed here.
        mTRTCVoiceRoom.enterSeat(0, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code != 0) {
                    showToast("上麦失败，请退出重新创建房间");
                }
            }
        });
    }

    //视图初始化
    @Override
    public void initData() {
        // The base class sets up the shared lists, adapters and panels that the lines below use.
        super.initData();
        mChatFram.setVisibility(View.VISIBLE);
        mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
        // These maps must exist before any invitation callback, which is why they are created here
        // and not in the constructor.
        mTakeSeatInvitationMap = new HashMap<>();
        mPickSeatInvitationMap = new HashMap<>();
        mVoiceRoomSeatAdapter.setEmptyText("邀请上麦");
        mVoiceRoomSeatAdapter.notifyDataSetChanged();
        mViewSelectMember.setMemberList(mMemberEntityList);
        mViewSelectMember.setSeatActionListener(this);
        mVoiceFram.setVisibility(View.VISIBLE);
        mVoiceStatus = true;
        // Room creation needs all four permissions. If only some are granted, onGranted is called
        // with all false and nothing is created.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        XXPermissions.with(mContext).permission(permissionList).request(new OnPermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // Any denied permission ends the host session by deleting the room record, even
                // though the room was never created.
                if (permissions != null && permissions.size() > 0) {
                    showToast("请先打开麦克风权限");
                    mPresenter.deleteVoiceRoom(mBean.getRoom_id());
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    createRoom(mBean.getRoom_id(), mBean.getName(), mBean.getCover());
                }
            }


        });
        mExitFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialogShow();
            }
        });
        mChatFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChatDialog();
            }
        });
    }

    /**
     * 同意上麦申请回调
     */
    @Override
    public void onAgreeClick(int position) {
        // position indexes mMsgEntityList. A successful accept only marks that message as type 2.
        // It does not touch mInviteList or the invitation maps.
        super.onAgreeClick(position);
        if (mMsgEntityList != null) {
            final MsgEntity entity = mMsgEntityList.get(position);
            final String invitationId = entity.invitedId;
            if (invitationId == null) {
                showToast("该请求已过期");
            } else {
                mTRTCVoiceRoom.acceptInvitation(invitationId, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            entity.type = 2;
                            mMsgListAdapter.notifyDataSetChanged();
                        } else {
                            showToast("接受请求失败" + code);
                        }
                    }
                });
            }
        }
    }

    /**
     * 有用户上麦后，更新成员状态并刷新选择板
     */
    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        super.onAnchorEnterSeat(index, user);
        // Both writes set type 1. Entries added in onAudienceEnter share one object between the
        // map and the list, so they normally hit the same member.
        MemberEntity memberEntity = mMemberEntityMap.get(user.userId);
        if (memberEntity != null) {
            memberEntity.type = 1;
        }
        setApplyStatus(user.userId, 1);
        if (mViewSelectMember != null) {
            mViewSelectMember.notifyDataChanged();
        }
    }

    /**
     * 有用户下麦后，恢复成员状态并刷新选择板
     */
    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        super.onAnchorLeaveSeat(index, user);
        // 下麦后 用户状态变为未申请以前的状态
        MemberEntity memberEntity = mMemberEntityMap.get(user.userId);
        if (memberEntity != null) {
            // Type 0 makes the member invitable again from the select panel.
            memberEntity.type = 0;
        }
        if (mViewSelectMember != null) {
            mViewSelectMember.notifyDataChanged();
        }
    }

    /**
     * 观众进入房间后 添加成员并刷新选择板
     */
    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo user) {
        super.onAudienceEnter(user);
        // The host's own entry is skipped, so the host never appears in the select panel.
        if (user.userId.equals(CommUtils.getUserId())) {
            return;
        }
        MemberEntity memberEntity = new MemberEntity();
        memberEntity.userId = user.userId;
        memberEntity.userAvatar = user.userAvatar;
        memberEntity.userName = user.userName;
        memberEntity.type = 0;
        // A repeated enter for a known userId keeps the existing entry and its type. The panel is
        // still refreshed.
        if (!mMemberEntityMap.containsKey(memberEntity.userId)) {
            mMemberEntityMap.put(memberEntity.userId, memberEntity);
            mMemberEntityList.add(memberEntity);
        }
        if (mViewSelectMember != null) {
            mViewSelectMember.setMemberList(mMemberEntityList);
            mViewSelectMember.notifyDataChanged();
        }
    }

    /**
     * 观众离开房间后 移除成员并刷新选择板
     */
    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo user) {
        super.onAudienceExit(user);
        memberleave(user);
    }

    private void memberleave(TRTCVoiceRoomDef.UserInfo user) {
        // Removed from the map first, and the returned object is then removed from the list, which
        // keeps the two collections in step.
        MemberEntity memberEntity = mMemberEntityMap.remove(user.userId);
        if (memberEntity != null) {
            mMemberEntityList.remove(memberEntity);
        }
        if (mViewSelectMember != null) {
            mViewSelectMember.setMemberList(mMemberEntityList);
            mViewSelectMember.notifyDataChanged();
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * 关闭/打开麦位
     */
    @Override
    public void onCloseButtonClick(int index) {
        onCloseSeatClick(index);
    }

    /**
     * 被邀请用户同意上麦后
     *
     * @param invitationId 上麦邀请ID
     * @param inviteeUserName 被邀请用户
     */
    @Override
    public void onInviteeAccepted(String invitationId, final String inviteeUserName) {
        super.onInviteeAccepted(invitationId, inviteeUserName);

        // 找到邀请用户id和麦位信息
        SeatInvitation seatInvitation = mPickSeatInvitationMap.get(invitationId);
        // An id not found in the map, for example one not sent from this room, is only logged.
        if (seatInvitation == null) {
            BoxLog.logError("onInviteeAccepted: " + invitationId + " user:" + inviteeUserName + " not this people");
            return;
        }
        // 麦位已被占用则不再抱麦
        if (mVoiceRoomSeatEntityList.get(seatInvitation.seatIndex).isUsed) {
            BoxLog.logError("seat " + seatInvitation.seatIndex + " already used");
            return;
        }
        int index = changeSeatIndexToModelIndex(seatInvitation.seatIndex);
        // 这里传被邀请用户id
        mTRTCVoiceRoom.pickSeat(index, seatInvitation.inviteUserId, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // Only success is reported. A failed pick gives no feedback.
                if (code == 0) {
                    showToast("邀请" + inviteeUserName + "上麦成功啦！");
                }
            }
        });
    }

    /**
     * 被邀请用户拒绝上麦
     *
     * @param invitationId    邀请事件ID
     * @param inviteeUserName 被邀请用户
     */
    @Override
    public void onInviteeRejected(String invitationId, String inviteeUserName) {
        super.onInviteeRejected(invitationId, inviteeUserName);
        playNotifyVoice();
        setApplyStatus(inviteeUserName, 0);
        // The invitation is removed, so a later accept with the same id is logged and ignored by
        // onInviteeAccepted.
        SeatInvitation seatInvitation = mPickSeatInvitationMap.remove(invitationId);
        if (seatInvitation == null) {
            return;
        }
        MemberEntity memberEntity = mMemberEntityMap.get(seatInvitation.inviteUserId);
        if (memberEntity != null) {
            showToast(memberEntity.userName + " 拒绝上麦");
        }
    }

    /**
     * 点击麦位
     */
    @Override
    public void onItemClick(final int index) {
        super.onItemClick(index);
        // index is the adapter position of the clicked seat. Occupied seats open the mute or kick
        // panel, and empty seats open member selection.
        final VoiceRoomSeatEntity selectSeat = mVoiceRoomSeatEntityList.get(index);
        if (selectSeat.isUsed) { // 麦位有人：显示禁麦/踢麦操作框
            // Captured at click time. Option 0 sends the opposite mute state, and any other option
            // kicks the user off the seat. Both calls pass a null callback, so their results are
            // not shown.
            final boolean ismMicEanble = selectSeat.isSeatMute;
            if (mAnchorPermFragment == null) {
                mAnchorPermFragment = new AnchorPermFragment();
            }
            mAnchorPermFragment.setIsOpen(ismMicEanble);
            mAnchorPermFragment.setListener(new AnchorPermFragment.AnchorPermListener() {
                @Override
                public void cancle() {
                    mOutFram.setVisibility(View.GONE);
                    if (mAnchorPermFragment != null && mAnchorPermFragment.isAdded()) {
                        mFragmentManager.beginTransaction().hide(mAnchorPermFragment).commit();
                    }
                }

                @Override
                public void partClick(int partsposition) {
                    mOutFram.setVisibility(View.GONE);
                    if (mAnchorPermFragment != null && mAnchorPermFragment.isAdded()) {
                        mFragmentManager.beginTransaction().hide(mAnchorPermFragment).commit();
                    }
                    if (partsposition == 0) {
                        mTRTCVoiceRoom.muteSeat(changeSeatIndexToModelIndex(index), !ismMicEanble, null);
                    } else {
                        mTRTCVoiceRoom.kickSeat(changeSeatIndexToModelIndex(index), null);
                    }
                }
            });
            // The overlay is then shown and this fragment becomes mShowBaseFragment, the same way
            // as the other two panels.
            dialogIsSureHeight(false);
            mOutFram.setVisibility(View.VISIBLE);
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            if (mAnchorPermFragment.isAdded()) {
                if (mShowBaseFragment != null && mShowBaseFragment.isAdded())
                    mFragmentTransaction.hide(mShowBaseFragment);
                mFragmentTransaction.show(mAnchorPermFragment);
            } else {
                if (mShowBaseFragment != null && mShowBaseFragment.isAdded())
                    mFragmentTransaction.hide(mShowBaseFragment);
                mFragmentTransaction.add(MResourceUtils.getViewId(mContext, "dialog_fram"), mAnchorPermFragment);
            }
            mFragmentTransaction.commit();
            mShowBaseFragment = mAnchorPermFragment;
        } else { // 空麦位：显示成员选择板
            if (mViewSelectMember != null) {
                // The panel gets the seat index and its closed flag before it opens, so its close
                // button and invite list act on this seat.
                mViewSelectMember.setSelectSeatIndex(index);
                mViewSelectMember.setSeatClose(selectSeat.isClose);
                openSelectSeat();
            }
        }
    }

    /**
     * 收到新邀请
     *
     * @param id       上麦邀请id
     * @param inviter  邀请用户id
     * @param cmd      邀请命令
     * @param content  需求上麦的麦位号
     */
    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        super.onReceiveNewInvitation(id, inviter, cmd, content);
        // Only takeSeat requests are handled here. Other commands get only the base class
        // handling.
        if (cmd.equals("takeSeat")) { // 接受到上麦的邀请
            recvTakeSeat(id, inviter, content);
        }
    }

    /**
     * 选择邀请按钮回调
     */
    @Override
    public void onSelected(final int index, final MemberEntity selectEntity) {
        closeSelectSeat();
        // index is checked against the seat list because the seat may have filled while the panel
        // was open.
        if (mVoiceRoomSeatEntityList.get(index).isUsed) {
            showToast("这个麦位已经有人了");
            return;
        }
        // 该成员已申请上麦：直接同意申请
        if (selectEntity.type == 2) {
            String invitationId = mTakeSeatInvitationMap.get(selectEntity.userId);
            // No stored invitation id means the application is gone. The member is reset to 0 so
            // they can be invited normally.
            if (invitationId == null) {
                showToast("该请求已过期");
                selectEntity.type = 0;
                mViewSelectMember.notifyDataChanged();
                return;
            }
            // The accept runs asynchronously. On failure the member goes back to type 0, and on
            // success the first matching message is marked again.
            mTRTCVoiceRoom.acceptInvitation(invitationId, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        for (MsgEntity msgEntity : mMsgEntityList) {
                            if(msgEntity.userId == null){
                                continue;
                            }
                            if (msgEntity.userId.equals(selectEntity.userId)) {
                                msgEntity.type = 2;
                                break;
                            }
                        }
                        mMsgListAdapter.notifyDataSetChanged();
                    } else {
                        showToast("接受请求失败:" + code);
                        selectEntity.type = 0;
                        mViewSelectMember.notifyDataChanged();
                    }
                }
            });
            // Every message from this user is marked handled before the accept result arrives, so
            // the list updates at once.
            for (MsgEntity msgEntity : mMsgEntityList) {
                if(msgEntity.userId == null){
                    continue;
                }
                if (msgEntity.userId.equals(selectEntity.userId)) {
                    msgEntity.type = 2;
                    mTakeSeatInvitationMap.remove(msgEntity.invitedId);
                }
            }
            mMsgListAdapter.notifyDataSetChanged();
        } else {
            // 把邀请记录到列表
            SeatInvitation seatInvitation = new SeatInvitation();
            // 要邀请的用户id
            seatInvitation.inviteUserId = selectEntity.userId;
            // The invitation keeps the adapter index, while the model index is sent as the
            // invitation content. It is stored under the returned id before the send result
            // arrives, so the accept and reject callbacks can find it. Only a successful send sets
            // the member to type 2.
            seatInvitation.seatIndex = index;
            // 发送抱麦邀请，返回邀请ID
            String id = mTRTCVoiceRoom.sendInvitation("pickSeat", seatInvitation.inviteUserId, String.valueOf(changeSeatIndexToModelIndex(index)), new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    if (code == 0) {
                        setApplyStatus(selectEntity.userId, 2);
                        showToast("发送邀请成功！");
                    }
                }
            });
            // 以邀请ID为key记录邀请信息
            mPickSeatInvitationMap.put(id, seatInvitation);
            closeSelectSeat();
        }
    }

    /**
     * Holds the invited user's id and the adapter-side seat index for a pending pickSeat
     * invitation. The index is converted to a model index when used.
     */
    private static class SeatInvitation {
        String inviteUserId;
        int seatIndex;
    }
}
