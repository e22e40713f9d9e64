// Stand-in for NetEase Yidun game protection (com.netease.htprotect.HTProtect), a native library that is not served.
// Nothing is protected or detected here: calls are recorded in memory, the registered receiver is kept, and the
// device queries answer "<request>:None" (nothing detected), the form its callers parse.
package com.netease.htprotect;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HTProtect {

    private static final List<String> calls = new ArrayList<String>();
    private static NetHeartBeat.InfoReceiver infoReceiver;

    public static List<String> getCalls() {
        return calls;
    }

    public static NetHeartBeat.InfoReceiver getInfoReceiver() {
        return infoReceiver;
    }

    public static void init(Context context, String appKey) {
        record("init:" + appKey);
    }

    public static void setRoleInfo(Context context, String roleId, String roleName, String roleAccount, String roleServer, String gameJson) {
        record("setRoleInfo:" + roleId + "," + roleName + "," + roleAccount + "," + roleServer + "," + gameJson);
    }

    public static void ImpIoctl(Context context) {
        record("ImpIoctl");
    }

    public static void registInfoReceiver(NetHeartBeat.InfoReceiver receiver) {
        infoReceiver = receiver;
        record("registInfoReceiver");
    }

    public static String htpIoctl(Context context, int request, String data) {
        record("htpIoctl:" + request);
        return request + ":None";
    }

    private static synchronized void record(String call) {
        calls.add(call);
    }
}
