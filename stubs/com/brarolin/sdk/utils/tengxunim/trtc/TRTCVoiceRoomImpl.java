// Replacement for Tencent's voice-room component (TRTC VoiceRoom scene), bundled under the SDK's package and
// not served. Written from the callers in this project; runs over the IM stand-in (com.tencent.imsdk.v2) and the
// TRTC stand-in (com.tencent.trtc).
package com.brarolin.sdk.utils.tengxunim.trtc;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class TRTCVoiceRoomImpl extends TRTCVoiceRoom {
    static final int ERR_FAILED = -1;
    static final String KEY_ROOM_INFO = "roomInfo";
    static final String KEY_SEAT = "seat";

    private final TRTCCloud mTRTCCloud;
    private TRTCVoiceRoomDelegate mDelegate;
    private String mUserId;
    private String mRoomId;
    private TRTCVoiceRoomDef.RoomInfo mRoomInfo;
    private List<TRTCVoiceRoomDef.SeatInfo> mSeatInfoList;
    private int mAudioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
    private TRTCVoiceRoomCallback.ActionCallback mEnterRoomCallback;
    private final Set<String> mSentInvitations = new HashSet<>();
    private final Map<String, TRTCVoiceRoomDef.UserInfo> mUserInfoMap = new HashMap<>();

    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (!groupID.equals(mRoomId)) {
                return;
            }
            for (V2TIMGroupMemberInfo member : memberList) {
                TRTCVoiceRoomDef.UserInfo user = userInfo(member.getUserID(), member.getNickName(), member.getFaceUrl());
                if (mDelegate != null) {
                    mDelegate.onAudienceEnter(user);
                }
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (!groupID.equals(mRoomId)) {
                return;
            }
            TRTCVoiceRoomDef.UserInfo user = userInfo(member.getUserID(), member.getNickName(), member.getFaceUrl());
            if (mDelegate != null) {
                mDelegate.onAudienceExit(user);
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            if (!groupID.equals(mRoomId)) {
                return;
            }
            mTRTCCloud.exitRoom();
            if (mDelegate != null) {
                mDelegate.onRoomDestroy(groupID);
            }
        }

        @Override
        public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
            if (!groupID.equals(mRoomId) || mSeatInfoList == null) {
                return;
            }
            onSeatsChanged(parseSeats(groupAttributeMap, mSeatInfoList.size()), false);
        }
    };

    private final V2TIMSignalingListener mSignalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            try {
                JSONObject json = new JSONObject(data);
                if (mRoomId == null || !mRoomId.equals(json.optString("roomId")) || mDelegate == null) {
                    return;
                }
                mDelegate.onReceiveNewInvitation(inviteID, inviter, json.optString("cmd"), json.optString("content"));
            } catch (JSONException e) {
                // Not a voice-room invitation.
            }
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            if (mSentInvitations.remove(inviteID) && mDelegate != null) {
                mDelegate.onInviteeAccepted(inviteID, invitee);
            }
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            if (mSentInvitations.remove(inviteID) && mDelegate != null) {
                mDelegate.onInviteeRejected(inviteID, invitee);
            }
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            if (mDelegate != null) {
                mDelegate.onInvitationCancelled(inviteID, inviter);
            }
        }
    };

    TRTCVoiceRoomImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context).createSubCloud();
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                TRTCVoiceRoomCallback.ActionCallback callback = mEnterRoomCallback;
                mEnterRoomCallback = null;
                if (result > 0) {
                    call(callback, 0, "enter room success");
                } else {
                    call(callback, (int) result, "enter trtc room failed");
                }
            }

            @Override
            public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
                if (mDelegate != null) {
                    mDelegate.onError(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void createRoom(final int roomId, final TRTCVoiceRoomDef.RoomParam roomParam, final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (!begin(roomId, callback)) {
            return;
        }
        final int seatCount = Math.max(1, roomParam.seatCount);
        final TRTCVoiceRoomDef.RoomInfo info = new TRTCVoiceRoomDef.RoomInfo();
        info.roomId = roomId;
        info.roomName = roomParam.roomName;
        info.coverUrl = roomParam.coverUrl;
        info.ownerId = mUserId;
        info.needRequest = roomParam.needRequest;
        info.seatCount = seatCount;
        final List<TRTCVoiceRoomDef.SeatInfo> seats = new ArrayList<>();
        final Map<String, String> attributes = new HashMap<>();
        attributes.put(KEY_ROOM_INFO, roomInfoJson(info));
        for (int i = 0; i < seatCount; i++) {
            TRTCVoiceRoomDef.SeatInfo seat = new TRTCVoiceRoomDef.SeatInfo();
            seats.add(seat);
            attributes.put(KEY_SEAT + i, seatJson(seat));
        }
        final String groupId = mRoomId;
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, groupId, roomParam.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String id) {
                V2TIMManager.getGroupManager().initGroupAttributes(groupId, attributes, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (!groupId.equals(mRoomId)) {
                            return;
                        }
                        mRoomInfo = info;
                        mSeatInfoList = seats;
                        if (mDelegate != null) {
                            mDelegate.onRoomInfoChange(info);
                            mDelegate.onSeatListChange(copy(seats));
                        }
                        enterTRTCRoom(roomId, callback);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        fail(callback, code, desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                fail(callback, code, desc);
            }
        });
    }

    @Override
    public void destroyRoom(final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            call(callback, ERR_FAILED, "not in a room");
            return;
        }
        if (!isOwner()) {
            call(callback, ERR_FAILED, "only the owner can destroy the room");
            return;
        }
        V2TIMManager.getInstance().dismissGroup(mRoomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                leave();
                call(callback, 0, "destroy room success");
            }

            @Override
            public void onError(int code, String desc) {
                call(callback, code, desc);
            }
        });
    }

    @Override
    public void enterRoom(final int roomId, final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (!begin(roomId, callback)) {
            return;
        }
        final String groupId = mRoomId;
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadRoom(groupId, roomId, callback);
            }

            @Override
            public void onError(int code, String desc) {
                // Already a member (the owner coming back): the room is read all the same.
                if (code == 10013) {
                    loadRoom(groupId, roomId, callback);
                } else {
                    fail(callback, code, desc);
                }
            }
        });
    }

    private void loadRoom(final String groupId, final int roomId, final TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> attributes) {
                if (!groupId.equals(mRoomId)) {
                    return;
                }
                TRTCVoiceRoomDef.RoomInfo info = parseRoomInfo(attributes.get(KEY_ROOM_INFO), roomId);
                if (info == null) {
                    fail(callback, ERR_FAILED, "not a voice room");
                    return;
                }
                mRoomInfo = info;
                if (mDelegate != null) {
                    mDelegate.onRoomInfoChange(info);
                }
                // Reported as a change from empty seats, so the seated users are announced.
                List<TRTCVoiceRoomDef.SeatInfo> empty = new ArrayList<>();
                for (int i = 0; i < info.seatCount; i++) {
                    empty.add(new TRTCVoiceRoomDef.SeatInfo());
                }
                mSeatInfoList = empty;
                onSeatsChanged(parseSeats(attributes, info.seatCount), true);
                enterTRTCRoom(roomId, callback);
            }

            @Override
            public void onError(int code, String desc) {
                fail(callback, code, desc);
            }
        });
    }

    @Override
    public void exitRoom(final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            call(callback, ERR_FAILED, "not in a room");
            return;
        }
        final String groupId = mRoomId;
        final Runnable quit = new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        leave();
                        call(callback, 0, "exit room success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        leave();
                        call(callback, code, desc);
                    }
                });
            }
        };
        int mySeat = mySeatIndex();
        if (mySeat < 0) {
            quit.run();
            return;
        }
        setSeat(mySeat, TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED, mSeatInfoList.get(mySeat).mute, "", new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                quit.run();
            }
        });
    }

    @Override
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCVoiceRoomDef.SeatInfo seat = seat(seatIndex, callback);
        if (seat == null) {
            return;
        }
        if (seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED) {
            call(callback, ERR_FAILED, "the seat is taken");
        } else if (seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE) {
            call(callback, ERR_FAILED, "the seat is closed");
        } else if (mySeatIndex() >= 0) {
            call(callback, ERR_FAILED, "already on a seat");
        } else {
            setSeat(seatIndex, TRTCVoiceRoomDef.SeatInfo.STATUS_USED, seat.mute, mUserId, callback);
        }
    }

    @Override
    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        int index = mySeatIndex();
        if (index < 0) {
            call(callback, ERR_FAILED, "not on a seat");
            return;
        }
        setSeat(index, TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED, mSeatInfoList.get(index).mute, "", callback);
    }

    @Override
    public void pickSeat(int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCVoiceRoomDef.SeatInfo seat = ownerSeat(seatIndex, callback);
        if (seat == null) {
            return;
        }
        if (seat.status != TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED) {
            call(callback, ERR_FAILED, "the seat is not free");
        } else if (TextUtils.isEmpty(userId) || seatIndexOf(userId) >= 0) {
            call(callback, ERR_FAILED, "the user is already on a seat");
        } else {
            setSeat(seatIndex, TRTCVoiceRoomDef.SeatInfo.STATUS_USED, seat.mute, userId, callback);
        }
    }

    @Override
    public void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCVoiceRoomDef.SeatInfo seat = ownerSeat(seatIndex, callback);
        if (seat == null) {
            return;
        }
        if (seat.status != TRTCVoiceRoomDef.SeatInfo.STATUS_USED) {
            call(callback, ERR_FAILED, "nobody on the seat");
        } else {
            setSeat(seatIndex, TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED, seat.mute, "", callback);
        }
    }

    @Override
    public void muteSeat(int seatIndex, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCVoiceRoomDef.SeatInfo seat = ownerSeat(seatIndex, callback);
        if (seat == null) {
            return;
        }
        setSeat(seatIndex, seat.status, isMute, seat.userId, callback);
    }

    @Override
    public void closeSeat(int seatIndex, boolean isClose, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCVoiceRoomDef.SeatInfo seat = ownerSeat(seatIndex, callback);
        if (seat == null) {
            return;
        }
        if (isClose) {
            setSeat(seatIndex, TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE, seat.mute, "", callback);
        } else if (seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE) {
            setSeat(seatIndex, TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED, seat.mute, "", callback);
        } else {
            call(callback, 0, "the seat is open");
        }
    }

    @Override
    public String sendInvitation(String cmd, String userId, String content, final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == null) {
            call(callback, ERR_FAILED, "not in a room");
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.put("content", content);
            json.put("roomId", mRoomId);
        } catch (JSONException e) {
            call(callback, ERR_FAILED, e.getMessage());
            return null;
        }
        String id = V2TIMManager.getSignalingManager().invite(userId, json.toString(), true, null, 0, imCallback(callback));
        if (id != null) {
            mSentInvitations.add(id);
        }
        return id;
    }

    @Override
    public void acceptInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getSignalingManager().accept(id, null, imCallback(callback));
    }

    @Override
    public void rejectInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getSignalingManager().reject(id, null, imCallback(callback));
    }

    @Override
    public void setAudioQuality(int quality) {
        mAudioQuality = quality;
        if (mTRTCCloud.isLocalAudioStarted()) {
            mTRTCCloud.startLocalAudio(quality);
        }
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        mTRTCCloud.muteLocalAudio(mute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        mTRTCCloud.muteAllRemoteAudio(mute);
    }

    @Override
    public void setVoiceEarMonitorEnable(boolean enable) {
        mTRTCCloud.getAudioEffectManager().enableVoiceEarMonitor(enable);
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return mTRTCCloud.getAudioEffectManager();
    }

    // ---- room state ----

    /** Sets up a new room for the logged-in user; false (and the callback told) when no one is logged in. */
    private boolean begin(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(user)) {
            call(callback, ERR_FAILED, "not logged in to IM");
            return false;
        }
        if (mRoomId != null) {
            leave();
        }
        mUserId = user;
        mRoomId = String.valueOf(roomId);
        mRoomInfo = null;
        mSeatInfoList = null;
        mSentInvitations.clear();
        V2TIMManager.getInstance().addGroupListener(mGroupListener);
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener);
        return true;
    }

    private void leave() {
        V2TIMManager.getInstance().removeGroupListener(mGroupListener);
        V2TIMManager.getSignalingManager().removeSignalingListener(mSignalingListener);
        mTRTCCloud.exitRoom();
        mRoomId = null;
        mRoomInfo = null;
        mSeatInfoList = null;
        mEnterRoomCallback = null;
        mSentInvitations.clear();
    }

    private void fail(TRTCVoiceRoomCallback.ActionCallback callback, int code, String msg) {
        leave();
        call(callback, code, msg);
    }

    private void enterTRTCRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = mUserId;
        params.roomId = roomId;
        params.role = TRTCCloudDef.TRTCRoleAudience;
        mEnterRoomCallback = callback;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    private boolean isOwner() {
        return mRoomInfo != null && mUserId != null && mUserId.equals(mRoomInfo.ownerId);
    }

    private int mySeatIndex() {
        return seatIndexOf(mUserId);
    }

    private int seatIndexOf(String userId) {
        if (mSeatInfoList == null || userId == null) {
            return -1;
        }
        for (int i = 0; i < mSeatInfoList.size(); i++) {
            TRTCVoiceRoomDef.SeatInfo seat = mSeatInfoList.get(i);
            if (seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED && userId.equals(seat.userId)) {
                return i;
            }
        }
        return -1;
    }

    private TRTCVoiceRoomDef.SeatInfo seat(int index, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mSeatInfoList == null) {
            call(callback, ERR_FAILED, "not in a room");
            return null;
        }
        if (index < 0 || index >= mSeatInfoList.size()) {
            call(callback, ERR_FAILED, "no seat " + index);
            return null;
        }
        return mSeatInfoList.get(index);
    }

    private TRTCVoiceRoomDef.SeatInfo ownerSeat(int index, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCVoiceRoomDef.SeatInfo seat = seat(index, callback);
        if (seat != null && !isOwner()) {
            call(callback, ERR_FAILED, "only the owner can do this");
            return null;
        }
        return seat;
    }

    private void setSeat(int index, int status, boolean mute, String userId, TRTCVoiceRoomCallback.ActionCallback callback) {
        TRTCVoiceRoomDef.SeatInfo seat = new TRTCVoiceRoomDef.SeatInfo();
        seat.status = status;
        seat.mute = mute;
        seat.userId = userId;
        V2TIMManager.getGroupManager().setGroupAttributes(mRoomId, Collections.singletonMap(KEY_SEAT + index, seatJson(seat)), imCallback(callback));
    }

    /**
     * Compares the new seats with the old ones and reports each change (the seat list always when
     * report is set); the own seat drives the TRTC role.
     */
    private void onSeatsChanged(final List<TRTCVoiceRoomDef.SeatInfo> seats, boolean report) {
        final List<TRTCVoiceRoomDef.SeatInfo> old = mSeatInfoList;
        mSeatInfoList = seats;
        final List<int[]> events = new ArrayList<>();   // {kind, index}: 0 leave, 1 enter, 2 close, 3 mute
        final List<String> leftUsers = new ArrayList<>();
        Set<String> users = new LinkedHashSet<>();
        boolean changed = false;
        for (int i = 0; i < seats.size(); i++) {
            TRTCVoiceRoomDef.SeatInfo o = i < old.size() ? old.get(i) : new TRTCVoiceRoomDef.SeatInfo();
            TRTCVoiceRoomDef.SeatInfo n = seats.get(i);
            boolean oUsed = o.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED;
            boolean nUsed = n.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED;
            boolean sameUser = oUsed && nUsed && o.userId.equals(n.userId);
            if (oUsed && !sameUser) {
                events.add(new int[]{0, i});
                leftUsers.add(o.userId);
                users.add(o.userId);
            }
            if (nUsed && !sameUser) {
                events.add(new int[]{1, i});
                users.add(n.userId);
            }
            if ((o.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE) != (n.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE)) {
                events.add(new int[]{2, i});
            }
            if (o.mute != n.mute) {
                events.add(new int[]{3, i});
            }
            changed |= o.status != n.status || o.mute != n.mute || !TextUtils.equals(o.userId, n.userId);
        }
        if (!changed && !report) {
            return;
        }
        updateOwnAudio(old, seats);
        if (mDelegate != null) {
            mDelegate.onSeatListChange(copy(seats));
        }
        final String groupId = mRoomId;
        withUsers(new ArrayList<>(users), new Runnable() {
            @Override
            public void run() {
                if (mDelegate == null || !TextUtils.equals(groupId, mRoomId)) {
                    return;
                }
                int left = 0;
                for (int[] e : events) {
                    int index = e[1];
                    TRTCVoiceRoomDef.SeatInfo n = seats.get(index);
                    switch (e[0]) {
                        case 0:
                            mDelegate.onAnchorLeaveSeat(index, mUserInfoMap.get(leftUsers.get(left++)));
                            break;
                        case 1:
                            mDelegate.onAnchorEnterSeat(index, mUserInfoMap.get(n.userId));
                            break;
                        case 2:
                            mDelegate.onSeatClose(index, n.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE);
                            break;
                        default:
                            mDelegate.onSeatMute(index, n.mute);
                            break;
                    }
                }
            }
        });
    }

    /** On a seat: anchor, sending audio unless the seat is muted. Off a seat: audience. */
    private void updateOwnAudio(List<TRTCVoiceRoomDef.SeatInfo> old, List<TRTCVoiceRoomDef.SeatInfo> seats) {
        int before = indexOf(old, mUserId);
        int now = indexOf(seats, mUserId);
        if (now >= 0 && before < 0) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTRTCCloud.startLocalAudio(mAudioQuality);
        } else if (now < 0 && before >= 0) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        }
        if (now >= 0) {
            mTRTCCloud.muteLocalAudio(seats.get(now).mute);
        }
    }

    private static int indexOf(List<TRTCVoiceRoomDef.SeatInfo> seats, String userId) {
        for (int i = 0; i < seats.size(); i++) {
            TRTCVoiceRoomDef.SeatInfo seat = seats.get(i);
            if (seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED && TextUtils.equals(userId, seat.userId)) {
                return i;
            }
        }
        return -1;
    }

    /** Fills mUserInfoMap with the users' names and avatars, then runs next. */
    private void withUsers(List<String> userIds, final Runnable next) {
        final List<String> missing = new ArrayList<>();
        for (String id : userIds) {
            if (!mUserInfoMap.containsKey(id)) {
                missing.add(id);
            }
        }
        if (missing.isEmpty()) {
            next.run();
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(missing, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                for (V2TIMUserFullInfo info : infos) {
                    userInfo(info.getUserID(), info.getNickName(), info.getFaceUrl());
                }
                for (String id : missing) {
                    if (!mUserInfoMap.containsKey(id)) {
                        userInfo(id, null, null);
                    }
                }
                next.run();
            }

            @Override
            public void onError(int code, String desc) {
                for (String id : missing) {
                    userInfo(id, null, null);
                }
                next.run();
            }
        });
    }

    private TRTCVoiceRoomDef.UserInfo userInfo(String userId, String nickName, String faceUrl) {
        TRTCVoiceRoomDef.UserInfo user = new TRTCVoiceRoomDef.UserInfo();
        user.userId = userId;
        user.userName = TextUtils.isEmpty(nickName) ? userId : nickName;
        user.userAvatar = faceUrl;
        mUserInfoMap.put(userId, user);
        return user;
    }

    // ---- attributes ----

    static String seatJson(TRTCVoiceRoomDef.SeatInfo seat) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", seat.status);
            json.put("mute", seat.mute);
            json.put("user", seat.userId == null ? "" : seat.userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    static List<TRTCVoiceRoomDef.SeatInfo> parseSeats(Map<String, String> attributes, int count) {
        List<TRTCVoiceRoomDef.SeatInfo> seats = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TRTCVoiceRoomDef.SeatInfo seat = new TRTCVoiceRoomDef.SeatInfo();
            String value = attributes.get(KEY_SEAT + i);
            if (value != null) {
                try {
                    JSONObject json = new JSONObject(value);
                    seat.status = json.optInt("status");
                    seat.mute = json.optBoolean("mute");
                    seat.userId = json.optString("user");
                } catch (JSONException e) {
                    // Unreadable: left as a free seat.
                }
            }
            seats.add(seat);
        }
        return seats;
    }

    static String roomInfoJson(TRTCVoiceRoomDef.RoomInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("ownerId", info.ownerId);
            json.put("roomName", info.roomName == null ? "" : info.roomName);
            json.put("cover", info.coverUrl == null ? "" : info.coverUrl);
            json.put("needRequest", info.needRequest);
            json.put("seatCount", info.seatCount);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    static TRTCVoiceRoomDef.RoomInfo parseRoomInfo(String value, int roomId) {
        if (value == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(value);
            TRTCVoiceRoomDef.RoomInfo info = new TRTCVoiceRoomDef.RoomInfo();
            info.roomId = roomId;
            info.ownerId = json.getString("ownerId");
            info.roomName = json.optString("roomName");
            info.coverUrl = json.optString("cover");
            info.needRequest = json.optBoolean("needRequest");
            info.seatCount = json.getInt("seatCount");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    private static List<TRTCVoiceRoomDef.SeatInfo> copy(List<TRTCVoiceRoomDef.SeatInfo> seats) {
        List<TRTCVoiceRoomDef.SeatInfo> list = new ArrayList<>();
        for (TRTCVoiceRoomDef.SeatInfo s : seats) {
            TRTCVoiceRoomDef.SeatInfo c = new TRTCVoiceRoomDef.SeatInfo();
            c.status = s.status;
            c.mute = s.mute;
            c.userId = s.userId;
            list.add(c);
        }
        return list;
    }

    private static void call(TRTCVoiceRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onCallback(code, msg);
        }
    }

    private static V2TIMCallback imCallback(final TRTCVoiceRoomCallback.ActionCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                call(callback, 0, "success");
            }

            @Override
            public void onError(int code, String desc) {
                call(callback, code, desc);
            }
        };
    }
}
