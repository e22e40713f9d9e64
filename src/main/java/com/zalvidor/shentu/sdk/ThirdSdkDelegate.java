/*
 * Connects the game to an external login and payment SDK through static methods and shared static
 * state. login stores the agent ID and closes any earlier session, then on success builds a
 * "^"-joined sign string and passes the result to PlatformSDK.onCommonLogin. It also stores openId
 * and appId, which pay later puts into its extra string. SDK calls are posted to the activity's UI
 * thread, and hasLogined controls whether logout does anything.
 */
package com.zalvidor.shentu.sdk;

import android.app.Activity;
import android.util.Log;

import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.interfaces.RoleSetLister;
import com.brarolin.sdk.utils.SdkManager;
import com.google.gson.Gson;
import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.model.ThirdPayInfo;
import com.zalvidor.shentu.model.ThirdRoleInfo;
import com.zalvidor.shentu.util.Tools;

/**
 * @file com.zalvidor.shentu.sdk.ThirdSdkDelegate.java
 */
public class ThirdSdkDelegate {
    private static final String TAG = "ThirdSdkDelegate";
    /**
     * Empty until a login succeeds, so a pay call made before that puts empty parts into its extra
     * string.
     */
    public static String openId = "";
    public static String appId = "";
    /**
     * Set only in the login success callback and cleared in logout.
     */
    public static boolean hasLogined = false;
    public static String mAgentId = "";

    public static void init(){
    }

    /**
     * If a session is already open, it is closed first with shouldRecall false, before the login
     * view is shown.
     */
    public static void login(Activity activity, String agentId, String extra) {
        mAgentId = agentId;
        Tools.log("showLoginView");
        if (hasLogined) {
            logout(activity,false);
        }
        activity.runOnUiThread(()->{
            SdkManager.getInstance().showLoginView(activity, new LoginCallBack() {
                @Override
                public void onLoginSuccess(LoginReturnBean bean) {
                    Tools.log("sign = " + bean.getSign() +
                            " logintime:" + bean.getLogin_time() +
                            " username:" + bean.getUsername());
                    //拼接用于校验的签名字符串
                    int gameID = MainApplication.getInstance().getAppMetaDataInt("WANCMS_GAMEID", 5);
                    // Both IDs come from app meta-data, with 5 passed as the default.
                    int appID = MainApplication.getInstance().getAppMetaDataInt("WANCMS_APPID", 5);
                    Tools.log("gameID = " + gameID);
                    Tools.log("appID = " + appID);
                    // For example, appID 7, gameID 9, login time "1700" and agent "a1" give
                    // "7^9^1700^a1^luomi".
                    String signStr = appID + "^" + gameID + "^" + bean.getLogin_time() + "^" + agentId + "^luomi";
                    appId = String.valueOf(appID);
                    openId = bean.getUsername();
                    PlatformSDK.onCommonLogin(true,bean.getUsername(),String.valueOf(appID),"C1957_" + bean.getUsername(),signStr,"yijie2","");
                    // The flag is set only after onCommonLogin returns.
                    hasLogined = true;
                }

                @Override
                public void onLoginOut(LoginReturnBean bean, int code) {
                    Tools.log("onLoginOut");
                    PlatformSDK.onLogout();
                }
            });
        });
    }


    /**
     * data must be ThirdPayInfo JSON; it is parsed on the caller's thread with no catch, so a Gson
     * error goes to the caller. For example, openId "u1", server "s2", appId "7" and agent "a1"
     * give "u1^s2^7^a1^yijie2".
     */
    public static void pay(Activity activity, String data){
        ThirdPayInfo thirdPayInfo = new Gson().fromJson(data,ThirdPayInfo.class);
        String extraString = openId + "^" + thirdPayInfo.serverId + "^" + appId + "^" + mAgentId + "^yijie2";
        activity.runOnUiThread(()->{
            SdkManager.getInstance().showPay(activity, thirdPayInfo.roleId, thirdPayInfo.serverId, thirdPayInfo.productName,thirdPayInfo.productDesc,
                    String.valueOf(thirdPayInfo.money), extraString, (PayBackBean bean) -> {
                        // The result is only logged and is not reported back to the game.
                        switch (bean.getStatus()) {
                            case SUCCESS: {
                                Tools.log("pay success = " + bean.getMsg());
                                break;
                            }
                            case FAIL: {
                                Tools.log("pay error = " + bean.getMsg());
                                break;
                            }
                            default:
                                break;
                        }
                    });
        });
    }

    public static void setRoleInfo(Activity activity, String data){
        try {
            // The catch covers parsing and posting only; an exception inside the posted runnable
            // happens later on the UI thread, outside it.
            ThirdRoleInfo thirdRoleInfo = new Gson().fromJson(data,ThirdRoleInfo.class);
            activity.runOnUiThread(()->{
                        SdkManager.getInstance().setGameRole(activity, thirdRoleInfo.roleId, thirdRoleInfo.roleName,
                                String.valueOf(thirdRoleInfo.roleLevel), thirdRoleInfo.serverId, thirdRoleInfo.serverName, "", new RoleSetLister() {
                            @Override
                            public void setRoleSuccess() {
                                Log.e(TAG, "setRoleSuccess: " );
                            }
                            @Override
                            public void setRoleFail() {
                                Log.e(TAG, "setRoleFail: " );
                            }
                        });
            });
        }catch (Exception e){
            Log.e(TAG, "setRoleInfo: ", e);
            Tools.printExceptionInfo(e);
        }

    }
    /**
     * Does nothing without a login. The SDK logout is posted to the UI thread, while onLogout and
     * the flag reset run at once on the calling thread, so they can happen before the SDK call.
     */
    public static void logout(Activity activity, boolean shouldRecall) {
        if (!hasLogined) {
            return;
        }
        Tools.log("ThirdSdkDelegate onLoginOut");
        activity.runOnUiThread(()->{
            SdkManager.getInstance().loginOut(shouldRecall);
        });
        PlatformSDK.onLogout();
        hasLogined = false;
    }

}
