// Stand-in for NetEase Yidun's heartbeat callback type (com.netease.htprotect.NetHeartBeat), not served.
package com.netease.htprotect;

public class NetHeartBeat {

    public interface InfoReceiver {
        void onReceive(int impIndex, String data);
    }
}
