/*
 * Runs the listener side of a voice room. initData enters the room by its numeric id as role 21
 * with all remote audio muted, and wires up the exit button. Tapping a free, open seat shows an
 * apply panel. Once all permissions are granted, startTakeSeat sends a "takeSeat" invitation to
 * the owner and records the seat it asked for. When the owner accepts, onInviteeAccepted enters
 * that seat. "pickSeat" invitations from the owner open an accept/reject panel instead. Seat enter
 * and leave callbacks for the current user switch the role between 20 and 21 and mute or unmute
 * remote audio, while room-info and seat-list callbacks supply the owner id and the ready flag
 * that requests need.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.fragment.AudienceApplyFragment;
import com.brarolin.sdk.fragment.AudienceOperateFragment;
import com.brarolin.sdk.fragment.VoiceRoomFragment;
import com.brarolin.sdk.utils.BoxLog;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.permissions.OnPermissionCallback;
import com.brarolin.sdk.utils.permissions.XXPermissions;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomCallback;
import com.brarolin.sdk.utils.tengxunim.trtc.TRTCVoiceRoomDef;
import com.brarolin.sdk.utils.tengxunim.trtc.VoiceRoomSeatEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 听友类型房间，（上麦后为说友）
 */
public class VoiceAudienceRoom extends VoiceBaseRoom {

    /**
     * Set from each room-info change; startTakeSeat refuses to send a request while this is still
     * null.
     */
    private String mOwnerId;//房主id
    /**
     * Maps the id returned by sendInvitation to the adapter seat index that was requested. It is
     * created in initData, and an entry is removed when the owner accepts.
     */
    private Map<String, Integer> mInvitationSeatMap;
    /**
     * Created lazily on the first pickSeat invitation and reused afterwards, with a fresh callback
     * set each time.
     */
    private AudienceOperateFragment mTrtcAudienceOpeFragment;
    private AudienceApplyFragment mAudienceApplyFragment;
    /**
     * Seat the current user holds, or -1 when not seated; reset on entering the room and on
     * leaving a seat.
     */
    private int mSelfSeatIndex;
    /**
     * Cleared by enterRoom and set by the first seat-list callback; onItemClick ignores taps until
     * then.
     */
    private boolean mIsSeatInitSuccess;
    NormalDialog mExitDialog;

    public VoiceAudienceRoom(Context context, VoiceBean.Item bean, VoiceRoomFragment trtcVoiceRoomFragment) {
        super(context, bean, trtcVoiceRoomFragment);
    }

    /**
     * Returns early, leaving the overlay frame as it is, when no invitation has ever arrived.
     * Otherwise it hides the panel only if it is attached, then hides the overlay.
     */
    final void closeAudienceOper() {
        if (mTrtcAudienceOpeFragment == null) {
            return;
        }
        if (mTrtcAudienceOpeFragment.isAdded()) {
            mFragmentManager.beginTransaction()
                    .hide(mTrtcAudienceOpeFragment)
                    .commit();
        }
        mOutFram.setVisibility(View.GONE);
    }

    final void closeSelectSeat() {
        // The overlay is hidden first, whether or not the apply panel was ever attached.
        mOutFram.setVisibility(View.GONE);
        if (mAudienceApplyFragment != null && mAudienceApplyFragment.isAdded()) {
            mFragmentManager.beginTransaction()
                    .hide(mAudienceApplyFragment)
                    .commit();
        }
    }

