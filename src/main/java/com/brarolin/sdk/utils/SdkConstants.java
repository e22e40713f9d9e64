/*
 * Holds fixed values and mutable state that the SDK shares for the whole process through public
 * static fields.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SdkConstants {
    public static final String SDK_VERSION = "1.3.1";
    /**
     * These two strings equal the customMsg_type literals that CustomMessageHandler compares, so
     * they must change together.
     */
    public static final String PACKET_TYPE = "packet";
    public static final String TRADE_SHARE_TYPE = "tradeShare";
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final String PLATFORM_ANDROID = "Android";
    public static final String GAME_BOX_PACKAGE = "com.g07072.gamebox";
    /**
     * PacketReceiveObserver compares response codes against this value.
     */
    public static final int SUCCESS_CODE = 200;
    public static final String EDGE_MODE_KEY = "LEFT_OR_RIGHT";
    /**
     * Starts empty rather than null; HeaderInterceptor sends it as Game-Version and sends
     * SDK_VERSION as Sdk-Version.
     */
    public static String gameVersion = "";
    public static String appKey;
    public static String deviceId;
    public static String channel;
    public static String userAgent;
    public static String channelCode = "cps001";
    public static int screenWidth;
    public static int screenHeight;
    public static ScreenOrientation orientation;
    public static UserLoginBean loginUser;
    public static XiaoHaoBean.Item selectedXiaoHao;
    public static boolean isInitialized;
    public static String token;
    public static List<BaseFragment> fragmentStack = new ArrayList<>();
    public static boolean isBackgrounded = false;
    public static boolean isFloatVisible = false;
    public static boolean isDebugMode = false;
    public static boolean isStarted = false;
}
