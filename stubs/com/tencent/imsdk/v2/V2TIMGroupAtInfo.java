// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served and needs Android native code.
// Written from the callers in this project; runs over the in-process FakeImServer.
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo {
    /** Put in the @-list of a text-@ message to @ everyone in the group. */
    public static final String AT_ALL_TAG = "__kImSDK_MesssageAtALL__";
    public static final int TIM_AT_UNKNOWN = 0;
    public static final int TIM_AT_ME = 1;
    public static final int TIM_AT_ALL = 2;
    public static final int TIM_AT_ALL_AT_ME = 3;
    long seq;
    int atType;

    V2TIMGroupAtInfo(long seq, int atType) {
        this.seq = seq;
        this.atType = atType;
    }

    public long getSeq() {
        return seq;
    }

    public int getAtType() {
        return atType;
    }
}