    private void enterRoom() {
        // A missing bean or empty room id sends the user back to the first page.
        if (mBean == null || TextUtils.isEmpty(mBean.getRoom_id())) {
            showToast("获取房间信息失败，请稍后重试");
            toFirstPage();
            return;
        }
        // Seat state is reset before entering, so seat taps stay blocked until a fresh seat list
        // arrives.
        mIsSeatInitSuccess = false;
        mSelfSeatIndex = -1;
        mCurrentRole = 21;
        int roomId;
        try {
            // The id must be a decimal int, e.g. "1234" becomes 1234. A non-numeric id only shows
            // a toast and, unlike the empty-id case, stays on the page.
            roomId = Integer.parseInt(mBean.getRoom_id());
        } catch (Exception e) {
            e.printStackTrace();
            showToast("获取房间信息失败，请重新进入");
            return;
        }
        mTRTCVoiceRoom.enterRoom(roomId, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // A listener starts with every remote stream muted at audio quality 2. Any
                // non-zero code shows the code and message, then returns to the first page.
                if (code == 0) {
                    //进房成功
                    showToast("进房成功");
                    SdkConstants.isDebugMode = true;
                    isAllMute(true);
                    mTRTCVoiceRoom.setAudioQuality(2);
                } else {
                    showToast("进房失败（" + code + ":" + msg);
                    toFirstPage();
                }
            }
        });
    }

    final void exitDialogShow() {
        // One dialog is reused; the listener and arguments are set again on every call.
        if (mExitDialog == null) {
            mExitDialog = new NormalDialog();
        }
        mExitDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mExitDialog.dismiss();
            }

            @Override
            public void sure() {
                // The exit callback shows success and returns to the first page whatever code it
                // receives.
                mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        showToast("退房成功");
                        toFirstPage();
                    }
                });
                // Dismissed right after requesting the exit, without waiting for its callback.
                mExitDialog.dismiss();
            }
        });
        mExitDialog.setArguments(NormalDialog.getBundle("退出房间", "确定离开房间吗？", "再等等", "我确定", false, false));
        // The add is skipped while the dialog is attached, so a second tap does not add it twice.
        // commitAllowingStateLoss lets it show even after the activity state was saved.
        if (!mExitDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(mExitDialog, "exit_dialog_show").commitAllowingStateLoss();
        }
    }

    final void isAllMute(boolean isAllMute) {
        // Stores the flag in the base-class field and applies it to all remote audio at once.
        this.mIsAllMute = isAllMute;
        mTRTCVoiceRoom.muteAllRemoteAudio(this.mIsAllMute);
    }

    private void openApplySeat(final int seatIndex) {
        // The listener captures seatIndex, so confirming always applies to the seat that was
        // tapped.
        mAudienceApplyFragment.setListener(new AudienceApplyFragment.AudienceApplyListener() {
            @Override
            public void applyNo() {
                closeSelectSeat();
            }

            @Override
            public void applyYes() {
                // The seat is checked again at confirm time because it may have been taken or
                // closed while the panel was open.
                VoiceRoomSeatEntity seat = mVoiceRoomSeatEntityList.get(seatIndex);
                if (seat.isUsed) {
                    showToast("该麦位已经被人占了");
                    return;
                }
                if (seat.isClose) {
                    showToast("该麦位已经被关闭了");
                    return;
                }
                //申请权限，上麦
                List<String> playAudioList = new ArrayList<>();
                playAudioList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                playAudioList.add("android.permission.CAMERA");
                playAudioList.add("android.permission.RECORD_AUDIO");
                playAudioList.add("android.permission.READ_EXTERNAL_STORAGE");
                // A seat is requested only when all four permissions are granted. A partial grant
                // does nothing, and a denial only shows a toast.
                XXPermissions.with(mContext).permission(playAudioList).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            startTakeSeat(seatIndex);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (permissions != null && permissions.size() > 0) {
                            showToast("请先打开麦克风权限");
                        }
                    }
                });
                // The panel closes as soon as the permission request starts, not after its result.
                closeSelectSeat();
            }
        });
        dialogIsSureHeight(false);
        // Whatever panel is recorded as shown is hidden, and this one is shown if already attached
        // or added to the dialog frame if not. Recording it below lets the next panel hide it in
        // turn.
        if (mAudienceApplyFragment.isAdded()) {
            (mShowBaseFragment != null && mShowBaseFragment.isAdded()
                    ? mFragmentManager.beginTransaction().hide(mShowBaseFragment)
                    : mFragmentManager.beginTransaction())
                    .show(mAudienceApplyFragment).commit();
        } else {
            (mShowBaseFragment != null && mShowBaseFragment.isAdded()
                    ? mFragmentManager.beginTransaction().hide(mShowBaseFragment)
                    : mFragmentManager.beginTransaction())
                    .add(MResourceUtils.getViewId(mContext, "dialog_fram"), mAudienceApplyFragment).commit();
        }
        mOutFram.setVisibility(View.VISIBLE);
        mShowBaseFragment = mAudienceApplyFragment;
    }

    /**
     * 处理邀请请求
     * 1. 解析邀请消息
     * 2. 弹窗询问观众是否接受邀请
     */
    private void recvPickSeat(final String inviteId, String cmd, String userData) {
        // The notification sound plays for every pickSeat invitation before the panel appears.
        playNotifyVoice();
        if (mTrtcAudienceOpeFragment == null) {
            mTrtcAudienceOpeFragment = new AudienceOperateFragment();
        }
        mTrtcAudienceOpeFragment.setCallback(new AudienceOperateFragment.OperateCallback() {
            @Override
            public void cancle() {
                // Rejecting only logs the code and shows a toast; the invitation id comes from the
                // signalling callback.
                mTRTCVoiceRoom.rejectInvitation(inviteId, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        BoxLog.logError("rejectInvitation callback:" + code);
                        showToast("你拒绝上麦申请");
                    }
                });
                closeAudienceOper();
            }

            @Override
            public void sure() {
                mTRTCVoiceRoom.acceptInvitation(inviteId, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // A failed accept only shows a toast. On success, seating arrives later
                        // through onAnchorEnterSeat.
                        if (code != 0) {
                            showToast("接受请求失败:" + code);
                        }
                        BoxLog.logError("acceptInvitation callback:" + code);
                    }
                });
                closeAudienceOper();
            }
        });
        dialogIsSureHeight(false);
        // userData must parse as an int, or Integer.parseInt throws NumberFormatException. For
        // example, "3" produces "主播邀请你上3号麦", and "03" also gives 3.
        String hintStr = "主播邀请你上" + Integer.parseInt(userData) + "号麦";
        mTrtcAudienceOpeFragment.setTargetId(hintStr);
        if (mTrtcAudienceOpeFragment.isAdded()) {
            (mShowBaseFragment != null && mShowBaseFragment.isAdded()
                    ? mFragmentManager.beginTransaction().hide(mShowBaseFragment)
                    : mFragmentManager.beginTransaction())
                    .show(mTrtcAudienceOpeFragment).commit();
        } else {
            (mShowBaseFragment != null && mShowBaseFragment.isAdded()
                    ? mFragmentManager.beginTransaction().hide(mShowBaseFragment)
                    : mFragmentManager.beginTransaction())
                    .add(MResourceUtils.getViewId(mContext, "dialog_fram"), mTrtcAudienceOpeFragment).commit();
        }
        mShowBaseFragment = mTrtcAudienceOpeFragment;
        mOutFram.setVisibility(View.VISIBLE);
    }

    private void refreshView() {
        // Role 20 shows the voice frame and sets mVoiceStatus true; other roles only hide the
        // frame and leave mVoiceStatus unchanged.
        if (mCurrentRole == 20) {
            mVoiceFram.setVisibility(View.VISIBLE);
            mVoiceStatus = true;
        } else {
            mVoiceFram.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 听友申请上麦
     *
     * @param index 要上的麦位
     */
    final void startTakeSeat(int index) {
        // Seated users and rooms with no owner id yet are turned away before any invitation is
        // sent.
        if (mCurrentRole == 20) {
            showToast("您已经是麦上主播了~");
            return;
        }
        if (mOwnerId == null) {
            showToast("房间还没准备好~");
            return;
        }
        // The owner receives the model index from changeSeatIndexToModelIndex, while the map below
        // keeps the adapter index for onInviteeAccepted.
        String invitationId = mTRTCVoiceRoom.sendInvitation(
                "takeSeat",
                mOwnerId,
                String.valueOf(changeSeatIndexToModelIndex(index)),
                new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        String toastText = (code == 0) ? "申请已发出，请等待主播处理" : "申请发送失败:" + msg;
                        showToast(toastText);
                    }
                });
        // Stored as soon as sendInvitation returns, whatever the callback later reports.
        mInvitationSeatMap.put(invitationId, index);
    }

    @Override
    public void initData() {
        super.initData();
        // The chat frame is hidden, empty seats read "点击上麦", and the view is set to listener mode
        // before entering the room.
        mChatFram.setVisibility(View.INVISIBLE);
        mAudienceApplyFragment = new AudienceApplyFragment();
        mInvitationSeatMap = new HashMap<>();
        mVoiceRoomSeatAdapter.setEmptyText("点击上麦");
        mVoiceRoomSeatAdapter.notifyDataSetChanged();
        refreshView();
        enterRoom();
        mExitFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialogShow();
            }
        });
    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        super.onAnchorEnterSeat(index, user);
        // Only the current user's own seating changes role, seat index and muting; other users'
        // seats are handled by the base class alone.
        if (user.userId.equals(CommUtils.getUserId())) {
            mCurrentRole = 20;
            mSelfSeatIndex = index;
            refreshView();
            isAllMute(false);
        }
    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        super.onAnchorLeaveSeat(index, user);
        if (user.userId.equals(CommUtils.getUserId())) {
            // Leaving a seat reverts to listener role 21 and mutes all remote audio again.
            mCurrentRole = 21;
            mSelfSeatIndex = -1;
            refreshView();
            isAllMute(true);
        }
    }

    /**
     * 当对方接受了我的上麦请求，则需要发起上麦操作
     *
     * @param invitationId 邀请id
     * @param invitee      接收邀请者
     */
    @Override
    public void onInviteeAccepted(String invitationId, String invitee) {
        super.onInviteeAccepted(invitationId, invitee);
        // Removing the entry means a repeated accept for the same id finds nothing. Ids this room
        // never sent are ignored.
        Integer seatIndex = mInvitationSeatMap.remove(invitationId);
        if (seatIndex != null) {
            VoiceRoomSeatEntity seat = mVoiceRoomSeatEntityList.get(seatIndex);
            // The seat is entered only if it is still free, and the enterSeat result is ignored.
            if (!seat.isUsed) {
                mTRTCVoiceRoom.enterSeat(changeSeatIndexToModelIndex(seatIndex), new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(int seatIndex) {
        // Taps are ignored until the seat list has loaded and while the user holds a seat.
        if (!mIsSeatInitSuccess) {
            showToast("麦位列表还没有初始化好哦！");
            return;
        }
        if (mCurrentRole == 20) {
            // 麦上主播点击不做处理
            return;
        }
        VoiceRoomSeatEntity seat = mVoiceRoomSeatEntityList.get(seatIndex);
        if (seat.isClose) {
            showToast("麦位已锁定，无法申请上麦");
            return;
        }
        // Taps on occupied seats do nothing; only free, open seats open the apply panel.
        if (!seat.isUsed) {
            openApplySeat(seatIndex);
        }
    }

    /**
     * 收到群呼信息或单呼信息时会回调的接口
     *
     * @param invitationId 邀请id
     * @param inviter      邀请者
     * @param cmd          信令命令
     * @param content      用户数据
     */
    @Override
    public void onReceiveNewInvitation(String invitationId, String inviter, String cmd, String content) {
        super.onReceiveNewInvitation(invitationId, inviter, cmd, content);
        // Only "pickSeat" invitations get handling here; other commands reach the base class only.
        if (cmd.equals("pickSeat")) {
            recvPickSeat(invitationId, cmd, content);
        }
    }

    /**
     * 当房间被销毁时，会回调的接口
     * 1. 提示房间已解散
     * 2. 离开房间
     * 3. 返回首页
     *
     * @param roomId 房间号
     */
    @Override
    public void onRoomDestroy(String roomId) {
        super.onRoomDestroy(roomId);
        showToast("房主已解散房间");
        // The room is left with no callback, the notification sound plays, and navigation does not
        // wait for the exit to finish.
        mTRTCVoiceRoom.exitRoom(null);
        playNotifyVoice();
        toFirstPage();
    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {
        super.onRoomInfoChange(roomInfo);
        // Overwritten on every room-info change, so invitations always go to the latest owner.
        this.mOwnerId = roomInfo.ownerId;
    }

    /**
     * 麦位列表变化时回调，收到后即认为麦位列表已初始化
     *
     * @param seatList 所有麦位的列表
     */
    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatList) {
        super.onSeatListChange(seatList);
        // Any seat-list update marks the list as ready; only enterRoom clears the flag again.
        mIsSeatInitSuccess = true;
    }

    /**
     * 某一个麦位被静音或取消静音时回调
     *
     * @param seatIndex 被静音的麦位号
     * @param isMute    是否被静音
     */
    @Override
    public void onSeatMute(int seatIndex, boolean isMute) {
        // Adds nothing to the base-class handling.
        super.onSeatMute(seatIndex, isMute);
    }
}
