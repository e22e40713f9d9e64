// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The client, acting as the server's current user. */
public abstract class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManagerImpl();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();

    int sdkAppId;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    /**
     * The context, config and listener are ignored in this stub, which checks only that sdkAppID
     * is positive; the SDK uses them and reports connection state through the listener.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppId = sdkAppID;
        return true;
    }

    /**
     * Any non-empty userSig is accepted in this stub and the user becomes current at once; the SDK
     * has the server verify the signature and fails the login when it does not match.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        if (sdkAppId <= 0) {
            s.fail(callback, 6013, "sdk not init");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            s.fail(callback, FakeImServer.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        s.setCurrent(userID);
        s.ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            // The user's listeners stay registered, as in the SDK; they get nothing while logged out.
            s.setCurrent(null);
        }
        s.ok(callback);
    }

    public String getLoginUser() {
        return FakeImServer.get().currentUser();
    }

    public int getLoginStatus() {
        return FakeImServer.get().currentUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /**
     * A listener added while no user is logged in is dropped in this stub, whereas the SDK
     * registers listeners regardless of login state.
     */
    public void addGroupListener(V2TIMGroupListener listener) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            if (listener != null && s.currentUser() != null) {
                s.groupListeners.add(new FakeImServer.Registered<>(s.currentUser(), listener));
            }
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            for (int i = s.groupListeners.size() - 1; i >= 0; i--) {
                if (s.groupListeners.get(i).listener == listener) {
                    s.groupListeners.remove(i);
                }
            }
        }
    }

    /** Creates a group owned by the current user; an empty groupID gets a generated one. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        FakeImServer s = FakeImServer.get();
        String id;
        synchronized (s) {
            if (s.currentUser() == null) {
                s.fail(callback, FakeImServer.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            id = TextUtils.isEmpty(groupID) ? s.nextId("@TGS#") : groupID;
            if (s.groups.containsKey(id)) {
                s.fail(callback, 10021, "group id is used");
                return;
            }
            s.createGroup(id, groupType, groupName, s.currentUser());
        }
        s.ok(callback, id);
    }

    /**
     * The message argument is ignored and every group is joined at once in this stub, while the
     * SDK applies the group's join option, which can require approval.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        final FakeImServer.Group g;
        final V2TIMGroupMemberInfo info;
        synchronized (s) {
            if (s.currentUser() == null) {
                s.fail(callback, FakeImServer.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            g = s.groups.get(groupID);
            if (g == null) {
                s.fail(callback, FakeImServer.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (g.members.containsKey(s.currentUser())) {
                s.fail(callback, FakeImServer.ERR_ALREADY_MEMBER, "already group member");
                return;
            }
            s.addMember(groupID, s.currentUser(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            info = s.memberInfo(g, g.members.get(s.currentUser()));
        }
        s.ok(callback);
        final String gid = groupID;
        s.notifyGroup(g, s.currentUser(), new FakeImServer.GroupEvent() {
            @Override
            public void on(V2TIMGroupListener l) {
                l.onMemberEnter(gid, new ArrayList<V2TIMGroupMemberInfo>(Collections.singletonList(info)));
            }
        });
    }

    public void quitGroup(final String groupID, V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        final FakeImServer.Group g;
        final V2TIMGroupMemberInfo info;
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            g = s.groups.get(groupID);
            if (s.currentUser().equals(g.owner) && !GROUP_TYPE_AVCHATROOM.equals(g.type)) {
                s.fail(callback, 10009, "the owner can not quit");
                return;
            }
            info = s.memberInfo(g, g.members.get(s.currentUser()));
        }
        s.notifyGroup(g, s.currentUser(), new FakeImServer.GroupEvent() {
            @Override
            public void on(V2TIMGroupListener l) {
                l.onMemberLeave(groupID, info);
            }
        });
        synchronized (s) {
            g.members.remove(s.currentUser());
        }
        s.ok(callback);
    }

    public void dismissGroup(final String groupID, V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        final FakeImServer.Group g;
        final V2TIMGroupMemberInfo op;
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            g = s.groups.get(groupID);
            if (!s.currentUser().equals(g.owner)) {
                s.fail(callback, FakeImServer.ERR_NO_PERMISSION, "only the owner may dismiss");
                return;
            }
            op = s.memberInfo(g, g.members.get(s.currentUser()));
            s.groups.remove(groupID);
        }
        s.notifyGroup(g, s.currentUser(), new FakeImServer.GroupEvent() {
            @Override
            public void on(V2TIMGroupListener l) {
                l.onGroupDismissed(groupID, op);
            }
        });
        s.ok(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        FakeImServer s = FakeImServer.get();
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (s) {
            if (s.currentUser() == null) {
                s.fail(callback, FakeImServer.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                FakeImServer.User u = s.users.get(id);
                if (u != null) {
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.userID = u.id;
                    info.nickName = u.nick;
                    info.faceUrl = u.face;
                    result.add(info);
                }
            }
        }
        s.ok(callback, result);
    }
}
