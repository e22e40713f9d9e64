// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;
    static final int PAGE = 100;

    V2TIMGroupManager() {
    }

    /** The listed users that are members of the group (others are left out). */
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        FakeImServer s = FakeImServer.get();
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            FakeImServer.Group g = s.groups.get(groupID);
            for (String id : memberList) {
                FakeImServer.Member m = g.members.get(id);
                if (m != null) {
                    result.add(s.memberInfo(g, m));
                }
            }
        }
        s.ok(callback, result);
    }

    /** Members by role filter, PAGE at a time from nextSeq (0 first); nextSeq 0 in the result means the end. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        FakeImServer s = FakeImServer.get();
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        result.memberInfoList = new ArrayList<>();
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            FakeImServer.Group g = s.groups.get(groupID);
            List<FakeImServer.Member> matching = new ArrayList<>();
            for (FakeImServer.Member m : g.members.values()) {
                boolean take = filter == V2TIM_GROUP_MEMBER_FILTER_ALL
                        || (filter & V2TIM_GROUP_MEMBER_FILTER_OWNER) != 0 && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER
                        || (filter & V2TIM_GROUP_MEMBER_FILTER_ADMIN) != 0 && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                        || (filter & V2TIM_GROUP_MEMBER_FILTER_COMMON) != 0 && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                if (take) {
                    matching.add(m);
                }
            }
            int from = (int) nextSeq;
            int to = Math.min(matching.size(), from + PAGE);
            for (int i = from; i < to; i++) {
                result.memberInfoList.add(s.memberInfo(g, matching.get(i)));
            }
            result.nextSeq = to < matching.size() ? to : 0;
        }
        s.ok(callback, result);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        FakeImServer s = FakeImServer.get();
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (s) {
            if (s.currentUser() == null) {
                s.fail(callback, FakeImServer.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                FakeImServer.Group g = s.groups.get(id);
                // An unknown group gives a result whose groupInfo is null in this stub; the SDK's
                // result also carries a per-group result code and message, which this stub lacks.
                if (g != null) {
                    r.groupInfo = s.groupInfo(g);
                }
                result.add(r);
            }
        }
        s.ok(callback, result);
    }

    /** Replaces all attributes of the group. */
    public void initGroupAttributes(String groupID, Map<String, String> attributes, V2TIMCallback callback) {
        changeAttributes(groupID, attributes, true, callback);
    }

    /** Adds or overwrites the given attributes. */
    public void setGroupAttributes(String groupID, Map<String, String> attributes, V2TIMCallback callback) {
        changeAttributes(groupID, attributes, false, callback);
    }

    private void changeAttributes(final String groupID, Map<String, String> put, boolean clear, V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        final FakeImServer.Group g;
        final Map<String, String> snapshot;
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            g = s.groups.get(groupID);
            if (clear) {
                g.attributes.clear();
            }
            g.attributes.putAll(put);
            snapshot = new HashMap<>(g.attributes);
        }
        s.ok(callback);
        s.notifyGroup(g, null, new FakeImServer.GroupEvent() {
            @Override
            public void on(V2TIMGroupListener l) {
                l.onGroupAttributeChanged(groupID, new HashMap<>(snapshot));
            }
        });
    }

    /** The given keys' values, or all attributes when keys is null or empty. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        FakeImServer s = FakeImServer.get();
        Map<String, String> result = new HashMap<>();
        synchronized (s) {
            int err = s.checkMember(groupID);
            if (err != 0) {
                s.fail(callback, err, "not a group member");
                return;
            }
            Map<String, String> all = s.groups.get(groupID).attributes;
            if (keys == null || keys.isEmpty()) {
                result.putAll(all);
            } else {
                for (String k : keys) {
                    if (all.containsKey(k)) {
                        result.put(k, all.get(k));
                    }
                }
            }
        }
        s.ok(callback, result);
    }
}
