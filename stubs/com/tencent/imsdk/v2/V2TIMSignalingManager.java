// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Invitations: the invitees' signalling listeners get them, the inviter's get the answers. */
public class V2TIMSignalingManager {
    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            if (listener != null && s.currentUser() != null) {
                s.signalingListeners.add(new FakeImServer.Registered<>(s.currentUser(), listener));
            }
        }
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            for (int i = s.signalingListeners.size() - 1; i >= 0; i--) {
                if (s.signalingListeners.get(i).listener == listener) {
                    s.signalingListeners.remove(i);
                }
            }
        }
    }

    /**
     * The onlineUserOnly and offlinePushInfo arguments are ignored here, so invitees are reached
     * only through their signalling listeners, while the real SDK uses these arguments to decide
     * on offline push.
     */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        return send(null, Collections.singletonList(invitee), data, timeout, callback);
    }

    private String send(final String groupID, List<String> invitees, final String data, int timeoutSeconds,
                        V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        final FakeImServer.Invitation inv = new FakeImServer.Invitation();
        synchronized (s) {
            if (s.currentUser() == null) {
                s.fail(callback, FakeImServer.ERR_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (invitees == null || invitees.isEmpty() || TextUtils.isEmpty(invitees.get(0))) {
                s.fail(callback, FakeImServer.ERR_INVALID_PARAMETERS, "no invitee");
                return null;
            }
            inv.id = s.nextId("invite-");
            inv.inviter = s.currentUser();
            inv.groupId = groupID;
            inv.invitees = new ArrayList<>(invitees);
            inv.data = data;
            s.invitations.put(inv.id, inv);
        }
        s.ok(callback);
        for (String invitee : inv.invitees) {
            s.notifySignal(invitee, new FakeImServer.SignalEvent() {
                @Override
                public void on(V2TIMSignalingListener l) {
                    l.onReceiveNewInvitation(inv.id, inv.inviter, groupID, new ArrayList<>(inv.invitees), data);
                }
            });
        }
        if (timeoutSeconds > 0) {
            s.postDelayed(inv.inviter, new Runnable() {
                @Override
                public void run() {
                    timeout(inv);
                }
            }, timeoutSeconds * 1000L);
        }
        return inv.id;
    }

    private void timeout(final FakeImServer.Invitation inv) {
        FakeImServer s = FakeImServer.get();
        synchronized (s) {
            if (s.invitations.remove(inv.id) == null) {
                return;
            }
        }
        final List<String> left = new ArrayList<>(inv.invitees);
        List<String> told = new ArrayList<>(left);
        told.add(inv.inviter);
        for (String user : told) {
            s.notifySignal(user, new FakeImServer.SignalEvent() {
                @Override
                public void on(V2TIMSignalingListener l) {
                    l.onInvitationTimeout(inv.id, left);
                }
            });
        }
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, true, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, data, false, callback);
    }

    private void answer(String inviteID, final String data, final boolean accepted, V2TIMCallback callback) {
        FakeImServer s = FakeImServer.get();
        final FakeImServer.Invitation inv;
        final String me;
        synchronized (s) {
            me = s.currentUser();
            inv = s.invitations.get(inviteID);
            if (inv == null || me == null || !inv.invitees.contains(me)) {
                s.fail(callback, FakeImServer.ERR_INVITE_NOT_FOUND, "invitation not found");
                return;
            }
            inv.invitees.remove(me);
            if (inv.invitees.isEmpty()) {
                s.invitations.remove(inviteID);
            }
        }
        s.ok(callback);
        s.notifySignal(inv.inviter, new FakeImServer.SignalEvent() {
            @Override
            public void on(V2TIMSignalingListener l) {
                if (accepted) {
                    l.onInviteeAccepted(inv.id, me, data);
                } else {
                    l.onInviteeRejected(inv.id, me, data);
                }
            }
        });
    }
}
