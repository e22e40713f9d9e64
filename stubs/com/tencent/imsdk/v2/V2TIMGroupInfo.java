// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    boolean allMuted;

    public boolean isAllMuted() {
        return allMuted;
    }
}
