// Stand-in for the Tencent IM service behind com.tencent.imsdk.v2: an in-process IM server in memory.
// Keeps users, groups (members, roles, all-mute, attributes, messages with sequence numbers), per-user
// conversations (last message, @-info) and signalling invitations. The client classes act as the current
// user; runAs lets a test act as another user. Callbacks and listeners run on the main looper, each as the
// user it belongs to.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FakeImServer {
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NO_PERMISSION = 10007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_ALREADY_MEMBER = 10013;
    public static final int ERR_MUTED = 10017;
    public static final int ERR_INVITE_NOT_FOUND = 8010;

    static final class User {
        String id;
        String nick;
        String face;
    }

    static final class Member {
        String userId;
        int role;
        String nameCard;
        long joinTime;
        long muteUntil;
    }

    static final class Group {
        String id;
        String type;
        String name;
        String owner;
        boolean allMuted;
        long seq;
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
        final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    /**
     * Keeps no unread count, unlike conversations from the IM service, which count unread
     * messages.
     */
    static final class Conversation {
        V2TIMMessage last;
        final List<V2TIMGroupAtInfo> atInfos = new ArrayList<>();
    }

    static final class Invitation {
        String id;
        String inviter;
        String groupId;
        List<String> invitees;
        String data;
    }

    static final class Registered<T> {
        final String user;
        final T listener;

        Registered(String user, T listener) {
            this.user = user;
            this.listener = listener;
        }
    }

    private static final FakeImServer INSTANCE = new FakeImServer();

    public static FakeImServer get() {
        return INSTANCE;
    }

    final Map<String, User> users = new HashMap<>();
    final Map<String, Group> groups = new HashMap<>();
    final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    final Map<String, Invitation> invitations = new HashMap<>();
    final List<Registered<V2TIMAdvancedMsgListener>> msgListeners = new ArrayList<>();
    final List<Registered<V2TIMGroupListener>> groupListeners = new ArrayList<>();
    final List<Registered<V2TIMSignalingListener>> signalingListeners = new ArrayList<>();
    private String current;
    private long idCounter;

    private FakeImServer() {
    }

    /** Clears all state: users, groups, conversations, invitations, listeners and the login. */
    public synchronized void reset() {
        users.clear();
        groups.clear();
        conversations.clear();
        invitations.clear();
        msgListeners.clear();
        groupListeners.clear();
        signalingListeners.clear();
        current = null;
    }

    public synchronized void registerUser(String userId, String nickName, String faceUrl) {
        User u = user(userId);
        u.nick = nickName;
        u.face = faceUrl;
    }

    /** Server-side group creation; the owner becomes its first member with role 400. */
    public synchronized void createGroup(String groupId, String type, String name, String ownerId) {
        Group g = new Group();
        g.id = groupId;
        g.type = type;
        g.name = name;
        g.owner = ownerId;
        groups.put(groupId, g);
        addMember(groupId, ownerId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER);
    }

    public synchronized void addMember(String groupId, String userId, int role) {
        Group g = groups.get(groupId);
        user(userId);
        Member m = new Member();
        m.userId = userId;
        m.role = role;
        m.joinTime = System.currentTimeMillis() / 1000;
        g.members.put(userId, m);
    }

    public synchronized void setRole(String groupId, String userId, int role) {
        groups.get(groupId).members.get(userId).role = role;
    }

    public synchronized void setNameCard(String groupId, String userId, String nameCard) {
        groups.get(groupId).members.get(userId).nameCard = nameCard;
    }

    public synchronized void setAllMuted(String groupId, boolean muted) {
        groups.get(groupId).allMuted = muted;
    }

    /** The messages stored for a group, oldest first. */
    public synchronized List<V2TIMMessage> messagesOf(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? Collections.<V2TIMMessage>emptyList() : new ArrayList<>(g.messages);
    }

    public synchronized boolean groupExists(String groupId) {
        return groups.containsKey(groupId);
    }

    /** Runs the code acting as the given user (a second client on the same server), then switches back. */
    public void runAs(String userId, Runnable r) {
        String before;
        synchronized (this) {
            before = current;
            current = userId;
            user(userId);
        }
        try {
            r.run();
        } finally {
            synchronized (this) {
                current = before;
            }
        }
    }

    public synchronized String currentUser() {
        return current;
    }

    // ---- used by the client classes ----

    synchronized void setCurrent(String userId) {
        current = userId;
        if (userId != null) {
            user(userId);
        }
    }

    synchronized User user(String id) {
        User u = users.get(id);
        if (u == null) {
            u = new User();
            u.id = id;
            users.put(id, u);
        }
        return u;
    }

    synchronized String nextId(String prefix) {
        return prefix + (++idCounter) + "-" + System.nanoTime();
    }

    synchronized Conversation conversation(String userId, String convId) {
        Map<String, Conversation> map = conversations.get(userId);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(userId, map);
        }
        Conversation c = map.get(convId);
        if (c == null) {
            c = new Conversation();
            map.put(convId, c);
        }
        return c;
    }

    /** Runs r on the main looper as the given user. */
    void post(final String asUser, final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                runAs(asUser, r);
            }
        });
    }

    void postDelayed(final String asUser, final Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                runAs(asUser, r);
            }
        }, delayMs);
    }

    void ok(final V2TIMCallback cb) {
        if (cb == null) {
            return;
        }
        post(currentUser(), new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }

    void fail(final V2TIMCallback cb, final int code, final String desc) {
        if (cb == null) {
            return;
        }
        post(currentUser(), new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    <T> void ok(final V2TIMValueCallback<T> cb, final T value) {
        if (cb == null) {
            return;
        }
        post(currentUser(), new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(value);
            }
        });
    }

    <T> void fail(final V2TIMValueCallback<T> cb, final int code, final String desc) {
        if (cb == null) {
            return;
        }
        post(currentUser(), new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    /** The error of a group call by the current user, or 0 when it may go on. */
    synchronized int checkMember(String groupId) {
        if (current == null) {
            return ERR_NOT_LOGGED_IN;
        }
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        return g.members.containsKey(current) ? 0 : ERR_NO_PERMISSION;
    }

    synchronized V2TIMGroupMemberFullInfo memberInfo(Group g, Member m) {
        User u = user(m.userId);
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.userID = m.userId;
        info.nickName = u.nick;
        info.faceUrl = u.face;
        info.nameCard = m.nameCard;
        info.role = m.role;
        info.joinTime = m.joinTime;
        info.muteUntil = m.muteUntil;
        return info;
    }

    /**
     * Fills in only the all-mute flag, so name, type and owner stay unset, unlike the group info
     * the IM service returns.
     */
    synchronized V2TIMGroupInfo groupInfo(Group g) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.allMuted = g.allMuted;
        return info;
    }

    /** Calls each group listener of the group's members except the one left out. */
    void notifyGroup(Group g, String except, final GroupEvent event) {
        List<Registered<V2TIMGroupListener>> targets = new ArrayList<>();
        synchronized (this) {
            for (Registered<V2TIMGroupListener> r : groupListeners) {
                if (g.members.containsKey(r.user) && !r.user.equals(except)) {
                    targets.add(r);
                }
            }
        }
        for (final Registered<V2TIMGroupListener> r : targets) {
            post(r.user, new Runnable() {
                @Override
                public void run() {
                    event.on(r.listener);
                }
            });
        }
    }

    interface GroupEvent {
        void on(V2TIMGroupListener l);
    }

    interface SignalEvent {
        void on(V2TIMSignalingListener l);
    }

    void notifySignal(String userId, final SignalEvent event) {
        List<Registered<V2TIMSignalingListener>> targets = new ArrayList<>();
        synchronized (this) {
            for (Registered<V2TIMSignalingListener> r : signalingListeners) {
                if (r.user.equals(userId)) {
                    targets.add(r);
                }
            }
        }
        for (final Registered<V2TIMSignalingListener> r : targets) {
            post(r.user, new Runnable() {
                @Override
                public void run() {
                    event.on(r.listener);
                }
            });
        }
    }

    /** Stores a group message from the current user, updates the members' conversations and delivers it. */
    void deliverGroupMessage(final Group g, final V2TIMMessage msg) {
        List<Registered<V2TIMAdvancedMsgListener>> targets = new ArrayList<>();
        synchronized (this) {
            msg.seq = ++g.seq;
            g.messages.add(msg);
            String convId = "group_" + g.id;
            boolean atAll = msg.groupAtUserList != null && msg.groupAtUserList.contains(V2TIMGroupAtInfo.AT_ALL_TAG);
            for (String memberId : g.members.keySet()) {
                Conversation c = conversation(memberId, convId);
                c.last = msg;
                if (memberId.equals(msg.sender)) {
                    continue;
                }
                boolean atMe = msg.groupAtUserList != null && msg.groupAtUserList.contains(memberId);
                if (atAll || atMe) {
                    int type = atAll && atMe ? V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME
                            : atAll ? V2TIMGroupAtInfo.TIM_AT_ALL : V2TIMGroupAtInfo.TIM_AT_ME;
                    c.atInfos.add(new V2TIMGroupAtInfo(msg.seq, type));
                }
            }
            for (Registered<V2TIMAdvancedMsgListener> r : msgListeners) {
                if (g.members.containsKey(r.user) && !r.user.equals(msg.sender)) {
                    targets.add(r);
                }
            }
        }
        for (final Registered<V2TIMAdvancedMsgListener> r : targets) {
            post(r.user, new Runnable() {
                @Override
                public void run() {
                    r.listener.onRecvNewMessage(msg);
                }
            });
        }
    }
}
