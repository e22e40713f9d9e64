// Stand-in for ByteDance's Hume channel reader: the package built here carries no Hume channel, so it answers "".
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
