// Stand-in for NetEase Yidun game protection (com.netease.htprotect.HTProtect), a native library that is not served.
// Nothing is protected or detected here: the calls do nothing, and the device queries answer "<request>:None"
// (nothing detected), the form its callers parse.
package com.netease.htprotect;

import android.content.Context;

public class HTProtect {

    public static void init(Context context, String appKey) {
    }

    public static void setRoleInfo(Context context, String roleId, String roleName, String roleAccount, String roleServer, String gameJson) {
    }

    public static void ImpIoctl(Context context) {
    }

    public static void registInfoReceiver(NetHeartBeat.InfoReceiver receiver) {
    }

    public static String htpIoctl(Context context, int request, String data) {
        return request + ":None";
    }
}
